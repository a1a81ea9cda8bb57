/*
 * Request body for one notification setting, serialized by Gson; only type is required.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

/**
 * The null defaults let a caller pass just type, and Gson by default leaves null fields out of the
 * JSON.
 */
data class NotificationReqDao(
    @SerializedName("type") val type: String,
    @SerializedName("interval") val interval: String? = null,
    @SerializedName("day") val day: String? = null,
    @SerializedName("time") val time: String? = null
)
