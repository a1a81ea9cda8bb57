/*
 * Gson-mapped article summary whose fields are all nullable; the ImageDao and the fallback image
 * URL default to null when the Kotlin constructor is called without them.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class ArticleDao(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("lead_text") val lead_text: String?,
    @SerializedName("public_url") val public_url: String?,
    @SerializedName("image") val image: ImageDao? = null,
    @SerializedName("fallback_image_url") val fallback_image_url: String? = null
)
