/*
 * Describes one filter parsed from JSON, nesting a numeric range, a list of options and search
 * configurations as separate Gson-mapped types.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle range, options or searchConfig being absent.
 */
data class WineFilterItemDao(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("is_single_selection")
    val isSingleSelection: Boolean?,
    @SerializedName("range")
    val range: WineFilterRangeDao?,
    @SerializedName("options")
    val options: List<WineFilterOptionDao>?,
    @SerializedName("search_config")
    val searchConfig: List<SearchConfigDao>?,
)
