/*
 * One wine entry within a wine list, mapped by Gson from JSON.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

/**
 * Property names mirror the snake_case JSON keys, and the SerializedName annotations keep the
 * mapping if a property is renamed.
 */
data class WineIdDao(
    @SerializedName("status")
    val status: Boolean?,
    @SerializedName("list_id")
    val list_id: Int?,
    @SerializedName("wine_id")
    val wine_id: String?,
    @SerializedName("product_id")
    val product_id: String?,
    @SerializedName("image_url")
    val image_url: String?,
)
