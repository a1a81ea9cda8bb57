/*
 * Shows the selected search filters as a row of tags that starts with a reset tag, and turns taps
 * on those tags into calls on the SearchFilterViewObserver. renderInternal rebuilds the tag list
 * from the component's items, leaves out items whose display text is empty and remembers the
 * skipped index. The cross-click handler then uses that index to map a tag position back to an
 * item in the component.
 */
package no.dn.dn2020.ui.viewholder

import android.util.DisplayMetrics
import co.lujun.androidtagview.TagView
import no.dn.dn2020.R
import no.dn.dn2020.data.component.FilterItemAction
import no.dn.dn2020.data.component.SelectedFilterItemList
import no.dn.dn2020.databinding.RowSelectedSearchFilterListBinding
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.ui.feed.SearchFilterViewObserver
import no.dn.dn2020.util.ui.feed.ViewHolderObserver

/**
 * ViewHolder used for displaying the selected search filters as tags.
 * The first tag resets all filters.
 */
class SelectedSearchFilterListViewHolder(
  private val binding: RowSelectedSearchFilterListBinding,
  observer: ViewHolderObserver,
  assets: Assets,
  displayMetrics: DisplayMetrics,
  private val filterObserver: SearchFilterViewObserver
) : RenderingViewHolder<SelectedFilterItemList>(binding.root, observer, assets, displayMetrics) {
  /**
   * Index in the component's items of the item that was left out of the tags because its display
   * text was empty, or -1 when none was; renderInternal writes it and onTagCrossClick reads it,
   * and with several empty items only the last one is kept.
   */
  private var skippedIndex: Int = -1

  /**
   * The listeners are attached once and read the current component and skippedIndex when clicked,
   * so they keep working after the holder is rebound.
   */
  init {
    binding.scrollerSelectedItems.isSmoothScrollingEnabled = true
    binding.selectedFilterItemContainer.apply {
      setTagTypeface(assets.fonts.sharpGroteskBook20)
      setOnTagClickListener(object: TagView.OnTagClickListener {
        override fun onTagClick(position: Int, text: String?) {
          // Only the body of the reset tag at position 0 reacts; a tap on a filter tag does
          // nothing.
          if(position == 0) {
            filterObserver.resetFilters(true)
          }
        }

        override fun onTagLongClick(position: Int, text: String?) {}

        override fun onSelectedTagDrag(position: Int, text: String?) {}

        // Example: items [A, empty, C] give tags [Reset, A, C] and skippedIndex 1, so a cross on
        // position 1 maps to index 0 (A) and a cross on position 2 maps to index 2 (C).
        override fun onTagCrossClick(position: Int) {
          //Check if position in the tagContainer is clicked matches with position in the component list
          val mappedIndex = when {
            position == 0 -> 0 //reset Button tapped
            skippedIndex == -1 -> position - 1 //no filter item is skipped, so the reset tag is the only offset
            position <= skippedIndex -> position - 1 //Item before skippedIndex is deleted
            else -> position //Item after skippedIndex: the reset tag and the skipped item cancel out
          }

          // The bounds check drops any mapped index that falls outside the current items, so such
          // a position sends no filter action.
          if (position == 0) {
            filterObserver.resetFilters(true)
          } else if (component != null && mappedIndex >= 0 && mappedIndex < (component as SelectedFilterItemList).items.size) {
            (component as SelectedFilterItemList).items[mappedIndex].apply {
              filterObserver.onFilterAction(
                  type,
                  label,
                  filterText,
                  displayText,
                  false,
                  true,
                  fromDate,
                  toDate,
                true
              )
            }
          }
        }
      })
    }
  }

  /**
   * Styles tag 0 as the reset button; it reads the tag view at position 0, so it must be called
   * after the tags have been set.
   */
  private fun setResetTagProperty() {
    binding.selectedFilterItemContainer.getTagView(0).apply {
      setTagBackgroundColor(assets.colors.colorBlueBg)
      setTagSelectedBackgroundColor(assets.colors.colorBlueBg)
      setTagBorderColor(assets.colors.colorBlueBg)
      isViewClickable = true
      setTagTextColor(assets.colors.colorWhite)
      setCrossColor(assets.colors.colorWhite)
      borderWidth = 0F
    }
  }

  override fun renderInternal(component: SelectedFilterItemList) {
    binding.apply {
      val resetButton = root.context.getString(R.string.reset)
      // With no items only the reset tag is shown, and skippedIndex is left unchanged.
      if (component.items.isEmpty()) {
        selectedFilterItemContainer.removeAllTags()
        selectedFilterItemContainer.addTag(resetButton)
        setResetTagProperty()
      } else {
        // Cleared on each render so that an item skipped for an earlier component doesn't shift
        // the position mapping.
        skippedIndex = -1
        val data = mutableListOf<String>()
        val newDisplayText = mutableListOf<String>()
        data.add(resetButton)
        component.items.forEachIndexed { index, filterListItem ->
          val tempLabel = filterListItem.displayText
          if (tempLabel.isNotEmpty()) {
            newDisplayText.add(tempLabel)
          } else {
            skippedIndex = index
          }
        }
        data.addAll(newDisplayText)
        selectedFilterItemContainer.tags = data
        setResetTagProperty()
        // Posted so that the scroll runs after the new tags have been laid out and the container's
        // bottom takes them into account.
        selectedFilterItemContainer.post {
          scrollToAddedItemAndResetAction(component, this)
        }
      }
    }
  }

  companion object {
    fun scrollToAddedItemAndResetAction(
      component: SelectedFilterItemList,
      binding: RowSelectedSearchFilterListBinding
    ) {
      // Scrolls to the end only when the last change added a filter, then sets the action to
      // DEFAULT so a later rebind of the same component doesn't scroll again.
      if (component.action == FilterItemAction.ADD) {
        binding.scrollerSelectedItems
          .smoothScrollTo(0, binding.selectedFilterItemContainer.bottom)
        }
        component.action = FilterItemAction.DEFAULT
      }
  }
}
