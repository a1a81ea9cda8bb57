/*
 * Gson-mapped holder for an auth token, a name-to-value cookie map and a validity string, each
 * nullable.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class AppCookiesDao(
    @SerializedName("auth_token") val authToken: String?,
    @SerializedName("cookies") val cookies: Map<String, String>?,
    @SerializedName("valid_until") val validUntil: String?
)
