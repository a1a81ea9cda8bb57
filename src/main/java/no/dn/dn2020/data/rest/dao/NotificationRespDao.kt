/*
 * Gson-mapped notification setting read back from a response, with the same four keys as the
 * request.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

/**
 * Unlike the request, no field has a default and even type is nullable, so any missing key leaves
 * null.
 */
data class NotificationRespDao(
    @SerializedName("type") val type: String?,
    @SerializedName("interval") val interval: String?,
    @SerializedName("day") val day: String?,
    @SerializedName("time") val time: String?
)
