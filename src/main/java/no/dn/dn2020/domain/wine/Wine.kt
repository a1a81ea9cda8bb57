/*
 * Gson model of one wine that maps snake_case JSON keys to fields; only wineId is non-null.
 */
package no.dn.dn2020.domain.wine

import com.google.gson.annotations.SerializedName

data class Wine(
        @SerializedName("wine_id") var wineId: String,
        @SerializedName("product_id") var productId: String?,
        @SerializedName("image_url") var imageUrl: String?
)
