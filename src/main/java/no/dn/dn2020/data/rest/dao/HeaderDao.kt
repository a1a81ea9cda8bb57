/*
 * Gson maps the html_text, id and external_source keys; absent keys leave the properties null.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class HeaderDao(
    @SerializedName("html_text") val html_text: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("external_source") val external_source: Boolean?
)
