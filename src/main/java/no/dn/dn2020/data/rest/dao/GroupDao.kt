/*
 * Gson fills group id, skin and title from JSON; any missing key leaves its property null.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class GroupDao(
    @SerializedName("group_id") val group_id: String?,
    @SerializedName("skin") val skin: String?,
    @SerializedName("title") val title: String?
)
