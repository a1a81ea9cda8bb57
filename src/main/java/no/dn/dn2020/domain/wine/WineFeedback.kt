/*
 * Gson model of a rating and comment for the wine identified by wineId.
 */
package no.dn.dn2020.domain.wine

import com.google.gson.annotations.SerializedName

data class WineFeedback(
        @SerializedName("wine_id") val wineId: String,
        @SerializedName("rating") var rating: Float,
        @SerializedName("comment") var comment: String)
