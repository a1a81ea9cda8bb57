/*
 * Persists one Debug object as a JSON string under a single key in a private SharedPreferences
 * file, using the injected Gson in both directions. loadDebug and saveDebug open the same file by
 * name, so whatever saveDebug writes is what the next loadDebug parses.
 */
package no.dn.dn2020.data.preference

import android.content.Context
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import no.dn.dn2020.di.util.ApplicationContext

@Singleton
class DebugPreferences @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {
    companion object {
        private const val PREF_NAME = "DebugPreferences"
        private const val PREF_KEY_DEBUG = "debug"
    }

    fun loadDebug(): Debug {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val ds = preferences.getString(PREF_KEY_DEBUG, null)

        // A missing or empty entry yields a default Debug, and so does an exception thrown while
        // parsing.
        return if (ds.isNullOrEmpty()) {
            Debug()
        } else {
            // Fall back to defaults when the stored JSON can't be parsed
            try {
                gson.fromJson(ds, Debug::class.java)
            } catch (e: Exception) {
                Debug()
            }
        }
    }

    /**
     * Stores the Debug-values
     */
    fun saveDebug(debug: Debug): Boolean {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        val ds = gson.toJson(debug)
        editor.putString(PREF_KEY_DEBUG, ds)
        // commit writes synchronously and returns whether the write succeeded, which is the
        // Boolean handed back to callers.
        return editor.commit()
    }
}
