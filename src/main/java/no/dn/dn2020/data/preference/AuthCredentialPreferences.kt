/*
 * Persists a signed-in user's cookies and profile fields in a private SharedPreferences file and
 * rebuilds them as an AuthCredential. saveAuthCredential writes every field in one edit and
 * commits synchronously. loadAuthCredential and the single-field getters read the same keys back,
 * substituting empty strings, an empty cookie list, tracking enabled and an expire time of 0 when
 * a key is absent. The cookie list is stored as a JSON string and decoded by one shared helper.
 * Login state is inferred from the session cookie key alone, and the panic-mode flag lives in the
 * same file but is written separately.
 */
package no.dn.dn2020.data.preference

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import no.dn.dn2020.di.util.ApplicationContext
import no.dn.dn2020.domain.login.AuthCredential
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthCredentialPreferences @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {

    /**
     * All keys live in one preferences file; renaming a key orphans values already stored under
     * the old name, which then read back as defaults.
     */
    companion object {
        private const val PREF_NAME = "AuthCredentialPreferences"

        private const val KEY_COOKIE_LIST = "cookie_list"
        private const val KEY_COOKIE_BLAIZE_SESSION = "cookie_blaize_session"
        private const val KEY_COOKIE_ONE_ID = "cookie_one_id"
        private const val KEY_COOKIE_ONE_ID_INFO = "cookie_one_id_info"
        private const val KEY_COOKIE_AUTH_REFRESHED = "cookie_auth_Refreshed"
        private const val KEY_COOKIE_JSESSION_ID = "cookie_jsession_id"
        private const val KEY_COOKIE_VPW_ID = "cookie_vpw_id"
        private const val KEY_ONE_ID = "one_id"
        private const val KEY_ZEPHR_ID = "zephr_id"
        private const val KEY_NUID = "nuid"
        private const val KEY_ID = "id"
        private const val KEY_USERNAME = "username"
        private const val KEY_FIRST_NAME = "first_name"
        private const val KEY_LAST_NAME = "last_name"
        private const val KEY_EMAIL = "email"
        private const val KEY_FUNCTION = "function"
        private const val KEY_INDUSTRY = "industry"
        private const val KEY_COUNTRY = "country"
        private const val KEY_POSITION = "position"
        private const val KEY_IS_PANIC_MODE = "is_panic_mode"
        private const val KEY_VISITOR_TYPE = "visitor_type"
        private const val KEY_IS_TRACKING_ENABLED = "is_tracking_enabled"
        private const val KEY_EXPIRE_TIME = "expire_time"
    }

    /**
     * Overwrites every key the credential carries in a single edit, so a new save replaces the
     * previous values; the panic-mode key is not touched here.
     */
    fun saveAuthCredential(authCredential: AuthCredential): Boolean {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        // The list is stored as a JSON array string, so a two-item list becomes a JSON array of
        // two strings, which getDeserializeCookieList turns back into a list.
        editor.putString(KEY_COOKIE_LIST, gson.toJson(authCredential.cookieList))
        editor.putString(KEY_COOKIE_BLAIZE_SESSION, authCredential.cookieBlaizeSession)
        editor.putString(KEY_COOKIE_ONE_ID, authCredential.cookieOneId)
        editor.putString(KEY_COOKIE_ONE_ID_INFO, authCredential.cookieOneIdInfo)
        editor.putString(KEY_COOKIE_AUTH_REFRESHED, authCredential.cookieAuthRefreshed)
        editor.putString(KEY_COOKIE_JSESSION_ID, authCredential.cookieJSessionID)
        editor.putString(KEY_COOKIE_VPW_ID, authCredential.cookieVpwId)


        editor.putString(KEY_ONE_ID, authCredential.oneId)
        editor.putString(KEY_ZEPHR_ID, authCredential.zephrId)
        editor.putString(KEY_NUID, authCredential.nuid)
        editor.putString(KEY_ID, authCredential.id)
        editor.putString(KEY_USERNAME, authCredential.username)
        editor.putString(KEY_FIRST_NAME, authCredential.firstName)
        editor.putString(KEY_LAST_NAME, authCredential.lastName)
        editor.putString(KEY_EMAIL, authCredential.email)
        editor.putString(KEY_FUNCTION, authCredential.function)
        editor.putString(KEY_INDUSTRY, authCredential.industry)
        editor.putString(KEY_COUNTRY, authCredential.country)
        editor.putString(KEY_POSITION, authCredential.position)
        editor.putString(KEY_VISITOR_TYPE, authCredential.visitorType)
        editor.putBoolean(KEY_IS_TRACKING_ENABLED, authCredential.isTrackingEnabled)
        // Stored as a long; loadAuthCredential reads 0 when it was never saved.
        editor.putLong(KEY_EXPIRE_TIME, authCredential.cookieExpireTime)

        // commit writes to disk synchronously and returns false if the write failed; it blocks the
        // calling thread meanwhile.
        return editor.commit()
    }

    /**
     * Builds a credential from whatever is stored; with nothing saved it yields empty strings, an
     * empty cookie list, isTrackingEnabled true and cookieExpireTime 0, so callers cannot tell a
     * missing value from a stored empty one.
     */
    fun loadAuthCredential(): AuthCredential {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return AuthCredential(
            cookieList = getDeserializeCookieList(preferences.getString(KEY_COOKIE_LIST, "") ?: ""),
            cookieBlaizeSession = preferences.getString(KEY_COOKIE_BLAIZE_SESSION, "") ?: "",
            cookieOneId = preferences.getString(KEY_COOKIE_ONE_ID, "") ?: "",
            cookieOneIdInfo = preferences.getString(KEY_COOKIE_ONE_ID_INFO, "") ?: "",
            cookieAuthRefreshed = preferences.getString(KEY_COOKIE_AUTH_REFRESHED, "") ?: "",
            cookieJSessionID = preferences.getString(KEY_COOKIE_JSESSION_ID, "") ?: "",
            cookieVpwId = preferences.getString(KEY_COOKIE_VPW_ID, "") ?: "",
            nuid = preferences.getString(KEY_NUID, "") ?: "",
            id = preferences.getString(KEY_ID, "") ?: "",
            zephrId = preferences.getString(KEY_ZEPHR_ID, "") ?: "",
            oneId = preferences.getString(KEY_ONE_ID, "") ?: "",
            username = preferences.getString(KEY_USERNAME, "") ?: "",
            firstName = preferences.getString(KEY_FIRST_NAME, "") ?: "",
            lastName = preferences.getString(KEY_LAST_NAME, "") ?: "",
            email = preferences.getString(KEY_EMAIL, "") ?: "",
            industry = preferences.getString(KEY_INDUSTRY, "") ?: "",
            country = preferences.getString(KEY_COUNTRY, "") ?: "",
            position = preferences.getString(KEY_POSITION, "") ?: "",
            visitorType = preferences.getString(KEY_VISITOR_TYPE, "") ?: "",
            isTrackingEnabled = preferences.getBoolean(KEY_IS_TRACKING_ENABLED, true),
            cookieExpireTime = preferences.getLong(KEY_EXPIRE_TIME, 0)
        )
    }

    /**
     * Treats the user as signed in exactly when the session cookie string is non-empty; no other
     * stored field is consulted.
     */
    fun isLoggedIn(): Boolean {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        return !preferences.getString(KEY_COOKIE_BLAIZE_SESSION, "").isNullOrEmpty()
    }

    fun getCookieList(): List<String> {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val cookieListString = preferences.getString(KEY_COOKIE_LIST, "")
        return getDeserializeCookieList(cookieListString ?: "")
    }

    /**
     * Returns an empty list for an empty string and also when Gson throws on malformed JSON, so a
     * corrupt value degrades to no cookies instead of a crash.
     */
    private fun getDeserializeCookieList(cookieString: String): ArrayList<String> {
        val type = object : TypeToken<List<String>>() {}.type
        return if (cookieString.isEmpty()) arrayListOf()
        else try {
            gson.fromJson(cookieString, type)
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    fun getCookieBlaizeSession(): String {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return preferences.getString(KEY_COOKIE_BLAIZE_SESSION, "") ?: ""
    }

    fun getUserId(): String {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return preferences.getString(KEY_ID, "") ?: ""
    }

    fun getCookieOneIdInfo(): String {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return preferences.getString(KEY_COOKIE_ONE_ID_INFO, "") ?: ""
    }

    fun getCookieVpwId(): String {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return preferences.getString(KEY_COOKIE_VPW_ID, "") ?: ""
    }

    /**
     * Written in its own commit, independent of saveAuthCredential, so the flag survives a
     * credential overwrite.
     */
    fun savePanicMode(isPanicMode: Boolean): Boolean {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean(KEY_IS_PANIC_MODE, isPanicMode)
        return editor.commit()
    }

    /**
     * Defaults to false when the flag was never saved.
     */
    fun isPanicMode(): Boolean {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return preferences.getBoolean(KEY_IS_PANIC_MODE, false)
    }
}
