/*
 * Carries one wine suggestion from a Gson-parsed response: its name and its public link.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class WineSuggestionDao(
        @SerializedName("wine_name") val wine_name: String?,
        @SerializedName("public_link") val public_link: String?
)
