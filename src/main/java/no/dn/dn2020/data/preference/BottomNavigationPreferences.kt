/*
 * Stores the chosen bottom navigation actions as a JSON array string, plus a first-launch flag, in
 * a private SharedPreferences file. The flag reads true until setFirstLaunchData stores something
 * else. checkAndSetBottomNavigationPrimaryData uses the flag to seed two default actions from
 * string resources. That seeding does not clear the flag, so until setFirstLaunchData(false) is
 * called, each check rewrites the saved actions with the defaults.
 */
package no.dn.dn2020.data.preference

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import no.dn.dn2020.R
import no.dn.dn2020.di.util.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BottomNavigationPreferences @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {

    companion object {
        private const val PREF_NAME = "BottomNavigationPreference"

        private const val PREF_KEY_ACTIONS = "actions"
        private const val PREF_KEY_IS_FIRST_LAUNCH = "is_first_launch"

    }

    fun saveBottomNavigationActions(actions: List<String>): Boolean {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        val actionsJsonStr = gson.toJson(actions)
        editor.putString(PREF_KEY_ACTIONS, actionsJsonStr)
        return editor.commit()
    }

    /**
     * Returns an empty list when nothing was saved or the JSON cannot be parsed, not the defaults;
     * only checkAndSetBottomNavigationPrimaryData writes those.
     */
    fun loadBottomNavigationActions(): List<String> {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val actionsJsonStr = preferences.getString(PREF_KEY_ACTIONS, null)
        val type = object : TypeToken<List<String>>() {}.type
        return if (actionsJsonStr.isNullOrEmpty()) arrayListOf()
        else try {
            gson.fromJson(actionsJsonStr, type)
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    fun isFirstLaunch(): Boolean {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return preferences.getBoolean(PREF_KEY_IS_FIRST_LAUNCH, true)
    }

    fun setFirstLaunchData(firstLaunch: Boolean): Boolean {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean(PREF_KEY_IS_FIRST_LAUNCH, firstLaunch)
        return editor.commit()
    }

    /**
     * Returns false without writing when this is not the first launch. Otherwise it returns the
     * commit result, for example true after storing the favorite and investor actions as a
     * two-element array.
     */
    fun checkAndSetBottomNavigationPrimaryData(): Boolean {
        if (!isFirstLaunch()) return false
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        // Default actions, taken from string resources
        val list = arrayListOf(
            context.getString(R.string.action_favorite),
            context.getString(R.string.action_investor)
        )
        val actionsJsonStr = gson.toJson(list)
        editor.putString(PREF_KEY_ACTIONS, actionsJsonStr)
        return editor.commit()
    }
}
