package no.dn.dn2020.domain.login

import com.google.gson.annotations.SerializedName

/**
 * Login request body.
 *
 * @property userName user name, sent as email
 * @property password password
 */
data class LoginCredential (
    @SerializedName("email") var userName: String = "",
    @SerializedName("password") var password: String = ""
)
