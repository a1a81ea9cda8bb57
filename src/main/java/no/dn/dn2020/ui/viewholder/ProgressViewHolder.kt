/*
 * Renders a loading spinner whose padding, size and tint follow the Progress component, so one row
 * layout serves both vertical and horizontal orientations.
 */
package no.dn.dn2020.ui.viewholder

import android.util.DisplayMetrics
import android.widget.LinearLayout
import no.dn.dn2020.data.component.Progress
import no.dn.dn2020.databinding.ItemProgressBinding
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.ui.feed.ViewHolderObserver

class ProgressViewHolder(
    private val binding: ItemProgressBinding,
    observer: ViewHolderObserver,
    assets: Assets,
    displayMetrics: DisplayMetrics
) : RenderingViewHolder<Progress>(binding.root, observer, assets, displayMetrics) {

    override fun renderInternal(component: Progress) {
        binding.layoutProgress.apply {
            // Vertical gives top padding and full width; any other orientation value is treated as
            // horizontal, with side padding and full height.
            if (component.orientation == LinearLayout.VERTICAL) {
                setPadding(0, assets.dimens.dp14, 0, 0)
            } else {
                setPadding(assets.dimens.dp8, 0, assets.dimens.dp8, 0)
            }
            layoutParams.width = if (component.orientation == LinearLayout.VERTICAL) LinearLayout.LayoutParams.MATCH_PARENT else LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = if (component.orientation == LinearLayout.VERTICAL) LinearLayout.LayoutParams.WRAP_CONTENT else LinearLayout.LayoutParams.MATCH_PARENT
        }

        // Only the exact string "light" gives a white spinner; any other value gives gray.
        binding.loadingMoreProgress.indeterminateTintList = if (component.contrastColor == "light") assets.colors.colorStateListWhite else assets.colors.colorStateListGray2
    }
}
