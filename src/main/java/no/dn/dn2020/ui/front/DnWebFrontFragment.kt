/*
 * Shows the front page in a WebView inside a swipe-refresh layout and drives it from
 * DnWebFrontViewModel through LiveData. onCreate gets the view model, and onViewCreated
 * initializes it once with the front source URL. It then sets up the views and the WebView and
 * subscribes observers, which the view model feeds with load and reload requests, loading states
 * and URLs to route. Routed URLs are matched by URL helpers and sent to intents, feed screens, the
 * Smak and wine screens, or a plain web view. onPause and onViewStateRestored keep WebView history
 * in the view model, so onResume starts a load only when no history is saved or
 * ApplicationLifecycleTracker flags a refresh.
 */
package no.dn.dn2020.ui.front

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import no.dn.dn2020.ApplicationLifecycleTracker
import no.dn.dn2020.R
import no.dn.dn2020.data.preference.SectionPreferences
import no.dn.dn2020.databinding.FragmentDnWebFrontViewBinding
import no.dn.dn2020.di.component.ActivityComponent
import no.dn.dn2020.ui.BaseFragment
import no.dn.dn2020.ui.MainActivity
import no.dn.dn2020.ui.WebViewState
import no.dn.dn2020.ui.feed.FeedFragmentArgs
import no.dn.dn2020.ui.feed.FeedFragmentDirections
import no.dn.dn2020.ui.smak.SmakPagerFragment
import no.dn.dn2020.ui.smak.SmakPagerFragmentArgs
import no.dn.dn2020.ui.smak.changedSelectedPosition
import no.dn.dn2020.ui.smak.wineSearchQuery
import no.dn.dn2020.ui.web.DnWebViewFragmentArgs
import no.dn.dn2020.ui.web.DnWebViewFragmentDirections
import no.dn.dn2020.ui.web.DnWebViewPagerFragment
import no.dn.dn2020.ui.web.changedUrl
import no.dn.dn2020.usecase.analytics.AnalyticsModel
import no.dn.dn2020.usecase.analytics.LPDlPageViewModel
import no.dn.dn2020.usecase.analytics.LPMblPageViewModel
import no.dn.dn2020.usecase.analytics.LPMblUniqueUserModel
import no.dn.dn2020.usecase.web.WebComponent
import no.dn.dn2020.util.TagType
import no.dn.dn2020.util.author
import no.dn.dn2020.util.edition
import no.dn.dn2020.util.getArticleId
import no.dn.dn2020.util.getAuthor
import no.dn.dn2020.util.getSection
import no.dn.dn2020.util.getSectionName
import no.dn.dn2020.util.getTopic
import no.dn.dn2020.util.isContainSection
import no.dn.dn2020.util.isOnline
import no.dn.dn2020.util.newsletter
import no.dn.dn2020.util.smoothScrollBy
import no.dn.dn2020.util.tagSearch
import no.dn.dn2020.util.ui.navigation.ContentViewState
import no.dn.dn2020.util.ui.viewmodel.SingleLiveEvent
import no.dn.dn2020.util.ui.web.DNInterface
import no.dn.dn2020.util.ui.web.isAuthorUrl
import no.dn.dn2020.util.ui.web.isEmailUrl
import no.dn.dn2020.util.ui.web.isGeoUrl
import no.dn.dn2020.util.ui.web.isInvestorMenuUrl
import no.dn.dn2020.util.ui.web.isOppskriftersokUrl
import no.dn.dn2020.util.ui.web.isPhoneUrl
import no.dn.dn2020.util.ui.web.isRestaurantsokUrl
import no.dn.dn2020.util.ui.web.isSectionUrl
import no.dn.dn2020.util.ui.web.isTopicOrTagUrl
import no.dn.dn2020.util.ui.web.isVinsokUrl
import no.dn.dn2020.util.ui.web.showNativeAppBar
import no.dn.dn2020.util.ui.web.showOptionMenuFor

@SuppressLint("ParcelCreator")
class DnWebFrontFragment : BaseFragment(), MenuProvider, View.OnKeyListener {

    /**
     * Nullable because releaseViewBinding clears it. onCreateView reuses it while it is still set,
     * so every access goes through safe calls.
     */
    private var binding: FragmentDnWebFrontViewBinding? = null
    /**
     * Set in onCreate and scoped to this fragment. Because it is lateinit, isFromRegistration and
     * renderAppBar check this::dnWebFrontVM.isInitialized before touching it.
     */
    private lateinit var dnWebFrontVM: DnWebFrontViewModel
    /**
     * Set from the newsletter item's action view in onCreateMenu. Stays null until that menu is
     * inflated, so setNewsletterMenu does nothing before then.
     */
    private var ivMenuIcon: ImageView? = null
    private var tvMenuBadge: TextView? = null
    /**
     * The delayed newsletter fetch launched in onResume. onPause cancels it, so the fetch only
     * runs if the fragment stays resumed for the whole delay.
     */
    private var job: Job? = null

    /**
     * Exposed to page scripts under the name "DNInterface" by setUpWebView.
     */
    @Inject
    lateinit var dnInterface: DNInterface

    /**
     * Stored section list that renderSectionPage checks to decide whether a section link opens a
     * native feed.
     */
    @Inject
    lateinit var sectionPreferences: SectionPreferences

    /**
     * The cache mode comes from the one-shot shouldRefreshFront flag, which is read first and then
     * cleared. Only the first load after the flag is set uses that mode; later loads get
     * getCacheMode(false).
     */
    private fun loadPage(url: String) {
        binding?.dnWebFrontView?.settings?.cacheMode = dnWebFrontVM.getCacheMode(ApplicationLifecycleTracker.shouldRefreshFront)
        ApplicationLifecycleTracker.shouldRefreshFront = false
        binding?.dnWebFrontView?.loadUrl(url)
    }

    private fun logLinkpulseEvents(
        lpDlPageViewModel: LPDlPageViewModel,
        lpMblPageViewModel: LPMblPageViewModel?,
        lpMblUniqueUserModel: LPMblUniqueUserModel?
    ) {
        // Each analytics call is skipped when its model is null, and the callable returns true
        // either way.
        val logLinkpulseEventsCallable: Callable<Boolean> = Callable {
            if (lpMblPageViewModel != null) {
                getAnalyticsManager()?.logMBLPageView(lpMblPageViewModel)
            }
            if (lpMblUniqueUserModel != null) {
                getAnalyticsManager()?.logMBLUniqueUser(lpMblUniqueUserModel)
            }
            true
        }

        // The calls run on the io scheduler and the result is observed on the main thread. The
        // observer callbacks are empty, so nothing is done with the result or with an error.
        Single.fromCallable(logLinkpulseEventsCallable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Boolean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: Boolean) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Passes the URL as the fourth argument and the investor relation title as the sixth. The !!
     * cast throws if the hosting activity is not a MainActivity.
     */
    private fun navigateToInvestor(url: String) {
        (activity as MainActivity?)!!
            .navigateTo(
                R.id.action_investor, DnWebViewFragmentArgs(
                    null, null, null, url, null, getString(R.string.investor_relation), null
                ).toBundle()
            )
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so observers end with the view and are added
     * again each time onViewCreated runs.
     */
    private fun observeLiveData() {
        // Only true does anything; hiding the spinner is left to the webViewState observer.
        dnWebFrontVM.showLoaderLiveData.observe(viewLifecycleOwner) {
            if (it) {
                showErrorView(false)
                binding?.includesProgress?.root?.visibility = View.VISIBLE
                // Pull-to-refresh is turned off while loading, so the user cannot start a second
                // reload mid-load.
                binding?.root?.apply {
                    isRefreshing = false
                    isEnabled = false
                }
            }
        }

        // Redraws the newsletter icon and badge when the view model reports fresh newsletter data.
        dnWebFrontVM.updateNewsletterInfo.observe(viewLifecycleOwner) { updateNavigator ->
            if (updateNavigator)
                setNewsletterMenu()
        }

        dnWebFrontVM.webViewStateLiveData.observe(viewLifecycleOwner) { url ->
            when (url) {
                WebViewState.LOADING -> {
                    showErrorView(false)
                    binding?.includesProgress?.root?.visibility = View.VISIBLE
                    binding?.root?.isRefreshing = false
                    binding?.root?.isEnabled = false
                }
                // Both states hide the loader, but pull-to-refresh is turned back on only for
                // FINISHED and stays off after PAGE_COMMITTED. Requesting focus lets the WebView
                // receive the key events that onKey handles.
                WebViewState.PAGE_COMMITTED, WebViewState.FINISHED -> {
                    showErrorView(false)
                    binding?.includesProgress?.root?.visibility = View.GONE
                    binding?.root?.apply {
                        isRefreshing = false
                        isEnabled = url == WebViewState.FINISHED
                    }
                    binding?.dnWebFrontView?.requestFocus()
                    // Analytics are logged on commit only, not again on FINISHED. changedUrl wins
                    // when it is non-empty, then logableUrl, else null. Example: changedUrl ""
                    // with logableUrl "a" logs "a".
                    if (url == WebViewState.PAGE_COMMITTED) {
                        dnWebFrontVM.logLinkpulseEvents(
                            if (changedUrl.isNullOrEmpty()) {
                                if (dnWebFrontVM.logableUrl.isNullOrEmpty()) {
                                    null
                                } else {
                                    dnWebFrontVM.logableUrl
                                }
                            } else {
                                changedUrl
                            }
                        )
                    }
                }
                // Every error kind hides the loader, turns pull-to-refresh back on and shows the
                // error view, so the user can retry by pulling or with btnRetry.
                WebViewState.ERROR_HTTP, WebViewState.ERROR_SSL, WebViewState.ERROR_GENERAL -> {
                    binding?.includesProgress?.root?.visibility = View.GONE
                    binding?.root?.apply {
                        isRefreshing = false
                        isEnabled = true
                    }
                    showErrorView(true)
                }
                else -> {
                    // No actions for now.
                }
            }
        }

        // Every URL the view model pushes goes through loadPage, which uses up the refresh flag.
        dnWebFrontVM.loadUrlLiveData.observe(viewLifecycleOwner) {
            loadPage(it)
        }

        // Only true reloads; a false emission is ignored.
        dnWebFrontVM.reloadLiveData.observe(viewLifecycleOwner) {
            if (it)
                reloadPage()
        }

        dnWebFrontVM.externalNavigationLiveData.observe(viewLifecycleOwner) { url ->
            getDnIntentManager()?.openUrlsInExternalBrowser(url)
        }

        // Acts only while this instance is resumed, so a fragment that is not in front ignores the
        // shared scroll-to-top event.
        mainVM.scrollToTopLiveData.observe(viewLifecycleOwner) {
            if (it == true && isResumed)
                binding?.dnWebFrontView?.smoothScrollBy(0, 0)
        }

        // Branches are checked in order and the first match wins, so a URL matching several
        // helpers takes the earliest branch. Email, phone and geo links become intents before any
        // content matching, and anything unmatched opens in a plain web view.
        dnWebFrontVM.feedNavigationLiveData.observe(viewLifecycleOwner) { url ->
            when {
                url.isEmailUrl() -> {
                    getDnIntentManager()?.sendEmail(url)
                }
                url.isPhoneUrl() -> {
                    getDnIntentManager()?.dialPhoneNumber(url)
                }
                url.isGeoUrl() -> {
                    getDnIntentManager()?.showMap(url)
                }
                isInvestorMenuUrl(url) -> {
                    navigateToInvestor(url)
                }
                isTopicOrTagUrl(url) -> {
                    renderTopicOrTagPage(url)
                }
                url.isAuthorUrl() -> {
                    renderAuthorFeed(url)
                }
                url.isSectionUrl() -> {
                    renderSectionPage(url)
                }
                isVinsokUrl(url) -> {
                    renderVin(url)
                }
                url.isOppskriftersokUrl() -> {
                    renderOppskriftersok()
                }
                url.isRestaurantsokUrl() -> {
                    renderRestaurantsok()
                }
                else -> {
                    renderDefaultWebView(url)
                }
            }
        }
    }

    /**
     * Forces getCacheMode(true) and sets LOADING directly so the spinner appears before reload.
     * Unlike loadPage, it leaves shouldRefreshFront untouched.
     */
    private fun reloadPage() {
        binding?.apply {
            dnWebFrontView.settings.cacheMode = dnWebFrontVM.getCacheMode(true)
            dnWebFrontVM.webViewStateLiveData.value = WebViewState.LOADING
            dnWebFrontView.reload()
        }
    }

    /**
     * An empty slug from getAuthor falls back to the plain web view, so a link is never dropped.
     */
    private fun renderAuthorFeed(url: String) {
        val authorSlug = url.getAuthor()
        if (authorSlug.isNotEmpty()) navController?.navigate(
            FeedFragmentDirections.globalActionFeed(
                author(authorSlug).toString(), null, null
            )
        )
        else renderDefaultWebView(url)
    }

    /**
     * Passes the article id parsed from the URL and the current isFromRegistration value along to
     * the web screen.
     */
    private fun renderDefaultWebView(url: String) {
        navController?.navigate(
            DnWebViewFragmentDirections.globalActionWeb(
                null, null, null, url, null, null, url.getArticleId(),
                isFromRegistration = isFromRegistration
            )
        )
    }

    /**
     * Sets the shared changedSelectedPosition to 2 before opening the Smak destination with no
     * arguments.
     */
    private fun renderOppskriftersok() {
        changedSelectedPosition = 2
        (activity as MainActivity?)!!.navigateTo(R.id.action_smak, null)
    }

    /**
     * Same as renderOppskriftersok but with position 3.
     */
    private fun renderRestaurantsok() {
        changedSelectedPosition = 3
        (activity as MainActivity?)!!.navigateTo(R.id.action_smak, null)
    }

    /**
     * Only sections found in the stored list get native treatment; any other section link opens as
     * a web page. "smak" navigates directly through MainActivity and yields null. "d2" and
     * "magasinet" map to the editions "d2" and "magazine". Any other section becomes a section tag
     * search titled by getSectionName.
     */
    private fun renderSectionPage(url: String) {
        val sectionURL = url.getSection()
        if (sectionPreferences.loadSections().isContainSection(sectionURL)) {
            val action = when (sectionURL) {
                "smak" -> {
                    changedSelectedPosition = 0
                    (activity as MainActivity?)!!.navigateTo(
                        R.id.action_smak, SmakPagerFragmentArgs(
                            getString(R.string.action_smak)
                        ).toBundle()
                    )
                    null
                }
                "d2" -> FeedFragmentDirections.globalActionFeed(
                    edition("d2").toString(), null, null
                )
                "magasinet" -> FeedFragmentDirections.globalActionFeed(
                    edition("magazine").toString(), null, null
                )
                else -> FeedFragmentDirections.globalActionFeed(
                    tagSearch(
                        TagType.TAG_TYPE_SECTION,
                        sectionURL
                    ).toString(),
                    null,
                    sectionPreferences.loadSections().getSectionName(sectionURL)
                )
            }
            // action is null only for the "smak" branch, which has already navigated, so this step
            // is skipped there.
            action?.let { navController?.navigate(it) }
        } else {
            renderDefaultWebView(url)
        }
    }

    /**
     * Falls back to the plain web view when getTopic returns an empty string.
     */
    private fun renderTopicOrTagPage(url: String) {
        val tagUrl = url.getTopic()
        if (tagUrl.isNotEmpty()) navController?.navigate(
            FeedFragmentDirections.globalActionFeed(
                tagSearch(TagType.TAG_TYPE_DEFAULT, tagUrl).toString(), null, null
            )
        )
        else renderDefaultWebView(url)
    }

    /**
     * The "q" parameter is null when the link has none, and that null is stored as is. Example:
     * "...?q=x" stores "x", then position 1 is set before opening wine search.
     */
    private fun renderVin(url: String) {
        val wineUrl = Uri.parse(url)
        wineSearchQuery = wineUrl.getQueryParameter("q")
        changedSelectedPosition = 1
        (activity as MainActivity?)!!.navigateTo(R.id.action_wine_search, null)
    }

    /**
     * All three models use the front source URL, or "" when preferences are unavailable, with the
     * page type "frontpage".
     */
    private fun sendAnalyticsEvents() {
        logLinkpulseEvents(
            LPDlPageViewModel(
                getFrontConfigurationPreferences()?.getSourceUrl()
                    ?: "", "frontpage", "Nyhetsavisen \u2013 Norges viktigste n\u00e6ringslivsavis",
                "https://static.news.example/favicons/default.png"
            ),
            LPMblPageViewModel(getFrontConfigurationPreferences()?.getSourceUrl()
                ?: "", "frontpage"), LPMblUniqueUserModel(
                getFrontConfigurationPreferences()?.getSourceUrl()
                ?: ""
            )
        )
    }

    /**
     * The icon is always shown. The badge shows only for a positive count: badgeCount 3 shows "3",
     * and 0 hides it.
     */
    private fun setNewsletterMenu() {
        ivMenuIcon?.apply {
            setImageResource(R.drawable.ic_brevduve)
            visibility = View.VISIBLE
        }
        tvMenuBadge?.apply {
            if (dnWebFrontVM.badgeCount > 0) {
                text = dnWebFrontVM.badgeCount.toString()
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Both the pull and the retry button reload only once the view model is initialized. Only the
     * pull also sends analytics.
     */
    private fun setUpViews() {
        binding?.apply {
            includesShadow.viewSearchShadow.visibility = View.GONE
            srlDnWebFrontView.setOnRefreshListener {
                if (dnWebFrontVM.isInitialized) {
                    this@DnWebFrontFragment.binding?.dnWebFrontView?.let {
                        sendAnalyticsEvents()
                        dnWebFrontVM.reload(it)
                    }
                }
            }
            includesError.btnRetry.setOnClickListener {
                if (dnWebFrontVM.isInitialized) {
                    this@DnWebFrontFragment.binding?.dnWebFrontView?.let {
                        dnWebFrontVM.reload(it)
                    }
                }
            }
        }
    }

    /**
     * Turns on JavaScript, DOM storage and the DNInterface bridge. Turns off file and content
     * access, automatic popups, multiple windows and zoom. Page events go to the view model's
     * webViewClient, so the view model must already be initialized, which onViewCreated ensures.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        binding?.dnWebFrontView?.apply {
            settings?.apply {
                // Appends an app token to the WebView's default user agent rather than replacing
                // it.
                userAgentString = "$userAgentString DNApp/4.4.4 Android"
                javaScriptEnabled = true
                addJavascriptInterface(dnInterface, "DNInterface")
                javaScriptCanOpenWindowsAutomatically = false
                useWideViewPort = true
                loadWithOverviewMode = true
                mediaPlaybackRequiresUserGesture = true
                setSupportMultipleWindows(false)
                setSupportZoom(false)
                builtInZoomControls = false
                displayZoomControls = false
                domStorageEnabled = true
                allowFileAccess = false
                allowContentAccess = false
            }
            setScrollContainer(true)
            isNestedScrollingEnabled = true
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = true
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            webViewClient = dnWebFrontVM.webViewClient
            setOnKeyListener(this@DnWebFrontFragment)
        }
    }

    /**
     * The image and texts are chosen only when showing, using isOnline at that moment; hiding
     * changes visibility alone.
     */
    private fun showErrorView(show: Boolean) {
        binding?.apply {
            includesError.apply {
                if (show) {
                    ivGeneralError.setImageResource(
                        if (!isOnline()) R.drawable.illustration_no_internet_no_background else R.drawable.dn_error_mobile
                    )
                    tvGeneralErrorTitle.setText(
                        if (!isOnline()) R.string.error_title_no_internet else R.string.error_title
                    )
                    tvGeneralErrorMessage.setText(
                        if (!isOnline()) R.string.error_message_no_internet else R.string.error_message
                    )
                }
                root.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    private fun showOptionMenu() = showSearchMenu()

    /**
     * The menu shows only when every condition holds: the view model is initialized, the screen is
     * not from registration, neither pager is the parent, both URL helpers accept requestUrl, and
     * the component has no title and an empty articleId.
     */
    private fun showSearchMenu() = dnWebFrontVM.isInitialized
            && !isFromRegistration
            && parentFragment !is DnWebViewPagerFragment &&
            dnWebFrontVM.requestUrl.showNativeAppBar() &&
            dnWebFrontVM.requestUrl.showOptionMenuFor() &&
            parentFragment !is SmakPagerFragment &&
            (dnWebFrontVM.component.title.isNullOrEmpty() && dnWebFrontVM.component.articleId
                .isEmpty())

    /**
     * Turns off pull-to-refresh, sets the state to GONE, redraws the app bar and hides the search
     * shadow.
     */
    override fun collapseSearchBar() {
        binding?.root?.apply {
            isRefreshing = false
            isEnabled = false
        }
        dnWebFrontVM.contentViewState = ContentViewState.GONE
        renderAppBar()
        binding?.includesShadow?.viewSearchShadow?.visibility = View.GONE
    }

    /**
     * Mirrors collapseSearchBar but sets SEARCH_BAR and shows the shadow. onCreateMenu reads this
     * state to pick the menu.
     */
    override fun expandSearchBar() {
        binding?.root?.apply {
            isRefreshing = false
            isEnabled = false
        }
        dnWebFrontVM.contentViewState = ContentViewState.SEARCH_BAR
        renderAppBar()
        binding?.includesShadow?.viewSearchShadow?.visibility = View.VISIBLE
    }

    override val searchActionClickLiveData: SingleLiveEvent<String>
        get() = dnWebFrontVM.searchActionClickLiveData

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * Returns false instead of throwing when called before onCreate has created the view model.
     */
    val isFromRegistration: Boolean
        get() = this::dnWebFrontVM.isInitialized && dnWebFrontVM.isFromRegistration

    /**
     * Scoped to the fragment, so the view model and its saved WebView state outlive view
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dnWebFrontVM =
            ViewModelProvider(this, viewModelFactory).get(DnWebFrontViewModel::class.java)
    }

    /**
     * In SEARCH_BAR state the home menu is inflated and its search icon becomes a close icon.
     * Otherwise the search menu is inflated with the newsletter action view. Clicks on that custom
     * view are forwarded by hand, because an action view does not trigger item selection itself.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (showOptionMenu()) {
            if (dnWebFrontVM.contentViewState == ContentViewState.SEARCH_BAR) {
                menuInflater.inflate(R.menu.menu_home, menu)
                val item = menu.findItem(R.id.action_search)
                item?.setIcon(R.drawable.ic_close)
            } else {
                menuInflater.inflate(R.menu.menu_search, menu)
                val item = menu.findItem(R.id.action_search_newsletter)
                val actionView = item?.actionView
                ivMenuIcon = actionView?.findViewById(R.id.iv_menu_icon)
                tvMenuBadge = actionView?.findViewById(R.id.tv_menu_badge)
                setNewsletterMenu()
                actionView?.setOnClickListener {
                    onMenuItemSelected(item)
                }
            }
        }
    }

    /**
     * Reuses a binding that releaseViewBinding has not cleared instead of inflating again.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = FragmentDnWebFrontViewBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    /**
     * The back key is taken only on ACTION_UP and only when the WebView has history to go back to.
     * Returning false otherwise lets normal back handling run.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP &&
            binding != null && binding?.dnWebFrontView != null && binding?.dnWebFrontView!!.canGoBack()
        ) {
            binding?.dnWebFrontView?.goBack()
            return true
        }
        return false
    }

    /**
     * The newsletter item is tracked and opens a feed titled "Nyhetsbrev"; any other item goes to
     * the base handler.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_search_newsletter) {
            getAnalyticsManager()?.trackAction(AnalyticsModel(getString(R.string.event_newsletter_view_selected)))
            navController?.navigate(
                R.id.action_feed, FeedFragmentArgs(
                    newsletter().toString(),
                    null,
                    "Nyhetsbrev"
                ).toBundle()
            )
            return true
        }
        return onOptionsMenuItemSelected(menuItem)
    }

    /**
     * Cancels the pending newsletter fetch and saves WebView history into the view model's
     * webViewState bundle. The result is kept in webViewBackForwardList so onResume can tell
     * whether history exists.
     */
    override fun onPause() {
        super.onPause()
        with(dnWebFrontVM) {
            job?.cancel()
            webViewBackForwardList = binding?.dnWebFrontView?.saveState(webViewState)
            binding?.dnWebFrontView?.onPause()
        }
    }

    /**
     * Schedules the newsletter fetch after a 10000 ms delay. Everything else runs only for
     * registration, logged-in or panic mode. A load starts when the refresh flag is set or no
     * history is saved. If the view model is not initialized, the fragment navigates up instead.
     */
    override fun onResume() {
        super.onResume()
        job = lifecycleScope.launch {
            delay(10000)
            dnWebFrontVM.fetchNewsletterInfo()
        }
        if (dnWebFrontVM.isFromRegistration || dnWebFrontVM.isLoggedIn() || isPanicMode) {
            binding?.dnWebFrontView?.onResume()
            if (ApplicationLifecycleTracker.shouldRefreshFront) {
                binding?.dnWebFrontView?.let {
                    dnWebFrontVM.startLoading(it)
                }
            }
            if (dnWebFrontVM.isInitialized) {
                // The let treats a missing list like an empty one. On a first start nothing was
                // saved, the size is null, and the page loads.
                if (dnWebFrontVM.webViewBackForwardList?.size.let { it == null || it == 0 })
                    binding?.dnWebFrontView?.let {
                        dnWebFrontVM.startLoading(it)
                    }
            } else {
                navController?.navigateUp()
            }
            sendAnalyticsEvents()
            if (ApplicationLifecycleTracker.shouldHideSearchBar) {
                ApplicationLifecycleTracker.shouldHideSearchBar = false
                dnWebFrontVM.contentViewState = ContentViewState.GONE
                renderAppBar()
            }
        }
    }

    /**
     * The view model is initialized only once and survives view recreation. The order matters:
     * initialization comes before setUpWebView, which needs the view model's webViewClient, and
     * observers are added last so emissions reach views that are already set up. The menu provider
     * is active only while RESUMED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(dnWebFrontVM) {
            checkOneTrustCookie()
            if (!isInitialized) {
                mainVM = this@DnWebFrontFragment.mainVM
                contentViewState = ContentViewState.GONE
                initialize(
                    WebComponent(uri = getFrontConfigurationPreferences()?.getSourceUrl()
                        ?: "", articleId = ""),
                    parentFragment
                )
            }
        }
        setUpViews()
        setUpWebView()
        renderAppBar()
        observeLiveData()
        (requireActivity() as MenuHost).addMenuProvider(
            this,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    /**
     * Restores WebView history from the view model bundle before calling super. The result is
     * stored so onResume skips a reload when history exists.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        with(dnWebFrontVM) {
            webViewBackForwardList = binding?.dnWebFrontView?.restoreState(webViewState)
        }
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Stops and destroys the WebView before dropping the binding, so the next onCreateView
     * inflates a fresh one.
     */
    override fun releaseViewBinding() {
        binding?.dnWebFrontView?.stop()
        binding?.dnWebFrontView?.destroy()
        binding = null
    }

    /**
     * Checks both the lateinit field and the view model's own initialization before delegating.
     */
    override fun renderAppBar() {
        if (this::dnWebFrontVM.isInitialized && dnWebFrontVM.isInitialized) dnWebFrontVM.renderAppBar()
    }
}
