/*
 * Keeps the wine search filter panel, the row of selected filter chips and the search request in
 * sync with each other. searchFilters holds the rows shown by WineSearchFilterAdapter, and the
 * saved-search item is put in front of them at position 0 when it has configs.
 * selectedWineFilterItemList holds the chosen filters: SelectedWineFilterListView renders it, and
 * setUpFilterMap turns it into request parameters. User actions arrive through the observer
 * callbacks, which change the checked flags on filter options and the chip list, notify the
 * changed adapter rows, re-render the chips and usually ask wineContentRenderer to search again.
 * Every view access goes through nullable bindings that are skipped while unset, so
 * setUpWineSearchBar and setUpSearchFilterView must run before view updates take effect, and
 * releaseViewBinding detaches the draw listener and drops the list binding.
 */
package no.dn.dn2020.ui.wine

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.material.appbar.AppBarLayout
import java.text.NumberFormat
import java.util.Date
import no.dn.dn2020.DNApplication
import no.dn.dn2020.R
import no.dn.dn2020.data.component.BaseComponent
import no.dn.dn2020.data.component.SelectedWineFilterItem
import no.dn.dn2020.data.component.SelectedWineFilterItemList
import no.dn.dn2020.data.component.WineFilterConfig
import no.dn.dn2020.data.component.WineFilterItem
import no.dn.dn2020.data.component.WineFilterItemAction
import no.dn.dn2020.databinding.LayoutWineSearchBarBinding
import no.dn.dn2020.databinding.LayoutWineSearchFilterListBinding
import no.dn.dn2020.ui.MainActivity
import no.dn.dn2020.ui.smak.SmakPagerFragment
import no.dn.dn2020.util.actionBarSize
import no.dn.dn2020.util.bottomNavigationHeight
import no.dn.dn2020.util.getIndexOfFilterItem
import no.dn.dn2020.util.getIndexOfSelectedWineFilterItem
import no.dn.dn2020.util.getIndexOfSelectedWineFilterItemByType
import no.dn.dn2020.util.getIndexOfWineFilterConfig
import no.dn.dn2020.util.getIndexOfWineFilterOption
import no.dn.dn2020.util.statusBarHeight
import no.dn.dn2020.util.ui.recycler.WrapContentLinearLayoutManager
import no.dn.dn2020.util.ui.wine.WineDialogDismissListener
import no.dn.dn2020.util.ui.wine.WineFilterViewHolderFactory
import no.dn.dn2020.util.ui.wine.WineSearchFilterViewObserver

@SuppressLint("ParcelCreator")
class WineSearchFilterListView(
    private val wineVM: WineViewModel
) : WineSearchFilterViewObserver, WineDialogDismissListener
{
    // Supplies the dp223 dimension subtracted in setUpViews and is handed to
    // SelectedWineFilterListView.
    private val assets = wineVM.assets

    // Runs setUpViews on every draw of the chip row, so the recycler's maximum height follows the
    // row's measured height as chips come and go. It is registered in setUpWineSearchBar and
    // removed in releaseViewBinding.
    private val onDrawListener = ViewTreeObserver.OnDrawListener {
        setUpViews()
    }

    private val wineSearchFilterViewHolderFactory
            = wineVM.wineFilterViewHolderFactory

    // Remembered app bar, updated by setUpWineSearchBar and setAppBarElevation and used by the
    // result-count click handler.
    private var appBarLayout: AppBarLayout? = null
    private var wineSearchBarBinding: LayoutWineSearchBarBinding? = null
    private var selectedWineSearchFilterListView: SelectedWineFilterListView? = null
    // The adapter reads its rows, the expanded type and the view holder factory back from this
    // object through the observer getters.
    private var searchFilterAdapter = WineSearchFilterAdapter(this)
    var binding: LayoutWineSearchFilterListBinding? = null
    // Set by onConfigAction and cleared again in hideSearchFilterLoader once results arrive.
    var isPopularOrSavedSearchSelected = false
    // Read when deciding whether the parent pager may take swipe input.
    var isSuggestionPopupShowing = false
    private var resultCount : Int = 0
    private var searchResultOverlay: View? = null

    // Rows of the filter recycler. Indexes passed to notifyItemChanged are positions in this list,
    // so inserting at 0 shifts every other row by one.
    private var searchFilters = arrayListOf<BaseComponent>()
    // Type of the single expanded row; empty means no row is expanded.
    private var expandItemType: String = ""
    // Shared with SelectedWineFilterListView, which renders it. Its action field tells that view
    // how the latest change happened, so action is set before each render.
    val selectedWineFilterItemList = SelectedWineFilterItemList()
    // Holder of saved search configs; it is shown as the first row only while it has at least one
    // config.
    var savedSearchFilter: WineFilterItem? = null

    // Drops the chip at selectedItemIndex when that index is in range, then re-renders. An index
    // of -1 skips the removal but still re-renders. When checkFilters is set, it also unchecks the
    // matching option in the row of the given type, so the row and the chips agree.
    private fun handleRemoveAction(
        selectedItemIndex: Int,
        checkFilters: Boolean,
        type: String,
        label: String
    ) {
        if (selectedItemIndex >= 0
            && selectedItemIndex < selectedWineFilterItemList.items.size
        ) {
            selectedWineFilterItemList.items.removeAt(selectedItemIndex)
        }

        selectedWineSearchFilterListView?.render()

        if (checkFilters) {
            // The row is found by type and the option by label. If either lookup fails, the rows
            // stay unchanged and no adapter notification is sent.
            val filterListIndex = searchFilters.getIndexOfFilterItem(type)
            if (filterListIndex >= 0 && filterListIndex < searchFilters.size) {
                (searchFilters[filterListIndex] as? WineFilterItem)?.let { wineFilterItem ->
                    val optionIndex = wineFilterItem.options.getIndexOfWineFilterOption(label)
                    if (optionIndex >= 0 && optionIndex < wineFilterItem.options.size) {
                        wineFilterItem.options[optionIndex].checked = false
                        searchFilterAdapter.notifyItemChanged(filterListIndex)
                    }
                }
            }
        }
    }

    // Builds a chip from the given values. Any chip at selectedItemIndex is removed and the new
    // one appended, so an updated filter moves to the end of the list; with -1 the chip is only
    // appended.
    private fun handleSelectedAction(
        type: String,
        label: String,
        filterText: String,
        displayText: String,
        fromDate: Date?,
        toDate: Date?,
        rangeFrom: Int?,
        rangeTo: Int?,
        range: List<Float>?,
        selectedItemIndex: Int
    ) {
        val selectedWineFilterItem =
            SelectedWineFilterItem(
                type,
                label,
                filterText,
                displayText,
                fromDate,
                toDate,
                rangeFrom,
                rangeTo,
                range
            )

        if (selectedItemIndex >= 0
            && selectedItemIndex < selectedWineFilterItemList.items.size
        ) {
            selectedWineFilterItemList.items.removeAt(selectedItemIndex)
        }

        // ADD is set before render so the chip view can treat the change as an addition.
        selectedWineFilterItemList.action = WineFilterItemAction.ADD
        selectedWineFilterItemList.items.add(selectedWineFilterItem)
        selectedWineSearchFilterListView?.render()
    }

    // Callback after a saved search was deleted. It removes the matching config from the
    // saved-search item, then drops row 0 when no configs are left or refreshes it otherwise. If
    // the deleted config was the one currently applied, its id, type and label are cleared and the
    // chips re-render.
    internal fun onSavedSearchRemoved(id: Int, label: String) {
        // With no rows loaded, nothing is updated, including the applied-config fields below.
        if (searchFilters.isEmpty()) return

        savedSearchFilter?.let { filterItem ->
            val configIndex = filterItem.configs.getIndexOfWineFilterConfig(id, label)
            if (configIndex != -1) {
                filterItem.configs.removeAt(configIndex)
            }

            if (filterItem.configs.isEmpty()) {
                // Relies on the saved-search item being row 0, where setFilters and
                // onSearchFilterSaved place it.
                searchFilters.removeAt(0)
                searchFilterAdapter.notifyItemRemoved(0)
            } else {
                searchFilterAdapter.notifyItemChanged(0)
            }
        }

        selectedWineFilterItemList.configId?.let { configId ->
            if (configId == id &&
                selectedWineFilterItemList.configLabel == label
            ) {
                selectedWineFilterItemList.configId = null
                selectedWineFilterItemList.configType = null
                selectedWineFilterItemList.configLabel = null
                selectedWineSearchFilterListView?.render()
            }
        }
    }

    // Callback after a search was saved. The new config goes to the front of the saved-search
    // item's configs. When it is the first one (size goes from 0 to 1), the item itself is
    // inserted as row 0; otherwise row 0 is refreshed.
    internal fun onSearchFilterSaved(filterConfig: WineFilterConfig) {
        if (searchFilters.isEmpty()) {
            return
        }

        savedSearchFilter?.let { filterItem ->
            filterItem.configs.add(0, filterConfig)

            if (filterItem.configs.size == 1) {
                searchFilters.add(0, filterItem)
                searchFilterAdapter.notifyItemInserted(0)
            } else {
                searchFilterAdapter.notifyItemChanged(0)
            }
        }

        selectedWineSearchFilterListView?.render()
    }

    // Sets the given app bar's elevation and translationZ to zero and keeps it as the current app
    // bar. A null argument is ignored and leaves the stored bar unchanged.
    private fun setAppBarElevation(appBarLayout: AppBarLayout?) {
        if (appBarLayout == null) {
            return
        }

        if (this.appBarLayout != appBarLayout) {
            this.appBarLayout = appBarLayout
        }

        this.appBarLayout?.translationZ = 0.0f
        this.appBarLayout?.elevation = 0.0f
        this.appBarLayout?.invalidate()
    }

    // The chip row is visible only while at least one filter is selected.
    private fun setSelectedFilterItemsVisibility() {
        wineSearchBarBinding?.includedSelectedFilters?.root?.visibility = when {
            selectedWineFilterItemList.items.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }
    }

    // Caps the filter recycler's height to the screen space left below the bars. For example, a
    // 2000 px screen with a 150 px action bar, 60 px status bar, 140 px bottom nav, a 100 px chip
    // row and dp223 of 600 px gives 2000 - (450 + 600) = 950 px. It returns early when the
    // recycler's context is not an Activity, which also covers a null binding.
    private fun setUpViews() {
        if (binding?.recyclerWineSearchFilter?.context !is Activity) return

        setAppBarElevation(appBarLayout)
        val context = binding?.recyclerWineSearchFilter?.context
        val dimenActionBarHeight =
            (context as Activity).actionBarSize
        val dimenBottomNavHeight = context.bottomNavigationHeight

        val filtersHeight = dimenActionBarHeight +
                context.statusBarHeight +
                dimenBottomNavHeight +
                (wineSearchBarBinding?.includedSelectedFilters?.root?.measuredHeight
                    ?: 0)

        val recyclerHeight: Int =
            wineVM.displayMetrics.heightPixels - (filtersHeight + assets.dimens.dp223)

        val params = binding?.recyclerWineSearchFilter
            ?.layoutParams as ConstraintLayout.LayoutParams?

        params?.matchConstraintMaxHeight = recyclerHeight
    }

    // Returns the live list, not a copy, so the adapter sees every change made here.
    override fun getComponents(): ArrayList<BaseComponent> {
        return this.searchFilters
    }

    override fun getExpandedItemType(): String {
        return expandItemType
    }

    override fun getViewHolderFactory(): WineFilterViewHolderFactory {
        return wineSearchFilterViewHolderFactory
    }

    fun hideSearchFilterLoader() {
        // Hide loader, show appropriate view based on search results
        binding?.layoutWineSearchFilterProgress?.visibility = View.GONE

        binding?.recyclerWineSearchFilter?.let {
            // The overlay follows the recycler's visibility. The pager may swipe only while the
            // filter recycler is hidden and no suggestion popup is showing.
            searchResultOverlay?.visibility = it.visibility
            val parentFragment = wineVM.parentFragment
            if (parentFragment is SmakPagerFragment) {
                parentFragment.setViewPageUserInput(
                    it.visibility != View.VISIBLE && !isSuggestionPopupShowing
                )
            }
        }

        isPopularOrSavedSearchSelected = false
    }

    fun notifyDataSetChanged() {
        searchFilterAdapter.notifyDataSetChanged()
    }

    // Applies or clears a popular or saved search config. An unchecked config clears all filters
    // and searches again. A checked config clears the filters without searching, records itself as
    // applied, checks each matching option, adds chips, derives the sort index, re-renders and
    // searches once.
    override fun onConfigAction(type: String, config: WineFilterConfig) {
        isPopularOrSavedSearchSelected = true
        if (!config.checked) {
            // resetFilters also calls removeConfigFilter, so the applied config is dropped as
            // well.
            resetFilters(true)
        } else {
            resetFilters(false)
            // May hold the same row several times; every entry is notified.
            val updatedIndexes = arrayListOf<Int>()
            var ignoreSortBy = ""
            // The config's own row is refreshed too, so its checked state shows.
            var filterListIndex = searchFilters.getIndexOfFilterItem(type)
            if (filterListIndex != -1) {
                updatedIndexes.add(filterListIndex)
            }

            selectedWineFilterItemList.configId = config.id
            selectedWineFilterItemList.configType = type
            selectedWineFilterItemList.configLabel = config.label

            config.configOptions.forEach { option ->
                val selectedWineFilterItem =
                    SelectedWineFilterItem(
                        option.type,
                        option.label,
                        option.filterText,
                        option.displayText,
                        option.fromDate,
                        option.toDate,
                        option.min,
                        option.max,
                        option.range
                    )

                // An option whose type or label has no row leaves the rows untouched. It still
                // becomes a chip below unless it is a page or sort option.
                filterListIndex = searchFilters.getIndexOfFilterItem(option.type)
                if (filterListIndex != -1) {
                    (searchFilters[filterListIndex] as? WineFilterItem)?.let { wineFilterItem ->
                        val filterOptionIndex = wineFilterItem.options.getIndexOfWineFilterOption(
                            option.label
                        )
                        if (filterOptionIndex != -1) {
                            updatedIndexes.add(filterListIndex)
                            wineFilterItem.options[filterOptionIndex]
                                .checked = true
                        }
                    }
                }

                // Page options are not added to the selected filters; sort options
                // only set the selected sort index.
                when (option.type) {
                    "p", "page" -> {
                    }
                    "sort_by" -> {
                        ignoreSortBy = option.label
                    }
                    "sort_order" -> {
                        // For example, sort_by "price" followed by sort_order "asc" gives
                        // "price|asc", the key that is looked up in getSortParameters(). If
                        // sort_order comes first, the key starts with "|".
                        ignoreSortBy = "$ignoreSortBy|${option.label}"
                    }
                    else -> {
                        // Add other filters
                        selectedWineFilterItemList.items.add(selectedWineFilterItem)
                    }
                }
            }

            // indexOf gives -1 for an unknown key, and max clamps that to 0, the same default used
            // when no sort option was given.
            wineVM.selectedSortIndex = Math.max(
                0, when {
                    (ignoreSortBy.isNotEmpty()) -> {
                        wineVM.wineContentRenderer.getSortParameters().indexOf(ignoreSortBy.toString())
                    }
                    else -> {
                        0
                    }
                })

            // DEFAULT marks a bulk replacement rather than a single add or remove.
            selectedWineFilterItemList.action = WineFilterItemAction.DEFAULT
            selectedWineSearchFilterListView?.render()
            setSelectedFilterItemsVisibility()
            updatedIndexes.forEach { updatedFilterListIndex ->
                searchFilterAdapter.notifyItemChanged(updatedFilterListIndex)
            }

            // Call API
            wineVM.wineContentRenderer.onSearchFilterChanged()
        }
    }

    // Entry point for one option being checked or unchecked. The existing chip is found by label
    // alone, so a selected option replaces any chip with the same label and an unselected one
    // removes it. Any applied config is dropped because the filters no longer match it. The search
    // runs only when callApi is set.
    override fun onFilterAction(
        type: String,
        label: String,
        filterText: String,
        displayText: String,
        selected: Boolean,
        checkFilters: Boolean,
        fromDate: Date?,
        toDate: Date?,
        rangeFrom: Int?,
        rangeTo: Int?,
        range: List<Float>?,
        callApi: Boolean
    ) {
        val selectedItemIndex =
            selectedWineFilterItemList.items.getIndexOfSelectedWineFilterItem(label)

        if (selected) {
            handleSelectedAction(
                type,
                label,
                filterText,
                displayText,
                fromDate,
                toDate,
                rangeFrom,
                rangeTo,
                range,
                selectedItemIndex
            )
        } else {
            // REMOVE is set before handleRemoveAction renders.
            selectedWineFilterItemList.action = WineFilterItemAction.REMOVE
            handleRemoveAction(selectedItemIndex, checkFilters, type, label)
        }

        // Force removal of config if exist
        removeConfigFilter()
        setSelectedFilterItemsVisibility()

        if (callApi) {
            wineVM.wineContentRenderer.onSearchFilterChanged()
        }
    }

    // Tracks which row is expanded. Expanding a different type collapses the previous row by
    // refreshing it, and collapsing clears the expanded type. The clicked row is refreshed in both
    // cases, and an empty type is ignored.
    override fun onItemClicked(type: String, expand: Boolean) {
        if (type.isEmpty()) {
            return
        }

        if (expand && type != expandItemType) {
            // The previous row's index is looked up before expandItemType changes.
            val filterListIndex = searchFilters.getIndexOfFilterItem(expandItemType)
            expandItemType = type
            if (filterListIndex >= 0 && filterListIndex < searchFilters.size) {
                searchFilterAdapter.notifyItemChanged(filterListIndex)
            }
        } else if (!expand) {
            expandItemType = ""
        }

        val filterListIndex = searchFilters.getIndexOfFilterItem(type)
        if (filterListIndex >= 0 && filterListIndex < searchFilters.size) {
            searchFilterAdapter.notifyItemChanged(filterListIndex)
        }
    }

    // The draw listener is removed through the search bar binding, which stays set. Only the list
    // binding is cleared.
    fun releaseViewBinding() {
        wineSearchBarBinding?.includedSelectedFilters?.root
            ?.viewTreeObserver?.removeOnDrawListener(onDrawListener)
        binding = null
    }

    // Unchecks the applied config in its row, clears the config id, type and label, re-renders and
    // returns true. It returns false when no config type is recorded. The fields are cleared even
    // when the row or config cannot be found.
    fun removeConfigFilter(): Boolean {
        if (!selectedWineFilterItemList.configType.isNullOrEmpty()) {
            val filterListIndex = searchFilters.getIndexOfFilterItem(
                selectedWineFilterItemList.configType!!)

            if (filterListIndex != -1) {
                (searchFilters[filterListIndex] as? WineFilterItem)?.let { filterItem ->
                    val configIndex = filterItem.configs.getIndexOfWineFilterConfig(
                        selectedWineFilterItemList.configId,
                        selectedWineFilterItemList.configLabel
                    )

                    if (configIndex != -1) {
                        filterItem.configs[configIndex].checked = false
                    }

                    searchFilterAdapter.notifyItemChanged(filterListIndex)
                }
            }

            selectedWineFilterItemList.configId = null
            selectedWineFilterItemList.configType = null
            selectedWineFilterItemList.configLabel = null
            selectedWineSearchFilterListView?.render()
            return true
        }

        return false
    }

    // Opens the dialog that confirms deleting a saved search, passing this as the dismiss listener
    // so onDismiss receives the result. Nothing happens unless the context is MainActivity.
    override fun removeSearchFilter(type: String, config: WineFilterConfig) {
        (binding?.recyclerWineSearchFilter?.context as? MainActivity)?.navigateToDialog(
            R.id.wineRemoveSavedSearchDialogFragment,
            RemoveSavedSearchDialogFragmentArgs(
                config.id,
                config.label,
                this)
                .toBundle()
        )
    }

    // Clears the first chip of the given type, for example a date range, unchecks its option in
    // the row and searches again. A type with no chip returns before anything changes, including
    // the applied config.
    override fun resetDate(type: String) {
        if (type.isEmpty()) return

        var filterListIndex = -1
        val selectedItemIndex =
            selectedWineFilterItemList.items.getIndexOfSelectedWineFilterItemByType(type)

        if (selectedItemIndex == -1) {
            return
        }

        // Force removal of config if exist
        removeConfigFilter()

        val selectedFilter =
            selectedWineFilterItemList.items[selectedItemIndex]
        filterListIndex = searchFilters.getIndexOfFilterItem(selectedFilter.type)

        if (filterListIndex >= 0 && filterListIndex < searchFilters.size) {
            (searchFilters[filterListIndex] as? WineFilterItem)?.let { wineFilterItem ->
                val filterOptionIndex = wineFilterItem.options.getIndexOfWineFilterOption(
                    selectedFilter.label
                )
                if (filterOptionIndex >= 0 && filterOptionIndex < wineFilterItem.options.size) {
                    wineFilterItem.options[filterOptionIndex].checked = false
                }
            } ?: run {
                // The row is not a WineFilterItem, so no row refresh is sent.
                filterListIndex = -1
            }
        } else {
            filterListIndex = -1
        }

        // Set action
        selectedWineFilterItemList.action = WineFilterItemAction.REMOVE
        selectedWineFilterItemList.items.removeAt(selectedItemIndex)
        selectedWineSearchFilterListView?.render()
        setSelectedFilterItemsVisibility()

        if (filterListIndex != -1) {
            searchFilterAdapter.notifyItemChanged(filterListIndex)
        }

        // Call API
        wineVM.wineContentRenderer.onSearchFilterChanged()
    }

    // Unchecks every option behind the current chips, clears all chips and, when callApi is set,
    // searches again. It searches only if at least one cleared chip had filter text, since chips
    // without it add nothing to the request map. Dropping an applied config also resets the sort
    // index to 0. An empty chip list returns early and leaves any applied config in place.
    override fun resetFilters(callApi: Boolean) {
        if (selectedWineFilterItemList.items.isEmpty())
            return

        if(removeConfigFilter())
            wineVM.selectedSortIndex = 0

        val updatedIndexes = arrayListOf<Int>()
        var filterListIndex = -1
        var requestToCallAPI = 0
        selectedWineFilterItemList.items.forEach { selectedItem ->
            if (selectedItem.filterText.isNotEmpty()) {
                requestToCallAPI += 1
            }
            filterListIndex = searchFilters.getIndexOfFilterItem(selectedItem.type)
            if (filterListIndex >= 0 && filterListIndex < searchFilters.size) {
                (searchFilters[filterListIndex] as? WineFilterItem)?.let { wineFilterItem ->
                    if (!updatedIndexes.contains(filterListIndex)) {
                        // Each row is refreshed once even when several chips belong to it.
                        updatedIndexes.add(filterListIndex)
                    }
                    val filterOptionIndex =
                        wineFilterItem.options.getIndexOfWineFilterOption(
                            selectedItem.label
                        )
                    if (filterOptionIndex >= 0
                        && filterOptionIndex < wineFilterItem.options.size) {
                        wineFilterItem.options[filterOptionIndex].checked = false
                    }
                }
            }
        }

        // set action
        selectedWineFilterItemList.action = WineFilterItemAction.DEFAULT
        selectedWineFilterItemList.items.clear()
        selectedWineSearchFilterListView?.render()
        setSelectedFilterItemsVisibility()
        updatedIndexes.forEach { idx -> searchFilterAdapter.notifyItemChanged(idx) }

        if (callApi && requestToCallAPI > 0) {
            wineVM.wineContentRenderer.onSearchFilterChanged()
        }
    }

    // Opens the save-search dialog with this as the dismiss listener; onDismiss handles the
    // entered name.
    override fun saveSearchFilter() {
        (binding?.recyclerWineSearchFilter?.context as? MainActivity)?.navigateToDialog(
            R.id.wineSaveSearchDialogFragment,
            SaveSearchDialogFragmentArgs(this)
                .toBundle()
        )
    }

    // Replaces all rows with filters and puts the saved-search item in front when it has configs.
    // An empty filters list skips that step and the chip re-render. All rows are then notified at
    // once. With no rows at all, showOrHideSearchPopupRecycler forces the recycler visible and
    // then toggles it, which hides it.
    fun setFilters(
        filters: ArrayList<WineFilterItem>,
        appBarLayout: AppBarLayout?,
        total: Int,
    ) {
        setResultCount(total)
        this.searchFilters.clear()
        this.searchFilters.addAll(filters)

        if (filters.isNotEmpty()) {
            savedSearchFilter?.let {
                if (it.configs.isNotEmpty()) {
                    searchFilters.add(0, it)
                }
            }

            if (selectedWineFilterItemList.items.isNotEmpty()) {
                selectedWineSearchFilterListView?.render()
            }
        }

        notifyDataSetChanged()

        if (this.searchFilters.isEmpty()) {
            showOrHideSearchPopupRecycler(appBarLayout)
        }
    }

    // Clears the search text and all filters without searching, then makes the query the only
    // chip, of type "query", so setUpFilterMap sends it under that key. An empty query does
    // nothing, and the caller runs the search.
    fun setQueryFilter(query: String) {
        if (query.isEmpty()) {
            return
        }

        wineSearchBarBinding?.etWineSearchView?.setText("")
        resetFilters(false)

        // The chip is added through wineVM's reference to the list view and only when that
        // reference is set.
        wineVM.wineSearchFilterListView?.selectedWineFilterItemList?.let { simpleFilterList ->
            simpleFilterList.items.add(
                SelectedWineFilterItem(
                    "query",
                    "query",
                    query,
                    query
                )
            )
        }

        selectedWineSearchFilterListView?.render()
        setSelectedFilterItemsVisibility()
    }

    // Formats the count with the default locale's integer grouping for the subtitle. The count is
    // stored even while the binding is null.
    fun setResultCount(total: Int) {
        this.resultCount = total
        binding?.tvWineSearchResult?.text = DNApplication.instance.getString(
            R.string.filter_titlebar_subtitle_start,
            NumberFormat.getIntegerInstance().format(resultCount)
        )
    }

    // Adds each chip's filter text to filterMap under its type, joining several chips of one type
    // with "|". For example, two "country" chips with texts "A" and "B" and no existing key give
    // "A|B". Values already in the map stay in front, and chips with empty filter text are
    // skipped.
    fun setUpFilterMap(filterMap: HashMap<String, Any>) {
        if (selectedWineFilterItemList.items.isEmpty())
            return

        selectedWineFilterItemList.items.forEach { selectedItem ->
            if (selectedItem.filterText.isNotEmpty()) {
                if (filterMap.containsKey(selectedItem.type)) {
                    filterMap[selectedItem.type] =
                        "${filterMap[selectedItem.type]}|${selectedItem.filterText}"
                } else {
                    filterMap[selectedItem.type] = selectedItem.filterText
                }
            }
        }
    }

    // Inflates the list layout once and reuses it. On every call the root is detached from any
    // parent and added to parentView, then the recycler is wired up. Change animations are
    // disabled so notifyItemChanged redraws rows without a cross-fade.
    fun setUpSearchFilterView(
        parentView: ViewGroup,
        searchResultOverlay: View,
    ) {
        this.searchResultOverlay = searchResultOverlay
        if (binding == null) {
            binding = LayoutWineSearchFilterListBinding.inflate(
                LayoutInflater.from(parentView.context),
                parentView,
                false
            )
            setUpViews()
        }

        binding?.let { binding ->
            parentView.removeView(binding.root)
            // Also detaches the root from any other parent, because addView throws when the child
            // already has a parent.
            if (binding.root.parent is ViewGroup) {
                val parent = binding.root.parent as ViewGroup
                parent.removeView(binding.root)
            }

            parentView.addView(binding.root)

            binding.recyclerWineSearchFilter.apply {
                setHasFixedSize(true)
                (itemAnimator as DefaultItemAnimator)
                    .supportsChangeAnimations = false
                itemAnimator?.changeDuration = 0L
                layoutManager =
                    WrapContentLinearLayoutManager(context)
                adapter = searchFilterAdapter
            }

            // Tapping the result count toggles the filter list using the stored app bar; nothing
            // happens until an app bar is stored.
            binding.tvWineSearchResult.setOnClickListener {
                appBarLayout?.let { appBarLayout ->
                    showOrHideSearchPopupRecycler(appBarLayout)
                }
            }
        }
    }

    // Must run before chips can render. It creates the SelectedWineFilterListView over the
    // included chip row, sharing selectedWineFilterItemList and this as listener, and attaches the
    // draw listener. A null app bar keeps the stored one.
    fun setUpWineSearchBar(
        appBarLayout: AppBarLayout?,
        wineSearchBarBinding: LayoutWineSearchBarBinding) {

        if (appBarLayout != null) {
            if (this.appBarLayout != appBarLayout) {
                this.appBarLayout = appBarLayout
            }
        }

        this.wineSearchBarBinding = wineSearchBarBinding
        selectedWineSearchFilterListView = SelectedWineFilterListView(
            wineSearchBarBinding.includedSelectedFilters,
            assets,
            wineVM.displayMetrics,
            selectedWineFilterItemList,
            this
        )

        this.wineSearchBarBinding
            ?.includedSelectedFilters
            ?.root?.viewTreeObserver
            ?.addOnDrawListener(onDrawListener)
    }

    // Toggles the filter recycler between visible and gone, and updates the filter button tag, the
    // result count, the overlay and the pager's swipe permission to match. With no rows the
    // recycler is forced visible first, so the toggle hides it.
    fun showOrHideSearchPopupRecycler(appBarLayout: AppBarLayout?) {
        binding?.let { binding ->
            val filterRecycler = binding.recyclerWineSearchFilter

            if (searchFilters.isEmpty()) {
                filterRecycler.visibility = View.VISIBLE
            }

            filterRecycler.visibility = if (filterRecycler.visibility == View.VISIBLE) {
                // Hide filter recycler
                wineSearchBarBinding?.tvWineSearchFilter?.tag =
                    filterRecycler.context.getString(R.string.search_bar_filter_dismiss)

                setAppBarElevation(appBarLayout)
                View.GONE
            } else {
                // Display filter recycler
                wineSearchBarBinding?.tvWineSearchFilter?.tag =
                    filterRecycler.context.getString(R.string.search_bar_filter_header)

                setAppBarElevation(appBarLayout)
                View.VISIBLE
            }

            binding.tvWineSearchResult.visibility =
                binding.recyclerWineSearchFilter.visibility
            searchResultOverlay?.visibility =
                binding.recyclerWineSearchFilter.visibility

            val parentFragment = wineVM.parentFragment
            if (parentFragment is SmakPagerFragment) {
                parentFragment.setViewPageUserInput(
                    filterRecycler.visibility != View.VISIBLE && !isSuggestionPopupShowing
                )
            }
        }
    }

    override fun showRatingDialog() {
        // Show app rating dialog
        (binding?.recyclerWineSearchFilter?.context as? MainActivity)?.navigateToDialog(
            R.id.appRateDialogFragment,
            null
        )
    }

    fun showSearchFilterLoader() {
        binding?.layoutWineSearchFilterProgress?.visibility = View.VISIBLE
    }

    // Handles the results of the save and remove dialogs. Save passes onSearchFilterSaved and
    // remove passes onSavedSearchRemoved to wineContentRenderer as callbacks. Both need a
    // non-empty name, and remove also needs an id. Any other action code is ignored.
    @SuppressLint("SwitchIntDef")
    override fun onDismiss(
        dialogFragment: DialogFragment,
        action: Int,
        id: Int?,
        name: String?) {

        when (action) {
            // SAVE SEARCH
            11 -> {
                name?.let { label ->
                    if (!label.isNullOrEmpty()) {
                        wineVM.wineContentRenderer.saveSearch(
                            label,
                            this,
                            this::onSearchFilterSaved
                        )
                    }
                }
            }

            // REMOVE SAVED SEARCH
            12 -> {
                id?.let { configId ->
                    name?.let { label ->
                        if (label.isNotEmpty()) {
                            wineVM.wineContentRenderer
                                .removeSavedSearch(
                                    configId,
                                    label,
                                    this,
                                    this::onSavedSearchRemoved
                                )
                        }
                    }
                }
            }
        }
    }
}
