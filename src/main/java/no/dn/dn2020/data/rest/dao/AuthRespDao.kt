/*
 * Gson fills these nullable fields from an authentication response: token, validity text, login
 * status and a cookie map.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class AuthRespDao (
    @SerializedName("auth_token") val auth_token: String?,
    @SerializedName("valid_until") val valid_until: String?,
    @SerializedName("login_status") val login_status: String?,
    @SerializedName("cookies") val cookies: Map<String, String>?
)
