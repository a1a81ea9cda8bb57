/*
 * Gson-mapped record of one newsletter entry; every field is nullable, so any key absent from the
 * JSON leaves null.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class NewsLetterInfoDao(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("published_at") val publishedAt: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?
)
