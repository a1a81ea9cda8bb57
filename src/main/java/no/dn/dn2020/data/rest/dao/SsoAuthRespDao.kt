/*
 * Holds the JSON reply of an SSO sign-in call, which Gson fills by the SerializedName keys; every
 * property is nullable, so a key missing from the payload reads as null.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

/**
 * Because state is typed Any?, Gson keeps whatever JSON shape arrives: objects become maps, arrays
 * become lists and numbers become doubles.
 */
data class SsoAuthRespDao(
    @SerializedName("appCookies")
    val appCookies: AppCookiesDao?,
    @SerializedName("cookies")
    val cookies: CookiesDao?,
    @SerializedName("destinationUrl")
    val destinationUrl: String?,
    @SerializedName("errorMessage")
    val errorMessage: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("newUser")
    val newUser: Boolean?,
    @SerializedName("ssoCompany")
    val ssoCompany: SsoCompanyDao?,
    @SerializedName("ssoId")
    val ssoId: String?,
    @SerializedName("state")
    val state: Any?,
    @SerializedName("user")
    val user: UserDao?,
    @SerializedName("userFullName")
    val userFullName: String?,
    @SerializedName("userPrincipalName")
    val userPrincipalName: String?
)
