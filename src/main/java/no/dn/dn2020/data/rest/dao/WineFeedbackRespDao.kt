/*
 * Gson fills this wine feedback record from snake_case JSON keys; a missing key leaves its field
 * null.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class WineFeedbackRespDao(
    @SerializedName("wine_id")
    val wineId: String?,
    @SerializedName("rating")
    val rating: Float?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
)
