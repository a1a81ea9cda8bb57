/*
 * Runs an SSO login inside a WebView and reports its progress to the view layer through
 * SingleLiveEvent fields. The exposed WebViewClient turns page start, finish and errors into
 * WebViewState values. It watches POST requests to the SSO success URL, and on success copies the
 * WebView cookies into AuthManager, then fetches user info while a task counter drives the loader
 * and the login result. viewAppeared must run first: it sets mainVM and ssoEmail, which the
 * redirect URL, the app bar and cookie saving depend on. Popup windows opened by the page become
 * full-screen dialog WebViews whose privacy links are routed to navigationLiveData.
 */
package no.dn.dn2020.ui.login

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModel

import com.google.android.material.appbar.AppBarLayout

import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference
import java.net.HttpCookie

import javax.inject.Inject

import no.dn.dn2020.R
import no.dn.dn2020.domain.login.AuthManager
import no.dn.dn2020.domain.subscription.SubscriptionManager
import no.dn.dn2020.ui.MainViewModel
import no.dn.dn2020.ui.StatusBarTheme
import no.dn.dn2020.ui.WebViewState
import no.dn.dn2020.ui.startLoginPageNavigationLiveData
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.Config
import no.dn.dn2020.util.rest.DnDisposableSingleObserver
import no.dn.dn2020.util.rest.ErrorHandler
import no.dn.dn2020.util.ui.SnackbarEvent
import no.dn.dn2020.util.ui.SnackbarType
import no.dn.dn2020.util.ui.navigation.AppBarRenderer
import no.dn.dn2020.util.ui.navigation.ContentViewState
import no.dn.dn2020.util.ui.navigation.IconState
import no.dn.dn2020.util.ui.viewmodel.SingleLiveEvent
import no.dn.dn2020.util.ui.web.isPrivacyUrl
import no.dn.dn2020.util.ui.web.isSsoLoginSuccessUrl

internal class SsoAuthViewModel
@Inject constructor(
    private val assets: Assets,
    private val appBarRenderer: AppBarRenderer,
    private val config: Config,
    private val authManager: AuthManager,
    private val subscriptionManager: SubscriptionManager,
    private val cookieManager: CookieManager
) : ViewModel() {

    private lateinit var mainVM: MainViewModel
    private var weakAppBarLayout: WeakReference<AppBarLayout>? = null
    // Set to true in onPageStarted and back to false in onPageFinished of the main client, so it
    // is true while a page is loading.
    var shouldOverrideUrlInternally = false
    // Assigned only in viewAppeared; isInitialised guards the reads in ssoRedirectUrl and
    // renderAppBar.
    private lateinit var ssoEmail: String
    var webViewBackForwardList: WebBackForwardList? = null

    // Number of post-login tasks still running; executeLoginSuccessTasks sets it to 1 because
    // getUserInfo is the only task, and each task finishes with exactly one decrement.
    private var taskCount = 0

    val showLoaderLiveData = SingleLiveEvent<Boolean>()
    val loginSuccessLiveData = SingleLiveEvent<Boolean>()
    val navigationLiveData = SingleLiveEvent<String>()
    private var compositeDisposable = CompositeDisposable()

    // A call at zero or below does nothing, so the count never goes negative and the events are
    // not sent twice. With taskCount 1, one call brings it to 0, hides the loader and then posts
    // whether AuthManager now reports a logged-in user.
    private fun decrementTaskCountAndSendEvent() {
        if (taskCount <= 0) return
        taskCount--

        if (taskCount == 0) {
            showLoaderLiveData.postValue(false)
            loginSuccessLiveData.postValue(authManager.isLoggedIn)
        }
    }

    // Splits the CookieManager header string on ";" and passes each piece through
    // HttpCookie.parse, so every list entry holds one piece re-serialised, with several parsed
    // cookies joined by "; ".
    private fun getCookieList(cookieStr: String): List<String> {
        val cookies = mutableListOf<String>()
        cookieStr.split(";").forEach { rawUrl ->
            val cookieList = HttpCookie.parse(rawUrl)
            cookies.add(cookieList.joinToString("; "))
        }
        return cookies
    }

    // The subscription goes into compositeDisposable so onCleared can drop it. Success and error
    // both decrement the counter, so the loader is hidden either way; an error also shows a
    // snackbar.
    private fun getUserInfo() {
        compositeDisposable.add(
            authManager.getUserInfo(
                object : DnDisposableSingleObserver<Boolean>() {
                    override fun onSuccess(success: Boolean) =
                        decrementTaskCountAndSendEvent()

                    override fun onError(e: Exception) {
                        sendSnackbarLiveData(authManager.errorHandler, e)
                        decrementTaskCountAndSendEvent()
                    }
                }
            )
        )
    }

    // True only after viewAppeared has run.
    private fun isInitialised(): Boolean {
        return this::mainVM.isInitialized && this::ssoEmail.isInitialized
    }

    // Passes the layout rendered last time, if the weak reference still holds it, so the renderer
    // can reuse it; the bar has a back chevron, an empty title and no content view.
    private fun renderSimpleAppBar(): AppBarLayout? {
        val currentAppBarLayout = weakAppBarLayout?.get()

        return appBarRenderer.renderSimpleAppBar(
            savedAppBarLayout = currentAppBarLayout,
            mainVM = mainVM,
            iconState = IconState.START,
            icon = R.drawable.icon_chevron_left,
            title = "",
            contentViewState = ContentViewState.GONE,
            statusBarTheme = StatusBarTheme(
                color = assets.colors.colorPrimary,
                contrastColor = "dark"
            )
        )
    }

    var webViewState: Bundle = Bundle()
    val webViewStateLiveData = SingleLiveEvent<WebViewState>()
    // Holds the url to load
    val loadUrlLiveData = SingleLiveEvent<String>()

    // Loading is refused only while the state is LOADING; null, FINISHED and error states all
    // allow it.
    fun canLoad(): Boolean {
        if (webViewStateLiveData.value == WebViewState.LOADING) {
            return false
        }
        return true
    }

    val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            shouldOverrideUrlInternally = false

            // Moves to FINISHED only from null or LOADING, so an error state posted during the
            // load is kept.
            if (webViewStateLiveData.value == null ||
                webViewStateLiveData.value == WebViewState.LOADING
            ) {
                webViewStateLiveData.postValue(WebViewState.FINISHED)
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            shouldOverrideUrlInternally = true

            // Because && binds tighter than ||, this reads as null, or not LOADING and not one of
            // the three errors. A new page start therefore does not replace an error state or
            // repost LOADING.
            if (webViewStateLiveData.value == null ||
                webViewStateLiveData.value != WebViewState.LOADING &&
                webViewStateLiveData.value != WebViewState.ERROR_GENERAL &&
                webViewStateLiveData.value != WebViewState.ERROR_HTTP &&
                webViewStateLiveData.value != WebViewState.ERROR_SSL
            ) {
                webViewStateLiveData.postValue(WebViewState.LOADING)
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Only failures of the SSO redirect URL itself change the state; failing sub-resources
            // are ignored.
            if (request?.url?.toString() == ssoRedirectUrl) {
                webViewStateLiveData.postValue(WebViewState.ERROR_GENERAL)
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            if (request?.url?.toString() == ssoRedirectUrl) {
                webViewStateLiveData.postValue(WebViewState.ERROR_HTTP)
            }
        }

        // The default WebViewClient implementation cancels the load on an SSL error, and the error
        // becomes a state only for the redirect URL.
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)

            if (error?.url == ssoRedirectUrl) {
                webViewStateLiveData.postValue(WebViewState.ERROR_SSL)
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Delegates to the default, which lets the WebView load the URL itself.
            return super.shouldOverrideUrlLoading(view, request)
        }

        // Intercept all requests here
        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            // WebView calls this off the main thread, which is why every state change here uses
            // postValue. The method always returns the super result, so it observes requests and
            // never replaces a response.
            val url = request.url.toString()

            // Only POST requests are checked
            if (request.method != "POST") return super.shouldInterceptRequest(view, request)

            // Ensure we only analyze calls for SSO login success
            if (!isSsoLoginSuccessUrl(url)) return super.shouldInterceptRequest(view, request)

            // Only the literal value "true" counts as success; a missing or different is_success
            // value leads to ERROR_GENERAL.
            val parsedUrl = Uri.parse(url)

            // Check if SSO login was successful
            val ssoSuccess = parsedUrl.getQueryParameter("is_success")
            if (ssoSuccess == "true") {
                // If it's success case, we should parse cookies and save them
                val cookies = cookieManager.getCookie(config.webBaseUrl)
                // getCookie returns null when no cookies exist for the base URL, which becomes an
                // empty list.
                val cookieList = cookies?.let { getCookieList(it) }.orEmpty()

                // Save cookies
                authManager.parseAndSaveCookies(ssoEmail, cookieList)

                executeLoginSuccessTasks()
            } else {
                // If it's not a success case, we should issue an error state
                webViewStateLiveData.postValue(WebViewState.ERROR_GENERAL)
            }

            return super.shouldInterceptRequest(view, request)
        }
    }

    val webChromeClient = object : WebChromeClient() {
        override fun onCloseWindow(window: WebView?) {
            super.onCloseWindow(window)
        }

        @SuppressLint("SetJavaScriptEnabled")
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            // The child WebView is shown in a full-screen dialog. It is handed back through the
            // WebViewTransport before the message is sent, so the page's new window is tied to it,
            // and returning true reports that the window was created.
            val newWebView = WebView(view.context)
            newWebView.settings.javaScriptEnabled = true
            newWebView.settings.setSupportZoom(false)
            newWebView.settings.builtInZoomControls = false
            newWebView.settings.setSupportMultipleWindows(true)
            newWebView.settings.javaScriptCanOpenWindowsAutomatically = true

            val dialog = Dialog(view.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog.setContentView(newWebView)
            dialog.show()
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = newWebView
            resultMsg.sendToTarget()

            newWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Privacy links are passed on to the app's navigation
                    val url = request?.url?.toString() ?: return super.shouldOverrideUrlLoading(
                        view, request
                    )
                    // Returning true stops the popup from loading privacy URLs; the URL is posted
                    // for the app's navigation to open instead.
                    if (isPrivacyUrl(url)) {
                        navigationLiveData.postValue(request.url?.toString())
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            newWebView.webChromeClient = object : WebChromeClient() {
                override fun onCloseWindow(window: WebView?) {
                    super.onCloseWindow(window)
                    // Closing the window from the page also dismisses the dialog that hosts it.
                    dialog.dismiss()
                }

                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    // Uses the default behaviour, which returns false, so a popup cannot open a
                    // further window.
                    return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                }
            }
            return true
        }
    }

    // Shows the loader, posts false to the shared login-page navigation event and tracks the login
    // analytics event before starting the counted tasks.
    fun executeLoginSuccessTasks() {
        showLoaderLiveData.postValue(true)
        startLoginPageNavigationLiveData.postValue(false)

        authManager.trackAuthAction(
            appBarRenderer.context.getString(
                R.string.analytics_event_login
            )
        )

        // This count must match the number of tasks started below, or the loader and login result
        // are never posted.
        taskCount = 1

        getUserInfo()
    }

    // Rebuilt from ssoEmail on every read, and empty until viewAppeared has run.
    val ssoRedirectUrl: String
        get() = if (!isInitialised()) "" else config.getSsoRedirectUrl(
            ssoEmail
        )

    fun renderAppBar() {
        if (!isInitialised()) return
        // Held weakly so that the ViewModel does not keep the view hierarchy alive after the view
        // is gone.
        weakAppBarLayout = WeakReference(renderSimpleAppBar())
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the pending user-info call and leaves the container usable.
        if (!compositeDisposable.isDisposed) compositeDisposable.clear()
    }

    // The URL is normalised through Uri and posted for the view to load.
    fun loadUrl(processedUrl: String) {
        val urlUri = Uri.parse(processedUrl)
        loadUrlLiveData.postValue(urlUri.toString())
    }

    // Relies on mainVM, which viewAppeared sets, to show the error message as a snackbar.
    private fun sendSnackbarLiveData(errorHandler: ErrorHandler, exception: Exception) {
        mainVM.showSnackbarLiveData.postValue(SnackbarEvent(
            message = SpannableString(errorHandler.localizedErrorMessage(exception)),
            snackbarType = SnackbarType.ERROR
        ))
    }

    // Must be called before loading, since it supplies the email used by ssoRedirectUrl and by
    // cookie saving; it then draws the app bar.
    internal fun viewAppeared(mainVM: MainViewModel, ssoEmail: String) {
        this.mainVM = mainVM
        this.ssoEmail = ssoEmail
        renderAppBar()
    }
}
