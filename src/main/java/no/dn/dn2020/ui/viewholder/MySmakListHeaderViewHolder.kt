/*
 * Shows a header row for a wine list and forwards taps on its label to a wine observer. The name
 * text is refilled on every render, while the click listener is set once and reads the current
 * component only at tap time.
 */
package no.dn.dn2020.ui.viewholder

import android.util.DisplayMetrics
import no.dn.dn2020.R
import no.dn.dn2020.data.component.MySmakListHeader
import no.dn.dn2020.databinding.RowMySmakListHeaderBinding
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.ui.feed.ViewHolderObserver
import no.dn.dn2020.util.ui.feed.WineViewHolderObserver

class MySmakListHeaderViewHolder(
    private val binding: RowMySmakListHeaderBinding,
    observer: ViewHolderObserver,
    assets: Assets,
    displayMetrics: DisplayMetrics
) : RenderingViewHolder<MySmakListHeader>(binding.root, observer, assets, displayMetrics) {

    init {
        binding.tvMySmakListLabel.setOnClickListener {
            // Taps are dropped when no component is bound at this position or when the observer
            // cannot take wine item clicks.
            if (component == null || observer !is WineViewHolderObserver) {
                return@setOnClickListener
            }
            val item = component!!
            observer.onItemClicked(item, absoluteAdapterPosition,
                absoluteAdapterPosition, 0)
        }
    }

    override fun renderInternal(component: MySmakListHeader) {
        // Formatted label string resource taking the wine list name
        binding.tvMySmakListName.text = binding.tvMySmakListName.context.getString(R.string.my_smak_list_header, component.wineList.name)
    }
}
