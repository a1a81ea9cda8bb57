/*
 * Keeps small pieces of app state in one private SharedPreferences file: the last session times
 * for the app and for lp, a generated unique id, and the last app version. Each method opens the
 * file anew, and every write uses commit(), which writes synchronously and returns whether it
 * succeeded, so a value can be read back right after saving.
 */
package no.dn.dn2020.data.preference

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import no.dn.dn2020.di.util.ApplicationContext

@Singleton
class AppStatePreferences @Inject constructor(@ApplicationContext private val context: Context) {

    companion object {

        // ---- Session Time -------------------------------------------------------

        const val START_SESSION_TIME = 0L
        /**
         * Returned by both session-time getters when no time has been stored yet.
         */
        const val DESTROY_SESSION_TIME = -1L
        const val SESSION_TIME_OUT = 30L
        private const val PREF_KEY_UNIQUE_ID = "unique_id"
        private const val PREF_KEY_APP_LAST_SESSION_TIME = "app_last_session_time"
        private const val PREF_KEY_LP_LAST_SESSION_TIME = "lp_last_session_time"
        private const val PREF_KEY_LAST_APP_VERSION = "last_app_version"
        private const val PREF_NAME = "AppStatePreferences"
    }

    // ---- Session Time -------------------------------------------------------

    fun getAppLastSessionTime(): Long {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return preferences.getLong(PREF_KEY_APP_LAST_SESSION_TIME, DESTROY_SESSION_TIME)
    }

    fun saveAppLastSessionTime(sessionTime: Long): Boolean {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putLong(PREF_KEY_APP_LAST_SESSION_TIME, sessionTime)
        return editor.commit()
    }

    /**
     * Kept apart from the app session time under its own key, with the same -1 default.
     */
    fun getLpLastSessionTime(): Long {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return preferences.getLong(PREF_KEY_LP_LAST_SESSION_TIME, DESTROY_SESSION_TIME)
    }

    fun saveLpLastSessionTime(sessionTime: Long): Boolean {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putLong(PREF_KEY_LP_LAST_SESSION_TIME, sessionTime)
        return editor.commit()
    }

    // ---- Unique Id ----------------------------------------------------------

    @SuppressLint("ApplySharedPref")
    fun getUniqueId(): String {

        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        var id: String? = preferences.getString(PREF_KEY_UNIQUE_ID, null)

        // An empty stored id is treated like a missing one, so the id is created once and then
        // returned unchanged on every later call.
        if (id.isNullOrEmpty()) {

            id = UUID.randomUUID().toString()

            when {
                id.length < 8 -> {
                    // If it's shorter than 8 chars, then create double id
                    id = "$id-$id"
                }
                // A random UUID string has 36 characters, so this branch applies: substring(0..22)
                // keeps the first 23 characters and the added dash makes 24.
                id.length > 24 -> {
                    // keep only the prefix
                    id = "${id.substring(0..22)}-"
                }
            }

            // Save the id
            val editor: SharedPreferences.Editor = preferences.edit()
            editor.putString(PREF_KEY_UNIQUE_ID, id)
            // We need the update to be synced
            editor.commit()
        }

        return id
    }

    // ---- App Version --------------------------------------------------------

    fun getLastAppVersion(): String? {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return preferences.getString(PREF_KEY_LAST_APP_VERSION, null)
    }

    /**
     * Overwrites the stored version, so getLastAppVersion returns null only until this has
     * succeeded once.
     */
    fun saveLastAppVersion(): Boolean {
        val version = ""
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putString(PREF_KEY_LAST_APP_VERSION, version)
        return editor.commit()
    }
}
