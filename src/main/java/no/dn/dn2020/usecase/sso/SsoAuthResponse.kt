/*
 * Holds the values of one SSO authentication result as mutable, Serializable properties, so an
 * instance can be stored or sent as a single object.
 */
package no.dn.dn2020.usecase.sso

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; fields that
 * are never set stay as an empty string or false.
 */
data class SsoAuthResponse(
        var welcomeText: String = "",
        var logoUrl: String = "",
        var name: String = "",
        var email: String = "",
        var checkBoxText: String = "",
        var buttonText: String = "",
        var termsAndConditionHtmlText: String = "",
        var isNewUser: Boolean = false,
        var errorMessage: String = "",
        var authToken: String = "",
        var vpwId: String = "",
        var ssoEndUserId: String = ""
) : Serializable
