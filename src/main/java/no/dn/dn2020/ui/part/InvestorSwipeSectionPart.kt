/*
 * Shows or hides the header label of an investor swipe section row, picking a medium or semibold
 * typeface from the section's flag.
 */
package no.dn.dn2020.ui.part

import android.util.DisplayMetrics
import android.view.View

import no.dn.dn2020.data.component.SwipeSection
import no.dn.dn2020.databinding.RowInvestorSwipeSectionBinding
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.ui.feed.FeedViewHolderFactory
import no.dn.dn2020.util.ui.feed.ViewHolderObserver

class InvestorSwipeSectionPart(
        private val binding: RowInvestorSwipeSectionBinding,
        assets: Assets,
        displayMetrics: DisplayMetrics,
        viewHolderFactory: FeedViewHolderFactory,
        observer: ViewHolderObserver
) : SwipeSectionPart(binding.root, assets, displayMetrics, viewHolderFactory, observer) {
    override fun renderInternal(swipeSection: SwipeSection) = binding.run {
        // An empty or null label hides the whole header group. Otherwise the typeface and text are
        // set before the group is made visible.
        if (swipeSection.label.isNullOrEmpty()) {
            groupHeader.visibility = View.GONE
        } else {
            tvLabel.typeface = if (swipeSection.isMediumLabel) {
                assets.fonts.guardianSansMedium
            } else {
                assets.fonts.guardianSansSemiBold
            }
            tvLabel.text = swipeSection.label
            groupHeader.visibility = View.VISIBLE
        }
    }
}
