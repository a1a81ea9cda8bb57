/*
 * Connects the app's login and consent state to the Adobe Mobile SDK, push services and an MBL
 * page-view logger. init registers Adobe extensions. When registration completes,
 * configureAdobeSdk sets the app ID, advertising ID and opt-in status, then asks Identity for the
 * Experience Cloud ID and URL variables, which arrive through callbacks into the two cached
 * fields. The cloud ID callback then runs syncIdentifiers and enables push analytics. Each
 * tracking call reloads the stored AuthCredential, so login and consent are re-read per event.
 */
package no.dn.dn2020.usecase.analytics

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.adobe.marketing.mobile.VisitorID
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.urbanairship.push.fcm.AirshipFirebaseIntegration
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import no.dn.dn2020.R
import no.dn.dn2020.data.preference.AppStatePreferences
import no.dn.dn2020.data.preference.AuthCredentialPreferences
import no.dn.dn2020.di.util.ApplicationContext
import no.dn.dn2020.domain.login.AuthCredential
import no.dn.dn2020.domain.push.PushManager
import no.dn.dn2020.util.Config
import no.dn.dn2020.util.decodedBase64
import no.dn.dn2020.util.md5
import no.dn.dn2020.util.ui.web.getHashProcessedUrl
import no.dn.dn2020.util.ui.web.getHashProcessedUrlFragment
import org.mbllogger.client.ApiException
import org.mbllogger.client.api.MbldataloggerApi

@Singleton
class AnalyticsManager @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val config: Config,
    private val authCredentialPreferences: AuthCredentialPreferences,
    private val appStatePreferences: AppStatePreferences,
    private val pushManager: PushManager,
    private val mblApi: MbldataloggerApi
) {
    /**
     * Filled by the Identity callback in applyExperienceCloudId and null before that, so
     * identifiers and context data sent earlier carry no cloud ID.
     */
    private var experienceCloudId: String? = null
    /**
     * Cached URL variables from Identity, already stripped of edge separators; stays null until
     * applyUrlParameters runs.
     */
    private var urlParameters: String? = null

    /**
     * Runs as the completion callback of registerExtensions, so the SDK is configured only after
     * every extension is registered. The callback argument is not used.
     */
    private fun configureAdobeSdk(result: Any?) {
        MobileCore.configureWithAppID(config.adobeId)
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        MobileCore.setAdvertisingIdentifier(adInfo.id)
        updatePrivacyStatus()
        loadData()
    }

    /**
     * Strips one leading and trailing "?" and then one leading and trailing "&" so the value can
     * be joined with either separator. For example, "?a=1&b=2&" becomes "a=1&b=2".
     */
    private fun applyUrlParameters(parameters: String) {
        val processedParameters = parameters
            .removePrefix("?")
            .removeSuffix("?")
            .removePrefix("&")
            .removeSuffix("&")
        urlParameters = processedParameters
    }

    /**
     * Caches the ID before syncIdentifiers runs, because syncIdentifiers and setUserData read it
     * from the field.
     */
    private fun applyExperienceCloudId(experienceCloudId: String?) {
        this.experienceCloudId = experienceCloudId
        syncIdentifiers()
        pushManager.enableAnalytics(experienceCloudId)
    }

    private fun applyPushToken(task: Task<*>) {
        // Only a successful task with a non-empty string token is handed to both Airship and
        // Adobe; a failed task or an empty token is ignored.
        if (task.isSuccessful && !(task.result as String?).isNullOrEmpty()) {
            AirshipFirebaseIntegration.processNewToken(
                context.applicationContext,
                task.result as String
            )
            MobileCore.setPushIdentifier(task.result as String)
        }
    }

    /**
     * Reads from preferences on every call, so each method sees the current login and tracking
     * state rather than a snapshot.
     */
    private fun getAuthCredential(): AuthCredential {
        return authCredentialPreferences.loadAuthCredential()
    }

    /**
     * -1 marks a user with no recorded session and counts as new; 0 never counts as new; any other
     * timestamp is new once at least 30 whole minutes have passed.
     */
    private fun isNewLpSession(): Boolean {
        val lastSessionTime = appStatePreferences.getLpLastSessionTime()
        // If the last session time equals -1 then its a new usewr
        if (lastSessionTime == -1L)
            return true
        else if (lastSessionTime == 0L)
            return false
        val currentTime = Calendar.getInstance().timeInMillis
        // If the time passed since last lp session is less than 30 minutes don't count as a new session
        val timePassedInMinutes = TimeUnit.MILLISECONDS.toMinutes(currentTime - lastSessionTime)
        return timePassedInMinutes >= 30
    }

    private fun loadData() {
        try {
            // Both calls are asynchronous; the results land later in applyExperienceCloudId and
            // applyUrlParameters.
            Identity.getExperienceCloudId(::applyExperienceCloudId)
            Identity.getUrlVariables(::applyUrlParameters)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadPushToken() {
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(::applyPushToken)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the caller's map in place. The hashed email is added only when the user is logged in
     * and tracking is enabled, and the cloud ID only when tracking is enabled and the ID is known.
     * The opt-in or opt-out flag is written on every call.
     */
    private fun setUserData(
        context: HashMap<String, String>,
        identifiers: HashMap<String, String>
    ) {
        val authCredential = getAuthCredential()
        val md5 = if (authCredential.isLoggedIn() && authCredential.isTrackingEnabled) authCredential.email.md5() else ""
        val visitorType =
            if (authCredential.isLoggedIn() && authCredential.isTrackingEnabled) authCredential.visitorType else ""
        val marketingCloudId =
            if (!authCredential.isTrackingEnabled || experienceCloudId.isNullOrEmpty()) "" else experienceCloudId!!
        val analyticsFlagPull = if (authCredential.isTrackingEnabled) "analyticsOptIn" else "analyticsOptOut"

        if (md5.isNotEmpty()) {
            context[this.context.getString(R.string.key_visitor_id)] = md5
            identifiers[this.context.getString(R.string.key_visitor_id)] = md5

            if (!authCredential.cookieOneId.isNullOrEmpty()) {
                // Takes the third "|"-separated field of the Base64-decoded cookie as the one-ID
                // value; this happens only when a hashed email was produced.
                val cookieOneDecoded =
                    authCredential.cookieOneId.decodedBase64().split("|")[2]
                context[this.context.getString(R.string.key_one_id)] =
                    cookieOneDecoded
            }
        }
        if (visitorType.isNotEmpty())
            context[this.context.getString(R.string.key_visitor_type)] = visitorType
        if (marketingCloudId.isNotEmpty()) {
            context[this.context.getString(R.string.key_mid)] =
                marketingCloudId
        }
        context[this.context.getString(R.string.key_analytics_privacy)] =
            analyticsFlagPull
    }

    private fun updatePrivacyStatus() {
        // Always opts in, whatever the user's tracking choice; per-user consent is carried instead
        // by the analytics privacy flag in the context data.
        MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN)
    }

    /**
     * Logged-out users get the URL unchanged. For logged-in users, the cached Identity parameters
     * are placed before the hash part.
     */
    fun appendVisitorInfoForUrl(url: String, loadUrl: (String) -> Unit) {
        val authCredential = getAuthCredential()
        // Load the url unchanged if the user isn't logged in
        if (!authCredential.isLoggedIn()) {
            loadUrl(url)
            return
        }

        // Get the url hash
        val urlHash = url.getHashProcessedUrlFragment()

        // Get the core url
        var mobileUrl = getHashProcessedUrl(url)
            .removeSuffix("?")
            .removeSuffix("&")

        // Picks the joining separator. Core "page?x=1" with parameters "a=b" gives "page?x=1&a=b",
        // while "page" gives "page?a=b", each followed by the hash part. If urlParameters is still
        // null, the template inserts the text "null".
        if (mobileUrl.contains("?")) mobileUrl += "&$urlParameters$urlHash"
        else mobileUrl += "?$urlParameters$urlHash"

        loadUrl(mobileUrl)
    }

    fun init(application: Application) {
        // Register extensions to the MobileCore
        MobileCore.setApplication(application)
        // The application must be set before extensions are registered.
        MobileCore.setLogLevel(LoggingMode.VERBOSE)
        MobileCore.registerExtensions(
            listOf(
                Identity.EXTENSION,
                Signal.EXTENSION,
                Lifecycle.EXTENSION,
                UserProfile.EXTENSION,
                Analytics.EXTENSION
            ),
            ::configureAdobeSdk
        )
    }

    fun lifecyclePause() {
        MobileCore.lifecyclePause()
    }

    fun lifecycleStart(app: Application) {
        MobileCore.setApplication(app)
        // Passes no additional context data to the lifecycle start.
        MobileCore.lifecycleStart(null)
    }

    /**
     * The exceptions are declared for Java callers; this method catches none of them, so the MBL
     * client's failures propagate.
     */
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class, ApiException::class)
    fun logMBLPageView(lpMblPageViewModel: LPMblPageViewModel) {
        // Skip logging if the user isn't logged in
        if (!getAuthCredential().isLoggedIn()) return

        // Sends the configured MBL ID and channel together with the model's fields; null goes to
        // the parameters that are not used.
        mblApi.logPageView(
            config.linkpulseMBLId,
            lpMblPageViewModel.pageUrl,
            config.linkpulseChannel,
            lpMblPageViewModel.pageType,
            null,
            null,
            lpMblPageViewModel.pageTitle,
            lpMblPageViewModel.imageUrl,
            null,
            null
        )
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class, ApiException::class)
    fun logMBLUniqueUser(lpMblUniqueUserModel: LPMblUniqueUserModel) {
        // Skip logging if the user isn't logged in
        if (!getAuthCredential().isLoggedIn()) return

        // Log the session time as the same time as the request
        val isNewSession =
            if (isNewLpSession()) {
                // The session time is saved only when a new session starts, so within 30 minutes
                // the stored start time does not move.
                appStatePreferences.saveLpLastSessionTime(Calendar.getInstance().timeInMillis)
                1
            } else
                0

        mblApi.logUniqueUser(
            config.linkpulseMBLId,
            lpMblUniqueUserModel.pageUrl,
            config.linkpulseChannel,
            appStatePreferences.getUniqueId(),
            lpMblUniqueUserModel.returnTime,
            isNewSession,
            if (getAuthCredential().isLoggedIn()) 1
            else 0,
            null,
            null
        )
    }

    /**
     * Builds Adobe identifiers from the login state. The cloud ID goes under the visitor ID key
     * whenever the user is logged in, while the hashed email and one-ID values require both login
     * and tracking consent.
     */
    fun syncIdentifiers() {
        val authCredential = this.getAuthCredential()
        val md5 = if (authCredential.isLoggedIn() && authCredential.isTrackingEnabled) authCredential.email.md5() else ""
        val vistorIdAuthenticationState =
            if (authCredential.isLoggedIn()) VisitorID.AuthenticationState.AUTHENTICATED
            else VisitorID.AuthenticationState.LOGGED_OUT
        val identifiers = HashMap<String, String>()
        if (authCredential.isLoggedIn())
            experienceCloudId?.let {
                if (it.isNotEmpty())
                    identifiers[context.getString(R.string.key_visitor_id)] = it
            }
        if (md5.isNotEmpty()) {
            identifiers[context.getString(R.string.key_nhstcrm)] = md5
            identifiers[context.getString(R.string.key_adobe_campaign_id)] = md5

            if (authCredential.cookieOneId.isNotEmpty()) {
                val cookieOneDecoded =
                    authCredential.cookieOneId.decodedBase64().split("|")[2]
                if (cookieOneDecoded.isNotEmpty())
                    identifiers[context.getString(R.string.key_one_id)] = cookieOneDecoded
            }
        }
        // Refresh identifiers
        Identity.syncIdentifiers(identifiers, vistorIdAuthenticationState)

        var contextData: HashMap<String, String>

        contextData = HashMap()
        // The raw email is sent as PII only when tracking is enabled, even for a logged-out
        // credential that still holds an email.
        if (authCredential.isTrackingEnabled && !TextUtils.isEmpty(authCredential.email))
            contextData[context.getString(R.string.key_email)] = authCredential.email
        val identifiersData = HashMap<String, String>()
        // setUserData always adds the privacy flag, so contextData is never empty here and
        // collectPii runs on every sync.
        setUserData(contextData, identifiersData)
        if (contextData.isNotEmpty())
            MobileCore.collectPii(contextData)
    }

    /**
     * Mutates analyticsModel.contextData with user data before sending, so reusing a model resends
     * the added keys. The identifiers map is local and is discarded.
     */
    fun trackAction(analyticsModel: AnalyticsModel) {
        val identifiers = HashMap<String, String>()
        identifiers[analyticsModel.event] = ""
        setUserData(analyticsModel.contextData, identifiers)
        try {
            MobileCore.trackAction(analyticsModel.event, analyticsModel.contextData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the model's data exactly as given, without setUserData, and submits the same map as
     * PII as well.
     */
    fun trackAdobePushAction(analyticsModel: AnalyticsModel) {
        try {
            MobileCore.trackAction(analyticsModel.event, analyticsModel.contextData)
            MobileCore.collectPii(analyticsModel.contextData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same enrichment and error handling as trackAction, but records a state instead of an action.
     */
    fun trackState(analyticsModel: AnalyticsModel) {
        val identifiers = HashMap<String, String>()
        identifiers[analyticsModel.event] = ""
        setUserData(analyticsModel.contextData, identifiers)
        try {
            MobileCore.trackState(analyticsModel.event, analyticsModel.contextData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
