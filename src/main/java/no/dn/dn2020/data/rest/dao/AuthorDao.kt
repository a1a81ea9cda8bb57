/*
 * Gson maps an author's name, title and optional image; absent keys stay null.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class AuthorDao(
    @SerializedName("name")
    val name: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("image")
    val image: ImageDao?
)
