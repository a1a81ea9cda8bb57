/*
 * Holds one title record read from JSON by Gson, with each property bound to the key named in its
 * SerializedName annotation. Every property is nullable, so a key absent from the payload leaves
 * null rather than failing.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

/**
 * The three Any? properties accept whatever JSON shape arrives: Gson turns an object into a map, a
 * number into a Double and text into a String, so callers must check the type before using them.
 */
data class InfosoftTitleDao (
    @SerializedName("active") val active: Boolean?,
    @SerializedName("availableDays") val availableDays: String?,
    @SerializedName("availableDaysDigital") val availableDaysDigital: Any?,
    @SerializedName("changeType") val changeType: String?,
    @SerializedName("combiProduct") val combiProduct: Boolean?,
    @SerializedName("firstCreated") val firstCreated: Long?,
    @SerializedName("id") val id: Long?,
    @SerializedName("lastStopDate") val lastStopDate: Any?,
    @SerializedName("lastUpdated") val lastUpdated: Long?,
    @SerializedName("netProduct") val netProduct: Boolean?,
    @SerializedName("nextDistributionDate") val nextDistributionDate: Any?,
    @SerializedName("numberOfCopies") val numberOfCopies: Long?,
    @SerializedName("paymentType") val paymentType: String?,
    @SerializedName("paymentTypeCode") val paymentTypeCode: String?,
    @SerializedName("productCode") val productCode: String?,
    @SerializedName("productText") val productText: String?,
    @SerializedName("temporary") val temporary: Boolean?,
    @SerializedName("termCode") val termCode: String?,
    @SerializedName("titleCode") val titleCode: String?
)
