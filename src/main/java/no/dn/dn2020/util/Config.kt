package no.dn.dn2020.util

import android.content.res.Resources
import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton
import no.dn.dn2020.R
import no.dn.dn2020.data.preference.DebugPreferences
import no.dn.dn2020.data.preference.FrontConfigurationPreferences

/**
 * The app's settings: service addresses, keys and cache times, read from the config_* resources.
 * (debugPreferences and frontConfigurationPreferences are part of the injected signature; no setting reads them.)
 */
@Singleton
class Config @Inject constructor(
    private val resources: Resources,
    debugPreferences: DebugPreferences,
    frontConfigurationPreferences: FrontConfigurationPreferences
) {

    /** Base url of the DN content API */
    val baseUrl: String = resources.getString(R.string.config_base_url)

    /** Base url of the SubsCube login and subscription service */
    val subscubeUrl: String = resources.getString(R.string.config_subscube_url)

    /** Base url of the web pages, without a trailing slash */
    val webBaseUrl: String = resources.getString(R.string.config_web_base_url)

    val resetPasswordUrl: String = resources.getString(R.string.config_reset_password_url)

    val apiKey: String = resources.getString(R.string.config_api_key)

    val extraInfoApiKey: String = resources.getString(R.string.config_extra_info_api_key)

    val adobeId: String = resources.getString(R.string.config_adobe_id)

    val linkpulseMBLId: String = resources.getString(R.string.config_linkpulse_mbl_id)

    val linkpulseChannel: String = resources.getString(R.string.config_linkpulse_channel)

    /** Base url of the Linkpulse MBL datalogger */
    val dataloggerUrl: String = resources.getString(R.string.config_datalogger_url)

    /** Size of the OkHttp disk cache in bytes */
    val httpFileCacheSize: Long = resources.getInteger(R.integer.config_http_file_cache_size).toLong()

    /** max-age in seconds for API responses that come without one */
    val apiCacheMaxAge: Int = resources.getInteger(R.integer.config_api_cache_max_age)

    /** max-age in seconds for images that come without one */
    val imageCacheMaxAge: Int = resources.getInteger(R.integer.config_image_cache_max_age)

    val isTablet: Boolean
        get() = resources.configuration.smallestScreenWidthDp >= 600

    /**
     * The corporate SSO login page for the given e-mail address.
     */
    fun getSsoRedirectUrl(email: String): String =
        resources.getString(R.string.config_sso_redirect_url, Uri.encode(email))
}
