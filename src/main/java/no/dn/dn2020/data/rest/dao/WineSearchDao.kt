/*
 * Holds one page of wine search results as Gson maps it from JSON: the matched wines, the total,
 * offset and size counts, and the available filters.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WineSearchDao(
        @SerializedName("components") val components: ArrayList<WineDao>?,
        @SerializedName("updated_at") val updated_at: String?,
        @SerializedName("total") val total: Int? = 0,
        @SerializedName("offset") val offset: Int? = 0,
        @SerializedName("size") val size: Int? = 0,
        @SerializedName("filters") val filters: ArrayList<WineFilterItemDao>?
)
