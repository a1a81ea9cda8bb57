/*
 * Renders one text row with the search result count message. The component supplies the finished
 * text, so wording or number formatting must be changed where that value is built.
 */
package no.dn.dn2020.ui.viewholder

import android.util.DisplayMetrics
import no.dn.dn2020.data.component.SearchResultCount
import no.dn.dn2020.databinding.RowSearchCountBinding
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.ui.feed.ViewHolderObserver

class SearchCountViewHolder(
    private val binding: RowSearchCountBinding,
    observer: ViewHolderObserver,
    assets: Assets,
    displayMetrics: DisplayMetrics
) : RenderingViewHolder<SearchResultCount>(binding.root, observer, assets, displayMetrics) {

    override fun renderInternal(component: SearchResultCount) {
        binding.tvSearchCountMessage.text = component.searchCount
    }
}
