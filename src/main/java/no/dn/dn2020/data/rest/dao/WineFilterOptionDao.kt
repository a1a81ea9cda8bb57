/*
 * One entry of a filter's options list, mapped by Gson from JSON.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class WineFilterOptionDao(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("name")
    val name: String?,
)
