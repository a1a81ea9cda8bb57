package no.dn.dn2020.data.preference

import android.content.Context
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import no.dn.dn2020.data.rest.dao.FrontConfigItemDao
import no.dn.dn2020.di.util.ApplicationContext

/**
 * Menu configuration used by the front
 */
@Singleton
class FrontConfigurationPreferences @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) {
    companion object {
        private const val PREF_NAME = "FrontConfigurationPreferences"
        private const val PREF_KEY_MENU = "front_configuration"
    }

    /**
     * Returns the navigation type of the front configuration
     */
    fun getNavigationType(): String = getFrontConfiguration().type
    /**
     * The host of the front configuration
     */
    fun getHost(): String = getFrontConfiguration().host

    /**
     * The source url of the front configuration
     */
    fun getSourceUrl(): String = getFrontConfiguration().sourceUrl

    // Always the default configuration; stored values are not read back
    fun getFrontConfiguration(): FrontConfigItemDao = FrontConfigItemDao.defaultData()

    /**
     * Stores the front configuration
     */
    fun saveFrontConfiguration(frontConfigItemDao: FrontConfigItemDao): Boolean {

        // The value written here under PREF_KEY_MENU is never read back by this class.
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        val ds = gson.toJson(frontConfigItemDao)
        editor.putString(PREF_KEY_MENU, ds)
        // commit() blocks until the write finishes and returns false if it fails.
        return editor.commit()
    }
}
