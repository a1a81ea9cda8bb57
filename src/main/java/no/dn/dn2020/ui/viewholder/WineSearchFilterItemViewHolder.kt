/*
 * Renders one row of a wine search filter list: a header whose tap reports to
 * WineSearchFilterViewObserver, and a container of child views that is filled only while the
 * header is checked. Each child view is an inner class that inflates its own layout once, inserts
 * it at a given index in the shared container and reports user changes back through the observer.
 * There are four kinds of child view: saved configs, plain options, numeric range sliders and a
 * date range. The holder keeps its child views between binds and reuses them by their index within
 * their own kind. Reuse reassigns their fields and calls setUpViews(true) instead of inflating
 * again. Child rendering is posted to the root view, so it reads the header's checked state only
 * after renderFilterText has set it.
 */
package no.dn.dn2020.ui.viewholder

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.slider.RangeSlider
import java.text.NumberFormat
import java.util.Calendar
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import no.dn.dn2020.R
import no.dn.dn2020.data.component.WineFilterConfig
import no.dn.dn2020.data.component.WineFilterItem
import no.dn.dn2020.data.component.WineFilterOption
import no.dn.dn2020.databinding.LayoutWineSearchFilterConfigBinding
import no.dn.dn2020.databinding.LayoutWineSearchFilterDateRangeOptionBinding
import no.dn.dn2020.databinding.LayoutWineSearchFilterOptionBinding
import no.dn.dn2020.databinding.LayoutWineSearchFilterRangeOptionBinding
import no.dn.dn2020.databinding.RowWineSearchFilterBinding
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.ExtensionsTransformIntoDatePickerClosure
import no.dn.dn2020.util.formatDatePickerDate
import no.dn.dn2020.util.formatFilterDate
import no.dn.dn2020.util.ui.feed.ViewHolderObserver
import no.dn.dn2020.util.ui.wine.WineSearchFilterViewObserver

/**
 * Binds a WineFilterItem and holds the reusable child views for its options and configs;
 * filterObserver receives every toggle, range change, date change and removal.
 */
class WineSearchFilterItemViewHolder(
    private val binding: RowWineSearchFilterBinding,
    observer: ViewHolderObserver,
    assets: Assets,
    displayMetrics: DisplayMetrics,
    private val filterObserver: WineSearchFilterViewObserver
) : RenderingViewHolder<WineFilterItem>(binding.root, observer, assets, displayMetrics) {

    /**
     * Reuse pools. Each pool is indexed by position among views of the same kind, not by position
     * in the container. A pool only grows, so a later bind with fewer entries leaves the extra
     * views out of the container but keeps them in memory.
     */
    private val optionViews = mutableListOf<FilterOptionView>()
    private val configViews = mutableListOf<FilterConfigView>()
    private val rangeOptionViews = mutableListOf<FilterRangeOptionView>()
    /**
     * A single date range view is shared by the whole holder, because postRenderFilterOptions
     * creates it only while it is null.
     */
    private var dateRangeOptionView: DateRangeOptionView? = null

    init {
        // Sends the item type and a flag to the observer. The flag is false when the item is
        // already the expanded one or has nothing to show, so tapping the open header asks for the
        // opposite of tapping a closed one.
        binding.tvWineFilterItem.setOnClickListener { _ ->
            val item = component ?: return@setOnClickListener
            // Expand only items that have something to show and are not already expanded
            filterObserver.onItemClicked(
                item.type,
                (item.options.isNotEmpty() || item.configs.isNotEmpty()) && item.type != filterObserver.getExpandedItemType()
            )
        }
    }

    /**
     * One saved filter config row. Its fields are vars so postRenderFilterOptions can point a
     * pooled instance at a new config and container before calling setUpViews(true).
     */
    inner class FilterConfigView(
        var container: LinearLayout,
        var assets: Assets,
        var item: WineFilterItem,
        var config: WineFilterConfig,
        var filterObserver: WineSearchFilterViewObserver,
        var viewIndex: Int,
        var showSeparator: Boolean
    ) {
        /**
         * Inflated once per instance and not attached, so that addView alone decides where the row
         * sits in the container.
         */
        private val configBinding: LayoutWineSearchFilterConfigBinding = LayoutWineSearchFilterConfigBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        init {
            setUpViews(true)
            setUpListeners()
        }

        /**
         * Detaches the row from any previous parent, then replaces whatever child occupies
         * viewIndex. When called from postRenderFilterOptions, the container has just been cleared
         * and rows are added in index order, so viewIndex equals childCount and nothing is
         * removed. For example, the third config gets index 2 when the container holds two
         * children.
         */
        private fun addView() {
            if (configBinding.root.parent is ViewGroup) {
                (configBinding.root.parent as ViewGroup).removeView(configBinding.root)
            }
            if (viewIndex < container.childCount) {
                container.removeViewAt(viewIndex)
            }
            container.addView(configBinding.root, viewIndex)
        }

        /**
         * Checked configs use the medium font and unchecked configs the regular one; the label is
         * rewritten each time so a reused row shows its current config.
         */
        private fun setTextStyleAccordingSelection() {
            val tv = configBinding.tvFilterConfig
            tv.typeface = if (config.checked) {
                assets.fonts.marrSansDNMedium
            } else {
                assets.fonts.marrSansDNRegular
            }
            tv.text = config.label
        }

        /**
         * A tap flips checked on the config object itself, so the item's data changes before the
         * observer hears about it; the view state and the font are updated first so the row
         * reflects the change immediately.
         */
        private fun setUpListeners() {
            configBinding.tvFilterConfig.setOnClickListener { _ ->
                config.checked = !config.checked
                configBinding.tvFilterConfig.isChecked = config.checked
                setTextStyleAccordingSelection()
                filterObserver.onConfigAction(
                    item.type,
                    config
                )
            }
            // Removal is left entirely to the observer. This row does not remove itself from the
            // container.
            configBinding.ivRemoveFavoriteSearch.setOnClickListener {  _ ->
                filterObserver.removeSearchFilter(
                    item.type,
                    config
                )
            }
        }

        /**
         * Refreshes everything that depends on the current config. shouldAdd controls only whether
         * the row is re-inserted at viewIndex.
         */
        fun setUpViews(shouldAdd: Boolean) {
            if (shouldAdd) {
                addView()
            }
            // A config with id 0 gets no remove button; any other id shows it.
            configBinding.ivRemoveFavoriteSearch.visibility = if (config.id == 0) View.GONE else View.VISIBLE
            configBinding.viewConfigSeparator.visibility = if (showSeparator) View.VISIBLE else View.GONE
            configBinding.tvFilterConfig.isChecked = config.checked
            setTextStyleAccordingSelection()
            configBinding.tvFilterConfig.visibility = View.VISIBLE
        }
    }

    /**
     * One plain, checkable filter option row. It is used for every option whose label is not
     * "date_range", "wine_rating" or "wine_price_facet".
     */
    inner class FilterOptionView(
        var container: LinearLayout,
        var assets: Assets,
        var item: WineFilterItem,
        var option: WineFilterOption,
        var filterObserver: WineSearchFilterViewObserver,
        var viewIndex: Int,
        var showSeparator: Boolean
    ) {
        private val optionBinding: LayoutWineSearchFilterOptionBinding = LayoutWineSearchFilterOptionBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        init {
            setUpViews(true)
            setUpListeners()
        }

        private fun addView() {
            if (optionBinding.root.parent is ViewGroup) {
                (optionBinding.root.parent as ViewGroup).removeView(optionBinding.root)
            }
            if (viewIndex < container.childCount) {
                container.removeViewAt(viewIndex)
            }
            container.addView(optionBinding.root, viewIndex)
        }

        private fun checkAndRemoveForSingleSelection() {
            if (option.checked && item.singleSelection) {
                for (item in item.options) {
                    if (item != option && item.checked) {
                        item.checked = false
                        item.fromDate = null
                        item.toDate = null
                        filterObserver.onFilterAction(
                            this@FilterOptionView.item.type,
                            item.label,
                            item.label,
                            item.name,
                            false,
                            false,
                            null, 
                            null, 
                            null, 
                            null, 
                            null, 
                            false)
                        // Called once per option that was cleared. It passes true with the
                        // holder's current component type, or an empty string when there is no
                        // component.
                        filterObserver.onItemClicked(component?.type ?: "", true)
                    }
                }
            }
        }

        /**
         * A positive count is formatted with the default locale's integer format and combined with
         * the name through the wine_filter_item string. A count of zero or less shows the name
         * alone.
         */
        private fun setTextStyleAccordingSelection() {
            val tv = optionBinding.tvFilterOption
            tv.typeface = if (option.checked) {
                assets.fonts.marrSansDNMedium
            } else {
                assets.fonts.marrSansDNRegular
            }
            tv.text = if (option.count > 0) {
                tv.context.getString(
                    R.string.wine_filter_item,
                    option.name,
                    NumberFormat.getIntegerInstance().format(option.count)
                )
            } else option.name
        }

        private fun setUpListeners() {
            // The option labelled "reset_date" is an action rather than a toggle: it never changes
            // its checked state and only asks the observer to reset the item's dates. For any
            // other option the order is toggle, restyle, clear the other options, then report this
            // one.
            optionBinding.tvFilterOption.setOnClickListener { _ ->
                if (option.label == "reset_date") {
                    filterObserver.resetDate(item.type)
                } else {
                    option.checked = !option.checked
                    optionBinding.tvFilterOption.isChecked = option.checked
                    setTextStyleAccordingSelection()
                    checkAndRemoveForSingleSelection()
                    filterObserver.onFilterAction(
                        item.type,
                        option.label,
                        option.label,
                        option.name,
                        option.checked,
                        false, 
                        null, 
                        null, 
                        null,
                        null,
                        null,
                        true
                    )
                }
            }
        }

        /**
         * Refreshes the separator, the checked state and the text from the current option.
         * shouldAdd only controls whether the row is re-inserted at viewIndex.
         */
        fun setUpViews(shouldAdd: Boolean) {
            if (shouldAdd) {
                addView()
            }
            optionBinding.viewOptionSeparator.visibility = if (showSeparator) View.VISIBLE else View.GONE
            optionBinding.tvFilterOption.isChecked = option.checked
            setTextStyleAccordingSelection()
            optionBinding.tvFilterOption.visibility = View.VISIBLE
        }
    }

    /**
     * A range slider with two integer text fields for the "wine_rating" and "wine_price_facet"
     * options. Releasing the slider writes its rounded values into the fields. Edits in either
     * field are debounced and then pushed to the slider, the option and the observer.
     */
    inner class FilterRangeOptionView(
        var container: LinearLayout,
        var assets: Assets,
        var item: WineFilterItem,
        var option: WineFilterOption,
        var filterObserver: WineSearchFilterViewObserver,
        var viewIndex: Int
    ) {
        private val optionBinding: LayoutWineSearchFilterRangeOptionBinding = LayoutWineSearchFilterRangeOptionBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        /**
         * Bound to the main looper, so the debounced runnable runs on the UI thread where the
         * views can be touched.
         */
        private val handler: Handler = Handler(
            Looper.getMainLooper()
        )
        // Debounced handler for edits of the range text fields
        private val textChangeRunnable: Runnable = Runnable {
            applyRangeTextChange()
        }
        /**
         * Set by setUpViews so that the debounced run caused by its own setText calls is swallowed
         * once. Releasing the slider clears it so its writes are applied. For example, a bind sets
         * the flag, both setText calls post the runnable, and the single run 500 ms later clears
         * the flag and returns.
         */
        var skipInitial: Boolean = false

        init {
            setUpViews(true)
            setUpListeners()
        }

        private fun addView() {
            if (optionBinding.root.parent is ViewGroup) {
                (optionBinding.root.parent as ViewGroup).removeView(optionBinding.root)
            }
            if (viewIndex < container.childCount) {
                container.removeViewAt(viewIndex)
            }
            container.addView(optionBinding.root, viewIndex)
        }

        private fun setUpListeners() {
            optionBinding.tvShowPointInformationDialog.setOnClickListener {
                filterObserver.showRatingDialog()
            }
            optionBinding.rsWineFilter.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) {
                }

                // Rounds outward so the fields always cover the slider's span, for example 12.4
                // and 87.2 become "12" and "88". The resulting text changes go through the same
                // debounce as typing.
                override fun onStopTrackingTouch(slider: RangeSlider) {
                    skipInitial = false
                    optionBinding.etFrom.setText(floor(slider.values[0]).roundToInt().toString())
                    optionBinding.etTo.setText(ceil(slider.values[1]).roundToInt().toString())
                }
            })
            // Both fields share one runnable. Each change cancels the pending run and posts a new
            // one 500 ms later, so edits in either field within that window collapse into a single
            // apply.
            optionBinding.etFrom.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    handler.removeCallbacks(textChangeRunnable)
                    handler.postDelayed(textChangeRunnable, 500)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            optionBinding.etTo.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    handler.removeCallbacks(textChangeRunnable)
                    handler.postDelayed(textChangeRunnable, 500)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }

        /**
         * Runs the checks in order and returns silently on the first failure: the container is
         * hidden, the skip flag is set, a field is empty or not an integer, from is below
         * initialMin, to is above initialMax, or from is not below to. Only a range that differs
         * from option.range after the same outward rounding is applied. For example, with range
         * [12.4, 87.2] the fields 12 and 88 change nothing, while 20 and 88 apply [20.0, 88.0].
         */
        private fun applyRangeTextChange() {
            if (container.visibility != View.VISIBLE || skipInitial) {
                skipInitial = false
                return
            }
            if (optionBinding.etFrom.text.isNullOrEmpty() || optionBinding.etTo.text.isNullOrEmpty()) {
                return
            }
            val from = optionBinding.etFrom.text.toString().toIntOrNull() ?: return
            val to = optionBinding.etTo.text.toString().toIntOrNull() ?: return
            if (from < option.initialMin!!) {
                return
            }
            if (to > option.initialMax!!) {
                return
            }
            if (from >= to) {
                return
            }
            if (option.range == null || floor(option.range!![0]).roundToInt() != from || ceil(option.range!![1]).roundToInt() != to) {
                val newRange = listOf(
                    from.toFloat(),
                    to.toFloat()
                )
                // The slider and option.range are both set before the observer is called, so the
                // observer sees the new range on the option it receives.
                optionBinding.rsWineFilter.values = newRange
                val text = optionBinding.root.context.getString(
                    R.string.wine_range_text,
                    optionBinding.etFrom.text,
                    optionBinding.etTo.text
                )
                option.range = newRange
                // The formatted range text is sent as both display texts, with checked true and
                // the option's min, max and new range.
                filterObserver.onFilterAction(
                    item.type,
                    option.label,
                    text,
                    text,
                    true,
                    false,
                    null,
                    null,
                    option.min,
                    option.max,
                    option.range,
                    true
                )
            }
        }

        /**
         * Raises the skip flag before anything else, because the setText calls below would
         * otherwise be applied as a user edit. Each field's cursor is moved to the end of its
         * current text before that text is replaced.
         */
        fun setUpViews(shouldAdd: Boolean) {
            skipInitial = true
            optionBinding.etFrom.setSelection(optionBinding.etFrom.text.length)
            optionBinding.etTo.setSelection(optionBinding.etTo.text.length)
            if (shouldAdd) {
                addView()
            }
            // A missing min or max counts as 0, so an option with neither hides the row through
            // the check that follows.
            val min = option.min?.toFloat() ?: 0f
            val max = option.max?.toFloat() ?: 0f
            // An empty or inverted bound span cannot be shown as a slider, so the row is hidden.
            // It stays in the container at its index.
            if (min >= max) {
                optionBinding.root.visibility = View.GONE
                return
            }
            // Without a stored range, the full min to max span is used. A stored range whose start
            // is not below its end hides the row.
            val range = option.range ?: listOf(min, max)
            if (range[0] >= range[1]) {
                optionBinding.root.visibility = View.GONE
                return
            }
            optionBinding.root.visibility = View.VISIBLE
            // The middle marker, the middle value and the info button that opens the rating dialog
            // appear only for the "wine_rating" item type.
            optionBinding.viewMarkerMid.visibility = if (item.type == "wine_rating") View.VISIBLE else View.GONE
            optionBinding.tvMidValue.visibility = if (item.type == "wine_rating") View.VISIBLE else View.GONE
            optionBinding.tvShowPointInformationDialog.visibility = if (item.type == "wine_rating") View.VISIBLE else View.GONE
            optionBinding.etFrom.setText(floor(range[0]).roundToInt().toString())
            optionBinding.etTo.setText(ceil(range[1]).roundToInt().toString())
            // The slider bounds are set before its values so that the values fall inside the
            // bounds.
            optionBinding.rsWineFilter.valueFrom = min
            optionBinding.rsWineFilter.valueTo = max
            optionBinding.rsWineFilter.setValues(range)
            optionBinding.tvMinValue.text = min.roundToInt().toString()
            optionBinding.tvMaxValue.text = max.roundToInt().toString()
            if (item.type == "wine_rating") {
                // The midpoint is rounded with ties towards positive infinity: 50 and 100 give 75,
                // and 0 and 5 give 2.5, shown as 3.
                val mid = ((min+max)/2).roundToInt()
                optionBinding.tvMidValue.text = "$mid"
            }
        }
    }

    /**
     * The single date range option, with a title toggle and two date fields. The date picker group
     * is shown only while the option is checked.
     */
    inner class DateRangeOptionView(
        var container: LinearLayout,
        var assets: Assets,
        var item: WineFilterItem,
        var option: WineFilterOption,
        var filterObserver: WineSearchFilterViewObserver,
        var viewIndex: Int
    ) {
        private val dateRangeBinding: LayoutWineSearchFilterDateRangeOptionBinding = LayoutWineSearchFilterDateRangeOptionBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )

        init {
            setUpViews(true)
            setUpListeners()
        }

        private fun addView() {
            if (dateRangeBinding.root.parent is ViewGroup) {
                (dateRangeBinding.root.parent as ViewGroup).removeView(dateRangeBinding.root)
            }
            if (viewIndex < container.childCount) {
                container.removeViewAt(viewIndex)
            }
            container.addView(dateRangeBinding.root, viewIndex)
        }

        /**
         * Works the same way as the plain option version, except that the final argument passed
         * for each cleared option is true instead of false.
         */
        private fun checkAndRemoveForSingleSelection() {
            if (option.checked && item.singleSelection) {
                for (item in item.options) {
                    if (item != option && item.checked) {
                        item.checked = false
                        item.fromDate = null
                        item.toDate = null
                        filterObserver.onFilterAction(
                            this@DateRangeOptionView.item.type,
                            item.label,
                            item.label,
                            item.name,
                            false,
                            false,
                            null, 
                            null, 
                            null,
                            null,
                            null, 
                            true)
                        filterObserver.onItemClicked(component?.type ?: "", true)
                    }
                }
            }
        }

        private fun setTextStyleAccordingSelection() {
            val tv = dateRangeBinding.tvFilterDateRangeTitle
            tv.typeface = if (option.checked) {
                assets.fonts.marrSansDNMedium
            } else {
                assets.fonts.marrSansDNRegular
            }
            tv.text = option.name
        }

        /**
         * Builds the range text only when both dates exist and to is not before from; otherwise
         * both texts are empty. The option is always reported as checked with its current dates,
         * and the final flag is true only when the text is non-empty. This lets the observer tell
         * a complete range from one still being entered.
         */
        internal fun checkDateAndInitiateFilterAction() {
            val from = option.fromDate
            val to = option.toDate
            val dateText = if (from == null || to == null) {
                ""
            } else if (to < from) {
                ""
            } else {
                dateRangeBinding.root.context.getString(
                    R.string.article_in_dates_range,
                    formatFilterDate(from),
                    formatFilterDate(to)
                )
            }
            val totalText = if (dateText.isNotEmpty()) {
                dateRangeBinding.root.context.getString(
                    R.string.article_in_dates,
                    dateText
                )
            } else ""
            filterObserver.onFilterAction(
                item.type,
                option.label,
                dateText,
                totalText,
                true,
                false,
                option.fromDate,
                option.toDate,
                null,
                null,
                null,
                dateText.isNotEmpty()
            )
        }

        /**
         * Posting the scroll waits until the newly visible picker has been laid out, so that the
         * bottom edge it scrolls to is current. The posted step also reports the dates, so only a
         * check with scrolling sends a filter action from here. setUpViews passes false and sends
         * nothing.
         */
        private fun expandDatePicker(scrollToBottom: Boolean) {
            val binding = dateRangeBinding
            binding.groupDatePicker.visibility = View.VISIBLE
            if (scrollToBottom) {
                binding.groupDatePicker.post {
                    scrollToDatePicker(
                        this@WineSearchFilterItemViewHolder,
                        binding,
                        this@DateRangeOptionView
                    )
                }
            }
        }

        /**
         * Checking the option applies single selection, then expands and scrolls, which reports
         * the current dates after layout. Unchecking hides the picker and reports the option
         * unchecked. shouldUpdateFilters is true only if a valid, non-inverted range had been
         * entered.
         */
        private fun setUpListeners() {
            dateRangeBinding.tvFilterDateRangeTitle.setOnClickListener { _ ->
                    option.checked = !option.checked
                    dateRangeBinding.tvFilterDateRangeTitle.isChecked = option.checked
                    setTextStyleAccordingSelection()
                    checkAndRemoveForSingleSelection()
                    if (option.checked) {
                        expandDatePicker(true)
                    } else {
                        dateRangeBinding.groupDatePicker.visibility = View.GONE
                        val shouldUpdateFilters = option.fromDate != null && option.toDate != null && option.toDate!! >= option.fromDate!!
                        filterObserver.onFilterAction(
                            item.type,
                            option.label,
                            option.label,
                            option.name,
                            false,
                            false,
                            null, 
                            null, 
                            null, 
                            null, 
                            null,
                            shouldUpdateFilters
                        )
                    }
            }
            val context = dateRangeBinding.root.context
            dateRangeBinding.etFromDate.let {
                // The fields cannot take focus, so a tap works as a click for the picker instead
                // of placing a cursor.
                it.isFocusableInTouchMode = false
                it.isClickable = true
                it.isFocusable = false
                // Each field gets its own Calendar. The same instance is handed to both the
                // closure built for that field and the click listener set on it.
                val date = Calendar.getInstance()
                val datePickerDialog = WineSearchFilterItemViewHolderDateRangeOptionViewSetUpListenersInlinedTransformIntoDatePickerClosure(
                    date,
                    it,
                    this
                )
                it.setOnClickListener(ExtensionsTransformIntoDatePickerClosure(
                    context,
                    R.style.Theme_DN2020_DatePicker,
                    datePickerDialog,
                    date
                ))
            }
            dateRangeBinding.etToDate.let {
                it.isFocusableInTouchMode = false
                it.isClickable = true
                it.isFocusable = false
                val date = Calendar.getInstance()
                val datePickerDialog = WineSearchFilterItemViewHolderDateRangeOptionViewSetUpListenersInlinedTransformIntoDatePickerClosure2(
                    date,
                    it,
                    this
                )
                it.setOnClickListener(ExtensionsTransformIntoDatePickerClosure(
                    context,
                    R.style.Theme_DN2020_DatePicker,
                    datePickerDialog,
                    date
                ))
            }
        }

        /**
         * Restores the title, the font and both date fields from the option, clearing a field when
         * its date is null. The picker group follows the checked state without scrolling.
         */
        fun setUpViews(shouldAdd: Boolean) {
            val binding = dateRangeBinding
            if (shouldAdd) {
                addView()
            }
            binding.tvFilterDateRangeTitle.isChecked = option.checked
            setTextStyleAccordingSelection()
            option.fromDate?.let { binding.etFromDate.setText(formatDatePickerDate(it)) } ?: binding.etFromDate.setText("")
            option.toDate?.let { binding.etToDate.setText(formatDatePickerDate(it)) } ?: binding.etToDate.setText("")
            if (option.checked) {
                expandDatePicker(false)
            } else {
                binding.groupDatePicker.visibility = View.GONE
            }
        }
    }

    /**
     * The row at adapter position 0 gets colorGrayBE as its separator color and every other row
     * gets colorGrayDB. The header text is rendered before the options because the posted option
     * rendering reads the header's checked state.
     */
    override fun renderInternal(component: WineFilterItem) {
        binding.separatorWineFilter.setBackgroundColor(if (absoluteAdapterPosition == 0) assets.colors.colorGrayBE else assets.colors.colorGrayDB)
        renderFilterText(component)
        renderFilterOptions(component)
    }

    /**
     * Deferred with post, so the children are rebuilt on a later pass of the UI thread for the
     * item passed here.
     */
    private fun renderFilterOptions(item: WineFilterItem) {
        binding.root.post { postRenderFilterOptions(this, item) }
    }

    private fun renderFilterText(item: WineFilterItem) {
        val tv = binding.tvWineFilterItem
        tv.text = item.name
        // The header is checked only when this item's type is the observer's expanded type and the
        // item has options or configs. That checked state then decides whether the container is
        // filled.
        tv.isChecked = item.type == filterObserver.getExpandedItemType() && (item.options.isNotEmpty() || item.configs.isNotEmpty())
    }

    companion object {

        /**
         * Clears the container, then hides it when the item has nothing to show or its header is
         * unchecked. Configs take precedence: when there is at least one config, the options are
         * not rendered at all. Pooled views are refreshed in place, and new ones are created only
         * when the pool for that kind is too short.
         */
        @JvmStatic
        private fun postRenderFilterOptions(holder: WineSearchFilterItemViewHolder, item: WineFilterItem) {
            val container = holder.binding.wineFilterOptionsContainer
            container.removeAllViews()
            if ((item.options.isEmpty() && item.configs.isEmpty()) || !holder.binding.tvWineFilterItem.isChecked) {
                container.visibility = View.GONE
                return
            }
            container.visibility = View.VISIBLE
            if (item.configs.isNotEmpty()) {
                // Every config after the first gets a separator above it.
                var viewIndex = 0
                for (config in item.configs) {
                    if (viewIndex < holder.configViews.size) {
                        val view = holder.configViews[viewIndex]
                        view.container = container
                        view.assets = holder.assets
                        view.item = item
                        view.config = config
                        view.filterObserver = holder.filterObserver
                        view.showSeparator = viewIndex != 0
                        view.viewIndex = viewIndex
                        view.setUpViews(true)
                    } else {
                        holder.configViews.add(
                            holder.FilterConfigView(
                                container,
                                holder.assets,
                                item,
                                config,
                                holder.filterObserver,
                                viewIndex,
                                viewIndex != 0
                            )
                        )
                    }
                    viewIndex++
                }
            } else if (item.options.isNotEmpty()) {
                var optionIndex = 0
                var rangeOptionIndex = 0
                var dateRangeIndex = 0
                // Each option is routed by its label: "date_range" goes to the shared date view,
                // "wine_rating" or "wine_price_facet" to a slider, and anything else to a plain
                // row. For example, options [plain, wine_price_facet, plain] get container indexes
                // 0, 1 and 2. The plain rows use pool slots 0 and 1 and the slider uses slot 0.
                for (option in item.options) {
                    // Position in the container across all option kinds; at most one date range view
                    val totalViewIndex = optionIndex + rangeOptionIndex + dateRangeIndex
                    if (option.label == "date_range") {
                        if (holder.dateRangeOptionView == null) {
                            holder.dateRangeOptionView = holder.DateRangeOptionView(
                                container,
                                holder.assets,
                                item,
                                option,
                                holder.filterObserver,
                                totalViewIndex
                            )
                        } else {
                            holder.dateRangeOptionView?.let {
                                it.container = container
                                it.assets = holder.assets
                                it.item = item
                                it.option = option
                                it.filterObserver = holder.filterObserver
                                it.viewIndex = totalViewIndex
                                it.setUpViews(true)
                            }
                        }
                        dateRangeIndex = 1
                    } else if (option.label == "wine_rating" || option.label == "wine_price_facet") {
                        if (rangeOptionIndex < holder.rangeOptionViews.size) {
                            val view = holder.rangeOptionViews[rangeOptionIndex]
                            view.container = container
                            view.assets = holder.assets
                            view.item = item
                            view.option = option
                            view.filterObserver = holder.filterObserver
                            view.viewIndex = totalViewIndex
                            view.setUpViews(true)
                        } else {
                            holder.rangeOptionViews.add(
                                holder.FilterRangeOptionView(
                                    container,
                                    holder.assets,
                                    item,
                                    option,
                                    holder.filterObserver,
                                    totalViewIndex
                                )
                            )
                        }
                        rangeOptionIndex++
                    } else {
                        if (optionIndex < holder.optionViews.size) {
                            val view = holder.optionViews[optionIndex]
                            view.container = container
                            view.assets = holder.assets
                            view.item = item
                            view.option = option
                            view.filterObserver = holder.filterObserver
                            // The separator depends on the index among plain options only, so the
                            // first plain row has none even when a slider or the date view sits
                            // above it.
                            view.showSeparator = optionIndex != 0
                            view.viewIndex = totalViewIndex
                            view.setUpViews(true)
                        } else {
                            holder.optionViews.add(
                                holder.FilterOptionView(
                                    container,
                                    holder.assets,
                                    item,
                                    option,
                                    holder.filterObserver,
                                    totalViewIndex,
                                    optionIndex != 0
                                )
                            )
                        }
                        optionIndex++
                    }
                }
            }
        }

        /**
         * Scrolls the holder's options scroller vertically to the date view's bottom edge, as
         * measured within its parent. It then reports the date range, so the observer hears about
         * the newly checked option once layout is done.
         */
        @JvmStatic private fun scrollToDatePicker(
            holder: WineSearchFilterItemViewHolder,
            binding: LayoutWineSearchFilterDateRangeOptionBinding,
            view: DateRangeOptionView
        ) {
            holder.binding.wineFilterOptionsScroller.smoothScrollTo(
                0,
                binding.root.bottom
            )
            view.checkDateAndInitiateFilterAction()
        }
    }
}
