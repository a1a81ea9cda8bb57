/*
 * Loads the content of one horizontally swiped feed section: it first fills the section with
 * placeholder cards sized to the screen width, then fetches real content through the REST
 * repository according to the section's request type, and fetches further pages for the paginated
 * types. Three flags (placeholderLoading, contentLoading, isLoadMore) gate every step, and
 * paginationListener reads them through isContentLoading before it triggers loadMoreFeed. Results
 * reach the SectionFeedLoaderObserver through callbacks built by getObserver. The expected order
 * is loadPlaceholders, then loadFeed once the placeholders have arrived, then loadMoreFeed, with
 * onCleared dropping the observer and pending requests.
 */
package no.dn.dn2020.usecase.feed

import android.util.DisplayMetrics
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import no.dn.dn2020.data.component.BaseComponent
import no.dn.dn2020.data.component.DefaultHorizontalSummaryPlaceholder
import no.dn.dn2020.data.component.FeatureHorizontalSummaryPlaceholder
import no.dn.dn2020.data.component.InvestorHorizontalSummaryPlaceholder
import no.dn.dn2020.data.component.Progress
import no.dn.dn2020.data.component.SwipeSection
import no.dn.dn2020.data.rest.CachePolicy
import no.dn.dn2020.data.rest.DnRestRepository
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.isOnline
import no.dn.dn2020.util.lastItem
import no.dn.dn2020.util.rest.DnDisposableSingleObserver
import no.dn.dn2020.util.ui.recycler.PaginationListener

class SwipeSectionLoader(
    private val assets: Assets,
    private val displayMetrics: DisplayMetrics,
    private val restRepository: DnRestRepository,
    forceRefresh: Boolean = false,
) {

    /**
     * Consumed by the next loadFeed that passes its guard: when online it selects NO_CACHE, and it
     * is then reset to false, so it affects a single request only.
     */
    var forceRefresh = forceRefresh

    /**
     * Every request path clears this container before adding to it, so starting a new request or
     * placeholder job disposes any request still pending.
     */
    private var compositeDisposable = CompositeDisposable()

    private var contentLoading: Boolean = false
    private var placeholderLoading: Boolean = false

    private var swipeSection: SwipeSection? = null

    /**
     * True while a next-page request is in flight, from loadMoreFeed until that request succeeds
     * or fails.
     */
    private var isLoadMore: Boolean = false
    /**
     * Remembers the cache policy of the first loadFeed after a reset so later pages use the same
     * cache mode; it is set only while null and is cleared by resetPageOffset.
     */
    private var loadMoreCachePolicy: CachePolicy? = null
    var observer: SectionFeedLoaderObserver<SwipeSection>? = null

    // Only tag, favorite and search query feeds are paginated
    val paginationListener = object : PaginationListener() {
        // These are the request types whose branches in requestApi send
        // paginationListener.pageIndex.
        override fun hasLoadMoreSupport(): Boolean {
            return (swipeSection?.requestType == "tag" ||
                    swipeSection?.requestType == "favorite_topic" ||
                    swipeSection?.requestType == "favorite_author" ||
                    swipeSection?.requestType == "favorite_search_query"
                    )
        }

        override fun isLoading(): Boolean {
            return isContentLoading()
        }

        // Does nothing until one of the load methods has stored a section.
        override fun loadMoreItems() {
            swipeSection?.let { loadMoreFeed(it) }
        }
    }

    private fun dispose() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    /**
     * Integer division of the screen width by the card width for the section type; for example, a
     * width of 1080 and a card dimension of 400 give 2.
     */
    private fun getPlaceholderNumber(sectionType: String): Int {
        return when (sectionType) {
            "feature" -> displayMetrics.widthPixels / assets.dimens.dp240
            "investor" -> displayMetrics.widthPixels / assets.dimens.dp279
            else -> displayMetrics.widthPixels / assets.dimens.dp277
        }
    }

    /**
     * startIndex is captured when the request starts; for a load-more it is the index of the
     * Progress item just appended, so itemCount is the growth of the list from that index, e.g. 10
     * items plus Progress at 10 with 15 components on success gives 5.
     */
    private fun getObserver(loadMore: Boolean, startIndex: Int, section: SwipeSection):
            DnDisposableSingleObserver<SwipeSection> {
        return object : DnDisposableSingleObserver<SwipeSection>() {

            override fun onSuccess(swipeSection: SwipeSection) {
                // Paging counters come from the response, with missing values treated as 0.
                paginationListener.pageSize = swipeSection.size ?: 0
                paginationListener.pageOffset = swipeSection.offset ?: 0
                paginationListener.totalItems = swipeSection.total ?: 0

                isLoadMore = false
                contentLoading = false

                if (loadMore) {
                    val endIndex = swipeSection.components.size
                    val itemCount = endIndex - startIndex
                    observer?.onSectionLoadMoreSuccess(swipeSection, startIndex, itemCount)

                    // An empty page rolls pageIndex back, so the next load-more asks for the same
                    // page again instead of skipping past it.
                    if (itemCount == 0 && paginationListener.pageIndex > 0) {
                        paginationListener.pageIndex = paginationListener.pageIndex - 1
                    }
                } else {
                    observer?.onSectionLoadSuccess(swipeSection)
                }
            }

            override fun onError(exception: Exception) {
                // A failed page is rolled back in the same way; pageIndex never drops below 0.
                if (loadMore && paginationListener.pageIndex > 0) {
                    paginationListener.pageIndex--
                }
                isLoadMore = false
                contentLoading = false
                // The last argument tells the observer which load failed: 0 for placeholders, 1
                // for the first load and 2 for a load-more.
                observer?.onLoadFailed(exception, section, if (loadMore) 2 else 1)
            }
        }
    }

    fun isContentLoading(): Boolean {
        return placeholderLoading || contentLoading || isLoadMore
    }

    fun loadFeed(swipeSection: SwipeSection) {
        this.swipeSection = swipeSection

        // Runs only when no placeholder job is pending and the section holds no real content yet;
        // otherwise the call is ignored, so repeated calls do not refetch a filled section.
        if (!placeholderLoading && (swipeSection.components.isEmpty() ||
                    swipeSection.hasOnlyPlaceHolders())
        ) {
            placeholderLoading = false
            contentLoading = true

            // Offline always reads from cache; online uses the normal cache unless a forced
            // refresh was requested.
            val cachePolicy =
                if (isOnline()) {
                    if (forceRefresh) {
                        CachePolicy.NO_CACHE
                    } else {
                        CachePolicy.NORMAL
                    }
                } else {
                    CachePolicy.FORCE_CACHE
                }

            if (loadMoreCachePolicy == null) {
                loadMoreCachePolicy = cachePolicy
            }

            forceRefresh = false

            requestApi(swipeSection, cachePolicy, false)
        }
    }

    fun loadMoreFeed(swipeSection: SwipeSection) {
        this.swipeSection = swipeSection

        // The check for a trailing Progress item stops repeated scroll triggers from stacking a
        // second next-page request while one is running.
        if (!placeholderLoading && (swipeSection.components.isNotEmpty() ||
                    swipeSection.hasOnlyPlaceHolders()) &&
            swipeSection.components.lastItem() !is Progress
        ) {
            isLoadMore = true
            // The page index is raised before the request so requestApi sends the next page; the
            // callbacks lower it again on an empty result or an error.
            swipeSection.components.add(Progress(0, swipeSection.editionStyle.contrastColor))
            paginationListener.pageIndex = paginationListener.pageIndex + 1

            observer?.onSectionLoadMoreStarted(swipeSection)

            // Falls back to a fresh online or offline choice only if no loadFeed has set the
            // policy since the last reset.
            val cachePolicy = loadMoreCachePolicy
                ?: if (isOnline()) {
                    CachePolicy.NORMAL
                } else {
                    CachePolicy.FORCE_CACHE
                }

            requestApi(swipeSection, cachePolicy, true)
        }
    }

    private fun requestApi(
        swipeSection: SwipeSection,
        cachePolicy: CachePolicy,
        loadMore: Boolean
    ) {
        // A first load counts from 0; a load-more counts from the Progress item's index, which the
        // success callback uses to count new items.
        val startIndex = if (loadMore) swipeSection.components.lastIndex else 0

        // An unmatched request type sends no request, and no callback clears the loading flags.
        when (swipeSection.requestType) {
            "edition" -> {
                dispose()
                compositeDisposable.add(
                    restRepository.getEdition(
                        swipeSection, swipeSection.identifier, loadMore,
                        cachePolicy, getObserver(loadMore, startIndex, swipeSection)
                    )
                )
            }
            "investor" -> {
                dispose()
                compositeDisposable.add(
                    restRepository.getInlineFeed(
                        swipeSection, swipeSection.identifier, loadMore, cachePolicy,
                        getObserver(loadMore, startIndex, swipeSection)
                    )
                )
            }
            "section" -> {
                dispose()
                compositeDisposable.add(
                    restRepository.getSearchedSection(
                        swipeSection, swipeSection.identifier, loadMore,
                        cachePolicy, getObserver(loadMore, startIndex, swipeSection)
                    )
                )
            }
            "tag" -> {
                dispose()
                compositeDisposable.add(
                    restRepository.getSearchedTag(
                        swipeSection, swipeSection.identifier, paginationListener.pageIndex,
                        loadMore, cachePolicy, getObserver(loadMore, startIndex, swipeSection)
                    )
                )
            }
            "favorite_topic" -> {
                dispose()
                compositeDisposable.add(
                    restRepository.getFavoriteTagFeed(
                        swipeSection, paginationListener.pageIndex, loadMore, cachePolicy,
                        getObserver(loadMore, startIndex, swipeSection)
                    )
                )
            }
            "favorite_author" -> {
                dispose()
                compositeDisposable.add(
                    restRepository.getFavoriteAuthorFeed(
                        swipeSection, paginationListener.pageIndex, loadMore, cachePolicy,
                        getObserver(loadMore, startIndex, swipeSection)
                    )
                )
            }
            "favorite_search_query" -> {
                // This branch passes the query and page in a map and passes no cache policy.
                dispose()
                compositeDisposable.add(
                    restRepository.getFavoriteSearchQueryFeed(
                        swipeSection, hashMapOf(
                            "query" to swipeSection.identifier,
                            "page" to paginationListener.pageIndex
                        ), loadMore, getObserver(loadMore, startIndex, swipeSection)
                    )
                )
            }
        }
    }

    /**
     * Returns paging to its initial state so the section can be loaded again from page 0 with a
     * fresh cache policy.
     */
    private fun resetPageOffset() {
        isLoadMore = false
        loadMoreCachePolicy = null
        paginationListener.pageIndex = 0
        paginationListener.pageSize = 0
        paginationListener.pageOffset = 0
        paginationListener.totalItems = 0
    }

    /**
     * Cancels pending work and resets paging before clearing the components; placeholderLoading
     * stays true until the placeholders arrive, and it blocks loadFeed and loadMoreFeed meanwhile.
     */
    fun loadPlaceholders(swipeSection: SwipeSection) {
        this.swipeSection = swipeSection

        // The placeholder list is built on an I/O thread and added to the section on the main
        // thread.
        val placeholdersTaskCallable = Callable { createPlaceholders(this, swipeSection) }

        dispose()

        contentLoading = false

        resetPageOffset()

        placeholderLoading = true
        swipeSection.components.clear()

        compositeDisposable.add(
            Single.fromCallable(placeholdersTaskCallable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :
                    DnDisposableSingleObserver<ArrayList<BaseComponent>>() {
                    override fun onError(exception: Exception) {
                        placeholderLoading = false
                        observer?.onLoadFailed(exception, swipeSection, 0)
                    }

                    override fun onSuccess(components: ArrayList<BaseComponent>) {
                        // Appends to the list cleared above, so the section then holds only
                        // placeholders, which lets loadFeed pass its guard.
                        swipeSection.components.addAll(components)
                        placeholderLoading = false
                        observer?.onPlaceholderLoaded(swipeSection)
                    }
                })
        )
    }

    fun notifyDataSetChanged() {
        observer?.notifyDataSetChanged()
    }

    fun notifyItemChangedAt(position: Int) {
        observer?.notifyItemChangedAt(position)
    }

    /**
     * Paging state is not reset here; with the observer set to null, callbacks that are still
     * running report to nobody.
     */
    fun onCleared() {
        dispose()
        placeholderLoading = false
        contentLoading = false
        forceRefresh = false
        this.observer = null
    }

    fun onRestoreInstantState() {
        observer?.onRestoreInstantState()
    }

    fun onSaveInstantState() {
        observer?.onSavedInstantState()
    }

    companion object {
        /**
         * Kept in the companion but takes the loader so it can reuse getPlaceholderNumber; the
         * placeholder type follows the same section type that picked the card width, so count and
         * card size match.
         */
        private fun createPlaceholders(
            loader: SwipeSectionLoader,
            section: SwipeSection
        ): ArrayList<BaseComponent> {
            val placeholders = arrayListOf<BaseComponent>()

            // one more placeholder than fit across the screen width
            val placeholderCount =
                loader.getPlaceholderNumber(section.sectionType) + 1

            for (index in 0 until placeholderCount) {
                placeholders.add(
                    when (section.sectionType) {
                        "feature" -> FeatureHorizontalSummaryPlaceholder()
                        "investor" -> InvestorHorizontalSummaryPlaceholder()
                        else -> DefaultHorizontalSummaryPlaceholder()
                    }
                )
            }
            return placeholders
        }
    }
}
