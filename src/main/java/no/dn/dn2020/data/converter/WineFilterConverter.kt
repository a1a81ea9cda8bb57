/*
 * Converts REST filter DAOs into the wine filter UI model, marking each option or config as
 * checked when it matches the user's current selection list. The first fromDao gives each filter
 * item one of three shapes: a single range option for rating and price facets, one option per
 * listed option, or search configs built by the second fromDao. That second fromDao flattens every
 * nested option into config options through getWineConfigOption, which picks a price, rating,
 * date-range or plain form.
 */
package no.dn.dn2020.data.converter

import java.util.Date

import kotlin.collections.listOf
import kotlin.math.roundToInt

import no.dn.dn2020.data.component.SelectedWineFilterItem
import no.dn.dn2020.data.component.SelectedWineFilterItemList
import no.dn.dn2020.data.component.WineConfigOption
import no.dn.dn2020.data.component.WineFilterConfig
import no.dn.dn2020.data.component.WineFilterItem
import no.dn.dn2020.data.component.WineFilterOption
import no.dn.dn2020.data.rest.dao.SearchConfigDao
import no.dn.dn2020.data.rest.dao.WineFilterItemDao
import no.dn.dn2020.data.rest.dao.WineFilterOptionDao
import no.dn.dn2020.data.rest.dao.WineFilterRangeDao
import no.dn.dn2020.util.getDateFromFilter
import no.dn.dn2020.util.getSelectedWineFilterItem

/**
 * Only the first matching branch below fills options or configs, so a rating or price item never
 * gets its listed options or search configs.
 */
fun fromDao(
    dao: WineFilterItemDao,
    selectedItemList: SelectedWineFilterItemList,
    initialMin: Int?,
    initialMax: Int?,
    min: Int?,
    max: Int?
): WineFilterItem {

    val wineFilterItem = WineFilterItem(
        count = dao.count ?: 0,
        name = dao.name ?: "",
        type = dao.type ?: "",
        singleSelection = dao.isSingleSelection ?: true
    )

    val hasOptions = dao.options != null && dao.options.isNotEmpty()

    if (dao.type == "wine_rating" || dao.type == "wine_price_facet") {
        val dbOption = WineFilterOptionDao(dao.count, dao.name, dao.type)
        val selectedItem = selectedItemList.items.getSelectedWineFilterItem(dbOption.name)
        // With no saved selection, the incoming min and max must be non-null, otherwise the !!
        // throws a NullPointerException.
        var fromValue: Int = selectedItem?.min ?: min!!
        var toValue: Int = selectedItem?.max ?: max!!
        // The range is captured before the price widening below, so a price option keeps the
        // unwidened pair in range while min and max get the widened values.
        val selectedItemRange: List<Float> = selectedItem?.range ?: listOf(
            fromValue.toFloat(),
            toValue.toFloat()
        )

        if (dao.type == "wine_price_facet") {
            // Widen the range by 10% on each side, kept within the initial bounds
            val fromValueFloat = fromValue.toFloat()
            val toValueFloat = toValue.toFloat()
            // Example: from 200 and to 500 become 180 and 550; with initialMin 190 and initialMax
            // 600 the clamp then gives 190 and 550. Both initial bounds must be non-null for this
            // facet.
            fromValue = (fromValueFloat - (0.1f * fromValueFloat )).roundToInt()
            toValue = (toValueFloat + (0.1f * toValueFloat )).roundToInt()
            fromValue = kotlin.math.max(initialMin!!, fromValue)
            toValue = kotlin.math.min(initialMax!!, toValue)
        }

        wineFilterItem.options.add(
            getWineFilterOption(
                dbOption,
                selectedItem,
                initialMin,
                initialMax,
                fromValue,
                toValue,
                selectedItemRange
            )
        )
    } else if (hasOptions) {
        for (optionDao: WineFilterOptionDao in dao.options ?: emptyList()) {
            // Options are matched to the selection by label and get the caller's min and max
            // unchanged, with no range.
            val selectedItem = selectedItemList.items.getSelectedWineFilterItem(optionDao.label)
            wineFilterItem.options.add(
                getWineFilterOption(
                    optionDao,
                    selectedItem,
                    initialMin,
                    initialMax,
                    min,
                    max,
                    null
                )
            )
        }
    } else {
        val hasSearchConfig = dao.searchConfig != null && dao.searchConfig.isNotEmpty()
        if (hasSearchConfig) {
            for (searchConfigDao: SearchConfigDao in dao.searchConfig ?: emptyList()) {
                // The item type is passed down so a config counts as selected only when the
                // selection's config type matches this item; null results are skipped.
                val filterConfig = fromDao(searchConfigDao, selectedItemList, dao.type)
                if (filterConfig != null) {
                    wineFilterItem.configs.add(filterConfig)
                }
            }
        }
    }
    return wineFilterItem
}

/**
 * Returns null only for a null DAO; otherwise the config is checked when its id, the given type
 * and its label all equal the selection's config id, type and label.
 */
fun fromDao(
    dao: SearchConfigDao?,
    selectedItemList: SelectedWineFilterItemList,
    type: String?
): WineFilterConfig? {
    return if (dao == null) {
        null
    } else {
        val isConfigSelected = selectedItemList.configId == dao?.id &&
                selectedItemList.configType == type &&
                selectedItemList.configLabel == dao?.label

        val wineFilterConfig = WineFilterConfig(
            id = dao?.id ?: 0,
            label = dao?.label ?: "",
            value = dao?.value ?: "",
            checked = isConfigSelected
        )
        val filters = dao.filters
        if (filters != null) {
            for (filterItemDao: WineFilterItemDao in filters) {
                val options = filterItemDao.options
                if (options != null) {
                    for (optionDao: WineFilterOptionDao in options) {
                        val configOption = getWineConfigOption(
                            filterItemDao,
                            optionDao,
                            filterItemDao.range,
                            optionDao.label
                        )
                        wineFilterConfig.configOptions.add(configOption)
                    }
                }
            }
        }
        wineFilterConfig
    }
}

private fun getWineConfigOption(
    filterItemDao: WineFilterItemDao,
    option: WineFilterOptionDao,
    range: WineFilterRangeDao?,
    label: String?
): WineConfigOption {
    // Price facets need a range with both bounds present; min and max are those bounds cut to Int
    // by toInt, while the list keeps the raw bounds.
    return if (filterItemDao.type == "wine_price_facet") {
        WineConfigOption(
            filterItemDao.type,
            filterItemDao.type,
            option.label ?: "",
            option.name ?: "",
            null,
            null,
            range!!.min_range!!.toInt(),
            range.max_range!!.toInt(),
            listOf(range.min_range!!, range.max_range)
        )
    } else if (filterItemDao.type == "wine_rating") {
        // Rating configs use fixed bounds of 50 and 100 whatever the DAO says, but the range and
        // both its bounds must still be non-null.
        val minValue = 50
        val maxValue = 100

        WineConfigOption(
            filterItemDao.type,
            filterItemDao.type,
            option.label ?: "",
            option.name ?: "",
            null,
            null,
            minValue,
            maxValue,
            listOf(range!!.min_range!!, range.max_range!!)
        )
    } else if (option.label != null && option.label.split('–').size == 2) {
        // A label with exactly one en dash is treated as a date range, and either parsed side may
        // be null. The split uses the label argument, which the caller fills from this same option
        // label.
        val fromDate: Date? = getDateFromFilter(label!!.split('–')[0])
        val toDate: Date? = getDateFromFilter(label.split('–')[1])

        WineConfigOption(
            filterItemDao.type ?: "",
            "date_range",
            option.label,
            option.name ?: "",
            fromDate,
            toDate
        )
    } else {
        WineConfigOption(
            filterItemDao.type ?: "",
            option.label ?: "",
            option.label ?: "",
            option.name ?: ""
        )
    }
}

private fun getWineFilterOption(
    dao: WineFilterOptionDao,
    selectedItem: SelectedWineFilterItem?,
    initialMinValue: Int?,
    initialMaxValue: Int?,
    minValue: Int?,
    maxValue: Int?,
    range: List<Float>?
): WineFilterOption {
    // checked is true whenever a selection was found, and the dates come only from that selection,
    // so unselected options carry null dates.
    return WineFilterOption(
        count = dao.count ?: 0,
        label = dao.name ?: "",
        name = dao.label ?: "",
        checked = selectedItem != null,
        fromDate = selectedItem?.fromDate,
        toDate = selectedItem?.toDate,
        initialMin = initialMinValue,
        initialMax = initialMaxValue,
        min = minValue,
        max = maxValue,
        range = range
    )
}
