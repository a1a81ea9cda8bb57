/*
 * Exercises the web-backed screens of the app under Robolectric against the Backend rule's local
 * server. Each test starts with a login through AppRun, then drives deep links, menu items and
 * page links. A page link goes in through tap, which calls the web view client's
 * shouldOverrideUrlLoading. Results are read from the nav controller's current back stack entry
 * and its arguments, from the shadow web view's last loaded url, and from the intents the activity
 * started. The controller field is set only by logIn and must be set before a test calls newIntent
 * or drives the lifecycle. startedActivities drains the shadow's queue of started intents, so
 * calling it before an action leaves only that action's intents for the next call.
 */
package no.dn.dn2020

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import no.dn.dn2020.AppRun.destination
import no.dn.dn2020.AppRun.request
import no.dn.dn2020.AppRun.waitUntil
import no.dn.dn2020.ui.MainActivity
import no.dn.dn2020.ui.front.DnWebFrontFragment
import no.dn.dn2020.ui.gift.GiftArticleDialogFragment
import no.dn.dn2020.ui.menu.EavisDialogFragment
import no.dn.dn2020.ui.web.DnWebViewFragment
import no.dn.dn2020.ui.web.DnWebViewPagerFragment
import no.dn.dn2020.ui.web.PurchaseDialogFragment
import no.dn.dn2020.util.ui.web.DnWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The web jobs (front page, article, swiping, paywall, purchase, gift, e-paper, deep links) from the app's start.
 * WebViews don't render here: a job's result is the url the app loads, where it routes a link and what it shows natively.
 * Links are followed as the page hands them over: a tap, then the WebViewClient's shouldOverrideUrlLoading.
 */
@RunWith(RobolectricTestRunner::class)
class WebJobsTest {
    /**
     * Besides serving the app, this server records page views and unique users, and can be
     * switched to panic mode or stopped.
     */
    @get:Rule
    val backend = Backend()

    /**
     * lateinit because only logIn assigns it. newIntent and the pause/restart calls in tests rely
     * on a logIn having run first.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * This is the local backend's web base, and loaded and shared urls are checked against it.
     */
    private val web = "http://127.0.0.1:8089/web"
    /**
     * articleLink is the public address a page hands over. articleUrl is the same path under the
     * local web base, and the app loads and shares it.
     */
    private val articleLink = "https://www.news.example/marked/norges-bank-holder-renten-uendret/2-1-1400001"
    private val articleUrl = "$web/marked/norges-bank-holder-renten-uendret/2-1-1400001"

    @Test
    fun frontPageLoadsWithTheSessionAndRoutesLinksNatively() {
        val activity = logIn()
        val url = loadedUrl(frontWebView(activity))
        // The front page url carries a query string, so only the part up to '?' is fixed.
        assertTrue(url, url.startsWith("$web?"))
        // The session cookie must be present for exactly the url the web view loaded.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("VPW_ID="))

        // Each follow taps a public link and returns the destination id with one argument. An
        // article link opens natively, with the link's trailing id as articleId.
        assertEquals(R.id.dnWebViewFragment to "2-1-1400001", follow(activity, articleLink) { it?.getString("articleId") })
        assertEquals(R.id.dnRemoteFeedFragment to "dnapp://author/a-102",
            follow(activity, "https://www.news.example/forfatter/a-102") { it?.getString("uri") })
        assertEquals(R.id.dnRemoteFeedFragment to "dnapp://tag/renter",
            follow(activity, "https://www.news.example/tag/renter") { it?.getString("uri") })
        assertEquals(R.id.dnSmakPagerFragment to "Smak", follow(activity, "https://www.news.example/smak") { it?.getString("menuAction") })
        // A search link under smak still opens the smak pager. No argument is compared, so the
        // lambda returns null.
        assertEquals(R.id.dnSmakPagerFragment to null, follow(activity, "https://www.news.example/smak/vinsok?q=riesling") { null })
        // A path with no native screen stays in a web view, and the public link is kept as its
        // uri.
        assertEquals(R.id.dnWebViewFragment to "https://www.news.example/investor",
            follow(activity, "https://www.news.example/investor") { it?.getString("uri") })

        // The newsletter menu item is clicked through the activity shadow, and it opens a remote
        // feed with its own dnapp uri.
        shadowOf(activity).clickMenuItem(R.id.action_search_newsletter)
        waitUntil("the newsletters") { destination(activity) == R.id.dnRemoteFeedFragment }
        assertEquals("dnapp://nyhetsbrev", activity.navController!!.currentBackStackEntry!!.arguments!!.getString("uri"))
    }

    @Test
    fun articleLoadsWithItsMetadataAndHandsOtherLinksToOtherApps() {
        val activity = logIn()
        val article = openArticle(activity)
        val url = loadedUrl(webViewOf(article))
        assertTrue(url, url.startsWith("$articleUrl?"))
        assertTrue(CookieManager.getInstance().getCookie(url).contains("VPW_ID="))

        // the metadata from lookup/article gives the native app bar its share button: the public link is shared
        startedActivities(activity)
        shadowOf(activity).clickMenuItem(R.id.menu_item_share)
        // The share goes out as a chooser, so the intent that carries the text is the chooser's
        // EXTRA_INTENT.
        val share = startedActivities(activity).single().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(articleUrl, share.getStringExtra(Intent.EXTRA_TEXT))

        for ((link, action) in listOf(
            "https://www.example.com/rapport" to Intent.ACTION_VIEW,
            "mailto:tips@news.example" to Intent.ACTION_SENDTO,
            "tel:+4722001000" to Intent.ACTION_DIAL,
            "geo:59.91,10.75" to Intent.ACTION_VIEW
        )) {
            // Each pass drains exactly one started intent, which leaves the queue empty for the
            // next link.
            tap(webViewOf(article), link)
            waitUntil("$link handed over") { shadowOf(activity).peekNextStartedActivity() != null }
            val intent = startedActivities(activity).single()
            assertEquals(action to link, intent.action to intent.dataString)
        }
        // None of the foreign links moved the app: it is still on the article.
        assertEquals(R.id.dnWebViewFragment, destination(activity))
    }

    @Test
    fun articlePageViewsOfALoggedInUserReachTheDatalogger() {
        // not logged in (the panic mode lets a reader in without login): the article's page view logs nothing
        backend.server.setPanicMode(true)
        val guest = AppRun.launch().get()
        waitUntil("the front page") { destination(guest) == R.id.frontFragment }
        // commitPage fires the page-started and commit-visible callbacks, which are where a
        // visible page gets reported.
        commitPage(webViewOf(openArticle(guest)))
        // Letting queued work run for a while gives a late report time to show up before the empty
        // check.
        AppRun.idle(1000)
        // The two lists are concatenated, so one empty list shows that neither kind of call
        // happened.
        assertEquals(emptyList<Any>(), backend.server.pageViews + backend.server.uniqueUsers)

        backend.server.setPanicMode(false)
        commitPage(webViewOf(openArticle(logIn())))
        waitUntil("the article's page view and unique user") {
            // Each recorded call maps a parameter name to its list of values, and "i" holds the
            // article's public link.
            listOf(backend.server.pageViews, backend.server.uniqueUsers).all { calls -> calls.any { it["i"] == listOf(articleLink) } }
        }
        // single() also requires that exactly one page view was recorded for this link.
        val pageView = backend.server.pageViews.single { it["i"] == listOf(articleLink) }
        // "p" and "c" must hold the configured linkpulse ids, in that order. orEmpty lets a
        // missing parameter fail the comparison instead of throwing.
        assertEquals(listOf(guest.getString(R.string.config_linkpulse_mbl_id), guest.getString(R.string.config_linkpulse_channel)),
            pageView["p"].orEmpty() + pageView["c"].orEmpty())
    }

    @Test
    fun unknownArticleShowsTheErrorPage() {
        val activity = logIn()
        // newIntent delivers the deep link to the running activity, as a link opened from outside
        // the app would.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("dnapp://article/2-1-9999999")))
        waitUntil("the article page") { destination(activity) == R.id.dnWebViewFragment }
        val error = shown<DnWebViewFragment>(activity).requireView().findViewById<View>(R.id.includesError)
        waitUntil("the error page") { error.isShown }
        // The error view must show the content-failure title, not just be visible.
        assertTrue(AppRun.visibleTexts(error).contains(activity.getString(R.string.content_failure_title)))
    }

    @Test
    fun swipingBetweenArticlesLoadsEachAndSharesTheSelectedOne() {
        val activity = logIn()
        // A comma-separated list of ids opens one pager holding both articles.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("dnapp://articles/2-1-1400001,2-1-1400003")))
        waitUntil("the article pager") { destination(activity) == R.id.dnSharedUrlsFragment }
        val pager = shown<DnWebViewPagerFragment>(activity)
        val viewPager = pager.requireView().findViewById<ViewPager2>(R.id.vpWebViews)
        waitUntil("two pages") { viewPager.adapter?.itemCount == 2 }

        // isResumed picks the visible page. The currentItem test picks no fragment; it only makes
        // single() throw until the pager is at that position.
        fun page(position: Int) = pager.childFragmentManager.fragments.filterIsInstance<DnWebViewFragment>()
            .single { it.isResumed && viewPager.currentItem == position }
        assertTrue(loadedUrl(webViewOf(page(0))).startsWith(articleUrl))
        viewPager.currentItem = 1
        // runCatching turns single()'s exception into a retry until exactly one resumed page
        // exists at position 1.
        waitUntil("the second page") { runCatching { page(1) }.isSuccess }
        val second = loadedUrl(webViewOf(page(1)))
        assertTrue(second, second.startsWith("$web/eiendom/boligprisene-stiger-igjen/2-1-1400003"))

        startedActivities(activity)
        shadowOf(activity).clickMenuItem(R.id.menu_item_share)
        val share = startedActivities(activity).single().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The share must follow the selected page: the second article's url, not the first.
        assertEquals("$web/eiendom/boligprisene-stiger-igjen/2-1-1400003", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun articlesThatDoNotExistLeaveThePager() {
        val activity = logIn()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("dnapp://articles/2-1-9999999")))
        waitUntil("back on the front page") {
            // Both conditions are needed: the pager must be gone from the back stack, not only
            // hidden under the front page.
            R.id.dnSharedUrlsFragment !in AppRun.backStack(activity) && destination(activity) == R.id.frontFragment
        }
    }

    @Test
    fun paywallOpensTheLandingPageAndReturningRefreshesTheUser() {
        val activity = logIn()
        val article = openArticle(activity)
        // The wait for the article's first load keeps the tap from racing the page setup.
        loadedUrl(webViewOf(article))
        startedActivities(activity)
        // The paywall redirect is not loaded in the app but handed to an outside activity with the
        // landing-page url.
        tap(webViewOf(article), "$web/paywall-redirect?articleId=2-1-1400001")
        waitUntil("the paywall page handed over") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(
            "$web/auth/user/landing-page/app-paywall?paywall_variation_type=APP_PAYWALL&source=APP_PAYWALL&redirection_source=app",
            startedActivities(activity).single().dataString
        )

        // back from the browser: the user's access is read again and the page reloaded
        controller.pause().stop()
        controller.restart().start().resume()
        // reloadInvocations counts reload() calls on the shadow web view.
        waitUntil("the page reloaded") { shadowOf(webViewOf(article)).reloadInvocations > 0 }
    }

    @Test
    fun purchasePageOpensThePurchaseDialog() {
        val activity = logIn()
        val article = openArticle(activity)
        loadedUrl(webViewOf(article))
        tap(webViewOf(article), "$web/auth/user/purchase")
        waitUntil("the purchase dialog") { destination(activity) == R.id.purchase_dialog_fragment }
        // Dismissing the dialog must lead back to the article it came from.
        shown<PurchaseDialogFragment>(activity).requireView().findViewById<View>(R.id.iv_dismiss).performClick()
        waitUntil("back on the article") { destination(activity) == R.id.dnWebViewFragment }
    }

    @Test
    fun giftArticleShowsRemainingGiftsAndSharesTheGiftLink() {
        val activity = logIn()
        val dialog = giftDialog(activity)
        // The default user has 10 of 10 gifts left.
        assertEquals("10", dialog.findViewById<TextView>(R.id.tv_gift_remaining).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.tv_gift_remaining_message).text.startsWith("Du har 10 av 10 gaveartikler igjen i "))

        // The link comes from a server call, so the text view fills only once that call answers.
        dialog.findViewById<View>(R.id.btn_generate_link).performClick()
        val link = dialog.findViewById<TextView>(R.id.tv_generated_gift_link)
        waitUntil("the gift link") { link.text.isNotEmpty() }
        // A gift link is the article url with a shareToken query.
        assertTrue(link.text.toString(), link.text.startsWith("$articleUrl?shareToken="))
        // The queue is drained so single() below sees only the share started by the gift dialog.
        startedActivities(activity)
        dialog.findViewById<View>(R.id.btn_share_gift_link).performClick()
        val share = startedActivities(activity).single().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(link.text.toString(), share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun giftArticleWithoutGiftsLeftCannotMakeALink() {
        // This user has no gifts, so the generate button stays disabled.
        val activity = logIn("ola.hansen@example.no", "Vinter2024!")
        val dialog = giftDialog(activity)
        assertEquals("0", dialog.findViewById<TextView>(R.id.tv_gift_remaining).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.tv_gift_remaining_message).text.startsWith("Du har 0 av 0 "))
        assertFalse(dialog.findViewById<View>(R.id.btn_generate_link).isEnabled)
    }

    @Test
    fun ePaperOpensTheEPaperAppWithAToken() {
        // at the first launch after login the app opens the e-paper
        val activity = logIn(afterLogin = {})
        waitUntil("the e-paper app") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = startedActivities(activity).single()
        // The intent targets the e-paper app's package, and its dneavis login uri carries a token.
        assertEquals("no.dn.eavis", intent.`package`)
        assertTrue(intent.dataString, intent.dataString!!.startsWith("dneavis://login?token=eavis-"))
    }

    @Test
    fun ePaperWithoutAccessShowsTheInsufficientAccessAlert() {
        // This user lacks e-paper access, so the dialog shows the insufficient access alert
        // instead of starting the other app.
        val activity = logIn("ola.hansen@example.no", "Vinter2024!", afterLogin = {})
        waitUntil("the e-paper dialog") { destination(activity) == R.id.eavisDialogFragment }
        val dialog = shown<EavisDialogFragment>(activity).requireView()
        val title = activity.getString(R.string.alert_insufficient_access_title)
        waitUntil("the insufficient access alert") { title in AppRun.visibleTexts(dialog) }
        assertTrue(activity.getString(R.string.alert_insufficient_access_message) in AppRun.visibleTexts(dialog))
    }

    @Test
    fun ePaperErrorOpensCustomerServiceFromItsAlert() {
        val activity = logIn()
        // Stopping the server makes the e-paper request fail, which brings up the general error
        // alert.
        backend.server.stop()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("dnapp://eavis")))
        waitUntil("the e-paper dialog") { destination(activity) == R.id.eavisDialogFragment }
        val dialog = shown<EavisDialogFragment>(activity).requireView()
        val customerService = dialog.findViewById<TextView>(R.id.btn_positive)
        waitUntil("the general error alert") { customerService.isShown }
        assertEquals(activity.getString(R.string.alert_button_customer_service), customerService.text.toString())
        customerService.performClick()
        waitUntil("the customer service page") { AppRun.page(activity) == R.id.dnWebViewFragment }
        // The alert's button opens customer service in a web view, with the public address as its
        // uri.
        assertEquals("https://www.news.example/kundeservice/", activity.navController!!.currentBackStackEntry!!.arguments!!.getString("uri"))
    }

    @Test
    fun ePaperLinkToTheRunningAppOpensTheEPaperApp() {
        val activity = logIn()
        // Both a dnapp link and an https app link must reach the e-paper app. Each pass drains its
        // one intent and waits for the front page before the next.
        for (link in listOf("dnapp://eavis", "https://open.newsapp.example/eavis")) {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            waitUntil("the e-paper app for $link") { shadowOf(activity).peekNextStartedActivity() != null }
            val intent = startedActivities(activity).single()
            assertEquals("no.dn.eavis", intent.`package`)
            assertTrue(intent.dataString, intent.dataString!!.startsWith("dneavis://login?token=eavis-"))
            waitUntil("back on the front page") { destination(activity) == R.id.frontFragment }
        }
    }

    @Test
    fun deepLinksAppLinksAndShortcutsOpenTheirScreens() {
        val activity = logIn()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("dnapp://article/2-1-1400003")))
        waitUntil("the article") { destination(activity) == R.id.dnWebViewFragment }
        assertTrue(loadedUrl(webViewOf(shown(activity))).startsWith("$web/eiendom/boligprisene-stiger-igjen/2-1-1400003"))

        // The app link's shareToken query parameter is passed on as a nav argument next to
        // articleId.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://open.newsapp.example/article/2-1-1400001?shareToken=abc")))
        waitUntil("the shared article") {
            activity.navController!!.currentBackStackEntry!!.arguments?.getString("articleId") == "2-1-1400001"
        }
        assertEquals("abc", activity.navController!!.currentBackStackEntry!!.arguments!!.getString("shareToken"))

        // A shortcut launch carries its id as an extra, and each id maps to an edition feed uri.
        for ((shortcut, edition) in listOf(MainActivity.D2_SHORTCUT_ID to "dnapp://edition/d2",
            MainActivity.MAGAZINE_SHORTCUT_ID to "dnapp://edition/magazine")) {
            controller.newIntent(Intent(activity, MainActivity::class.java).setAction(Intent.ACTION_VIEW)
                .putExtra(MainActivity.EXTRA_SHORTCUT_ID, shortcut))
            waitUntil("the $shortcut edition") {
                activity.navController!!.currentBackStackEntry!!.arguments?.getString("uri") == edition
            }
            assertEquals(R.id.dnRemoteFeedFragment, destination(activity))
        }
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    /** Logs in through the login screen; by default waits until the first-launch e-paper dialog is gone again. */
    private fun logIn(
        email: String = "kari.nordmann@example.no",
        password: String = "Sommer2024!",
        afterLogin: (MainActivity) -> Unit = ::closeEPaperDialog
    ): MainActivity {
        // The controller is stored for the tests' later newIntent and lifecycle calls.
        controller = AppRun.logIn(email, password)
        val activity = controller.get()
        afterLogin(activity)
        return activity
    }

    /**
     * The check runs inside the wait predicate, so each poll taps the dialog's negative button
     * once it is shown, until the destination is the front page.
     */
    private fun closeEPaperDialog(activity: MainActivity) {
        waitUntil("the front page without dialogs") {
            if (destination(activity) == R.id.eavisDialogFragment) {
                shown<EavisDialogFragment>(activity).view?.findViewById<View>(R.id.btn_negative)?.takeIf { it.isShown }?.performClick()
            }
            destination(activity) == R.id.frontFragment
        }
        // Intents started along the way are drained so later single() checks start from an empty
        // queue.
        startedActivities(activity)
    }

    /**
     * last() takes the most recently added fragment of type T under the nav host. It throws if
     * there is none.
     */
    private inline fun <reified T : Fragment> shown(activity: MainActivity): T =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<T>().last()

    private fun frontWebView(activity: MainActivity): DnWebView =
        shown<DnWebFrontFragment>(activity).requireView().findViewById(R.id.dnWebFrontView)

    private fun webViewOf(fragment: DnWebViewFragment): DnWebView = fragment.requireView().findViewById(R.id.dnWebView)

    /** The page the web view loads becomes visible: the client hears it start and commit. */
    private fun commitPage(webView: DnWebView) {
        val url = loadedUrl(webView)
        webView.webViewClient.onPageStarted(webView, url, null)
        webView.webViewClient.onPageCommitVisible(webView, url)
    }

    /**
     * lastLoadedUrl stays null until the web view is asked to load something. The wait returns the
     * first url seen after that.
     */
    private fun loadedUrl(webView: DnWebView): String {
        waitUntil("a page loaded") { shadowOf(webView).lastLoadedUrl != null }
        return shadowOf(webView).lastLoadedUrl
    }

    /** The reader taps a link on the page: the web view hands it to its client. */
    private fun tap(webView: DnWebView, url: String) {
        // The flag is set before each call. shouldOverrideUrlLoading returning true means the
        // client handled the url itself instead of letting the web view load it.
        webView.shouldNavigateOnOverrideUrl = true
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, request(url)))
    }

    /** Follows a link of the front page; returns where it led (and [arg] of it), then goes back to the front page. */
    private fun follow(activity: MainActivity, url: String, arg: (android.os.Bundle?) -> String?): Pair<Int, String?> {
        // Waiting for the front page's own load first makes its client ready for the link.
        loadedUrl(frontWebView(activity))
        tap(frontWebView(activity), url)
        waitUntil("$url followed") { destination(activity) != R.id.frontFragment }
        val entry = activity.navController!!.currentBackStackEntry!!
        val result = entry.destination.id to arg(entry.arguments)
        // The pop is not inclusive, so the front page stays on the stack and the next follow
        // starts from it.
        activity.navController!!.popBackStack(R.id.frontFragment, false)
        // Waiting until the front fragment has a view again lets frontWebView find the web view on
        // the next call.
        waitUntil("the front page again") { shown<DnWebFrontFragment>(activity).view != null }
        return result
    }

    /** The reader taps an article's gift button: the gift dialog, once it shows the gifts left. */
    private fun giftDialog(activity: MainActivity): View {
        val article = openArticle(activity)
        loadedUrl(webViewOf(article))
        // The dnapp gift-article link is the page's gift button, routed by the client to the
        // native dialog.
        tap(webViewOf(article), "dnapp://gift-article")
        waitUntil("the gift dialog") { destination(activity) == R.id.dialog_gift_article_dialog }
        val dialog = shown<GiftArticleDialogFragment>(activity).requireView()
        // The count text is filled only once the remaining gifts are known, so the dialog is
        // returned after that.
        waitUntil("the remaining gifts") { dialog.findViewById<TextView>(R.id.tv_gift_remaining).text.isNotEmpty() }
        return dialog
    }

    private fun openArticle(activity: MainActivity): DnWebViewFragment {
        loadedUrl(frontWebView(activity))
        tap(frontWebView(activity), articleLink)
        // An article link from the front page opens the native article screen, and shown then
        // returns its fragment.
        waitUntil("the article") { destination(activity) == R.id.dnWebViewFragment }
        return shown(activity)
    }

    /**
     * nextStartedActivity removes one intent from the shadow's queue and returns null when the
     * queue is empty, which ends the sequence. Callers also use this function just to drain the
     * queue.
     */
    private fun startedActivities(activity: MainActivity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()
}
