/*
 * Drives the account flows of the app end to end under Robolectric against the local server from
 * the Backend rule. Each test launches MainActivity through AppRun, taps and types into views, and
 * waits on navigation destinations and visible texts. It then asserts on the AuthManager and
 * Config reached through the application's root component. The helpers build on each other: tap
 * idles the main looper after every click, loginPage and logOutThroughMenu chain waits between
 * destinations, and alert returns the one alert dialog fragment under the nav host. Requests from
 * outside the app go through the two post functions, which write a URL-encoded form and return the
 * HTTP status.
 */
package no.dn.dn2020

import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Menu
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.urbanairship.UAirship
import no.dn.dn2020.AppRun.destination
import no.dn.dn2020.AppRun.request
import no.dn.dn2020.AppRun.visibleTexts
import no.dn.dn2020.AppRun.waitUntil
import no.dn.dn2020.ui.DnAlertDialogFragment
import no.dn.dn2020.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.net.HttpURLConnection
import java.net.URL

/** The account jobs: log in errors, register, reset password, SSO, log out, session, quick login. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * The rule exposes the local server as backend.server. Tests use it to open sessions or change
     * passwords from outside the app, and to expire ids and sessions.
     */
    @get:Rule
    val backend = Backend()

    /**
     * These are getters, so every read goes back to the component the application holds at that
     * moment, including after a test relaunches the app through AppRun.launch.
     */
    private val authManager get() = DNApplication.instance.rootComponent.getAuthManager()
    private val config get() = DNApplication.instance.rootComponent.getConfig()

    /** A tap: the app's buttons take one click per 500 ms (setOnViewClickListener). */
    private fun MainActivity.tap(id: Int) {
        // Sleeping 550 ms, just over the 500 ms window, keeps two taps in a row from landing in
        // the same window, where the second would be dropped.
        Thread.sleep(550)
        findViewById<View>(id).performClick()
        // Running the main looper's queued tasks lets the click's navigation or state change
        // happen before the caller's next check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The text is set directly, without a tap. setText still notifies the field's TextWatchers,
     * which is how the confirm-password error in the registration test appears without submitting.
     */
    private fun MainActivity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)

    /**
     * Returns null when the layout has no error set, so a missing error fails the equality checks
     * instead of throwing.
     */
    private fun MainActivity.fieldError(id: Int) = findViewById<TextInputLayout>(id).error?.toString()

    private fun loginPage(): MainActivity {
        // The app starts logged out here, so the first screen is the profile start page, and its
        // login button leads to the form.
        val activity = AppRun.launch().get()
        waitUntil("the login start page") { destination(activity) == R.id.profileFragment }
        activity.tap(R.id.btnLogin)
        waitUntil("the login page") { destination(activity) == R.id.loginFragment }
        return activity
    }

    /**
     * Waiting for the alert destination first matters because the fragment is only among the nav
     * host's child fragments once navigation has reached it. single() throws if there is none or
     * more than one.
     */
    private fun alert(activity: MainActivity): DnAlertDialogFragment {
        waitUntil("an alert") { destination(activity) == R.id.dnAlertDialogFragment }
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<DnAlertDialogFragment>().single()
    }

    private fun logOutThroughMenu(activity: MainActivity) {
        // The view with id Menu.FIRST + 4 is clicked directly, without the tap delay, to open the
        // menu screen.
        activity.findViewById<View>(Menu.FIRST + 4).performClick()
        // Reaching menuFragment alone is not enough: until btn_logout is laid out and shown,
        // findViewById could return null and tap would throw.
        waitUntil("the menu's log out button") {
            destination(activity) == R.id.menuFragment && activity.findViewById<View>(R.id.btn_logout)?.isShown == true
        }
        activity.tap(R.id.btn_logout)
        waitUntil("the login start page") { destination(activity) == R.id.profileFragment }
    }

    @Test
    fun loginErrorsKeepTheUserOnTheLoginPage() {
        val activity = loginPage()
        // empty fields: the field error of each
        activity.tap(R.id.btnLogin)
        // With both fields empty, tapping login sets the same required-field error on each input
        // layout.
        val fieldError = activity.getString(R.string.error_valid_field)
        assertEquals(fieldError, activity.fieldError(R.id.tilUsername))
        assertEquals(fieldError, activity.fieldError(R.id.tilPasswordLogin))
        // a wrong password: ErrorHandler's text
        activity.type(R.id.etUsername, "kari.nordmann@example.no")
        activity.type(R.id.etPasswordLogin, "Feil2024!")
        activity.tap(R.id.btnLogin)
        val wrong = activity.getString(R.string.incorrect_credentials_please_try_again)
        // The check polls because the login reply arrives asynchronously, so the message shows
        // only after the looper has handled it.
        waitUntil("the wrong password message") { wrong in visibleTexts(activity.window.decorView) }
        assertEquals(R.id.loginFragment, destination(activity))
        // a user logged in on as many devices as allowed (here one, elsewhere): the concurrent-session alert
        assertEquals(200, post("${backend.server.subscubeBaseUrl()}login", "username=ola.hansen%40example.no&password=Vinter2024%21"))
        activity.type(R.id.etUsername, "ola.hansen@example.no")
        activity.type(R.id.etPasswordLogin, "Vinter2024!")
        activity.tap(R.id.btnLogin)
        // The concurrent-session text is looked for in the alert's own view, not the whole window.
        assertTrue(activity.getString(R.string.error_message_concurrent_session) in visibleTexts(alert(activity).requireView()))
        assertFalse(authManager.isLoggedIn)
    }

    @Test
    fun registrationMakesTheUserAndLogsIn() {
        val activity = AppRun.launch().get()
        waitUntil("the login start page") { destination(activity) == R.id.profileFragment }
        activity.tap(R.id.btnRegister)
        waitUntil("the registration page") { destination(activity) == R.id.registrationFragment }
        activity.type(R.id.etEmail, "nora.berg@example.no")
        activity.type(R.id.etPassword, "Sommer2025!")
        // The confirmation differs from the password only in its last character, so the mismatch
        // error is on tilConfirmPassword as soon as the text is set.
        activity.type(R.id.etConfirmPassword, "Sommer2025?")
        assertEquals(activity.getString(R.string.confirm_password_not_matching), activity.fieldError(R.id.tilConfirmPassword))
        activity.type(R.id.etConfirmPassword, "Sommer2025!")
        activity.type(R.id.etFirstName, "Nora")
        activity.type(R.id.etLastName, "Berg")
        // the terms must be accepted first
        assertFalse(activity.findViewById<View>(R.id.btnRegister).isEnabled)
        // The tap that follows depends on checking this box to have enabled btnRegister.
        activity.findViewById<CheckBox>(R.id.cbTermsAndCondition).isChecked = true
        activity.tap(R.id.btnRegister)
        // Registering raises an alert, and its negative button is the way on to the front page in
        // this flow.
        alert(activity).requireView().findViewById<View>(R.id.btn_negative).performClick()
        waitUntil("the front page") { AppRun.page(activity) == R.id.frontFragment }
        assertTrue(authManager.isLoggedIn)
        assertEquals("nora.berg@example.no", authManager.authCredential.email)
        // the names went to the account: the next start's user info has them
        AppRun.launch()
        // The check polls because the user info is fetched asynchronously on start. Matching both
        // names shows the server stored what the form sent.
        waitUntil("the new user's profile") { authManager.authCredential.let { it.firstName == "Nora" && it.lastName == "Berg" } }
    }

    @Test
    fun resetPasswordReturnsToLoginWithTheUserName() {
        val activity = loginPage()
        activity.tap(R.id.tvForgotPassword)
        waitUntil("the reset password page") { destination(activity) == R.id.resetPasswordFragment }
        val webView = activity.findViewById<WebView>(R.id.wvResetPassword)
        // Robolectric's shadow records the last url given to the web view, and that url must be
        // the configured reset address.
        waitUntil("the reset password web page") { shadowOf(webView).lastLoadedUrl == config.resetPasswordUrl }
        // the page's new-password form posts to .../set?username=...
        shadowOf(webView).webViewClient.shouldInterceptRequest(webView,
            request("${config.resetPasswordUrl}/set?username=kari.nordmann%40example.no", "POST"))
        // Intercepting the form's POST is what sends the app back to the login page. The decoded
        // username query parameter fills etUsername.
        waitUntil("the login page") { destination(activity) == R.id.loginFragment }
        assertEquals("kari.nordmann@example.no", activity.findViewById<EditText>(R.id.etUsername).text.toString())
    }

    @Test
    fun corporateSsoLogsInThroughTheCompanyPage() {
        val activity = loginPage()
        val email = "per.olsen@bedrift.example"
        activity.type(R.id.etUsername, email)
        // a company domain from corporatesso/config: no password, the company's sign-in instead
        assertFalse(activity.findViewById<View>(R.id.tilPasswordLogin).isShown)
        // With the password field hidden, login goes to the SSO web page whose url
        // config.getSsoRedirectUrl builds from this email.
        activity.tap(R.id.btnLogin)
        waitUntil("the SSO page") { destination(activity) == R.id.ssoAuthFragment }
        val webView = activity.findViewById<WebView>(R.id.wvSsoLogin)
        waitUntil("the company's sign-in page") { shadowOf(webView).lastLoadedUrl == config.getSsoRedirectUrl(email) }
        // the page opens a window of its own (not a dialog): it shows over the app
        val window = Message.obtain(Handler(Looper.getMainLooper())).apply { obj = webView.WebViewTransport() }
        // The arguments are isDialog false and isUserGesture true. A true return means the chrome
        // client took the new window.
        assertTrue(shadowOf(webView).webChromeClient.onCreateWindow(webView, false, true, window))
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        // The dialog is dismissed so it stays out of the later visible-text checks on the activity
        // window.
        ShadowDialog.getLatestDialog().dismiss()
        // a success post before the session cookies are there logs nobody in
        CookieManager.getInstance().removeAllCookies(null)
        shadowOf(webView).webViewClient.shouldInterceptRequest(webView,
            request("${config.webBaseUrl}/auth/sso/callback?is_success=true", "POST"))
        // Because the callback found no session cookies, the generic error shows and the app stays
        // on ssoAuthFragment.
        val error = activity.getString(R.string.an_error_occurred_please_try_again)
        waitUntil("the error") { error in visibleTexts(activity.window.decorView) }
        assertFalse(authManager.isLoggedIn)
        assertEquals(R.id.ssoAuthFragment, destination(activity))
        // what the web view does there: the company signs the user in, the session cookies land in the CookieManager
        val connection = URL("${config.webBaseUrl}/auth/sso/login").openConnection() as HttpURLConnection
        assertEquals(200, post(connection, "email=${Uri.encode(email)}&password=Bedrift2024%21"))
        // Header names are matched ignoring case, and each cookie value is set for webBaseUrl,
        // where the callback will look for it.
        connection.headerFields.filterKeys { it.equals("Set-Cookie", true) }.values.flatten().forEach { CookieManager.getInstance().setCookie(config.webBaseUrl, it) }
        shadowOf(webView).webViewClient.shouldInterceptRequest(webView,
            request("${config.webBaseUrl}/auth/sso/callback?is_success=true", "POST"))
        waitUntil("the front page") { AppRun.page(activity) == R.id.frontFragment }
        // This user's id comes back only once the callback has turned those cookies into a
        // logged-in session.
        waitUntil("the user's info") { authManager.authCredential.id == "100003" }
        assertTrue(authManager.isLoggedIn)
    }

    @Test
    fun logOutFromTheMenuClearsTheSession() {
        val activity = AppRun.logIn().get()
        // The ShortcutManager is taken before logging out so its dynamic shortcut list can be
        // checked afterwards.
        val shortcuts = activity.getSystemService(ShortcutManager::class.java)
        logOutThroughMenu(activity)
        assertFalse(authManager.isLoggedIn)
        // The auth manager's own cookie list must be empty as well as the WebView cookie store.
        assertTrue(authManager.cookieList.isEmpty())
        val webCookies = CookieManager.getInstance().getCookie(config.webBaseUrl).orEmpty()
        // The pattern needs at least one value character after '=', so a cookie that is still
        // present but emptied passes. The cookie string is also the failure message.
        assertFalse(webCookies, Regex("(VPW_ID|blaize_session)=[^;]").containsMatchIn(webCookies))
        // The field is read by reflection from the push SDK's contact. null means no named user is
        // left there.
        assertEquals(null, ReflectionHelpers.getField<String?>(UAirship.shared()!!.contact, "namedUserId"))
        assertTrue(shortcuts.dynamicShortcuts.isEmpty())
    }

    @Test
    fun expiredVpwIdIsRenewedAndAnEndedSessionLogsOut() {
        // Pulls the VPW_ID value out of the web cookie string. For example, "a=1; VPW_ID=xyz; b=2"
        // gives xyz, and a string with no VPW_ID gives null.
        fun webVpwId() = Regex("VPW_ID=([^;]*)").find(CookieManager.getInstance().getCookie(config.webBaseUrl).orEmpty())?.groupValues?.get(1)
        AppRun.logIn()
        // The value is captured before expiry so the renewed one can be told apart from it.
        val vpwId = webVpwId()
        backend.server.expireVpwIds()
        // the next start's validate/vpwid call renews it (for the web pages too)
        val second = AppRun.launch().get()
        // The new value must be non-empty and differ from the old one, so a cookie kept unchanged
        // or cleared does not count as renewed.
        waitUntil("a renewed VPW_ID") { webVpwId().let { !it.isNullOrEmpty() && it != vpwId } }
        waitUntil("the front page") { AppRun.page(second) == R.id.frontFragment }
        assertTrue(authManager.isLoggedIn)
        // the session ended on the server: the next start logs out
        backend.server.expireSessions()
        // A third launch, after the server has dropped the session, must end on the login start
        // page.
        val third = AppRun.launch().get()
        waitUntil("the login start page") { destination(third) == R.id.profileFragment }
        assertFalse(authManager.isLoggedIn)
    }

    @Test
    fun quickLoginUsesTheStoredCredentials() {
        val activity = loginPage()
        activity.type(R.id.etUsername, "kari.nordmann@example.no")
        activity.type(R.id.etPasswordLogin, "Sommer2024!")
        activity.tap(R.id.btnLogin)
        // The positive button of the alert shown after login agrees to keep the credentials for
        // quick login.
        alert(activity).requireView().findViewById<View>(R.id.btn_positive).performClick()
        waitUntil("the front page") { AppRun.page(activity) == R.id.frontFragment }
        // kept encrypted
        val stored = activity.getSharedPreferences("LoginCredentialPreferences", 0).all.values.joinToString()
        // A non-empty store shows something was saved. The password and the start of the email
        // must not appear in it as plain text.
        assertTrue(stored.isNotEmpty() && "Sommer2024!" !in stored && "kari" !in stored)
        logOutThroughMenu(activity)
        // Once credentials are stored, the login button on the start page brings up the biometric
        // prompt instead of the form.
        activity.tap(R.id.btnLogin)
        waitUntil("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // Robolectric's shadow reports a successful authentication to the current prompt's
        // callback.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // After the prompt, the app logs in with the decrypted credentials, and the user info
        // arrives asynchronously.
        waitUntil("the user's info") { authManager.isLoggedIn && authManager.authCredential.id == "100001" }
        // back on the page the user logged out from
        waitUntil("the menu") { AppRun.page(activity) == R.id.menuFragment }
        assertEquals("kari.nordmann@example.no", authManager.authCredential.email)
        // the password changed elsewhere: the quick login is refused and its stored credentials go
        logOutThroughMenu(activity)
        // The password is changed through the web reset endpoint from outside the app, so the
        // stored credentials no longer match.
        assertEquals(200, post("${config.webBaseUrl}/auth/reset-password/set?username=kari.nordmann%40example.no",
            "password=Vinter2025%21&confirm=Vinter2025%21"))
        activity.tap(R.id.btnLogin)
        waitUntil("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        val refused = activity.getString(R.string.incorrect_credentials_please_try_again)
        waitUntil("the refused quick login's message") { refused in visibleTexts(activity.window.decorView) }
        assertFalse(authManager.isLoggedIn)
        // An empty joined string means no entries are left in the preferences file.
        assertTrue(activity.getSharedPreferences("LoginCredentialPreferences", 0).all.values.joinToString().isEmpty())
    }

    /** A form POST from outside the app (another device, the company's sign-in page); the status. */
    private fun post(url: String, form: String) = post(URL(url).openConnection() as HttpURLConnection, form)

    /**
     * The form is written as the request body, and use closes the stream. Reading responseCode
     * then completes the exchange and returns the status, for example 200.
     */
    private fun post(connection: HttpURLConnection, form: String): Int {
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // Kotlin's toByteArray defaults to UTF-8, and the forms passed here are already
        // URL-encoded.
        connection.outputStream.use { it.write(form.toByteArray()) }
        return connection.responseCode
    }
}
