/*
 * Wraps the app's REST calls as RxJava Singles. Most public methods pick one of six Retrofit
 * services built from the injected client provider, convert the response DAO into an app model
 * inside map on an io thread, and subscribe the caller's DnDisposableSingleObserver, which they
 * return so the caller can dispose it. Feed loaders turn a CachePolicy into a cache-control value
 * through getCacheControlHeader. Some map steps make a second, blocking Retrofit call and fold its
 * result into the first, such as creating a missing favourite wine list or loading saved wine
 * searches. Methods with observeOn deliver on the Android main thread, and a few write into
 * objects they are given, such as bookmark preferences, filter views and subscription lists.
 */
package no.dn.dn2020.data.rest

import android.text.TextUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URLDecoder
import javax.inject.Inject
import javax.inject.Singleton
import no.dn.dn2020.DNApplication
import no.dn.dn2020.R
import no.dn.dn2020.data.component.ArticleSummary
import no.dn.dn2020.data.component.BaseComponent
import no.dn.dn2020.data.component.EditionStyle
import no.dn.dn2020.data.component.FreeArticleAccessInfo
import no.dn.dn2020.data.component.NewsFeed
import no.dn.dn2020.data.component.NewsletterSubscription
import no.dn.dn2020.data.component.Section
import no.dn.dn2020.data.component.SelectedFilterItemList
import no.dn.dn2020.data.component.SelectedWineFilterItemList
import no.dn.dn2020.data.component.SubscriptionComponent
import no.dn.dn2020.data.component.SwipeSection
import no.dn.dn2020.data.component.WineFilterConfig
import no.dn.dn2020.data.component.WineFilterItem
import no.dn.dn2020.data.component.WineSuggestionFeed
import no.dn.dn2020.data.component.WineTeaser
import no.dn.dn2020.data.converter.fromDao
import no.dn.dn2020.data.converter.getArticleShareTokenDao
import no.dn.dn2020.data.converter.getGiftArticleShareDao
import no.dn.dn2020.data.converter.getSwipeSection
import no.dn.dn2020.data.converter.fromWineScannerDao
import no.dn.dn2020.data.converter.fromWineSearchDao
import no.dn.dn2020.data.converter.fromWineSuggestionDao
import no.dn.dn2020.data.preference.BookmarkPreferences
import no.dn.dn2020.data.preference.DebugPreferences
import no.dn.dn2020.data.rest.dao.EavisTokenReqDao
import no.dn.dn2020.data.rest.dao.EavisTokenResDao
import no.dn.dn2020.data.rest.dao.FavouriteSubscriptionReqDao
import no.dn.dn2020.data.rest.dao.GeneralNotificationSettingsReqDao
import no.dn.dn2020.data.rest.dao.GeneralNotificationSettingsRespDao
import no.dn.dn2020.data.rest.dao.GiftArticleShareStatusDao
import no.dn.dn2020.data.rest.dao.GiftArticleShareTokenDao
import no.dn.dn2020.data.rest.dao.MenuItemsDao
import no.dn.dn2020.data.rest.dao.NewsFeedDao
import no.dn.dn2020.data.rest.dao.RegistrationReqDao
import no.dn.dn2020.data.rest.dao.RemoveSearchDao
import no.dn.dn2020.data.rest.dao.SpecialNotificationSettingsReqDao
import no.dn.dn2020.data.rest.dao.SpecialNotificationSettingsRespDao
import no.dn.dn2020.data.rest.dao.SubscubeGeneralRespDao
import no.dn.dn2020.data.rest.dao.SubscubeRegisterDao
import no.dn.dn2020.data.rest.dao.SubscubeRegisterRespDao
import no.dn.dn2020.data.rest.dao.SuccessDao
import no.dn.dn2020.data.rest.dao.UpdateProfileDao
import no.dn.dn2020.data.rest.dao.WidgetDao
import no.dn.dn2020.data.rest.dao.WineFeedbackReqDao
import no.dn.dn2020.data.rest.dao.WineIdDao
import no.dn.dn2020.data.rest.dao.WineListDao
import no.dn.dn2020.domain.login.AuthCredential
import no.dn.dn2020.domain.login.SsoConfig
import no.dn.dn2020.domain.subscription.processWithStorageIterator
import no.dn.dn2020.domain.wine.WineFeedback
import no.dn.dn2020.domain.wine.WineList
import no.dn.dn2020.ui.wine.WineSearchFilterListView
import no.dn.dn2020.usecase.favorite.FavoriteList
import no.dn.dn2020.usecase.web.WebComponent
import no.dn.dn2020.usecase.web.fromDao as fromWebDao
import no.dn.dn2020.util.Config
import no.dn.dn2020.util.decodedBase64
import no.dn.dn2020.util.has
import no.dn.dn2020.util.rest.DnDisposableSingleObserver
import no.dn.dn2020.util.rest.RetrofitApiService
import no.dn.dn2020.util.rest.RetrofitClientProvider
import retrofit2.Response

@Singleton
class DnRestRepository @Inject constructor(
    clientProvider: RetrofitClientProvider,
    private val config: Config,
    private val debugPreferences: DebugPreferences
) {
    /**
     * Built on the default client and used by the feed, section, edition, menu, article, widget
     * and lookup calls. None of these methods pass a oneIdInfo argument.
     */
    private val defaultService: RetrofitApiService =
        clientProvider.defaultClient.create(RetrofitApiService::class.java)
    /**
     * Built on the auth client and used for bookmarks, favourite subscriptions, wine lists, wine
     * feedback, saved wine searches, privacy data, newsletters, notification settings and share
     * tokens. Most of these calls also take a oneIdInfo string from the caller.
     */
    private val authService: RetrofitApiService =
        clientProvider.authClient.create(RetrofitApiService::class.java)
    /**
     * Built on the ncp client and used only by getUserInfo and giveFreeArticlesAccess.
     */
    private val ncpService: RetrofitApiService =
        clientProvider.ncpClient.create(RetrofitApiService::class.java)
    /**
     * Built on the subscube client and used for the e-avis token, login, profile update,
     * registration, SSO config and panic mode calls.
     */
    private val subscubeService: RetrofitApiService =
        clientProvider.subscubeClient.create(RetrofitApiService::class.java)
    /**
     * A separate client used only by getLoginState and refreshUser.
     */
    private val subscubeRefreshService =
        clientProvider.subscubeRefreshClient.create(RetrofitApiService::class.java)
    /**
     * A separate client used only by subscubeLogout.
     */
    private val subscubeLogOutService =
        clientProvider.logOutClient.create(RetrofitApiService::class.java)

    /**
     * Debug preferences are read again on each call, so turning a test publication or test feed on
     * or off takes effect on the next load without a new repository.
     */
    fun getFront(
        cachePolicy: CachePolicy,
        observer: DnDisposableSingleObserver<NewsFeed>
    ): DnDisposableSingleObserver<NewsFeed> {
        val debug = debugPreferences.loadDebug()
        val testPublicationParam = debug.testPublicationParam
        // A test publication wins over a test news feed when both are enabled. A null or empty
        // parameter makes its branch fall through, and the normal front page is the fallback. For
        // example, isTestPublication true with an empty parameter and isTestNewsFeed true with a
        // parameter loads the test news feed.
        val single =
            if (debug.isTestPublication && !testPublicationParam.isNullOrEmpty())
                defaultService.getTestPublication(
                    debug.testPublicationParam!!,
                    getCacheControlHeader(cachePolicy)
                )
            else if (debug.isTestNewsFeed && !debug.testNewsFeedParam.isNullOrEmpty())
                defaultService.getTestNewsFeed(
                    debug.testNewsFeedParam!!,
                    getCacheControlHeader(cachePolicy)
                )
            else
                defaultService.getFront(getCacheControlHeader(cachePolicy))
        // subscribeOn(Schedulers.io()) puts the request and the conversion in map off the main
        // thread. There is no observeOn here, so the observer is not moved to the main thread.
        return single
            .map { newsFeedDao: NewsFeedDao -> fromDao(newsFeedDao) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Swipe-page variant: the converted feed, the existing swipeSection and loadMore all go to
     * getSwipeSection, and its result is what the observer receives.
     */
    fun getInlineFeed(
        swipeSection: SwipeSection,
        id: String,
        loadMore: Boolean,
        cachePolicy: CachePolicy,
        observer: DnDisposableSingleObserver<SwipeSection>
    ): DnDisposableSingleObserver<SwipeSection> {
        return defaultService.getInlineFeed(id, getCacheControlHeader(cachePolicy))
            .map { getSwipeSection(fromDao(it), swipeSection, loadMore) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * The two offsets have defaults but page comes after them, so callers either name page or pass
     * all three positionally. The "SISTE" label and both offsets go to fromDao together with the
     * fetched page.
     */
    fun getSiste(
        componentSizeOffset: Int = 0,
        lazyContentSizeOffset: Int = 0,
        page: Int,
        cachePolicy: CachePolicy,
        observer: DnDisposableSingleObserver<NewsFeed>
    ): DnDisposableSingleObserver<NewsFeed> {
        return defaultService.getSiste(page, getCacheControlHeader(cachePolicy))
            .map { fromDao(it, "SISTE", componentSizeOffset, lazyContentSizeOffset) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * id is URL-decoded before the request. For example, "a%2Fb" becomes "a/b", and "x+y" becomes
     * "x y", so a plain id containing a literal plus sign loses it.
     */
    fun getSearchedSection(
        id: String,
        cachePolicy: CachePolicy,
        observer: DnDisposableSingleObserver<NewsFeed>
    ): DnDisposableSingleObserver<NewsFeed> {
        return defaultService.getSearchedSection(
            URLDecoder.decode(id, "UTF-8"),
            getCacheControlHeader(cachePolicy)
        )
            .map { searchedDataDao: NewsFeedDao -> fromDao(searchedDataDao, "SECTION") }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Same request and decoding as the NewsFeed overload above. The difference is that the result
     * is merged through getSwipeSection for a swipe page instead of being labelled "SECTION".
     */
    fun getSearchedSection(
        swipeSection: SwipeSection,
        id: String,
        loadMore: Boolean,
        cachePolicy: CachePolicy,
        observer: DnDisposableSingleObserver<SwipeSection>
    ): DnDisposableSingleObserver<SwipeSection> {
        return defaultService.getSearchedSection(
            URLDecoder.decode(id, "UTF-8"),
            getCacheControlHeader(cachePolicy)
        )
            .map { getSwipeSection(fromDao(it), swipeSection, loadMore) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Paged tag request for a swipe page. page goes to the service and loadMore to
     * getSwipeSection, so the caller must keep the two consistent when asking for the next page.
     */
    fun getSearchedTag(
        swipeSection: SwipeSection,
        id: String,
        page: Int,
        loadMore: Boolean,
        cachePolicy: CachePolicy,
        observer: DnDisposableSingleObserver<SwipeSection>
    ): DnDisposableSingleObserver<SwipeSection> {
        return defaultService.getSearchedTag(
            URLDecoder.decode(id, "UTF-8"),
            page,
            getCacheControlHeader(cachePolicy)
        )
            .map { getSwipeSection(fromDao(it), swipeSection, loadMore) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Takes a query map the caller has already built and sends it unchanged. Unlike the other
     * swipe loaders, it takes no CachePolicy and sends no cache-control value.
     */
    fun getFavoriteSearchQueryFeed(
        swipeSection: SwipeSection,
        queryMap: HashMap<String, Any>,
        loadMore: Boolean,
        observer: DnDisposableSingleObserver<SwipeSection>
    ): DnDisposableSingleObserver<SwipeSection> {
        return defaultService.getSearchedData(queryMap)
            .map { getSwipeSection(fromDao(it), swipeSection, loadMore) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * The tag comes from swipeSection.identifier, decoded the same way as the ids above, and size
     * is passed where the other loaders pass a page number.
     */
    fun getFavoriteTagFeed(
        swipeSection: SwipeSection,
        size: Int,
        loadMore: Boolean,
        cachePolicy: CachePolicy,
        observer: DnDisposableSingleObserver<SwipeSection>
    ): DnDisposableSingleObserver<SwipeSection> {
        return defaultService.getFavoriteTagFeed(
            URLDecoder.decode(swipeSection.identifier, "UTF-8"),
            size,
            getCacheControlHeader(cachePolicy)
        )
            .map { getSwipeSection(fromDao(it), swipeSection, loadMore) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    fun getFavoriteAuthorFeed(
        swipeSection: SwipeSection,
        page: Int,
        loadMore: Boolean,
        cachePolicy: CachePolicy,
        observer: DnDisposableSingleObserver<SwipeSection>
    ): DnDisposableSingleObserver<SwipeSection> {
        // The author identifier is decoded from swipeSection.identifier, the second argument is
        // always null, and then come the page number and the cache header.
        return defaultService.getFavoriteAuthorFeed(
            URLDecoder.decode(swipeSection.identifier, "UTF-8"),
            null,
            page,
            getCacheControlHeader(cachePolicy)
        )
            .map { getSwipeSection(fromDao(it), swipeSection, loadMore) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * NewsFeed tag page with the "TAG" label. The decoding and offset defaults work as in getSiste
     * and getSearchedSection.
     */
    fun getSearchedTag(
        id: String,
        componentSizeOffset: Int = 0,
        lazyContentSizeOffset: Int = 0,
        page: Int,
        cachePolicy: CachePolicy,
        observer: DnDisposableSingleObserver<NewsFeed>
    ): DnDisposableSingleObserver<NewsFeed> {
        return defaultService.getSearchedTag(
            URLDecoder.decode(id, "UTF-8"),
            page,
            getCacheControlHeader(cachePolicy)
        )
            .map { fromDao(it, "TAG", componentSizeOffset, lazyContentSizeOffset) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Author page with the "AUTHOR" label. It calls getAuthorFeed, not getFavoriteAuthorFeed, so
     * it sends no extra null argument.
     */
    fun getAuthorPage(
        id: String,
        componentSizeOffset: Int = 0,
        lazyContentSizeOffset: Int = 0,
        page: Int,
        cachePolicy: CachePolicy,
        observer: DnDisposableSingleObserver<NewsFeed>
    ): DnDisposableSingleObserver<NewsFeed> {
        return defaultService.getAuthorFeed(
            URLDecoder.decode(id, "UTF-8"),
            page,
            getCacheControlHeader(cachePolicy)
        ).map { fromDao(it, "AUTHOR", componentSizeOffset, lazyContentSizeOffset) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Edition as a swipe page. The name is URL-decoded like the ids above.
     */
    fun getEdition(
        swipeSection: SwipeSection,
        name: String,
        loadMore: Boolean,
        cachePolicy: CachePolicy,
        observer: DnDisposableSingleObserver<SwipeSection>
    ): DnDisposableSingleObserver<SwipeSection> {
        return defaultService.getEdition(
            URLDecoder.decode(name, "UTF-8"),
            getCacheControlHeader(cachePolicy)
        )
            .map { getSwipeSection(fromDao(it), swipeSection, loadMore) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Edition as a full feed. Here editionStyle, not a label string, is what fromDao gets along
     * with the response.
     */
    fun getEdition(
        name: String,
        cachePolicy: CachePolicy,
        editionStyle: EditionStyle,
        observer: DnDisposableSingleObserver<NewsFeed>
    ): DnDisposableSingleObserver<NewsFeed> {
        return defaultService.getEdition(
            URLDecoder.decode(name, "UTF-8"),
            getCacheControlHeader(cachePolicy)
        )
            .map { fromDao(it, editionStyle) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Uses the auth service with oneIdInfo. Besides converting the feed, map rewrites
     * bookmarkPreferences on the io thread from the fetched result. A failed request never reaches
     * map, so the stored ids are then left as they were.
     */
    fun getBookmark(
        componentSizeOffset: Int = 0,
        lazyContentSizeOffset: Int = 0,
        queryMap: HashMap<String, Any>,
        oneIdInfo: String,
        bookmarkPreferences: BookmarkPreferences,
        observer: DnDisposableSingleObserver<NewsFeed>
    ): DnDisposableSingleObserver<NewsFeed> {
        return authService.getBookmark(queryMap, oneIdInfo)
            .map { newsFeedDao ->
                val newsFeed = fromDao(newsFeedDao, "BOOKMARK", componentSizeOffset, lazyContentSizeOffset)
                // Keep the locally stored bookmark ids in sync with the fetched feed
                bookmarkPreferences.clear()
                if (newsFeed.components.isNotEmpty()) {
                    for (component in newsFeed.components) {
                        // Only ArticleSummary components add their id; other component types are
                        // skipped. An empty feed therefore leaves the preferences empty after the
                        // clear above.
                        if (component is ArticleSummary)
                            bookmarkPreferences.addBookmark(component.id)
                    }
                }
                newsFeed
            }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * The selected filters go to fromDao with the response. observeOn moves the result to the main
     * thread, so the observer can touch views directly.
     */
    fun getSearchedData(
        componentSizeOffset: Int = 0,
        lazyContentSizeOffset: Int = 0,
        queryMap: HashMap<String, Any>,
        selectedFilterItemList: SelectedFilterItemList,
        observer: DnDisposableSingleObserver<NewsFeed>
    ): DnDisposableSingleObserver<NewsFeed> {
        return defaultService.getSearchedData(queryMap)
            .map { fromDao(it, selectedFilterItemList, componentSizeOffset, lazyContentSizeOffset) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * No cache header and no observeOn: the converted section list reaches the observer without a
     * switch to the main thread.
     */
    fun lookupSections(observer: DnDisposableSingleObserver<List<Section>>): DnDisposableSingleObserver<List<Section>> {
        return defaultService.getSectionList()
            .map { fromDao(it) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Converted about items are delivered on the main thread.
     */
    fun getAboutDnItems(observer: DnDisposableSingleObserver<List<BaseComponent>>): DnDisposableSingleObserver<List<BaseComponent>> {
        return defaultService.getAboutDnItems()
            .map { fromDao(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Always sends the platform string "android" together with panicMode. The observer gets only
     * the menuItems field, not the whole response.
     */
    fun getMenuItems(
        panicMode: Boolean,
        observer: DnDisposableSingleObserver<MenuItemsDao>
    ): DnDisposableSingleObserver<MenuItemsDao> {
        return defaultService.getMenuList("android", panicMode)
            .map { it.menuItems }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Asks for both edition names in one comma-separated argument and converts the response into
     * EditionStyle values.
     */
    fun lookupEdition(observer: DnDisposableSingleObserver<List<EditionStyle>>): DnDisposableSingleObserver<List<EditionStyle>> {
        return defaultService.lookupEdition("d2,magazine")
            .map { fromDao(it) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Converted favourites are delivered on the main thread.
     */
    fun getFavorite(observer: DnDisposableSingleObserver<FavoriteList>): DnDisposableSingleObserver<FavoriteList> {
        return defaultService.getFavorite()
            .map { fromDao(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * articleIds is sent unchanged, so a caller wanting several articles passes them already
     * joined. shareToken defaults to null and is used only by fromWebDao, not by the request.
     */
    fun lookupArticle(
        articleIds: String,
        shareToken: String? = null,
        observer: DnDisposableSingleObserver<ArrayList<WebComponent>>
    ): DnDisposableSingleObserver<ArrayList<WebComponent>> {
        return defaultService.lookupArticle(articleIds)
            .map { fromWebDao(it, shareToken) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * The first argument is always true. The converted id list reaches the observer without a
     * switch to the main thread.
     */
    fun getBookmarkIds(
        oneIdInfo: String,
        observer: DnDisposableSingleObserver<List<String>>
    ): DnDisposableSingleObserver<List<String>> {
        return authService.getBookmarkedIds(true, oneIdInfo)
            .map { fromDao(it) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Fetches the favourite subscriptions and delivers the converted list on the main thread.
     */
    fun getFavouriteSubscriptions(
        observer: DnDisposableSingleObserver<List<SubscriptionComponent>>
    ): DnDisposableSingleObserver<List<SubscriptionComponent>> {
        return authService.getFavouriteSubscription()
            .map { fromDao(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * The numeric id is sent as its decimal string, for example 42 as "42". The response is
     * converted into the subscription list the observer receives.
     */
    fun deleteAuthorSubscription(
        authorSubscriptionId: Int,
        observer: DnDisposableSingleObserver<ArrayList<SubscriptionComponent>>
    ): DnDisposableSingleObserver<ArrayList<SubscriptionComponent>> {
        return authService.deleteAuthorSubscription(authorSubscriptionId.toString())
            .map { fromDao(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Same shape as deleteAuthorSubscription, for topic subscriptions.
     */
    fun deleteTopicSubscription(
        topicSubscriptionId: Int,
        observer: DnDisposableSingleObserver<ArrayList<SubscriptionComponent>>
    ): DnDisposableSingleObserver<ArrayList<SubscriptionComponent>> {
        return authService.deleteTopicSubscription(topicSubscriptionId.toString())
            .map { fromDao(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Sends the request body as given and delivers the converted subscription list on the main
     * thread.
     */
    fun subscribeAuthor(
        reqDao: FavouriteSubscriptionReqDao,
        observer: DnDisposableSingleObserver<ArrayList<SubscriptionComponent>>
    ): DnDisposableSingleObserver<ArrayList<SubscriptionComponent>> {
        return authService.subscribeAuthor(reqDao)
            .map { fromDao(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * reqDao.subscriptionId is used as the first argument and the whole reqDao as the body, so the
     * id sent and the id in the body always come from the same object.
     */
    fun editAuthor(
        reqDao: FavouriteSubscriptionReqDao,
        observer: DnDisposableSingleObserver<ArrayList<SubscriptionComponent>>
    ): DnDisposableSingleObserver<ArrayList<SubscriptionComponent>> {
        return authService.editAuthorSubscription(reqDao.subscriptionId.toString(), reqDao)
            .map { fromDao(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Topic counterpart of subscribeAuthor.
     */
    fun subscribeTopic(
        reqDao: FavouriteSubscriptionReqDao,
        observer: DnDisposableSingleObserver<ArrayList<SubscriptionComponent>>
    ): DnDisposableSingleObserver<ArrayList<SubscriptionComponent>> {
        return authService.subscribeTopic(reqDao)
            .map { fromDao(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Topic counterpart of editAuthor, with the id again taken from the body object.
     */
    fun editTopic(
        reqDao: FavouriteSubscriptionReqDao,
        observer: DnDisposableSingleObserver<ArrayList<SubscriptionComponent>>
    ): DnDisposableSingleObserver<ArrayList<SubscriptionComponent>> {
        return authService.editTopicSubscription(reqDao.subscriptionId.toString(), reqDao)
            .map { fromDao(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Sends the fixed arguments "dn", "mobile" and true with the request body. The raw response
     * DAO goes to the observer without conversion.
     */
    fun getEavisToken(
        reqDao: EavisTokenReqDao,
        observer: DnDisposableSingleObserver<EavisTokenResDao>
    ): DnDisposableSingleObserver<EavisTokenResDao> {
        return subscubeService
            .getEavisToken("dn", "mobile", true, reqDao)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * This and the following subscube calls emit a Retrofit Response wrapper. With the Retrofit
     * RxJava adapter, an HTTP error status then arrives through onSuccess with isSuccessful false,
     * not through onError, so the observer must check it. None of these subscube calls switch to
     * the main thread.
     */
    fun getLoginState(
        vpwId: String,
        observer: DnDisposableSingleObserver<Response<SubscubeGeneralRespDao>>
    ): DnDisposableSingleObserver<Response<SubscubeGeneralRespDao>> {
        return subscubeRefreshService.getLoginState(vpwId)
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * The username and password are passed unchanged to the subscube service.
     */
    fun subscubeLogin(
        username: String,
        password: String,
        observer: DnDisposableSingleObserver<Response<SubscubeGeneralRespDao>>
    ): DnDisposableSingleObserver<Response<SubscubeGeneralRespDao>> {
        return subscubeService
            .login(username, password)
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * username picks the profile, and updateProfileDao carries the changes.
     */
    fun updateProfile(
        username: String,
        updateProfileDao: UpdateProfileDao,
        observer: DnDisposableSingleObserver<Response<SubscubeGeneralRespDao>>
    ): DnDisposableSingleObserver<Response<SubscubeGeneralRespDao>> {
        return subscubeService
            .updateProfile(username, updateProfileDao)
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Uses the refresh client rather than the main subscube client.
     */
    fun refreshUser(
        observer: DnDisposableSingleObserver<Response<SubscubeGeneralRespDao>>
    ): DnDisposableSingleObserver<Response<SubscubeGeneralRespDao>> {
        return subscubeRefreshService
            .refreshUser()
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * The first argument is always true, and the registration body is sent as given.
     */
    fun subscubeRegister(
        registerReqDao: SubscubeRegisterDao,
        observer: DnDisposableSingleObserver<Response<SubscubeRegisterRespDao>>
    ): DnDisposableSingleObserver<Response<SubscubeRegisterRespDao>> {
        return subscubeService
            .register(true, registerReqDao)
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Goes through the logout client and always sends the same fixed string argument.
     */
    fun subscubeLogout(observer: DnDisposableSingleObserver<Response<SubscubeGeneralRespDao>>): DnDisposableSingleObserver<Response<SubscubeGeneralRespDao>> {
        return subscubeLogOutService
            .subscubeLogout("JUST_HERE")
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Fetches the user's wine lists and makes sure a favourite list exists. The extra network call
     * in map runs on the io thread, and the final list is delivered on the main thread.
     */
    fun loadWineList(
        oneIdInfo: String,
        observer: DnDisposableSingleObserver<ArrayList<WineList>>
    ): DnDisposableSingleObserver<ArrayList<WineList>> {
        return authService.getWineList(oneIdInfo)
            .map { wineListDaos ->
                val wineLists = fromDao(wineListDaos)
                // The name comes from a string resource, so the favourite list is matched by its
                // name in the current locale. A list saved under another language's name would not
                // match, and a new one would be created.
                val favoriteListName = DNApplication.instance.getString(R.string.action_favorite)
                // Make sure the favourite list exists
                if (wineLists.isEmpty() || !wineLists.has(favoriteListName)) {
                    try {
                        val response = authService.createWineListCall(favoriteListName, oneIdInfo).execute()
                        if (response.isSuccessful) {
                            if (response.body()?.status == true) {
                                val wineList = fromDao(response.body())
                                if (wineList != null)
                                    wineLists.add(0, wineList)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                wineLists
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Fetches all the user's wine feedbacks and delivers the converted list on the main thread.
     */
    fun loadAllWineFeedbacks(
        oneIdInfo: String,
        observer: DnDisposableSingleObserver<ArrayList<WineFeedback>>
    ): DnDisposableSingleObserver<ArrayList<WineFeedback>> {
        return authService.loadAllWineFeedbacks(oneIdInfo)
            .map { fromDao(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Delivers the converted feedback without a switch to the main thread, unlike
     * updateWineFeedback below.
     */
    fun getSingleWineFeedback(
        wineId: String,
        oneIdInfo: String,
        observer: DnDisposableSingleObserver<WineFeedback>
    ): DnDisposableSingleObserver<WineFeedback> {
        return authService.getWineFeedback(wineId, oneIdInfo)
            .map { fromDao(it) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Sends the feedback body for wineId and delivers the converted feedback on the main thread.
     */
    fun updateWineFeedback(
        wineId: String,
        oneIdInfo: String,
        reqDao: WineFeedbackReqDao,
        observer: DnDisposableSingleObserver<WineFeedback>
    ): DnDisposableSingleObserver<WineFeedback> {
        return authService.updateWineFeedback(wineId, oneIdInfo, reqDao)
            .map { fromDao(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * ids is passed as one string. The result is converted with no selected filter list, the flags
     * false and true, and the caller's wineFeedbacks.
     */
    fun lookupWineList(
        ids: String,
        oneIdInfo: String,
        wineFeedbacks: ArrayList<WineFeedback>,
        observer: DnDisposableSingleObserver<NewsFeed>
    ): DnDisposableSingleObserver<NewsFeed> {
        return authService.lookupWineList(ids, oneIdInfo)
            .map { fromWineSearchDao(it, null, false, true, wineFeedbacks) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * The barcode is sent as given, and the scanner response is converted into a WineTeaser on the
     * main thread.
     */
    fun getWineFromBarCodeData(
        barcode: String,
        oneIdInfo: String,
        observer: DnDisposableSingleObserver<WineTeaser>
    ): DnDisposableSingleObserver<WineTeaser> {
        return authService.getWineFromBarcodeData(barcode, oneIdInfo)
            .map { fromWineScannerDao(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Runs the wine search and, the first time for a given filter view, also loads the user's
     * saved searches into that view. The view is mutated inside map on the io thread, before the
     * result reaches the observer on the main thread.
     */
    fun getWineSearchedData(
        queryMap: HashMap<String, Any>,
        oneIdInfo: String,
        filterItemView: WineSearchFilterListView,
        observer: DnDisposableSingleObserver<NewsFeed>
    ): DnDisposableSingleObserver<NewsFeed> {
        return authService.getWineSearchedData(queryMap, oneIdInfo)
            .map { wineSearchDao ->
                // Load the saved searches once per filter view
                if (filterItemView.savedSearchFilter == null) {
                    try {
                        val wineSearchConfigResponse =
                            authService.getSavedWineSearchCall(oneIdInfo).execute()
                        // savedSearchFilter is assigned only after a successful response. A failed
                        // or thrown call leaves it null, so the next search tries again. Once it
                        // is set, even with no configs, later searches skip this request.
                        if (wineSearchConfigResponse.isSuccessful) {
                            // The saved-search group gets id 0, the name and type from string
                            // resources, and the final true argument.
                            filterItemView.savedSearchFilter = WineFilterItem(
                                0,
                                DNApplication.instance.getString(R.string.my_saved_search_name),
                                DNApplication.instance.getString(R.string.my_saved_search_type),
                                true
                            )
                            // Each saved search is converted against the view's current
                            // selectedWineFilterItemList and the saved-search type. A null result
                            // is skipped, so the group may hold fewer configs than the server
                            // returned.
                            if (wineSearchConfigResponse.body() != null && wineSearchConfigResponse.body()!!.isNotEmpty()) {
                                for (savedWineSearch in wineSearchConfigResponse.body()!!) {
                                    val wineFilterConfig = fromDao(savedWineSearch,
                                        filterItemView.selectedWineFilterItemList,
                                        DNApplication.instance.getString(R.string.my_saved_search_type)
                                    )
                                    if (wineFilterConfig != null)
                                        filterItemView.savedSearchFilter!!.configs.add(wineFilterConfig)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The search result is converted whether or not the saved-search load succeeded.
                fromWineSearchDao(wineSearchDao, filterItemView.selectedWineFilterItemList)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Saves the query under the user's account and returns it as a filter config.
     */
    fun saveSearch(
        queryMap: HashMap<String, Any>,
        oneIdInfo: String,
        selectedFilterItemList: SelectedWineFilterItemList,
        observer: DnDisposableSingleObserver<WineFilterConfig>
    ): DnDisposableSingleObserver<WineFilterConfig> {
        return authService.saveSearch(queryMap, oneIdInfo)
            .map { searchConfigDao ->
                val configType = DNApplication.instance.getString(R.string.my_saved_search_type)
                // The caller's selectedFilterItemList is changed in place with the server's id and
                // label and the saved-search type. This happens before fromDao, so the converter
                // and the caller both see the list as the saved config.
                selectedFilterItemList.configId = searchConfigDao.id
                selectedFilterItemList.configType = configType
                selectedFilterItemList.configLabel = searchConfigDao.label
                fromDao(searchConfigDao, selectedFilterItemList, configType)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * The suggestion feed reaches the observer without a switch to the main thread.
     */
    fun getWineSuggestionData(
        query: String,
        oneIdInfo: String,
        observer: DnDisposableSingleObserver<WineSuggestionFeed>
    ): DnDisposableSingleObserver<WineSuggestionFeed> {
        return authService.getWineSuggestionData(query, oneIdInfo)
            .map { fromWineSuggestionDao(it) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Removes a saved search by id and passes the raw response DAO to the observer on the main
     * thread.
     */
    fun removeSavedSearch(
        id: Int,
        oneIdInfo: String,
        observer: DnDisposableSingleObserver<RemoveSearchDao>
    ): DnDisposableSingleObserver<RemoveSearchDao> {
        return authService.removeSavedSearch(id, oneIdInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Adds a wine to a list and passes the raw response to the observer on the main thread.
     */
    fun addWineToList(
        listId: Int,
        wineId: String,
        oneIdInfo: String,
        observer: DnDisposableSingleObserver<WineIdDao>
    ): DnDisposableSingleObserver<WineIdDao> {
        return authService.addWineToList(listId, wineId, oneIdInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Removes a wine from a list and passes the raw response to the observer on the main thread.
     */
    fun deleteWineFromList(
        listId: Int,
        wineId: String,
        oneIdInfo: String,
        observer: DnDisposableSingleObserver<WineIdDao>
    ): DnDisposableSingleObserver<WineIdDao> {
        return authService.deleteWineFromList(listId, wineId, oneIdInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Returns the raw list DAO. There is no observeOn, unlike the other wine list edits.
     */
    fun createWineList(
        listName: String,
        oneIdInfo: String,
        observer: DnDisposableSingleObserver<WineListDao>
    ): DnDisposableSingleObserver<WineListDao> {
        return authService.createWineList(listName, oneIdInfo)
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Two steps: create the list, then, inside map, add the wine with a blocking call to the new
     * list. The result is the new list when creation reports status true and converts. In every
     * other case the mapper yields null.
     */
    fun createWineListWithWine(
        listName: String,
        wineId: String,
        oneIdInfo: String,
        observer: DnDisposableSingleObserver<WineList>
    ): DnDisposableSingleObserver<WineList> {
        return authService.createWineList(listName, oneIdInfo)
            .map<WineList> { wineListDao ->
                if (wineListDao.status == true) {
                    val wineList = fromDao(wineListDao)
                    if (wineList == null) return@map null
                    // Add the wine to the newly created list
                    try {
                        // Uses the id the server gave the new list, so it can only run after
                        // creation. A successful add with status true puts the wine at index 0. A
                        // failure or caught exception still returns the list, just without the
                        // wine.
                        val response = authService.addWineToListCall(wineList.id, wineId, oneIdInfo).execute()
                        if (response.isSuccessful) {
                            if (response.body()?.status == true) {
                                val wine = fromDao(response.body())
                                if (wine != null)
                                    wineList.wines.add(0, wine)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@map wineList
                }
                null
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Deletes a list, sending both its id and its name, and passes the raw DAO to the observer on
     * the main thread.
     */
    fun deleteWineList(
        listId: Int,
        listName: String,
        oneIdInfo: String,
        observer: DnDisposableSingleObserver<WineListDao>
    ): DnDisposableSingleObserver<WineListDao> {
        return authService.deleteWineList(listId, listName, oneIdInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Renames the list with this id to listName and passes the raw DAO to the observer on the main
     * thread.
     */
    fun editWineList(
        listId: Int,
        listName: String,
        oneIdInfo: String,
        observer: DnDisposableSingleObserver<WineListDao>
    ): DnDisposableSingleObserver<WineListDao> {
        return authService.editWineList(listId, listName, oneIdInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Synchronous, with no Single: it blocks the calling thread on the network call, so it has to
     * be called off the Android main thread.
     */
    fun lookupWineListForAllFeedbacksInCarousel(
        oneIdInfo: String,
        wineFeedbacks: ArrayList<WineFeedback>
    ): ArrayList<BaseComponent>? {
        // Feedbacks with an empty wineId are skipped. For example, ids "12", "" and "40" become
        // "12,40" after the join below.
        val wineIds = ArrayList<String>().apply {
            for (wineFeedbackView in wineFeedbacks) {
                if (wineFeedbackView.wineId.isNotEmpty())
                    add(wineFeedbackView.wineId)
            }
        }

        // With no usable ids, no request is made and the method returns null.
        if (wineIds.isNotEmpty()) {
            try {
                val apiResponse =
                    authService.lookupWineListCall(TextUtils.join(",", wineIds), oneIdInfo)
                        .execute()
                // Only the components of the converted feed are returned. A non-successful
                // response or a caught exception also gives null, so callers cannot tell that case
                // from the no-ids case.
                if (apiResponse.isSuccessful)
                    return fromWineSearchDao(apiResponse.body(),
                        null,
                        true,
                        true,
                        wineFeedbacks
                    ).components
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Converts the SSO config response and delivers it without a switch to the main thread.
     */
    fun getSsoConfig(observer: DnDisposableSingleObserver<SsoConfig>): DnDisposableSingleObserver<SsoConfig> {
        return subscubeService.getSsoConfig()
            .map { fromDao(it) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * The user info is merged into the given credential, and tracking consent is then filled in
     * with a second, blocking call on the io thread.
     */
    fun getUserInfo(
        authCredential: AuthCredential,
        observer: DnDisposableSingleObserver<AuthCredential>
    ): DnDisposableSingleObserver<AuthCredential> {
        return ncpService.getUserInfo()
            .map { userInfoDao ->
                val credential = fromDao(authCredential, fromDao(userInfoDao))
                // The decoded cookie must contain at least three '|'-separated fields; the third
                // one is the uid. For example, a decoded value "a|b|c" gives "c". Fewer fields
                // make the index throw here, outside the try, and the Single fails.
                val uid = authCredential.cookieOneId.decodedBase64().split("|")[2]
                // The privacy lookup runs only when the merged credential has a non-empty id.
                if (credential.id.isNotEmpty()) {
                    try {
                        val privacyDao = authService.getPrivacyData(uid).execute().body()
                        // Tracking counts as enabled when the body or its action is null. If
                        // execute throws, the field keeps the value fromDao gave it.
                        credential.isTrackingEnabled = privacyDao?.action ?: true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                credential
            }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Returns the raw panic-mode response with no conversion.
     */
    fun getPanicMode(observer: DnDisposableSingleObserver<SubscubeGeneralRespDao>): DnDisposableSingleObserver<SubscubeGeneralRespDao> {
        return subscubeService.getPanicMode()
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Sends the registration body and merges the converted response into the given credential,
     * which the observer receives.
     */
    fun giveFreeArticlesAccess(
        authCredential: AuthCredential,
        registerReqDao: RegistrationReqDao,
        observer: DnDisposableSingleObserver<AuthCredential>
    ): DnDisposableSingleObserver<AuthCredential> {
        return ncpService.giveFreeArticlesAccess(registerReqDao)
            .map { fromDao(authCredential, fromDao(it)) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Sends the cache header together with config.extraInfoApiKey.
     */
    fun loadFreeArticleAccessInfo(
        cachePolicy: CachePolicy,
        observer: DnDisposableSingleObserver<FreeArticleAccessInfo>
    ): DnDisposableSingleObserver<FreeArticleAccessInfo> {
        return defaultService.loadFreeArticleAccessInfo(
            getCacheControlHeader(cachePolicy),
            config.extraInfoApiKey
        )
            .map { fromDao(it) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * The map is the identity, so the raw WidgetDao is what the observer gets on the main thread.
     */
    fun getWidgetData(
        type: String,
        limit: Int,
        observer: DnDisposableSingleObserver<WidgetDao>
    ): DnDisposableSingleObserver<WidgetDao> {
        return defaultService.getWidgetData(type, limit)
            .map { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * The caller's subscriptions list is both input and output. Fetched subscriptions are merged
     * into it, and it then replaces the converted list in the result, so the caller and the result
     * share one list.
     */
    fun getNewsletterSubscription(
        subscriptions: ArrayList<SubscriptionComponent>,
        observer: DnDisposableSingleObserver<NewsletterSubscription>
    ): DnDisposableSingleObserver<NewsletterSubscription> {
        return authService.getNewsletterSubscription(config.apiKey)
            .map { subscriptionDao ->
                val newsletterSubscription = fromDao(subscriptionDao)
                val fetchedSubscriptions = newsletterSubscription.subscriptions
                // An empty fetch leaves the caller's list unchanged. A non-empty fetch is copied
                // in whole when the caller's list is empty; otherwise processWithStorageIterator
                // gets both lists.
                if (fetchedSubscriptions.isNotEmpty()) {
                    if (subscriptions.isEmpty())
                        subscriptions.addAll(fetchedSubscriptions)
                    else
                        processWithStorageIterator(subscriptions, fetchedSubscriptions)
                }
                newsletterSubscription.subscriptions = subscriptions
                if (newsletterSubscription.newsletters.isNotEmpty()) {
                    // Look up the full newsletter details by their comma separated ids
                    var newsletterIds = ""
                    // Joins the newsletter ids with commas and no trailing comma. For example, ids
                    // "a", "b" and "c" become "a,b,c".
                    newsletterSubscription.newsletters.forEachIndexed { index, newsletter ->
                        newsletterIds = if (index == 0) newsletter.id else "$newsletterIds,${newsletter.id}"
                    }
                    // The partial newsletters are cleared before the lookup, so an unsuccessful
                    // lookup leaves the list empty. An exception from execute is not caught in
                    // this map, so it reaches the observer's onError.
                    newsletterSubscription.newsletters.clear()
                    val response = defaultService.lookupNewsletter(newsletterIds).execute()
                    if (response.isSuccessful)
                        newsletterSubscription.newsletters.addAll(fromDao(response.body()))
                }
                newsletterSubscription
            }
            .subscribeOn(Schedulers.io())
            .subscribeWith(observer)
    }

    /**
     * Returns the general notification settings DAO unchanged, on the main thread.
     */
    fun getGeneralNotificationSettings(
        observer: DnDisposableSingleObserver<GeneralNotificationSettingsRespDao>
    ): DnDisposableSingleObserver<GeneralNotificationSettingsRespDao> {
        return authService.getGeneralSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Returns the special notification settings DAO unchanged, on the main thread.
     */
    fun getSpecialNotificationSettings(
        observer: DnDisposableSingleObserver<SpecialNotificationSettingsRespDao>
    ): DnDisposableSingleObserver<SpecialNotificationSettingsRespDao> {
        return authService.getSpecialSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Sends the general settings body and delivers the returned settings on the main thread.
     */
    fun updateGeneralNotificationSettings(
        reqDao: GeneralNotificationSettingsReqDao,
        observer: DnDisposableSingleObserver<GeneralNotificationSettingsRespDao>
    ): DnDisposableSingleObserver<GeneralNotificationSettingsRespDao> {
        return authService.updateGeneralSettings(reqDao)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Sends the special settings body and delivers the returned settings on the main thread.
     */
    fun updateSpecialNotificationSettings(
        reqDao: SpecialNotificationSettingsReqDao,
        observer: DnDisposableSingleObserver<SpecialNotificationSettingsRespDao>
    ): DnDisposableSingleObserver<SpecialNotificationSettingsRespDao> {
        return authService.updateSpecialSettings(reqDao)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Converts the share-token response with getArticleShareTokenDao and delivers it on the main
     * thread.
     */
    fun getArticleShareToken(
        articleId: String,
        oneIdInfo: String,
        observer: DnDisposableSingleObserver<GiftArticleShareTokenDao>
    ): DnDisposableSingleObserver<GiftArticleShareTokenDao> {
        return authService.getArticleShareToken(articleId, oneIdInfo)
            .map { getArticleShareTokenDao(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Converts the share-status response with getGiftArticleShareDao and delivers it on the main
     * thread.
     */
    fun getGiftArticleShareStatus(
        oneIdInfo: String,
        observer: DnDisposableSingleObserver<GiftArticleShareStatusDao>
    ): DnDisposableSingleObserver<GiftArticleShareStatusDao> {
        return authService.getArticleShareStatus(oneIdInfo)
            .map { getGiftArticleShareDao(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Unlike the observer-taking methods, this returns the Single without subscribing. Nothing is
     * sent until the caller subscribes, and disposing is the caller's job.
     */
    fun searchFavorite(query: String): Single<List<SubscriptionComponent>> {
        return defaultService
                .searchFavorite(query)
                .map { fromDao(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Maps NO_CACHE to "noCache" and FORCE_CACHE to "forceCache". Any other policy gives null, so
     * those calls carry no cache-control value.
     */
    private fun getCacheControlHeader(cachePolicy: CachePolicy): String? {
        return when (cachePolicy) {
            CachePolicy.NO_CACHE -> NO_CACHE
            CachePolicy.FORCE_CACHE -> FORCE_CACHE
            else -> null
        }
    }

    /**
     * Removes the bookmark on the server only. bookmarkPreferences is not touched here;
     * getBookmark is the method that rewrites it.
     */
    fun removeBookmark(
        articleId: String,
        oneIdInfo: String,
        observer: DnDisposableSingleObserver<SuccessDao>
    ): DnDisposableSingleObserver<SuccessDao> {
        return authService.removeBookmark(articleId, oneIdInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * Adds the bookmark on the server only. As with removeBookmark, the local bookmark preferences
     * are not updated here.
     */
    fun addBookmark(
        articleId: String,
        oneIdInfo: String,
        observer: DnDisposableSingleObserver<SuccessDao>
    ): DnDisposableSingleObserver<SuccessDao> {
        return authService.addBookmark(articleId, oneIdInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
    }

    /**
     * The values getCacheControlHeader passes to the feed services for the two explicit cache
     * policies.
     */
    companion object {
        private const val NO_CACHE = "noCache"
        private const val FORCE_CACHE = "forceCache"
    }
}
