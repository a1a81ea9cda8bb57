/*
 * A named wine list whose entries are WineIdDao records parsed by Gson; wineIds may be null rather
 * than empty.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class WineListDao(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: Boolean?,
    @SerializedName("wine_ids")
    val wineIds: List<WineIdDao>?,
)
