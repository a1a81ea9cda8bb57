package no.dn.dn2020.ui.feed

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import no.dn.dn2020.ApplicationLifecycleTracker
import no.dn.dn2020.R
import no.dn.dn2020.data.component.ArticleSummary
import no.dn.dn2020.data.component.BaseComponent
import no.dn.dn2020.data.component.DfpAd
import no.dn.dn2020.data.component.DnJob
import no.dn.dn2020.data.component.Fantasyfond
import no.dn.dn2020.data.component.InvestorHeader
import no.dn.dn2020.data.component.InvestorPromo
import no.dn.dn2020.data.component.LiveFeedSummary
import no.dn.dn2020.data.component.LoadMoreItem
import no.dn.dn2020.data.component.Newsletter
import no.dn.dn2020.data.component.NewsletterSignUp
import no.dn.dn2020.data.component.Siste
import no.dn.dn2020.data.component.SpecialBlock
import no.dn.dn2020.data.component.SubscriptionComponent
import no.dn.dn2020.data.component.SwipeSection
import no.dn.dn2020.data.component.TargetLocation
import no.dn.dn2020.databinding.ErrorViewBookmarkBinding
import no.dn.dn2020.databinding.ErrorViewFavoriteBinding
import no.dn.dn2020.databinding.ErrorViewGeneralBinding
import no.dn.dn2020.databinding.ErrorViewNewsletterBinding
import no.dn.dn2020.databinding.FragmentFeedBinding
import no.dn.dn2020.di.component.ActivityComponent
import no.dn.dn2020.domain.rating.RatingUtils
import no.dn.dn2020.ui.BaseFragment
import no.dn.dn2020.ui.DialogDismissListener
import no.dn.dn2020.ui.DnAlertDialogFragmentArgs
import no.dn.dn2020.ui.MainActivity
import no.dn.dn2020.ui.favorite.FavoritePagerFragment
import no.dn.dn2020.ui.favorite.FavoriteSettingsDialogFragment
import no.dn.dn2020.ui.favorite.FavoriteSettingsDialogFragmentArgs
import no.dn.dn2020.ui.smak.SmakPagerFragment
import no.dn.dn2020.ui.smak.SmakPagerFragmentArgs
import no.dn.dn2020.ui.smak.changedSelectedPosition
import no.dn.dn2020.ui.web.DnWebViewFragmentArgs
import no.dn.dn2020.ui.web.changedUrl
import no.dn.dn2020.ui.wine.WineDetailsFragmentArgs
import no.dn.dn2020.usecase.analytics.AnalyticsModel
import no.dn.dn2020.usecase.feed.ErrorType
import no.dn.dn2020.usecase.web.getUrl
import no.dn.dn2020.usecase.web.getWebComponent
import no.dn.dn2020.util.TagType
import no.dn.dn2020.util.edition
import no.dn.dn2020.util.getArticleId
import no.dn.dn2020.util.getUriFromPageName
import no.dn.dn2020.util.isAnyDialogShowing
import no.dn.dn2020.util.isAuthor
import no.dn.dn2020.util.isBookmark
import no.dn.dn2020.util.isD2
import no.dn.dn2020.util.isDN
import no.dn.dn2020.util.isEavis
import no.dn.dn2020.util.isEquals
import no.dn.dn2020.util.isFavorite
import no.dn.dn2020.util.isFront
import no.dn.dn2020.util.isMagasinet
import no.dn.dn2020.util.isNewsletter
import no.dn.dn2020.util.isSearch
import no.dn.dn2020.util.isSection
import no.dn.dn2020.util.isSiste
import no.dn.dn2020.util.isSmak
import no.dn.dn2020.util.isTag
import no.dn.dn2020.util.isTagSearch
import no.dn.dn2020.util.isVin
import no.dn.dn2020.util.newsletter
import no.dn.dn2020.util.setTextWithSpan
import no.dn.dn2020.util.tagSearch
import no.dn.dn2020.util.ui.feed.FeedViewHolderFactory
import no.dn.dn2020.util.ui.navigation.ContentViewState
import no.dn.dn2020.util.ui.navigation.getActionFromUrl
import no.dn.dn2020.util.ui.navigation.getDestinationFromAction
import no.dn.dn2020.util.ui.recycler.EditionsDividerItemDecoration
import no.dn.dn2020.util.ui.recycler.SpaceItemDecoration
import no.dn.dn2020.util.ui.recycler.WrapContentLinearLayoutManager
import no.dn.dn2020.util.ui.viewmodel.SingleLiveEvent
import no.dn.dn2020.util.ui.web.isWineUrl
import no.dn.dn2020.util.ui.web.shouldOpenExternally
import no.dn.htmlprocessor.CustomTypefaceSpan

/**
 * The fragment is passed as the dismiss listener inside dialog argument bundles (see
 * showFavoriteSettingsDialog), and the lint check ParcelCreator is suppressed for this class.
 */
@SuppressLint("ParcelCreator")
class FeedFragment : BaseFragment(), MenuProvider, FeedView, DialogDismissListener {
    @Inject
    lateinit var ratingUtils: RatingUtils
    private lateinit var feedAdapter: FeedAdapter
    private lateinit var feedVM: FeedViewModel
    private var binding: FragmentFeedBinding? = null
    private val args: FeedFragmentArgs by navArgs()
    /**
     * Set when favorite settings are requested while the fragment is not resumed. onResume shows
     * the dialog and clears the flag.
     */
    private var showFavoriteSettingsOnResume = false
    /**
     * Holds the SwipeSection waiting for the removal confirmation until onDismiss handles it.
     */
    private var actionComponent: BaseComponent? = null

    //region Error views
    private var generalErrorViewBinding: ErrorViewGeneralBinding? = null
    private var bookmarkErrorViewBinding: ErrorViewBookmarkBinding? = null
    private var favoriteErrorViewBinding: ErrorViewFavoriteBinding? = null
    private var newsletterErrorViewBinding: ErrorViewNewsletterBinding? = null
    //endregion

    //region Menu items
    private var ivMenuIcon: ImageView? = null
    private var tvMenuBadge: TextView? = null
    //endregion

    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Becomes true on the first components emission, whether or not it was a refresh, and is never
     * reset here.
     */
    var isItemsLoadedOnce = false

    //region Fragment lifecycle methods
    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedVM = ViewModelProvider(this, viewModelFactory).get(FeedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * observeLiveData must run after setUpViews, because its observers use feedAdapter, and
     * setUpViews is where that lateinit field is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ViewModel outlives the view. The URI is only chosen the first time, so a recreated
        // view keeps the URI it already had. A non-empty args.uri wins over args.pageName.
        if (feedVM.uri == null) {
            if (args.uri.isNullOrEmpty()) {
                feedVM.uri = getUriFromPageName(args.pageName)
            } else {
                feedVM.uri = Uri.parse(args.uri)
            }
        }

        feedVM.pageTitle = args.pageTitle

        setUpViews()
        feedVM.viewAppeared(mainVM, parentFragment)
        observeLiveData()
        if (this::feedVM.isInitialized) {
            feedVM.sendAnalyticsEvents()
        }

        (requireActivity() as MenuHost).addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Section loader state is restored before super, so views restored by super already see it.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        if (this::feedVM.isInitialized) {
            feedVM.onRestoreAllSectionLoadersInstantState()
        }
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Saved after super. The guard covers a save arriving before onCreate has assigned feedVM.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::feedVM.isInitialized) {
            feedVM.onSaveAllSectionLoadersInstantState()
        }
    }

    override fun onStart() {
        feedVM.onStart()
        super.onStart()
    }

    override fun onResume() {
        feedVM.onResume()
        super.onResume()
        // Feeds refresh on resume only for logged-in users or in panic mode.
        if (isLoggedIn || isPanicMode) {
            //region For Front, force a refresh when the lifecycle tracker asks for it
            if (isFront(uri) && ApplicationLifecycleTracker.shouldRefreshFront) {
                // The flag is cleared before refreshing, so the forced Front refresh happens once
                // per request from the tracker.
                ApplicationLifecycleTracker.shouldRefreshFront = false
                feedVM.refreshFeed(true)
            } else {
                feedVM.refreshFeed(false)
            }
            //endregion

            if (isFavorite(uri)) {
                // A settings request that arrived while paused (showFavoriteSettingsOnResume)
                // takes priority over the first-launch popup, and it is consumed here.
                if (showFavoriteSettingsOnResume) {
                    showFavoriteSettingsDialog()
                    showFavoriteSettingsOnResume = false
                } else {
                    showFirstLaunchFavoriteDialog()
                }
            }
        }
    }

    override fun onPause() {
        feedVM.onPause()
        super.onPause()
    }

    override fun onStop() {
        feedVM.onStop()
        super.onStop()
    }

    /**
     * paginationListener belongs to the ViewModel, which outlives the view. It is detached so the
     * old RecyclerView is no longer referenced. The cached error bindings hold views of the old
     * hierarchy, so they are dropped too.
     */
    override fun releaseViewBinding() {
        feedVM.onDestroyView()
        binding?.recyclerFeed?.removeOnScrollListener(feedVM.paginationListener)
        generalErrorViewBinding = null
        bookmarkErrorViewBinding = null
        favoriteErrorViewBinding = null
        newsletterErrorViewBinding = null
        binding = null
    }

    /**
     * actionComponent is only set by action 1, so a SwipeSection here means the dismissed dialog
     * is the "stop following" confirmation. Any other dismissal is treated as a favorite-related
     * dialog.
     */
    override fun onDismiss(
        dialogFragment: DialogFragment,
        performAction: Boolean,
        countScore: Boolean
    ) {
        if (actionComponent is SwipeSection) {
            val swipeSection: SwipeSection = actionComponent as SwipeSection
            if (performAction) {
                // Only the three favorite request types map to a section. Any other type yields
                // null, and nothing is removed.
                val section = when (swipeSection.requestType) {
                    "favorite_author" -> "author"
                    "favorite_search_query" -> "search_query"
                    "favorite_topic" -> "topic"
                    else -> null
                }
                if (!section.isNullOrEmpty())
                    feedVM.favoriteRenderer.removeSubscription(swipeSection.identifier, section)
            }
            // Cleared whether or not the removal was confirmed, so a later dialog is not mistaken
            // for this confirmation.
            actionComponent = null
        } else {
            // Rating points are only added when the favorite settings dialog reports countScore.
            if (dialogFragment is FavoriteSettingsDialogFragment && countScore)
                ratingUtils.checkAndAddRatingScore(3)
            if (performAction)
                // The favorite-tab observer only acts on this while the fragment is resumed.
                refreshFeedLiveData.postValue(true)
            // After any other dialog closes, the first-launch favorite popup gets its chance to
            // show.
            showFirstLaunchFavoriteDialog()
        }
    }
    //endregion

    //region Options menu methods
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (showOptionMenu()) {
            if (feedVM.contentViewState == ContentViewState.SEARCH_BAR) {
                menuInflater.inflate(R.menu.menu_search_bar, menu)
                val searchMenuItem = menu.findItem(R.id.action_menu_search)
                // A "light" contrast colour uses the regular icon. Any other value uses the
                // inverse icon.
                searchMenuItem?.setIcon(if (feedVM.editionStyle.contrastColor == "light") R.drawable.ic_menu_search else R.drawable.ic_menu_search_inverse)
            } else if (isFront(uri)) {
                menuInflater.inflate(R.menu.menu_front, menu)
                val newsletterMenuItem = menu.findItem(R.id.action_menu_newsletter)
                val newsletterActionView = newsletterMenuItem?.actionView
                ivMenuIcon = newsletterActionView?.findViewById(R.id.iv_menu_icon)
                tvMenuBadge = newsletterActionView?.findViewById(R.id.tv_menu_badge)
                setNewsletterMenu()
                // The newsletter item uses a custom action view, and taps on such a view are not
                // dispatched to onMenuItemSelected by themselves. The click is routed there by
                // hand.
                newsletterActionView?.setOnClickListener { onMenuItemSelected(newsletterMenuItem) }
            } else {
                menuInflater.inflate(R.menu.menu_feed, menu)
                val settingsMenuItem = menu.findItem(R.id.action_menu_more)
                settingsMenuItem?.setIcon(if (feedVM.editionStyle.contrastColor == "light") R.drawable.ic_more else R.drawable.ic_more_inverse)
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_menu_newsletter) {
            getAnalyticsManager()?.trackAction(
                AnalyticsModel(
                    getString(R.string.event_newsletter_view_selected)
                )
            )
            navigateTo(
                R.id.dnRemoteFeedFragment,
                FeedFragmentArgs(newsletter().toString(), null, "Nyhetsbrev").toBundle()
            )
            return true
        }
        return onOptionsMenuItemSelected(menuItem)
    }
    //endregion

    //region FeedView methods
    override fun expandSearchBar() {
        binding?.let {
            it.srlFeed.isRefreshing = false
            it.srlFeed.isEnabled = false
            if (parentFragment is FavoritePagerFragment) {
                (parentFragment as FavoritePagerFragment).expandSearchBar()
            } else {
                feedVM.contentViewState = ContentViewState.SEARCH_BAR
                renderAppBar()
                it.includesShadow.viewSearchShadow.visibility = View.VISIBLE
            }
        }
    }

    override fun collapseSearchBar() {
        binding?.let {
            it.srlFeed.isRefreshing = false
            it.srlFeed.isEnabled = true
            if (parentFragment is FavoritePagerFragment) {
                (parentFragment as FavoritePagerFragment).collapseSearchBar()
            } else {
                feedVM.contentViewState = ContentViewState.GONE
                renderAppBar()
                it.includesShadow.viewSearchShadow.visibility = View.GONE
            }
        }
    }

    /**
     * Returns an empty list when called before onCreate has created the ViewModel.
     */
    fun getSubscriptions(): ArrayList<SubscriptionComponent> {
        if (this::feedVM.isInitialized) {
            return feedVM.subscriptions
        }
        return arrayListOf()
    }

    /**
     * These getters read feedVM without a guard, so they are only valid after onCreate.
     */
    override val components: ArrayList<BaseComponent>
        get() = feedVM.components

    override val targetLocations: ArrayList<TargetLocation>
        get() = feedVM.targetLocationLoader.targetLocations

    override val dfpAdComponents: ArrayList<DfpAd>
        get() = feedVM.dfpAdLoader.dfpAdComponents

    override val feedViewHolderFactory: FeedViewHolderFactory
        get() = feedVM.feedViewHolderFactory

    override val uri: Uri?
        get() = feedVM.uri

    override val searchActionClickLiveData: SingleLiveEvent<String>
        get() = feedVM.searchActionClickLiveData
    //endregion

    override fun renderAppBar() {
        if (!this::feedVM.isInitialized) {
            return
        }
        if (parentFragment is FavoritePagerFragment) {
            (parentFragment as FavoritePagerFragment).renderAppBar()
        } else {
            feedVM.renderAppBar()
        }
    }

    /**
     * The options menu is rebuilt once startup work ends. Only favorite, bookmark and newsletter
     * feeds are reloaded, and only while resumed.
     */
    fun startupTaskFinished() {
        if (!this::feedVM.isInitialized) {
            return
        }
        activity?.invalidateOptionsMenu()
        if (isResumed && (isFavorite(uri) || isBookmark(uri) || isNewsletter(uri))) {
            feedVM.refreshFeed(false, true)
        }
    }

    fun showFavoriteSettingsDialog() {
        if (activity !is MainActivity) {
            return
        }
        (activity as MainActivity).navigateToDialog(
            R.id.dnFavoriteSettingsDialogFragment,
            FavoriteSettingsDialogFragmentArgs(
                this
            ).toBundle()
        )
    }

    private fun showFirstLaunchFavoriteDialog() {
        if (activity !is MainActivity) {
            return
        }
        // The popup is marked as shown before subscriptions are checked. When there are no
        // subscriptions, the popup is used up without ever appearing.
        if (feedVM.shouldShowFirstLaunchFavoritePopup()
            && navController != null && !isAnyDialogShowing(navController!!)
        ) {
            feedVM.onFirstLaunchFavoritePopupShown()

            if (feedVM.subscriptions.isNotEmpty()) {
                (activity as MainActivity).navigateToDialog(
                    R.id.dnFirstLaunchFavoriteDialogFragment,
                    null
                )
            }
        }
    }

    private fun observeLiveData() {
        feedVM.apply {
            //region Setup data loaders with lifecycle owner
            targetLocationLoader.addLifecycleOwner(feedAdapter, viewLifecycleOwner)
            dfpAdLoader.addLifecycleOwner(feedAdapter, viewLifecycleOwner)
            //endregion

            //region Core live data
            refreshComponentsLiveData.observe(viewLifecycleOwner) { refreshed ->
                isItemsLoadedOnce = true
                (parentFragment as? FavoritePagerFragment)?.setMenuItemIcon()
                if (refreshed) {
                    binding?.root?.isRefreshing = false
                    (itemDecoration as? SpaceItemDecoration)?.clearExcludedViewIndexes()
                    feedAdapter.notifyDataSetChanged()
                }
            }

            itemChangeLiveData.observe(viewLifecycleOwner) { range ->
                feedAdapter.notifyItemRangeChanged(
                    range.position,
                    range.count
                )
            }

            blockItemChangeLiveData.observe(viewLifecycleOwner) { data ->
                feedAdapter.notifySpecialBlockItemChanged(
                    data.blockPosition,
                    data.sectionPosition,
                    data.position
                )
            }

            // Items after the removed range shift up, so they are rebound as well. With 10 items
            // left after removal and range.position = 3, items 3 to 9 (7 items) are re-notified.
            // When range.position is at or past the end, the count is 0 and nothing is notified.
            itemRemoveLiveData.observe(viewLifecycleOwner) { range ->
                if (binding?.recyclerFeed != null) {
                    feedAdapter.notifyItemRangeRemoved(
                        range.position,
                        range.count
                    )
                    if (feedAdapter.itemCount > 0) {
                        val itemCount: Int =
                            feedAdapter.itemCount - range.position
                        if (itemCount > 0) {
                            feedAdapter.notifyItemRangeChanged(
                                range.position,
                                itemCount
                            )
                        }
                    }
                }
                (parentFragment as? FavoritePagerFragment)?.setMenuItemIcon()
            }

            itemInsertLiveData.observe(viewLifecycleOwner) { range ->
                if (binding?.recyclerFeed != null) {
                    feedAdapter.notifyItemRangeInserted(
                        range.position,
                        range.count
                    )
                }
            }

            // Null or empty lists are ignored, so the loaders only run with work to do.
            loadTargetLocationsLiveData.observe(viewLifecycleOwner) { list ->
                if (!list.isNullOrEmpty()) {
                    feedVM.targetLocationLoader.loadTargetLocations(list)
                }
            }

            loadAdsLiveData.observe(viewLifecycleOwner) { list ->
                if (!list.isNullOrEmpty()) {
                    feedVM.dfpAdLoader.loadAdList(list)
                }
            }

            showLoaderLiveData.observe(viewLifecycleOwner) { show ->
                showHideLoader(show)
            }

            // A null error type or NONE empties and hides the error container.
            showErrorViewLiveData.observe(viewLifecycleOwner) { errorType ->
                if (errorType != null && errorType != ErrorType.NONE) {
                    showErrorView(errorType)
                } else {
                    binding?.layoutErrorViewContainer?.removeAllViews()
                    binding?.layoutErrorViewContainer?.visibility = View.GONE
                }
            }
            //endregion

            //region Search Query observer
            if (isSearch(uri)) {
                queryPublisherLiveData.observe(viewLifecycleOwner) { queryString ->
                    feedVM.searchRenderer.onQueryTextSubmit(queryString)
                }

                showOrHideSearchFilterLiveData.observe(viewLifecycleOwner) { appBarLayout ->
                    feedVM.searchFilterListView?.showOrHideSearchPopupRecycler(
                        appBarLayout
                    )
                }
            }
            //endregion

            //region Other LiveData observers
            this@FeedFragment.mainVM.scrollToTopLiveData.observe(viewLifecycleOwner) { shouldScroll ->
                if (shouldScroll == true && isResumed) {
                    binding?.recyclerFeed?.smoothScrollToPosition(0)
                }
            }
            //endregion

            //region Favorite tab
            if (isFavorite(uri)) {
                // When not resumed, the dialog is deferred to onResume and the parent pager is
                // switched to page 0.
                showFavoriteSettingsLiveData.observe(viewLifecycleOwner) { show ->
                    if (show) {
                        if (!isResumed) {
                            showFavoriteSettingsOnResume = true
                            (parentFragment as? FavoritePagerFragment)?.setCurrentItem(0)
                        } else {
                            showFavoriteSettingsOnResume = false
                            showFavoriteSettingsDialog()
                        }
                    }
                }

                refreshFeedLiveData.observe(viewLifecycleOwner) { refresh ->
                    if (refresh && isResumed) {
                        feedVM.refreshFeed(false, true)
                    }
                }
            }
            //endregion
        }
    }

    /**
     * Returns early without a context or binding. In that case feedAdapter stays uninitialised.
     */
    private fun setUpViews() {
        if (context == null || binding == null) {
            return
        }
        if (isSearch(uri)) {
            feedVM.setUpSearchFilterListView(binding!!.layoutFeed)
        }
        binding!!.includesShadow.viewSearchShadow.visibility = View.GONE
        binding!!.srlFeed.isRefreshing = false
        binding!!.srlFeed.isEnabled = true

        // Spacing by feed type, with 0 when assets are missing. Siste uses dp26 top and bottom,
        // dp10 sides and a dp7 item margin. Bookmark, tag, newsletter and author use dp35 top and
        // bottom with dp16 sides. Search uses dp16 top, dp36 bottom and dp16 sides. Favorite uses
        // dp14 top and dp2 bottom with no side padding. All other feeds get no padding.
        var paddingTop = 0
        var paddingBottom = 0
        var paddingHorizontal = 0
        var topMargin = 0

        if (isSiste(uri)) {
            paddingTop = getAssets()?.dimens?.dp26 ?: 0
            paddingHorizontal = getAssets()?.dimens?.dp10 ?: 0
            paddingBottom = getAssets()?.dimens?.dp26 ?: 0
            topMargin = getAssets()?.dimens?.dp7 ?: 0
        } else if (!isBookmark(uri) && !isTag(uri) && !isNewsletter(uri) && !isAuthor(uri)) {
            if (isSearch(uri)) {
                paddingTop = getAssets()?.dimens?.dp16 ?: 0
                paddingHorizontal = getAssets()?.dimens?.dp16 ?: 0
                paddingBottom = getAssets()?.dimens?.dp36 ?: 0
            } else if (isFavorite(uri)) {
                paddingTop = getAssets()?.dimens?.dp14 ?: 0
                paddingBottom = getAssets()?.dimens?.dp2 ?: 0
            }
        } else {
            paddingTop = getAssets()?.dimens?.dp35 ?: 0
            paddingHorizontal = getAssets()?.dimens?.dp16 ?: 0
            paddingBottom = getAssets()?.dimens?.dp35 ?: 0
        }
        // Siste keeps its dp7 margin. Bookmark, tag, search and section feeds get dp16. D2 and
        // Magasinet stay at 0, and every other feed gets dp8.
        if (!isSiste(uri)) {
            if (isBookmark(uri) || isTag(uri) || isSearch(uri) || isSection(uri)) {
                topMargin = getAssets()?.dimens?.dp16 ?: 0
            } else if (!isD2(uri) && !isMagasinet(uri)) {
                topMargin = getAssets()?.dimens?.dp8 ?: 0
            }
        }

        binding!!.recyclerFeed.setPadding(
            paddingHorizontal,
            paddingTop,
            paddingHorizontal,
            paddingBottom
        )
        // D2 and Magasinet use edition dividers instead of spacing. The last argument is false
        // only for the favorite feed.
        itemDecoration = when {
            isD2(uri) || isMagasinet(uri) -> {
                EditionsDividerItemDecoration(requireContext(), feedVM.editionStyle)
            }
            else -> {
                SpaceItemDecoration(
                    topMargin,
                    1,
                    !isFavorite(uri)
                )
            }
        }
        binding!!.recyclerFeed.addItemDecoration(itemDecoration!!)
        binding!!.recyclerFeed.setHasFixedSize(false)
        // Change animations are off, so notifyItemRangeChanged rebinds in place without a
        // cross-fade. The cast requires the RecyclerView's default DefaultItemAnimator.
        binding!!.recyclerFeed.itemAnimator?.changeDuration = 0
        (binding!!.recyclerFeed.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        binding!!.recyclerFeed.layoutManager =
            WrapContentLinearLayoutManager(requireContext())
        // Removing first keeps at most one registration. Pagination is only attached for bookmark,
        // tag and author feeds.
        binding?.recyclerFeed?.removeOnScrollListener(feedVM.paginationListener)
        if (isBookmark(uri) || isTag(uri) || isAuthor(uri)) {
            binding?.recyclerFeed?.addOnScrollListener(feedVM.paginationListener)
        }
        feedAdapter = FeedAdapter(this)
        binding?.recyclerFeed?.adapter = feedAdapter
        binding?.srlFeed?.isEnabled = true
        binding?.srlFeed?.setOnRefreshListener {
            feedVM.refreshFeed(true)
        }
    }

    /**
     * Inside each branch, the local binding shadows the fragment field, and `it` is the feed
     * binding. Each error layout is inflated once and then reused. A view can only have one parent
     * (addView throws otherwise), so it is detached from any previous parent before being added.
     */
    private fun showErrorView(errorType: ErrorType) {
        binding?.let {
            it.layoutErrorViewContainer.removeAllViews()

            when (errorType) {
                // Network and general errors share one layout and differ only in image and texts.
                ErrorType.NETWORK, ErrorType.GENERAL -> {
                    val binding: ErrorViewGeneralBinding =
                        if (generalErrorViewBinding != null) {
                            generalErrorViewBinding!!
                        } else {
                            ErrorViewGeneralBinding.inflate(
                                LayoutInflater.from(context),
                                it.layoutErrorViewContainer,
                                false
                            )
                        }.also { b ->
                            generalErrorViewBinding = b
                        }
                    binding.let { b ->
                        (b.root.parent as? ViewGroup)?.removeView(b.root)
                        it.layoutErrorViewContainer.addView(b.root)
                        val isNetworkError = errorType == ErrorType.NETWORK
                        b.ivGeneralError.setImageResource(if (isNetworkError) R.drawable.no_network else R.drawable.general_error)
                        b.tvGeneralErrorTitle.text =
                            if (isNetworkError) getString(R.string.error_network_title) else getString(R.string.error_general_title)
                        b.tvGeneralErrorMessage.text =
                            if (isNetworkError) getString(R.string.error_network_message) else getString(
                                R.string.error_view_general_error_message
                            )
                        b.btnRetry.setOnClickListener {
                            feedVM.refreshFeed(true)
                        }
                    }
                }
                ErrorType.BOOKMARK -> {
                    val binding: ErrorViewBookmarkBinding = if (
                        bookmarkErrorViewBinding != null) {
                        bookmarkErrorViewBinding!!
                    } else {
                        ErrorViewBookmarkBinding.inflate(
                            LayoutInflater.from(context),
                            it.layoutErrorViewContainer,
                            false
                        )
                    }.also { b ->
                        bookmarkErrorViewBinding = b
                    }
                    binding.let { b ->
                        (b.root.parent as? ViewGroup)?.removeView(b.root)
                        it.layoutErrorViewContainer.addView(b.root)
                        b.tvBookmarkErrorMessage.setTextWithSpan(
                            getString(R.string.error_bookmark_feed_message),
                            arrayOf(R.drawable.ic_bookmark)
                        )
                    }
                }
                ErrorType.FAVORITE -> {
                    val binding: ErrorViewFavoriteBinding =
                        if (favoriteErrorViewBinding != null) {
                            favoriteErrorViewBinding!!
                        } else {
                            ErrorViewFavoriteBinding.inflate(
                                LayoutInflater.from(context),
                                it.layoutErrorViewContainer,
                                false
                            )
                        }.also { b ->
                            favoriteErrorViewBinding = b
                        }
                    binding.let { b ->
                        (b.root.parent as? ViewGroup)?.removeView(b.root)
                        it.layoutErrorViewContainer.addView(b.root)
                    }
                }
                ErrorType.NEWSLETTER -> {
                    val binding: ErrorViewNewsletterBinding =
                        if (newsletterErrorViewBinding != null) {
                            newsletterErrorViewBinding!!
                        } else {
                            ErrorViewNewsletterBinding.inflate(
                                LayoutInflater.from(context),
                                it.layoutErrorViewContainer,
                                false
                            )
                        }.also { b ->
                            newsletterErrorViewBinding = b
                        }
                    binding.let { b ->
                        (b.root.parent as? ViewGroup)?.removeView(b.root)
                        it.layoutErrorViewContainer.addView(b.root)
                        b.btnNewsletterSignUp.setOnClickListener {
                            navigateToWeb("https://www.news.example/kundeservice/nyhetsbrev")
                        }
                    }
                }
                else -> {}
            }
            it.layoutErrorViewContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The swipe spinner is stopped so only one progress indicator shows. A full refresh uses an
     * opaque white overlay, and other loads use the 80% transparent one. A null value hides the
     * overlay.
     */
    private fun showHideLoader(show: Boolean?) {
        binding?.let {
            if (show == true) {
                it.srlFeed.isRefreshing = false
                getAssets()?.let { sb ->
                    if (feedVM.isContentRefreshing) {
                        it.includesProgress.root.setBackgroundColor(sb.colors.colorWhite)
                    } else {
                        it.includesProgress.root.setBackgroundColor(sb.colors.colorWhiteTransparent80)
                    }
                }
            }
            it.includesProgress.root.visibility = if (show == true) View.VISIBLE else View.GONE
        }
    }

    private fun setNewsletterMenu() {
        ivMenuIcon?.let {
            if (isFront(uri)) {
                it.setImageResource(R.drawable.ic_newsletter_menu)
                it.visibility = View.VISIBLE
            } else
                it.visibility = View.GONE
        }

        // The badge only shows for a positive count on the Front feed.
        tvMenuBadge?.let {
            if (isFront(uri) && feedVM.badgeCount > 0) {
                it.text = feedVM.badgeCount.toString()
                it.visibility = View.VISIBLE
            } else
                it.visibility = View.GONE
        }
    }

    /**
     * Search feeds, and feeds nested in a Smak or Favorite pager, contribute no menu of their own.
     */
    private fun showOptionMenu(): Boolean {
        return !isSearch(uri) && parentFragment !is SmakPagerFragment && parentFragment !is FavoritePagerFragment
    }

    override fun onItemClicked(
        selectedComponent: BaseComponent,
        blockPosition: Int,
        sectionPosition: Int,
        position: Int,
        action: Int
    ) {
        if (action == 27) {
            if (selectedComponent is Fantasyfond) {
                selectedComponent.redirection_link?.let {
                    openDnWebViewOrExternally(it)
                }
            }
        } else {
            var tagUri: Uri? = null
            var bundle: Bundle? = null
            var url: String? = null
            when (action) {
                // Open the tapped component itself
                0 -> {
                    // A live feed item always returns here. When it has no media id, nothing
                    // opens.
                    if (selectedComponent is LiveFeedSummary) {
                        val mediaId = selectedComponent.media_id
                        if (!mediaId.isNullOrEmpty()) {
                            navigateTo(R.id.dnVideoListFragment, LiveFeedPlayerFragmentArgs(mediaId).toBundle())
                        }
                        return
                    }
                    if (selectedComponent is NewsletterSignUp) {
                        getAnalyticsManager()?.trackAction(AnalyticsModel(getString(R.string.event_subscribe_to_newsletter)))
                        navigateToWeb("https://www.news.example/kundeservice/nyhetsbrev")
                        return
                    }
                    if (selectedComponent is Newsletter) {
                        getAnalyticsManager()?.let {
                            val analyticsModel = AnalyticsModel(getString(R.string.event_newsletter_opened))
                            analyticsModel.contextData[getString(R.string.key_newsletter_identifier)] =
                                selectedComponent.name
                            it.trackAction(analyticsModel)
                        }
                        if (shouldOpenExternally(selectedComponent.url)) {
                            getDnIntentManager()?.openUrlsInExternalBrowser(selectedComponent.url)
                        } else {
                            navigateToWeb(selectedComponent.url)
                        }
                        return
                    }
                    // Components without a web component are opened externally only when
                    // shouldOpenExternally allows it. Otherwise the tap does nothing.
                    val webComponent = getWebComponent(selectedComponent)
                    if (webComponent != null) {
                        if (isWineUrl(webComponent.uri)) {
                            navigateTo(
                                R.id.dnWineDetailsFragment,
                                WineDetailsFragmentArgs(
                                    webComponent.title,
                                    webComponent.leadText,
                                    webComponent.shareImageUrl,
                                    webComponent.uri,
                                    webComponent.articleId
                                ).toBundle()
                            )
                        } else {
                            navigateTo(
                                R.id.dnWebViewFragment,
                                DnWebViewFragmentArgs(
                                    webComponent.title,
                                    webComponent.leadText,
                                    webComponent.shareImageUrl,
                                    webComponent.uri,
                                    webComponent.pageTitle,
                                    webComponent.menuAction,
                                    webComponent.articleId
                                ).toBundle()
                            )
                        }
                    } else if (shouldOpenExternally(getUrl(selectedComponent))) {
                        getDnIntentManager()?.openUrlsInExternalBrowser(getUrl(selectedComponent)!!)
                    }
                }

                // Ask before removing a followed section
                1 -> {
                    // Action 1 requires a SwipeSection with a non-null name, otherwise the cast or
                    // the !! throws.
                    val swipeSection = selectedComponent as SwipeSection
                    actionComponent = swipeSection
                    val title: String = getString(R.string.title_following, swipeSection.name)
                    val name = swipeSection.name!!

                    // The bold span covers the name inside the title. length holds the end offset,
                    // not the span length. A name starting at index 7 with 4 characters gives 11.
                    val start: Int = title.indexOf(name)
                    val customTypefaceSpan = getAssets()?.let {
                        CustomTypefaceSpan(it.fonts.guardianSansSemiBold)
                    }
                    val length = name.length + start
                    val positiveButton = getString(R.string.alert_positive_btn_yes_remove)
                    val negativeButton = getString(R.string.alert_negative_btn_no_cancel)

                    val dialogArgs: Bundle = DnAlertDialogFragmentArgs(
                        R.drawable.ic_favorite_settings_large,
                        title,
                        positiveButton,
                        negativeButton,
                        this,
                        null,
                        true,
                        customTypefaceSpan,
                        start,
                        length
                    ).toBundle()
                    (activity as MainActivity).navigateToDialog(R.id.dnAlertDialogFragment, dialogArgs)
                }

                2 -> {
                    if (selectedComponent is ArticleSummary) {
                        // An internal header becomes a tag search on its html_text. An external
                        // header is used only when its id is a network URL. Otherwise there is no
                        // URL and the tap is ignored.
                        url = if (selectedComponent.header != null && !selectedComponent.header!!.external_source) {
                            tagSearch(
                                TagType.TAG_TYPE_DEFAULT,
                                selectedComponent.header!!.html_text!!
                            ).toString()
                        } else if (URLUtil.isNetworkUrl(selectedComponent.header?.id)) {
                            selectedComponent.header?.id
                        } else {
                            null
                        }
                    } else if (selectedComponent is Siste) {
                        url = if (selectedComponent.header != null && !selectedComponent.header!!.external_source) {
                            tagSearch(
                                TagType.TAG_TYPE_DEFAULT,
                                selectedComponent.header!!.html_text!!
                            ).toString()
                        } else if (URLUtil.isNetworkUrl(selectedComponent.header?.id)) {
                            selectedComponent.header?.id
                        } else {
                            null
                        }
                    } else if (selectedComponent is SwipeSection) {
                        url = tagSearch(TagType.TAG_TYPE_DEFAULT, selectedComponent.identifier).toString()
                    }

                    // changedSelectedPosition is set before navigating, so the Smak pager opens on
                    // tab 0 and wine search on tab 1. Those branches need a MainActivity host.
                    // Without one, the URL falls through to the author, tag and web checks.
                    url?.takeIf { it.isNotEmpty() }?.let {
                        if (isSmak(Uri.parse(it)) && activity is MainActivity) {
                            changedSelectedPosition = 0
                            (activity as MainActivity).navigateTo(R.id.dnSmakPagerFragment, SmakPagerFragmentArgs(getString(R.string.action_smak)).toBundle())
                        } else if (isVin(Uri.parse(it)) && activity is MainActivity) {
                            changedSelectedPosition = 1
                            (activity as MainActivity).navigateTo(R.id.dnWineSearchFragment, SmakPagerFragmentArgs(getString(R.string.action_wine_search)).toBundle())
                        } else if (isAuthor(Uri.parse(it))) {
                            navigateTo(R.id.dnRemoteFeedFragment, FeedFragmentArgs(it, null, null).toBundle())
                        } else if (isTagSearch(Uri.parse(it))) {
                            navigateTo(R.id.dnRemoteFeedFragment, FeedFragmentArgs(it, null, null).toBundle())
                        } else {
                            openDnWebViewOrExternally(it)
                        }
                    }
                }

                3 -> {
                    if (selectedComponent is SwipeSection) {
                        tagUri = tagSearch(TagType.TAG_TYPE_SECTION, selectedComponent.identifier)
                        bundle = FeedFragmentArgs(tagUri.toString(), null, null).toBundle()
                    }
                    // bundle stays null for anything but a SwipeSection, so other components do
                    // nothing here.
                    if (bundle != null) {
                        if (isSmak(tagUri) && activity is MainActivity) {
                            changedSelectedPosition = 0
                            (activity as MainActivity).navigateTo(R.id.dnSmakPagerFragment, SmakPagerFragmentArgs(getString(R.string.action_smak)).toBundle())
                        } else if (isVin(tagUri) && activity is MainActivity) {
                            changedSelectedPosition = 1
                            (activity as MainActivity).navigateTo(R.id.dnWineSearchFragment, SmakPagerFragmentArgs(getString(R.string.action_wine_search)).toBundle())
                        } else {
                            navigateTo(R.id.dnRemoteFeedFragment, bundle)
                        }
                    }
                }

                4 -> {
                    if (selectedComponent is SwipeSection) {
                        val editionUri = edition(selectedComponent.identifier)
                        // DN and Eavis editions open the edition picker dialog instead of a feed.
                        if (isDN(editionUri) || isEavis(editionUri)) {
                            (activity as MainActivity).navigateToDialog(R.id.dnEditionDialogFragment, null)
                        } else {
                            navigateTo(
                                R.id.dnRemoteFeedFragment,
                                FeedFragmentArgs(editionUri.toString(), null, null).toBundle()
                            )
                        }
                    }
                }

                5 -> {
                    feedVM.bookmarkRenderer.addOrRemoveBookmark(
                        selectedComponent,
                        blockPosition,
                        sectionPosition,
                        position
                    )
                }

                // The URL comes from a field specific to each type. Other component types leave it
                // null and are ignored.
                6 -> {
                    when (selectedComponent) {
                        is DnJob -> {
                            url = selectedComponent.overrideUrl
                        }
                        is InvestorHeader -> {
                            url = selectedComponent.overrideUrl
                        }
                        is InvestorPromo -> {
                            url = selectedComponent.sourceUrl
                        }
                        is TargetLocation -> {
                            url = selectedComponent.overrideUrl
                        }
                    }
                    if (!url.isNullOrEmpty()) {
                        openDnWebViewOrExternally(url)
                    }
                }

                // Group (7) or partner (8) link of a special block
                7, 8 -> {
                    if (selectedComponent is SpecialBlock) {
                        url = if (action == 7) selectedComponent.groupUrl else selectedComponent.partnerUrl
                        if (!url.isNullOrEmpty()) {
                            if (shouldOpenExternally(url)) {
                                getDnIntentManager()?.openUrlsInExternalBrowser(url)
                            } else {
                                navigateTo(R.id.dnWebViewFragment, DnWebViewFragmentArgs(null, null, null, url, null, null).toBundle())
                            }
                        }
                    }
                }

                9 -> {
                    if (selectedComponent is LoadMoreItem) {
                        feedVM.onLoadMoreItem(false)
                    }
                }

                // Fixed web pages opened from feed buttons
                10, 11, 13, 14, 15, 16, 17, 18, 19 -> {
                    // The description becomes the page title of the web view, and else covers
                    // action 19.
                    val description = when (action) {
                        10 -> "Nyhetsstudio"
                        11 -> "Valg 2021"
                        13 -> "Direktestudio"
                        14 -> "Ukraina"
                        15 -> "Fremtid"
                        16 -> "Gaselle"
                        17 -> "Ledelse"
                        18 -> "Sudoku"
                        else -> "Tips oss!"
                    }
                    url = when (action) {
                        10 -> "https://direkte.news.example/nyhetsstudio/"
                        11 -> "https://direkte.news.example/valg-2021"
                        13 -> "https://direkte.news.example/koronaviruset"
                        14 -> "https://direkte.news.example/invasjonen-av-ukraina"
                        15 -> "https://www.news.example/fremtid"
                        16 -> "https://www.news.example/gaselle"
                        17 -> "https://www.news.example/ledelse/organisasjonspsykologi/relasjoner/arbeidsliv/ledelse/7-1-anlxxolos"
                        18 -> "https://www.news.example/services/projects/sudoku"
                        else -> "https://www.news.example/staticprojects/2016/12/securedrop/"
                    }

                    // External URLs leave the app and return early. Wine URLs open wine details.
                    // Other URLs go to the destination mapped from their action, or to the plain
                    // web view when no action matches.
                    val startDestinationId: Int
                    if (shouldOpenExternally(url)) {
                        getDnIntentManager()?.openUrlsInExternalBrowser(url)
                        return
                    } else if (isWineUrl(url)) {
                        startDestinationId = R.id.dnWineDetailsFragment
                        bundle = WineDetailsFragmentArgs(null, null, null, url, null).toBundle()
                    } else {
                        val actionFromUrl = getActionFromUrl(requireActivity(), url)
                        if (actionFromUrl.isNotEmpty()) {
                            startDestinationId = getDestinationFromAction(requireActivity(), actionFromUrl)
                        } else {
                            startDestinationId = R.id.dnWebViewFragment
                        }

                        val actionValue: String? = if (actionFromUrl.isNotEmpty()) {
                            null
                        } else {
                            actionFromUrl
                        }
                        bundle =
                            DnWebViewFragmentArgs(null, null, null, url, description, actionValue)
                                .toBundle()
                    }
                    navigateTo(startDestinationId, bundle)
                    return
                }

                12 -> {
                    if (activity is MainActivity) {
                        (activity as MainActivity).navigateTo(R.id.dnWineSearchFragment, SmakPagerFragmentArgs(getString(R.string.action_wine_search)).toBundle())
                    }
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: external URLs first, then wine URLs, then the three action
     * URLs. Reordering them changes which screen a URL lands on.
     */
    private fun openDnWebViewOrExternally(url: String) {
        if (shouldOpenExternally(url)) {
            getDnIntentManager()?.openUrlsInExternalBrowser(url)
        } else if (isWineUrl(url)) {
            navigateTo(
                R.id.dnWineDetailsFragment,
                WineDetailsFragmentArgs(null, null, null, url, getArticleId(Uri.parse(url))).toBundle()
            )
        } else {
            val action = getActionFromUrl(requireContext(), url)
            // Hero, editor-choice and trending URLs go to the destination mapped from their
            // action, with an empty articleId. Every other URL opens the plain web view with the
            // article id parsed from the URL.
            if (action == getString(R.string.action_open_hero_article) || action == getString(
                    R.string.action_open_editor_choice
                ) || action == getString(R.string.action_open_trending)
            ) {
                navigateTo(
                    getDestinationFromAction(requireContext(), action),
                    DnWebViewFragmentArgs(null, null, null, url, null, action, "").toBundle()
                )
            } else {
                navigateTo(
                    R.id.dnWebViewFragment,
                    DnWebViewFragmentArgs(
                        null,
                        null,
                        null,
                        url,
                        null,
                        null,
                        getArticleId(Uri.parse(url))
                    )
                        .toBundle()
                )
            }
        }
    }

    /**
     * Reuses an existing back stack entry when shouldPopTo agrees, and otherwise navigates anew.
     * getBackStackEntry throws IllegalArgumentException when the destination is not on the back
     * stack. The catch turns that case into a normal navigate() call below, so the exception is
     * the expected path for first-time destinations.
     */
    private fun navigateTo(destinationId: Int, args: Bundle?) {
        try {
            val backStackEntry = navController?.getBackStackEntry(destinationId)
            if (shouldPopTo(destinationId, backStackEntry, args)) {
                if (destinationId == R.id.dnWebViewActionFragment) {
                    // Popping back passes no new arguments to the web action screen, so the target
                    // URI is handed over through changedUrl before the pop.
                    changedUrl = args?.getString("uri")
                }
                navController?.popBackStack(destinationId, false)
                return
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        navController?.navigate(destinationId, args)
    }

    // True when the existing back stack entry for the destination should be reused instead of navigating anew
    private fun shouldPopTo(destinationId: Int, backStackEntry: NavBackStackEntry?, args: Bundle?): Boolean {
        when {
            destinationId == R.id.dnOnBoardingFragment
                    || destinationId == R.id.dnMediaIndexFragment2
                    || destinationId == R.id.dnWebViewActionFragment
                    || destinationId == R.id.dnSmakPagerFragment
                    || destinationId == R.id.dnWineSearchFragment -> {
                return true
            }
            // Two argument bundles whose text forms are identical count as the same screen.
            backStackEntry?.arguments?.toString() == args?.toString() -> {
                return true
            }
            // Entries with a matching "uri" argument are reused, as judged by isEquals.
            backStackEntry?.arguments?.getString("uri").isEquals(args?.getString("uri")) -> {
                return true
            }
            (destinationId == R.id.dnWebViewFragment || destinationId == R.id.dnWineDetailsFragment)
                    && backStackEntry?.arguments?.getString("articleId")
                        .isEquals(args?.getString("articleId")) -> {
                return true
            }
            destinationId == R.id.dnSharedUrlsFragment
                    && backStackEntry?.arguments?.getString("ids")
                        .isEquals(args?.getString("ids")) -> {
                return true
            }
            destinationId == R.id.dnVideoListFragment
                    && backStackEntry?.arguments?.getString("media_id")
                        .isEquals(args?.getString("media_id")) -> {
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Opens the plain web view with only the URL set.
     */
    private fun navigateToWeb(url: String) {
        navigateTo(
            R.id.dnWebViewFragment,
            DnWebViewFragmentArgs(null, null, null, url, null, null).toBundle()
        )
    }
}
