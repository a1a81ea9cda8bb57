/*
 * Gson-bound pair of nullable style and theme strings read from JSON.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class LayoutDao (
    @SerializedName("style") val style: String?,
    @SerializedName("theme") val theme: String?
)
