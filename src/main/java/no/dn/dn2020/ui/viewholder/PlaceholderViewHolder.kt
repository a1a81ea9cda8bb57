/*
 * Draws loading placeholders for several component kinds in one view holder, setting only what
 * each placeholder type asks for. Card colour comes from the edition style of A- and B-priority
 * placeholders, and optional views are shown or hidden by type and flag.
 */
package no.dn.dn2020.ui.viewholder

import android.util.DisplayMetrics
import android.view.View
import androidx.cardview.widget.CardView
import no.dn.dn2020.R
import no.dn.dn2020.data.component.APriorityFeatureSummaryPlaceholder
import no.dn.dn2020.data.component.BPrioritySummaryPlaceholder
import no.dn.dn2020.data.component.BaseComponent
import no.dn.dn2020.data.component.TagSummaryPlaceholder
import no.dn.dn2020.data.component.WineTeaserPlaceholder
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.ui.feed.ViewHolderObserver

class PlaceholderViewHolder(
    containerView: View,
    observer: ViewHolderObserver,
    assets: Assets,
    displayMetrics: DisplayMetrics
) : RenderingViewHolder<BaseComponent>(containerView, observer, assets, displayMetrics) {

    override fun renderInternal(component: BaseComponent) {
        (itemView as? CardView)?.apply {
            if (component is APriorityFeatureSummaryPlaceholder) {
                setCardBackgroundColor(component.editionStyle.background)
            } else if (component is BPrioritySummaryPlaceholder) {
                setCardBackgroundColor(component.editionStyle.background)
            }
        }

        // These views may be absent from a layout, so the lookups can return null; when present
        // they stay hidden unless the type and flag match, as for a bookmarked tag placeholder.
        itemView.findViewById<View>(R.id.indicatorBookmarked)?.apply {
            visibility = if (component is TagSummaryPlaceholder && component.isBookmark) View.VISIBLE else View.GONE
        }

        itemView.findViewById<View>(R.id.icTimer)?.apply {
            visibility = if (component is WineTeaserPlaceholder && component.showFooter) View.VISIBLE else View.GONE
        }
    }
}
