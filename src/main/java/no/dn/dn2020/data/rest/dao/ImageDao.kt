/*
 * Gson maps image JSON here, nesting FileDao, PhotographerDao and RepresentationDao objects inside
 * the caption and alignment strings.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class ImageDao(
    @SerializedName("alignment") val alignment: String?,
    @SerializedName("caption") val caption: String?,
    @SerializedName("files") val files: List<FileDao>?,
    @SerializedName("photographer") val photographer: PhotographerDao?,
    @SerializedName("representation") val representation: RepresentationDao?
)
