/*
 * Shows a wine page inside a WebView that is created in code and turns the page's loading states,
 * link clicks and wine-list actions into native screens and dialogs. onViewCreated picks the URL
 * from the navigation args, hands it to WineDetailsViewModel and builds the web view. onResume
 * then starts loading, and the view model's LiveData drives the loader, error view, reloads and
 * navigation. Wine-list dialogs are opened with this fragment as their dismiss listener, so their
 * results come back through onDismiss. These results use selectedWineId, which the last list link
 * sets.
 */
package no.dn.dn2020.ui.wine

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.MenuProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import no.dn.dn2020.R
import no.dn.dn2020.databinding.FragmentWineDetailsBinding
import no.dn.dn2020.di.component.ActivityComponent
import no.dn.dn2020.ui.BaseFragment
import no.dn.dn2020.ui.MainActivity
import no.dn.dn2020.ui.WebViewState
import no.dn.dn2020.ui.feed.FeedFragmentDirections
import no.dn.dn2020.ui.smak.SmakPagerFragmentArgs
import no.dn.dn2020.ui.smak.changedSelectedPosition
import no.dn.dn2020.ui.smak.wineSearchFromWeb
import no.dn.dn2020.ui.smak.wineSearchQuery
import no.dn.dn2020.ui.web.DnWebViewFragmentDirections
import no.dn.dn2020.ui.web.DnWebViewPagerFragment
import no.dn.dn2020.ui.web.changedUrl
import no.dn.dn2020.usecase.web.WebComponent
import no.dn.dn2020.util.TagType
import no.dn.dn2020.util.getArticleId
import no.dn.dn2020.util.getFavoriteWineListId
import no.dn.dn2020.util.getTopic
import no.dn.dn2020.util.getWineId
import no.dn.dn2020.util.isFavoriteWine
import no.dn.dn2020.util.isOnline
import no.dn.dn2020.util.smoothScrollBy
import no.dn.dn2020.util.tagSearch
import no.dn.dn2020.util.ui.navigation.ContentViewState
import no.dn.dn2020.util.ui.web.DnWebView
import no.dn.dn2020.util.ui.web.getUrlFromArticleId
import no.dn.dn2020.util.ui.web.isEmailUrl
import no.dn.dn2020.util.ui.web.isGeoUrl
import no.dn.dn2020.util.ui.web.isPhoneUrl
import no.dn.dn2020.util.ui.web.isToggleFavouriteWine
import no.dn.dn2020.util.ui.web.isToggleWineList
import no.dn.dn2020.util.ui.web.isVinsokUrl
import no.dn.dn2020.util.ui.web.webToAppWineFilterMapping
import no.dn.dn2020.util.ui.wine.WineDialogDismissListener

/**
 * Combines the fragment lifecycle with a menu provider for the share action, a key listener that
 * handles back navigation inside the web view, and the callback for the wine-list dialogs.
 */
@SuppressLint("ParcelCreator")
class WineDetailsFragment : BaseFragment(), MenuProvider, View.OnKeyListener,
    WineDialogDismissListener {

    private val args: WineDetailsFragmentArgs by navArgs()
    /**
     * Set in onCreate, before any view callback. Some paths still check
     * ::wineDetailsVM.isInitialized because they can run outside the view lifecycle.
     */
    private lateinit var wineDetailsVM: WineDetailsViewModel
    /**
     * Null outside the view lifecycle, and releaseViewBinding clears it. For that reason, every UI
     * update uses safe calls.
     */
    private var binding: FragmentWineDetailsBinding? = null
    /**
     * Replaced by each setUpWebView call and destroyed in releaseViewBinding, so a held reference
     * can become stale after a reload.
     */
    private var dnWebView: DnWebView? = null
    /**
     * Set when a list-toggle link is tapped. Dialog results for actions 3, 9 and 7 then apply to
     * this wine. It is null if no such link has been tapped.
     */
    private var selectedWineId: String? = null

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wineDetailsVM = ViewModelProvider(this, viewModelFactory)[WineDetailsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWineDetailsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Routes each action code from a wine-list dialog. Some codes open another dialog with this
     * fragment as its listener, and others call the view model. Unknown codes do nothing. Every
     * branch needs a MainActivity host, and most branches need a non-null id and a non-empty name.
     */
    @SuppressLint("SwitchIntDef")
    override fun onDismiss(
        dialogFragment: DialogFragment,
        action: Int,
        id: Int?,
        name: String?
    ) {
        if (activity !is MainActivity) return

        when (action) {
            1 -> {
                (activity as MainActivity).navigateToDialog(
                    R.id.action_global_createWineListDialogFragment,
                    CreateWineListDialogFragmentArgs(
                        dismissListener = this,
                        isFromAddWineToList = true
                    ).toBundle()
                )
            }

            3 -> {
                // With no list id, the add-to-list dialog opens again, so the user can still
                // choose a list.
                if (id != null) wineDetailsVM.addWineToList(id, selectedWineId)
                else showAdToWineListDialog()
            }

            9 -> {
                if (id != null) wineDetailsVM.removeFromWineList(id, selectedWineId)
            }

            5 -> {
                if (id != null && !name.isNullOrEmpty()) {
                    (activity as MainActivity).navigateToDialog(
                        R.id.action_global_editWineListNameDialogFragment,
                        EditWineListNameDialogFragmentArgs(
                            id,
                            name,
                            this,
                            isFromAddWineToList = true
                        ).toBundle()
                    )
                }
            }

            6 -> {
                if (id != null && !name.isNullOrEmpty()) {
                    (activity as MainActivity).navigateToDialog(
                        R.id.action_global_removeWineListDialogFragment,
                        RemoveWineListDialogFragmentArgs(
                            id,
                            name,
                            this,
                            isFromAddWineToList = true
                        ).toBundle()
                    )
                }
            }

            4 -> {
                if (id != null && !name.isNullOrEmpty()) {
                    (activity as MainActivity).navigateToDialog(
                        R.id.action_global_wineListEditOptionsDialogFragment,
                        WineListEditOptionsDialogFragmentArgs(
                            id,
                            name,
                            this,
                            isFromAddWineToList = true
                        ).toBundle()
                    )
                }
            }

            7 -> {
                if (!name.isNullOrEmpty()) wineDetailsVM.createWineListWithWine(name, selectedWineId)
            }

            8 -> {
                // showAdToWineListDialog is passed as a callback, so the view model can reopen the
                // list picker after editing.
                if (id != null && !name.isNullOrEmpty()) wineDetailsVM.editWineList(
                    id, name, ::showAdToWineListDialog
                )
            }

            10 -> {
                if (id != null && !name.isNullOrEmpty()) wineDetailsVM.removeWineList(
                    id, name, ::showAdToWineListDialog
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wineDetailsVM.mainVM = mainVM
        wineDetailsVM.contentViewState = ContentViewState.GONE
        // args.uri wins over articleId. If neither is set, newUrl is null, the view model is not
        // initialized here, and onResume falls back to looking up the article.
        val newUrl = if (!args.uri.isNullOrEmpty()) {
            args.uri
        } else if (!args.articleId.isNullOrEmpty()) {
            getUrlFromArticleId(args.articleId!!)
        } else null

        if (!newUrl.isNullOrEmpty()) wineDetailsVM.initialize(
            WebComponent(
                title = args.title,
                leadText = args.leadText,
                shareImageUrl = args.shareImageUrl,
                uri = newUrl,
                articleId = args.articleId ?: newUrl.getArticleId()
            ), parentFragment
        )
        // logableUrl is set only once and only when no changed URL is pending, so recreating the
        // view does not overwrite an earlier value.
        if (changedUrl.isNullOrEmpty()) {
            if (wineDetailsVM.logableUrl.isNullOrEmpty()) wineDetailsVM.logableUrl = newUrl
        }
        // setUpWebView must run before observeLiveData, because the observers load URLs into
        // dnWebView.
        setUpViews()
        setUpWebView()
        renderAppBar()
        observeLiveData()
        // The menu is tied to the view lifecycle and shown only while RESUMED, so the share item
        // goes away when the view is paused or destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Restores the history that onPause saved into the view model. The returned list shows
        // whether there is anything to resume, and onResume checks it.
        val list = dnWebView?.restoreState(wineDetailsVM.webViewState)
        wineDetailsVM.webViewBackForwardList = list
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (showShareMenu()) menuInflater.inflate(R.menu.menu_web, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == R.id.action_share) {
            // Each guard is needed because the menu can call in before the view model is set up or
            // while the fragment is not resumed. The event is consumed either way.
            if (::wineDetailsVM.isInitialized && wineDetailsVM.isInitialized && isAdded && isResumed) {
                getDnIntentManager()?.shareArticle(wineDetailsVM.publicLink)
            }
            true
        } else {
            onOptionsMenuItemSelected(menuItem)
        }
    }

    override fun onResume() {
        super.onResume()
        // A user who is not logged in gets no web view resume and no load at all.
        if (!wineDetailsVM.isLoggedIn()) return
        dnWebView?.onResume()
        if (wineDetailsVM.isInitialized) {
            // A non-empty restored history means this is a return to a page seen before, so the
            // changed URL is loaded. Otherwise, loading starts from the component URL.
            if (wineDetailsVM.webViewBackForwardList != null && wineDetailsVM.webViewBackForwardList!!.size != 0) {
                dnWebView?.let { wineDetailsVM.loadChangedUrl(it) }
            } else dnWebView?.let { wineDetailsVM.startLoading(it) }
        } else if (!args.articleId.isNullOrEmpty()) {
            val articleId = args.articleId ?: return
            wineDetailsVM.lookupArticleId(articleId)
        } else {
            // If there is no URL and no article id, there is nothing to show, so the fragment
            // leaves.
            navController?.navigateUp()
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves the history before pausing the web view, so onViewStateRestored and onResume can
        // pick it up after the view is recreated.
        val list = dnWebView?.saveState(wineDetailsVM.webViewState)
        wineDetailsVM.webViewBackForwardList = list
        dnWebView?.onPause()
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-up of back is handled. If the web view has no history, false lets the
        // normal back handling go on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
            if (dnWebView?.canGoBack() == true) {
                dnWebView?.goBack()
                return true
            }
        }
        return false
    }

    override fun releaseViewBinding() {
        // The web view is stopped and destroyed before the references are dropped, so it does not
        // keep loading after the view is gone.
        dnWebView?.stop()
        dnWebView?.destroy()
        dnWebView = null
        binding = null
    }

    override fun renderAppBar() {
        if (::wineDetailsVM.isInitialized && wineDetailsVM.isInitialized) wineDetailsVM.renderAppBar()
    }

    private fun observeLiveData() {
        wineDetailsVM.showLoaderLiveData.observe(viewLifecycleOwner) { observeShowLoader(it) }
        wineDetailsVM.wineTaskLoadingLiveData.observe(viewLifecycleOwner) { observeLoading(it) }
        wineDetailsVM.lookupArticleLiveData.observe(viewLifecycleOwner) { observeWebComponent(it) }
        wineDetailsVM.webViewStateLiveData.observe(viewLifecycleOwner) { observeWebViewState(it) }
        wineDetailsVM.loadUrlLiveData.observe(viewLifecycleOwner) { observeLoadUrl(it) }
        wineDetailsVM.reloadLiveData.observe(viewLifecycleOwner) { observeReload(it) }
        wineDetailsVM.externalNavigationLiveData.observe(viewLifecycleOwner) { observeExternalNavigation(it) }
        // Scroll-to-top comes from the shared mainVM, not from this fragment's view model.
        mainVM.scrollToTopLiveData.observe(viewLifecycleOwner) { observeScrollToTop(it) }
        wineDetailsVM.feedNavigationLiveData.observe(viewLifecycleOwner) { observeUrlNavigation(it) }
    }

    /**
     * While a wine task runs, the loader shows over the page on a translucent background and
     * swipe-to-refresh is disabled. When the task ends, the loader hides and its background goes
     * back to opaque. When getAssets() is null, fixed colors are used instead.
     */
    private fun observeLoading(isLoading: Boolean) {
        if (isLoading) {
            if (binding != null) {
                showErrorView(false)
                binding?.includesProgress?.root?.let { loader ->
                    loader.setBackgroundColor(
                        if (getAssets() == null) Color.parseColor("#CCFFFFFF")
                        else getAssets()!!.colors.colorWhiteTransparent80
                    )
                    loader.visibility = View.VISIBLE
                }
                binding?.root?.isRefreshing = false
                binding?.root?.isEnabled = false
            }
        } else {
            binding?.includesProgress?.root?.let { loader ->
                loader.visibility = View.GONE

                loader.setBackgroundColor(
                    if (getAssets() == null) Color.parseColor("#FFFFFF")
                    else getAssets()!!.colors.colorWhite
                )
            }
        }
    }

    /**
     * Only shows the loader. Hiding it happens through the web view state and the loading
     * observers.
     */
    private fun observeShowLoader(show: Boolean) {
        if (show) {
            if (binding != null) {
                showErrorView(false)
                binding?.includesProgress?.root?.visibility = View.VISIBLE
                binding?.root?.isRefreshing = false
                binding?.root?.isEnabled = false
            }
        }
    }

    /**
     * Handles the article lookup result. A non-empty URI initializes the view model, refreshes the
     * app bar and menu so the share item can appear, and starts loading. An empty URI shows the
     * error view only when the args gave no URI either.
     */
    private fun observeWebComponent(component: WebComponent) {
        if (component.uri.isNotEmpty()) {
            wineDetailsVM.isInitialized
            wineDetailsVM.initialize(component, parentFragment)
            renderAppBar()
            activity?.invalidateOptionsMenu()
            dnWebView?.let {
                wineDetailsVM.startLoading(it)
            }
        } else if (args.uri.isNullOrEmpty()) {
            binding?.includesProgress?.root?.visibility = View.GONE
            binding?.root?.isRefreshing = false
            binding?.root?.isEnabled = true
            showErrorView(true)
        }
    }

    private fun observeWebViewState(state: WebViewState) {
        when (state) {
            WebViewState.LOADING -> {
                showErrorView(false)
                binding?.includesProgress?.root?.visibility = View.VISIBLE
                binding?.root?.isRefreshing = false
                binding?.root?.isEnabled = false
            }

            // Swipe-to-refresh is enabled only on FINISHED, not on PAGE_COMMITTED. The page view
            // is tracked only on PAGE_COMMITTED, so each load counts once, and only when the
            // current destination is one of the three listed screens.
            WebViewState.PAGE_COMMITTED, WebViewState.FINISHED -> {
                showErrorView(false)
                binding?.includesProgress?.root?.visibility = View.GONE
                binding?.root?.isRefreshing = false
                binding?.root?.isEnabled = state == WebViewState.FINISHED
                dnWebView?.requestFocus()
                if (state == WebViewState.PAGE_COMMITTED && (navController?.currentDestination?.id == R.id.wineDetailsFragment || navController?.currentDestination?.id == R.id.wineFragment || navController?.currentDestination?.id == R.id.dnWebViewFragment)) {
                    wineDetailsVM.trackPageViewForCurrentDestination(navController!!.currentDestination!!.id)
                }
            }

            WebViewState.ERROR_GENERAL, WebViewState.ERROR_HTTP, WebViewState.ERROR_SSL -> {
                binding?.includesProgress?.root?.visibility = View.GONE
                binding?.root?.isRefreshing = false
                binding?.root?.isEnabled = true
                showErrorView(true)
            }
            
            else -> {}
        }
    }

    private fun observeLoadUrl(url: String) {
        loadPage(url)
    }

    private fun observeReload(reload: Boolean) {
        if (reload) reloadPage()
    }

    private fun observeExternalNavigation(url: String) {
        getDnIntentManager()?.openUrlsInExternalBrowser(url)
    }

    private fun observeScrollToTop(scroll: Boolean?) {
        // Acts only while resumed, so a fragment that is not in front does not react to the shared
        // event.
        if (scroll == true && isResumed) dnWebView?.smoothScrollBy(0, 0)
    }

    /**
     * Checks link types in order, and the first match wins. Email, phone and geo links go to
     * intents, a wine-search link opens the search tab, and the two wine-list links change lists.
     * Other links open a topic feed when a topic is found, and the default web screen otherwise.
     */
    private fun observeUrlNavigation(url: String) {
        when {
            url.isEmailUrl() -> getDnIntentManager()?.sendEmail(url)
            url.isPhoneUrl() -> getDnIntentManager()?.dialPhoneNumber(url)
            url.isGeoUrl() -> getDnIntentManager()?.showMap(url)
            isVinsokUrl(url) -> renderVin(url)
            url.isToggleFavouriteWine() -> {
                val listId = getFavoriteWineListId(url)
                // Nothing happens if the link has no list id. Otherwise, the link decides whether
                // the wine is added or removed.
                if (listId != null) {
                    if (isFavoriteWine(url)) wineDetailsVM.addWineToList(listId, getWineId(url))
                    else wineDetailsVM.removeFromWineList(listId, getWineId(url))
                }
            }

            url.isToggleWineList() -> {
                selectedWineId = getWineId(url)
                // If the wine is already in a list, a dialog opens with that list's id and name.
                // Otherwise, the add-to-list picker opens.
                wineDetailsVM.getWineListFromWineId(selectedWineId)?.let { currentList ->
                    if (activity is MainActivity) {
                        (activity as MainActivity).navigateToDialog(
                            R.id.action_global_wineListsDialogFragment,
                            RemoveWineFromListDialogFragmentArgs(
                                currentList.id,
                                currentList.name,
                                this
                            ).toBundle()
                        )
                    }
                } ?: showAdToWineListDialog()
            }

            else -> {
                val tag = url.getTopic()
                if (tag.isNotEmpty()) {
                    navController?.navigate(
                        FeedFragmentDirections.globalActionFeed(
                            tagSearch(
                                type = TagType.TAG_TYPE_DEFAULT,
                                tag
                            ).toString(), null, null
                        )
                    )
                } else renderDefaultWebView(url)
            }
        }
    }

    private fun loadPage(url: String) {
        // The cache mode is set before each load, so every load uses the view model's current
        // policy.
        dnWebView?.settings?.cacheMode = wineDetailsVM.getCacheMode(true)
        dnWebView?.loadUrl(url)
    }

    /**
     * Does nothing until a URL has been sent through loadUrlLiveData. Otherwise, it rebuilds the
     * web view, sets LOADING so the loader shows at once, and loads the same URL again.
     */
    private fun reloadPage() {
        if (!wineDetailsVM.loadUrlLiveData.value.isNullOrEmpty()) {
            setUpWebView()
            dnWebView?.let {
                it.settings.cacheMode = wineDetailsVM.getCacheMode(true)
                wineDetailsVM.webViewStateLiveData.value = WebViewState.LOADING
                it.loadUrl(wineDetailsVM.loadUrlLiveData.value!!)
            }
        }
    }

    private fun renderDefaultWebView(url: String) {
        navController?.navigate(
            DnWebViewFragmentDirections.globalActionWeb(
                title = null,
                leadText = null,
                uri = url,
                articleId = url.getArticleId()
            )
        )
    }

    /**
     * Starts with the q parameter as the query. Any parameter whose key has a non-empty filter
     * mapping then replaces it, so the last such parameter wins. The result is stored in the
     * shared search fields before moving to the second tab of the pager.
     */
    private fun renderVin(url: String) {
        val parsedUri = Uri.parse(url)
        val parts =
            parsedUri.queryParameterNames.associateWith { parsedUri.getQueryParameter(it).orEmpty() }
        var query = parsedUri.getQueryParameter("q")
        parts.forEach { (key, value) ->
            if (key.webToAppWineFilterMapping().isNotEmpty()) {
                query = value
            }
        }
        wineSearchQuery = query
        wineSearchFromWeb = true
        changedSelectedPosition = 1
        (activity as MainActivity).navigateTo(
            R.id.smakPagerFragment, SmakPagerFragmentArgs(
                getString(R.string.action_smak)
            ).toBundle()
        )
    }

    private fun setUpViews() {
        binding?.let {
            it.srlWineDetails.setOnRefreshListener { onRefresh() }
            it.includesError.btnRetry.setOnClickListener { onRetry() }
        }
    }

    /**
     * Reloads the web view if the view model is ready. If not, it tries the article lookup again.
     * onRetry does the same.
     */
    private fun onRefresh() {
        if (wineDetailsVM.isInitialized) dnWebView?.let { wineDetailsVM.reload(it) }
        else if (!args.articleId.isNullOrEmpty()) wineDetailsVM.lookupArticleId(args.articleId!!)
    }

    private fun onRetry() {
        if (wineDetailsVM.isInitialized) dnWebView?.let { wineDetailsVM.reload(it) }
        else if (!args.articleId.isNullOrEmpty()) wineDetailsVM.lookupArticleId(args.articleId!!)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        // An existing web view sits at index 0. It is removed so the new one takes its place and
        // only one is ever attached.
        if (dnWebView != null) binding?.layoutWineContent?.removeViewAt(0)
        dnWebView = DnWebView(requireContext())
        binding?.layoutWineContent?.addView(dnWebView, 0)
        dnWebView?.let {
            it.settings.userAgentString = "${it.settings.userAgentString} DNApp/4.4.4 Android"
            it.settings.javaScriptEnabled = true
            it.settings.javaScriptCanOpenWindowsAutomatically = false
            it.settings.useWideViewPort = true
            it.settings.loadWithOverviewMode = true
            it.settings.mediaPlaybackRequiresUserGesture = true
            it.settings.setSupportMultipleWindows(false)
            it.settings.setSupportZoom(false)
            it.settings.builtInZoomControls = false
            it.settings.displayZoomControls = false
            it.settings.domStorageEnabled = true
            it.settings.allowFileAccess = true
            it.settings.allowContentAccess = true
            it.isClickable = true
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            // The renderer priority API exists only from Android O, so older versions skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) it.setRendererPriorityPolicy(
                WebView.RENDERER_PRIORITY_IMPORTANT, true
            )
            it.isScrollContainer = true
            it.isNestedScrollingEnabled = true
            it.isHorizontalScrollBarEnabled = false
            it.isVerticalScrollBarEnabled = true
            it.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            // The view model's client receives the page events, which reach this fragment through
            // the LiveData observers.
            it.webViewClient = wineDetailsVM.webViewClient
            it.setOnKeyListener(this)
        }
        // initWebView is called only after the settings and listeners are applied.
        wineDetailsVM.initWebView(dnWebView!!)
    }

    /**
     * Opens the picker only when the view model has at least one wine list. Otherwise, it does
     * nothing.
     */
    fun showAdToWineListDialog() {
        if (activity !is MainActivity) return
        if (!wineDetailsVM.getWineLists().isNullOrEmpty()) (activity as MainActivity).navigateToDialog(
            R.id.action_global_addWineToListDialogFragment,
            AddWineToListDialogFragmentArgs(dismissListener = this).toBundle()
        )
    }

    /**
     * When shown, the error view uses the offline image and texts if there is no connection, and
     * the page-error ones otherwise. When hidden, its content is left as it was.
     */
    private fun showErrorView(show: Boolean) {
        val error = binding?.includesError ?: return
        error.root.let { root ->
            if (show) {
                error.apply {
                    ivGeneralError.setImageResource(if (!isOnline()) R.drawable.ic_cloud_off else R.drawable.ic_404_page)
                    tvGeneralErrorTitle.setText(
                        if (!isOnline()) R.string.dialog_connection_title
                        else R.string.dialog_url_error_title
                    )
                    tvGeneralErrorMessage.setText(
                        if (!isOnline()) R.string.dialog_connection_msg
                        else R.string.dialog_url_error_msg
                    )
                }
            }
            root.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun showShareMenu(): Boolean {
        // The share item needs an initialized view model, a parent that is not
        // DnWebViewPagerFragment, a non-empty article id and a non-empty title.
        return wineDetailsVM.isInitialized && parentFragment !is DnWebViewPagerFragment && wineDetailsVM.component.articleId.isNotEmpty() && !wineDetailsVM.component.title.isNullOrEmpty()
    }
}
