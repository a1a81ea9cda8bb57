/*
 * Gson maps the JSON key "name" onto this photographer's nullable name.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class PhotographerDao(
        @SerializedName("name")
        val name: String?
)
