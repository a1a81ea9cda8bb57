package no.dn.dn2020.util.ui.recycler

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import no.dn.dn2020.R
import no.dn.dn2020.ui.viewholder.CFlowBlockViewHolder
import no.dn.dn2020.ui.viewholder.DefaultSwipeSectionViewHolder
import no.dn.dn2020.ui.viewholder.DfpAdViewHolder
import no.dn.dn2020.ui.viewholder.DnJobViewHolder
import no.dn.dn2020.ui.viewholder.FeatureSwipeSectionViewHolder
import no.dn.dn2020.ui.viewholder.HotTopicsViewHolder
import no.dn.dn2020.ui.viewholder.InvestorPromoViewHolder
import no.dn.dn2020.ui.viewholder.InvestorSwipeSectionViewHolder
import no.dn.dn2020.ui.viewholder.SpecialBlockViewHolder

/**
 * Apply custom spacing to items within a [RecyclerView].
 *
 * @param space Size of white space to add as padding around items (in pixels).
 * @param excludeEdgeViews True to exclude spacing around first and last items.
 */
class SpaceItemDecoration(
    private val space: Int,
    private val orientation: Int,
    private val excludeEdgeViews: Boolean = false
) : RecyclerView.ItemDecoration() {

    /** Record of indexes to exclude from needing space.  */
    private val excludedViewIndexes: MutableList<Int> = ArrayList()

    /**
     * Orientations other than HORIZONTAL or VERTICAL leave outRect exactly as it was passed in.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (orientation) {
            LinearLayoutManager.HORIZONTAL -> setHorizontalSpace(outRect, parent, view)
            LinearLayoutManager.VERTICAL -> setVerticalSpace(outRect, parent, view)
        }
    }

    private fun setHorizontalSpace(outRect: Rect, parent: RecyclerView, view: View) {
        // Index of the last item, or -1 when there is no adapter.
        val totalItems = parent.adapter?.itemCount?.minus(1) ?: -1
        val itemIndex = parent.getChildAdapterPosition(view)
        // With space 8 and three items: lefts are 8, 8, 8 and the last item also gets right 8.
        // With excludeEdgeViews: lefts are 0, 8, 8 and no item gets right space.
        val left = if (itemIndex == 0 && excludeEdgeViews) 0 else space
        val right = if (itemIndex == totalItems && !excludeEdgeViews) space else 0
        outRect.set(left, 0, right, 0)
    }

    private fun setVerticalSpace(outRect: Rect, parent: RecyclerView, view: View) {
        val totalItems = parent.adapter?.itemCount?.minus(1) ?: -1
        val rowIndex = parent.getChildAdapterPosition(view)

        // Certain views should be excluded from defining their space due to specific layouts
        when (view.id) {
            R.id.dfpAdRoot,
            R.id.dfpAdRoot2,
            R.id.specialBlockBanner,
            R.id.specialBlockNoBanner,
            R.id.decoratedBlockBanner,
            R.id.decoratedBlockNoBanner,
            R.id.hotTopicsHeading,
            R.id.jobRoot,
            R.id.alertBubble,
            R.id.paywall -> {
                // Indexes stay recorded across layout passes until clearExcludedViewIndexes is
                // called. The list is not deduplicated, so repeated passes add the same index
                // again.
                excludedViewIndexes.add(rowIndex)
                // An alert bubble drops only its own top space. The other listed views also drop
                // the top space of the following row, but only if that row's offsets are computed
                // after this one's.
                if (view.id != R.id.alertBubble) {
                    // The row after is excluded as well.
                    excludedViewIndexes.add(rowIndex + 1)
                }
            }
        }

        // Top space is dropped for the first row when edges are excluded, and for any recorded
        // index.
        val top = if ((rowIndex == 0 && excludeEdgeViews) or excludedViewIndexes.contains(rowIndex)) 0 else space
        val bottom = if (rowIndex == totalItems && !excludeEdgeViews) space else 0
        outRect.set(0, top, 0, bottom)
    }

    /**
     * Visits only attached children, so neighbours are judged by what is on screen; the last
     * visible child is treated as the end of the list.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()

        // Section dividers should be across all cards.
        // In-between keyline spacing should only be below the first and last section child with
        // similar look (drop-shadow border).
        val childCount = parent.childCount

        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)

            // Neighbours come from child order in the parent, not adapter position.
            val nextChild: View? = if (index + 1 < childCount) {
                parent.getChildAt(index + 1)
            } else {
                null
            }

            val previousChild: View? = if (index > 0) {
                parent.getChildAt(index - 1)
            } else {
                null
            }

            if (child.id == R.id.paywall) {
                val bottom = when {
                    // Paywall bubble at end of non-section item.
                    // Bottom padding equals its top padding.
                    shouldShowBottomSpace(parent, child, nextChild) -> {
                        // Example: paywall top padding 16 gives bottom padding 16.
                        child.paddingTop
                    }

                    // Paywall bubble over section item.
                    // Reduce bottom padding by the next item's top padding.
                    nextChild != null && nextChild.paddingTop > 0 && nextChild.paddingTop < child.paddingTop -> {
                        // Example: paywall top 24, next top 8 gives bottom 16, so the visible gap
                        // is 24 in total.
                        child.paddingTop - nextChild.paddingTop
                    }

                    // No bottom padding.
                    else -> 0
                }
                // Only the bottom padding changes; start, top and end are kept.
                child.setPadding(child.paddingStart, child.paddingTop, child.paddingEnd, bottom)
            } else {
                // Items without a keyline view are left untouched.
                child.findViewById<View>(R.id.keyline)?.apply {
                    visibility = if (shouldShowBottomSpace(parent, child, nextChild)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }

            child.findViewById<View>(R.id.sectionDivider)?.apply {
                visibility = if (shouldShowSectionDivider(parent, child, previousChild)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        canvas.restore()
    }

    /** Return true if bottom space should be shown below the current item. */
    private fun shouldShowBottomSpace(
        parent: RecyclerView,
        child: View,
        nextChild: View?
    ): Boolean {
        // False only when both this item and the next are section members; everything else gets
        // bottom space.
        return when {
            nextChild == null -> {
                // No sibling after current view; is end of list.
                true
            }

            kotlin.run {
                // Check if child view is a member of a section.
                when (parent.getChildViewHolder(child)) {
                    is DefaultSwipeSectionViewHolder,
                    is FeatureSwipeSectionViewHolder,
                    is InvestorSwipeSectionViewHolder,  // Swipe sections.
                    is DfpAdViewHolder,                 // Ads sections.
                    is DnJobViewHolder,
                    is SpecialBlockViewHolder,
                    is CFlowBlockViewHolder,            // Widget sections.
                    is InvestorPromoViewHolder,
                    is HotTopicsViewHolder -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            } -> {
                // Current item is a member of a section.
                // Check that the sibling after is not a member of a section.
                when (parent.getChildViewHolder(nextChild)) {
                    is DefaultSwipeSectionViewHolder,
                    is FeatureSwipeSectionViewHolder,
                    is InvestorSwipeSectionViewHolder,  // Swipe sections.
                    is DfpAdViewHolder,                 // Ads sections.
                    is DnJobViewHolder,
                    is SpecialBlockViewHolder,
                    is CFlowBlockViewHolder,            // Widget sections.
                    is InvestorPromoViewHolder,
                    is HotTopicsViewHolder -> {
                        false
                    }

                    else -> {
                        // Next item is not a member of a section. Show bottom space.
                        true
                    }
                }
            }

            else -> {
                // Item is not a member of a section. Show bottom space.
                true
            }
        }
    }

    /** Return true if a section divider should be shown above the current item. */
    private fun shouldShowSectionDivider(
        parent: RecyclerView,
        child: View,
        previousChild: View?
    ): Boolean {
        return when {
            previousChild == null -> {
                // No sibling above current view; is beginning of list.
                false
            }

            // Only an investor promo can show a divider, and only when the item above is a section
            // member.
            parent.getChildViewHolder(child) !is InvestorPromoViewHolder -> {
                // Only investor promo shows section dividers.
                false
            }

            kotlin.run {
                // Check if previous view is a member of a section.
                when (parent.getChildViewHolder(previousChild)) {
                    is DefaultSwipeSectionViewHolder,
                    is FeatureSwipeSectionViewHolder,
                    is InvestorSwipeSectionViewHolder,  // Swipe sections.
                    is DfpAdViewHolder,                 // Ads sections.
                    is DnJobViewHolder,
                    is SpecialBlockViewHolder,
                    is CFlowBlockViewHolder,            // Widget sections.
                    is InvestorPromoViewHolder,
                    is HotTopicsViewHolder -> true
                    else -> {
                        false
                    }
                }
            } -> {
                // Previous item is a member of a section.
                true
            }

            else -> {
                // Previous item is not a member of a section.
                false
            }
        }
    }

    /**
     * Recorded indexes refer to adapter positions, so they no longer match once the items are
     * replaced or reordered.
     */
    internal fun clearExcludedViewIndexes() {
        excludedViewIndexes.clear()
    }
}
