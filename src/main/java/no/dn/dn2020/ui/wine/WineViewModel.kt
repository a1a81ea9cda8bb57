/*
 * Backs the wine screens: the search feed when isVin(uri) holds, the MySmak list feed when
 * isMySmakList(uri) holds, and MySmak otherwise. A load starts in refreshFeed, which either hands
 * off to the placeholder renderer or to WineContentRenderer. Results come back through
 * getNewsFeedObserver, which updates pagination and the search filter view, prepends headers and
 * calls refreshComponents. refreshComponents replaces or appends to the shared components list and
 * posts the matching LiveData event. The isLoadMore flag decides on every path whether a response
 * is a new first page or an appended page; viewAppeared must run before any app bar rendering,
 * since it sets the lateinit mainVM.
 */
package no.dn.dn2020.ui.wine

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import no.dn.dn2020.DNApplication
import no.dn.dn2020.R
import no.dn.dn2020.data.component.BaseComponent
import no.dn.dn2020.data.component.DfpAd
import no.dn.dn2020.data.component.MySmakEmptyList
import no.dn.dn2020.data.component.MySmakHorizontalCarousel
import no.dn.dn2020.data.component.MySmakListHeader
import no.dn.dn2020.data.component.NewsFeed
import no.dn.dn2020.data.component.Progress
import no.dn.dn2020.data.component.TargetLocation
import no.dn.dn2020.data.component.WineSearchHeader
import no.dn.dn2020.data.component.WineSuggestionFeed
import no.dn.dn2020.data.component.WineTeaser
import no.dn.dn2020.data.preference.AuthCredentialPreferences
import no.dn.dn2020.data.rest.DnRestRepository
import no.dn.dn2020.databinding.LayoutWineSearchBarBinding
import no.dn.dn2020.domain.wine.WineFeedback
import no.dn.dn2020.domain.wine.WineList
import no.dn.dn2020.domain.wine.WineManager
import no.dn.dn2020.ui.BaseContentViewModel
import no.dn.dn2020.ui.MainViewModel
import no.dn.dn2020.ui.StatusBarTheme
import no.dn.dn2020.ui.smak.SmakPagerFragment
import no.dn.dn2020.usecase.feed.ItemChangeRange
import no.dn.dn2020.usecase.feed.LiveFeedLoader
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.getById
import no.dn.dn2020.util.isMySmak
import no.dn.dn2020.util.isMySmakList
import no.dn.dn2020.util.isVin
import no.dn.dn2020.util.getMySmakListId
import no.dn.dn2020.util.rest.DnDisposableSingleObserver
import no.dn.dn2020.util.rest.DnHttpException
import no.dn.dn2020.util.ui.getParentView
import no.dn.dn2020.util.ui.feed.PlaceholderRenderer
import no.dn.dn2020.util.ui.navigation.AppBarRenderer
import no.dn.dn2020.util.ui.navigation.ContentViewState
import no.dn.dn2020.util.ui.navigation.IconState
import no.dn.dn2020.util.ui.navigation.getMenuItemForAction
import no.dn.dn2020.util.ui.viewmodel.SingleLiveEvent
import no.dn.dn2020.util.ui.wine.WineContentRenderer
import no.dn.dn2020.util.ui.wine.isAuthErrorOccurred
import no.dn.dn2020.util.ui.wine.WineFilterViewHolderFactory
import no.dn.dn2020.util.ui.wine.WineViewHolderFactory

/**
 * Everything is constructor-injected; wineManager supplies the wine lists and feedbacks exposed by
 * the getters at the bottom.
 */
class WineViewModel @Inject constructor(
    assets: Assets,
    displayMetrics: DisplayMetrics,
    appBarRenderer: AppBarRenderer,
    dnRestRepository: DnRestRepository,
    val wineManager: WineManager,
    val wineViewHolderFactory: WineViewHolderFactory,
    val wineFilterViewHolderFactory: WineFilterViewHolderFactory,
    private val authCredentialPreferences: AuthCredentialPreferences
) : BaseContentViewModel(assets, displayMetrics, dnRestRepository, appBarRenderer) {


    /* **********************************
     * Member variables
     * *********************************/
    val showWinePaywallLiveData = SingleLiveEvent<Boolean>()
    /**
     * Single-shot events, so a value posted once is delivered to one observation rather than
     * replayed after a configuration change.
     */
    val wineSuggestionLiveData = SingleLiveEvent<WineSuggestionFeed>()
    val barCodeScanResultLiveData = SingleLiveEvent<String>()
    val barCodeScanErrorData = SingleLiveEvent<String>()
    val navigateBackLiveData = SingleLiveEvent<Boolean>()
    /**
     * Every ItemChangeRange posted by this class indexes into this list, so any mutation must be
     * paired with the matching insert, remove or refresh event.
     */
    val components: ArrayList<BaseComponent> = arrayListOf()
    /**
     * Carried into every WineSearchHeader built here, including the empty-result header in
     * handleErrorCase.
     */
    var selectedSortIndex: Int = 0
    private val placeholderRenderer = PlaceholderRenderer(this)
    /**
     * The three request handles are disposed in onCleared; the suggestion one is also disposed
     * when an empty query is submitted.
     */
    var suggestionDisposable: Disposable? = null
    var barCodeScannerDisposable: Disposable? = null
    var searchDisposable: Disposable? = null
    var wineSearchFilterListView: WineSearchFilterListView? = null
    /**
     * Set only by viewAppeared; hasMenu and both app bar renderers read it, so calling
     * renderAppBar earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mainVM: MainViewModel
    var parentFragment: Fragment? = null
    /**
     * Held weakly so the ViewModel does not keep the app bar view alive; every use goes through
     * get(), which may return null.
     */
    private var weakAppBarLayout: WeakReference<AppBarLayout>? = null
    val wineContentRenderer = WineContentRenderer(this)


    /* **********************************
     * override member methods
     * *********************************/

    override fun onLoadMoreItem(addProgress: Boolean) {
        // Blocks overlapping page requests; the flag is cleared only by refreshComponents on
        // success or by handleErrorCaseForLoadMore.
        if (isLoadMore) return
        paginationListener.pageIndex++
        isLoadMore = true

        // last() throws on an empty list, so this must only run after a first page has been
        // loaded.
        val lastItem = components.last()
        // Appends a single spinner row; with 20 items it lands at index 20 and posts
        // ItemChangeRange(20, 1).
        if (addProgress && lastItem !is Progress) {
            components.add(Progress(1))
            itemInsertLiveData.postValue(
                ItemChangeRange(
                    components.size - 1,
                    1
                )
            )
        }

        // paramsChanged is passed as true so isAlreadyLoaded does not short-circuit on the
        // non-empty list.
        refreshFeed(false, true)
    }

    /**
     * Only the component list is used; the target location, ad and live feed loader arguments are
     * ignored here.
     */
    override fun refreshComponents(
        refreshedComponents: List<BaseComponent>,
        refreshedTargetLocations: List<TargetLocation>?,
        refreshedAdComponents: List<DfpAd>?,
        refreshedLiveFeedLoaders: List<LiveFeedLoader>?
    ) {
        // An empty page goes to handleErrorCase, so the spinner row from a load-more request is
        // cleared there instead.
        if (refreshedComponents.isNotEmpty()) {
            when(isLoadMore){
                false -> components.clear()
                else -> {
                    // Drops the trailing row and posts its removal; with 21 items whose spinner
                    // sits at index 20, the list shrinks to 20 and ItemChangeRange(20, 1) is
                    // posted.
                    components.removeAt(components.size - 1)
                    itemRemoveLiveData.postValue(ItemChangeRange(components.size,1))
                }
            }
            // Continuing the example, 10 new items are appended at position 20 and
            // ItemChangeRange(20, 10) is posted instead of a full refresh.
            val posStart = components.size
            components.addAll(refreshedComponents)
            if (isLoadMore)
                itemInsertLiveData.postValue(
                    ItemChangeRange(
                        posStart,
                        refreshedComponents.size
                    )
                )
            else
                refreshComponentsLiveData.postValue(true)
            // Cleared only after the list and events are updated, so the next scroll can request
            // another page.
            isLoadMore = false
        } else {
            handleErrorCase()
        }
    }

    override fun refreshFeed(forceRefresh: Boolean, paramsChanged: Boolean) {
        // Hides any paywall left from an earlier 401 before a new attempt.
        showWinePaywallLiveData.postValue(false)
        if (isAlreadyLoaded(forceRefresh, paramsChanged)) {
            // Assigned with value, not postValue, so this path must run on the main thread.
            refreshComponentsLiveData.value = false
            return
        }
        this.isContentLoading = true
        // Cancels requests still in flight, so a stale response cannot land after the reset below.
        disposeCompositeDisposable()
        if (forceRefresh) {
            isLoadMore = false
        }
        // On a first-page load this resets the page offset and empties components; on load-more it
        // keeps them.
        checkAndClearAllPrimaryData()

        // The placeholder is shown only for a first page of the vin or MySmak list feeds;
        // everything else renders directly.
        when (renderPlaceholder()) {
            true -> placeholderRenderer.render(forceRefresh)
            else -> startContentRendering(forceRefresh)
        }
    }

    /**
     * A forced refresh runs the renderer's refresh tasks; otherwise it renders content normally.
     */
    override fun startContentRendering(forceRefresh: Boolean) {
        when (forceRefresh) {
            true -> wineContentRenderer.performRefreshTasks()
            else -> wineContentRenderer.renderContent()
        }
    }

    override fun getNewsFeedObserver(): DnDisposableSingleObserver<NewsFeed> {
        return object : DnDisposableSingleObserver<NewsFeed>() {
            override fun onSuccess(newsFeed: NewsFeed) {
                // Missing size, offset or total become 0, which the pagination listener then
                // treats as values.
                paginationListener.pageSize = newsFeed.size ?: 0
                paginationListener.pageOffset = newsFeed.offset ?: 0
                paginationListener.totalItems = newsFeed.total ?: 0
                wineSearchFilterListView?.hideSearchFilterLoader()
                // The filter view receives the app bar (possibly null after collection) and the
                // total used for its result count.
                wineSearchFilterListView?.setFilters(
                    newsFeed.wineFilters,
                    weakAppBarLayout?.get(),
                    newsFeed.total ?: 0
                )
                when (isVin(uri)) {
                    true -> addWineSearchHeader(newsFeed)
                    else -> if (isMySmakList(uri) && !isLoadMore) {
                        // On a first MySmak list page the list header goes at index 0; if it is
                        // then the only item, the feed was empty and the empty-list row is
                        // appended.
                        newsFeed.components.add(0, mySmakListHeader!!)
                        if (newsFeed.components.size == 1)
                            newsFeed.components.add(mySmakEmptyList!!)
                    }
                }
                refreshComponents(newsFeed.components)
                // The loading flags are reset after refreshComponents, so observers of
                // refreshComponentsLiveData still see isContentLoading as true.
                isContentLoading = false
                if (isContentRefreshing)
                    isContentRefreshing = false
            }

            /**
             * Same flag reset as onSuccess, after the error has been turned into list content.
             */
            override fun onError(exception: Exception) {
                handleErrorCase(exception)
                isContentLoading = false
                if (isContentRefreshing)
                    isContentRefreshing = false
            }
        }
    }

    /**
     * Stops the renderer's refresh tasks first, then disposes every outstanding request.
     */
    override fun onCleared() {
        super.onCleared()
        wineContentRenderer.resetRefreshTasks()
        disposeCompositeDisposable()
        disposeSuggestionDisposable()
        disposeBarCodeScannerDisposable()
        disposeSearchDisposable()
    }


    /* **********************************
     * Public Methods
     * *********************************/

    fun viewAppeared(mainVM: MainViewModel, parentFragment: Fragment?) {
        this.mainVM = mainVM
        this.parentFragment = parentFragment
        // Renders the app bar immediately because mainVM and parentFragment are now available.
        renderAppBar()
    }

    /**
     * Does nothing until the search filter view exists; otherwise shows both loaders and lets the
     * renderer fetch by barcode, answered through scannerObserver.
     */
    fun renderBarcodeScannerData(barCode: String) {
        wineSearchFilterListView?.run {
            showSearchFilterLoader()
            showLoaderLiveData.postValue(true)
            wineContentRenderer.renderBarcodeScannerData(barCode)
        }
    }

    /**
     * Both this and setUpWineSearchBar create the filter view lazily and share that one instance.
     */
    fun setUpWineSearchFilterListView(parent: ViewGroup, searchResultOverlay: View) {
        if (wineSearchFilterListView == null)
            wineSearchFilterListView = WineSearchFilterListView(this)
        wineSearchFilterListView?.setUpSearchFilterView(parent, searchResultOverlay)
    }

    fun releaseSearchFilterViewBinding() {
        wineSearchFilterListView?.releaseViewBinding()
    }

    fun setUpWineSearchBar(wineSearchBarBinding: LayoutWineSearchBarBinding) {
        if (wineSearchFilterListView == null)
            wineSearchFilterListView = WineSearchFilterListView(this)
        // Only when no live app bar is held, it climbs two parents from the search bar and keeps
        // the result if it is an AppBarLayout.
        if (weakAppBarLayout?.get() == null) {
            wineSearchBarBinding.root.getParentView()?.getParentView()?.let { parentView ->
                if (parentView is AppBarLayout) {
                    weakAppBarLayout = WeakReference(parentView)
                }
            }
        }
        wineSearchFilterListView?.setUpWineSearchBar(weakAppBarLayout?.get(), wineSearchBarBinding)
    }

    fun renderAppBar() {
        // Inside the Smak pager this ViewModel leaves the app bar alone.
        if (parentFragment is SmakPagerFragment) return
        // Whatever the renderer returns, null included, replaces the stored reference.
        weakAppBarLayout = WeakReference(
            when (isVin(uri)) {
                true -> renderSearchAppBar()
                else -> renderSimpleAppBar()
            }
        )
    }

    /**
     * The carousel is expected as the last component; any other layout makes this and the restore
     * method no-ops.
     */
    fun onSaveMySmakCarouselInstanceState() {
        when (components.isNotEmpty() && components.last() is MySmakHorizontalCarousel) {
            true -> {
                (components.last() as MySmakHorizontalCarousel).observer?.onSavedInstantState()
            }
            false -> return
        }
    }

    fun onRestoreMySmakCarouselInstanceState() {
        when (components.isNotEmpty() && components.last() is MySmakHorizontalCarousel) {
            true -> {
                (components.last() as MySmakHorizontalCarousel).observer?.onRestoreInstantState()
            }
            false -> return
        }
    }


    /* **********************************
     * Private Methods
     * *********************************/

    private fun checkAndClearAllPrimaryData() {
        when (isLoadMore) {
            false -> {
                resetPageOffset()
                components.clear()
            }
            true -> Unit
        }
    }

    /**
     * For example, a vin uri loading page 2 (isLoadMore true) returns false and skips the
     * placeholder.
     */
    private fun renderPlaceholder(): Boolean = (isVin(uri) || isMySmakList(uri)) && !isLoadMore

    private fun hasMenu(): Boolean {
        return when (isVin(uri)) {
            true -> {
                val s: String =
                    DNApplication.instance.getString(R.string.action_wine_search)
                // The search layout shows a start icon only when the bottom navigation menu
                // contains the wine search action.
                getMenuItemForAction(s, mainVM.bottomNavigation?.menu) != null
            }
            else -> false
        }
    }

    private fun isAlreadyLoaded(forceRefresh: Boolean, paramsChanged: Boolean): Boolean {
        // For example, a plain refresh (false, false) with 5 items loaded returns true and
        // refreshFeed stops early.
        return !forceRefresh && !paramsChanged && components.isNotEmpty()
    }

    /**
     * The branch order matters: a 401 wins on any feed or page, then MySmak list load-more, MySmak
     * list first page, MySmak, and finally the search feed.
     */
    fun handleErrorCase(exception: Exception? = null) {
        when {
            exception is DnHttpException && exception.status == 401 -> {
                // Records the auth failure and shows the paywall; the list and any spinner row are
                // left untouched.
                isAuthErrorOccurred = true
                showWinePaywallLiveData.postValue(true)
            }
            isMySmakList(uri) && isLoadMore -> handleErrorCaseForLoadMore()
            isMySmakList(uri) -> {
                // A failed first MySmak list page is shown as the header followed by the
                // empty-list row.
                components.clear()
                components.add(0, mySmakListHeader!!)
                components.add(mySmakEmptyList!!)
                refreshComponentsLiveData.postValue(true)
            }
            isMySmak(uri) -> {
                // No content is to be shown on error for mysmak
            }
            else -> {
                when (isLoadMore) {
                    true -> {
                        // The filter view is notified before the spinner row is removed.
                        wineSearchFilterListView?.notifyDataSetChanged()
                        handleErrorCaseForLoadMore()
                    }
                    else -> {
                        // A failed first search page becomes a lone header with a count of 0 and
                        // the current sort, and the filter view shows zero results.
                        wineSearchFilterListView?.hideSearchFilterLoader()
                        wineSearchFilterListView?.setResultCount(0)
                        components.clear()
                        components.add(WineSearchHeader(0, selectedSortIndex))
                        refreshComponentsLiveData.postValue(true)
                    }
                }
            }
        }
    }

    /**
     * The isLoadMore check makes repeated calls harmless, and the spinner row is removed only if
     * it is really the last item.
     */
    private fun handleErrorCaseForLoadMore() {
        if (isLoadMore) {
            isLoadMore = false
            if (components.last() is Progress) {
                components.remove(components.last())
                itemRemoveLiveData.postValue(
                    ItemChangeRange(
                        components.size,
                        1
                    )
                )
            }
        }
    }

    /**
     * Only on a first page with results; the header is rebuilt each time, so a total of 42 with
     * sort 1 replaces an existing header at index 0 rather than adding a second one.
     */
    private fun addWineSearchHeader(newsFeed: NewsFeed) {
        if (newsFeed.components.isNotEmpty() && !isLoadMore) {
            val wineSearchHeader =
                WineSearchHeader(
                    newsFeed.total ?: 0,
                    selectedSortIndex
                )

            if (newsFeed.components[0] !is WineSearchHeader)
                newsFeed.components.add(0, wineSearchHeader)
            else
                newsFeed.components[0] = wineSearchHeader
        }
    }

    /**
     * Shares the back icon and status bar theme with renderSimpleAppBar but shows the wine search
     * layout instead of hiding it.
     */
    private fun renderSearchAppBar(): AppBarLayout? =
        appBarRenderer.renderSimpleAppBar(
            weakAppBarLayout?.get(),
            mainVM,
            if (hasMenu()) IconState.START else IconState.CENTER,
            R.drawable.ic_arrow_back,
            contentViewState = ContentViewState.LAYOUT_WINE_SEARCH,
            statusBarTheme = StatusBarTheme(
                assets.colors.colorPrimary,
                "dark", true
            )
        )

    private fun renderSimpleAppBar(): AppBarLayout? =
        appBarRenderer.renderSimpleAppBar(
            weakAppBarLayout?.get(),
            mainVM,
            IconState.CENTER,
            R.drawable.ic_arrow_back,
            contentViewState = ContentViewState.GONE,
            statusBarTheme = StatusBarTheme(
                assets.colors.colorPrimary,
                "dark", true
            )
        )


    /* **********************************
     * Public Methods
     * *********************************/

    fun submitQuery(query: String) {
        // An empty query only cancels a pending suggestion request; a non-empty one goes to the
        // renderer.
        when (query.isEmpty()) {
            true -> disposeSuggestionDisposable()
            false -> wineContentRenderer.onQueryTextSubmit(query)
        }
    }

    /**
     * Checking isDisposed first means repeated calls dispose a handle at most once.
     */
    fun disposeSuggestionDisposable() {
        suggestionDisposable?.run {
            if (!isDisposed) {
                suggestionDisposable!!.dispose()
            }
        }
    }

    fun disposeBarCodeScannerDisposable() {
        barCodeScannerDisposable?.run {
            if (!isDisposed) {
                barCodeScannerDisposable!!.dispose()
            }
        }
    }

    private fun disposeSearchDisposable() {
        searchDisposable?.run {
            if (!isDisposed) {
                searchDisposable!!.dispose()
            }
        }
    }

    /**
     * Actions are allowed only while the renderer has no refresh tasks running.
     */
    fun canTakeAction(): Boolean {
        return wineContentRenderer.isRefreshTasksRunning().not()
    }

    /* **********************************
     * Public Getter/Setters
     * *********************************/
    val wineFeedbacks: ArrayList<WineFeedback>
        get() = wineManager.getWineFeedbacks()


    /**
     * The three app bar events come from the injected AppBarRenderer, so observers here see what
     * the search bar posts there.
     */
    val suggestionLiveData: SingleLiveEvent<String>
        get() = appBarRenderer.suggestionLiveDada

    val scanBarCodeLiveData: SingleLiveEvent<Boolean>
        get() = appBarRenderer.scanBarCodeLiveData

    val suggestionAnchorBindingLiveData: SingleLiveEvent<LayoutWineSearchBarBinding>
        get() = appBarRenderer.suggestionAnchorBindingLiveData

    /**
     * Read from preferences on each access.
     */
    val oneIdInfo: String
        get() = authCredentialPreferences.getCookieOneIdInfo()

    /**
     * Both MySmak getters build a fresh object on each access and return null outside a MySmak
     * list uri.
     */
    val mySmakEmptyList: MySmakEmptyList?
        get() = when (isMySmakList(uri)) {
            true -> MySmakEmptyList()
            else -> null
        }

    val mySmakListHeader: MySmakListHeader?
        get() = when (isMySmakList(uri)) {
            // Uses the list id from the uri to find the list; the non-null assertions throw if
            // there is no id or no list with that id.
            true -> MySmakListHeader(wineLists.getById(getMySmakListId(uri)!!)!!)
            else -> null
        }

    val wineLists: ArrayList<WineList>
        get() = wineManager.getWineList()

    /**
     * A new observer is made on each access, so each request gets its own disposable observer.
     */
    val suggestionObserver: DnDisposableSingleObserver<WineSuggestionFeed>
        get() = object : DnDisposableSingleObserver<WineSuggestionFeed>() {
            override fun onSuccess(wineSuggestionFeed: WineSuggestionFeed) {
                wineSuggestionLiveData.postValue(wineSuggestionFeed)
            }

            override fun onError(exception: Exception) {
                exception.printStackTrace()
                // A failed suggestion request posts null, which observers must treat as no
                // suggestions.
                wineSuggestionLiveData.postValue(null)
            }
        }

    val scannerObserver: DnDisposableSingleObserver<WineTeaser>
        get() = object : DnDisposableSingleObserver<WineTeaser>() {
            override fun onSuccess(wineTeaser: WineTeaser) {
                wineSearchFilterListView?.hideSearchFilterLoader()
                showLoaderLiveData.postValue(false)
                // A null or empty public_link both fall to the error branch.
                when (wineTeaser.public_link?.isNotEmpty()) {
                    true -> barCodeScanResultLiveData.postValue(wineTeaser.public_link)
                    else -> barCodeScanErrorData.postValue("")
                }
            }

            override fun onError(exception: Exception) {
                exception.printStackTrace()
                wineSearchFilterListView?.hideSearchFilterLoader()
                showLoaderLiveData.postValue(false)
                when (exception) {
                    is DnHttpException -> when (exception.status) {
                        // A 401 is reported with its own message; every other failure posts an
                        // empty string.
                        401 -> barCodeScanErrorData.postValue("UnAthorized")
                        else -> barCodeScanErrorData.postValue("")
                    }
                    else -> barCodeScanErrorData.postValue("")
                }
                isContentLoading = false
                if (isContentRefreshing)
                    isContentRefreshing = false
            }
        }

}
