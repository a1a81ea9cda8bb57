/*
 * Holds a user's session cookies, auth token and profile fields as mutable properties, defaulting
 * to empty strings, tracking on and zero expiry; two checks each judge state from one field.
 */
package no.dn.dn2020.domain.login

data class AuthCredential(
    var cookieList: ArrayList<String> = arrayListOf(),
    var authToken: String = "",
    var cookieBlaizeSession: String = "",
    var cookieOneId: String = "",
    var cookieOneIdInfo: String = "",
    var cookieAuthRefreshed: String = "",
    var cookieJSessionID: String = "",
    var cookieVpwId: String = "",
    var nuid: String = "",
    var id: String = "",
    var zephrId: String = "",
    var oneId: String = "",
    var username: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var industry: String = "",
    var country: String = "",
    var position: String = "",
    var function: String = "",
    var visitorType: String = "",
    var ssoEndUserId: String = "",
    var isTrackingEnabled: Boolean = true,
    var cookieExpireTime: Long = 0L,
) {

    /**
     * Login depends only on cookieBlaizeSession being non-empty; the token and other cookies are
     * not checked.
     */
    fun isLoggedIn(): Boolean {
        return cookieBlaizeSession.isNotEmpty()
    }

    /**
     * Validity depends only on a non-empty email, separately from isLoggedIn.
     */
    fun isValidUser(): Boolean {
        return email.isNotEmpty()
    }

}
