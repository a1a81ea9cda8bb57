/*
 * Numeric bounds of a filter; property names keep the JSON's snake_case spelling.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class WineFilterRangeDao(
    @SerializedName("min_range")
    val min_range: Float?,
    @SerializedName("max_range")
    val max_range: Float?,
)
