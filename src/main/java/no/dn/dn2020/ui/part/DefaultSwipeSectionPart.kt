/*
 * Renders the header of a default swipe section row. The header group is hidden when there is no
 * label. Otherwise it shows the label and, only for the three favorite request types, a remove
 * icon whose tap is reported to the feed observer.
 */
package no.dn.dn2020.ui.part

import android.util.DisplayMetrics
import android.view.View

import no.dn.dn2020.data.component.SwipeSection
import no.dn.dn2020.databinding.RowDefaultSwipeSectionBinding
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.ui.feed.FeedViewHolderFactory
import no.dn.dn2020.util.ui.feed.FeedViewHolderObserver
import no.dn.dn2020.util.ui.feed.ViewHolderObserver

class DefaultSwipeSectionPart(
        private val binding: RowDefaultSwipeSectionBinding,
        assets: Assets,
        displayMetrics: DisplayMetrics,
        viewHolderFactory: FeedViewHolderFactory,
        observer: ViewHolderObserver
): SwipeSectionPart(binding.root, assets, displayMetrics, viewHolderFactory, observer) {

    init {
        // The section is read into a local at click time. Clicks are ignored when no section is
        // bound or the observer is not a FeedViewHolderObserver. sectionPosition fills both
        // position slots, and the action passed is 1.
        binding.ivRemove.setOnClickListener {
            val clickedSwipeSection = swipeSection
            if (clickedSwipeSection != null && observer is FeedViewHolderObserver) {
                observer.onItemClicked(
                    clickedSwipeSection,
                    blockPosition,
                    sectionPosition,
                    sectionPosition,
                    1
                )
            }
        }
    }

    override fun renderInternal(swipeSection: SwipeSection) {
        with(binding) {
            if (swipeSection.label.isNullOrEmpty()) {
                groupHeader.visibility = View.GONE
            } else {
                tvLabel.text = swipeSection.label
                groupHeader.visibility = View.VISIBLE
                // Any other request type, including null, hides the remove icon.
                ivRemove.visibility = when (swipeSection.requestType) {
                    "favorite_search_query",
                    "favorite_author",
                    "favorite_topic" -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }
}
