/*
 * Declares the REST endpoints the app calls as a Retrofit interface. Retrofit builds an
 * implementation whose methods each turn into one HTTP request relative to the base URL.
 * Annotations fix the verb and relative path, and parameters fill path segments, query strings,
 * headers, form fields or a body serialized by the registered converter. Most methods return an
 * RxJava Single that sends its request when subscribed. A few return a Retrofit Call that must be
 * executed or enqueued, and several wrap the result in Response so callers can read status and
 * headers. Caching is steered per request through the DN-Cache-Control header: most endpoints fix
 * it to noCache, and some feed endpoints let the caller pass it.
 */
package no.dn.dn2020.util.rest

import io.reactivex.Single

import java.util.HashMap

import no.dn.dn2020.data.component.SectionDao
import no.dn.dn2020.data.rest.dao.AboutDnSectionsDao
import no.dn.dn2020.data.rest.dao.ArticleLookupDao
import no.dn.dn2020.data.rest.dao.BookmarkIdsDao
import no.dn.dn2020.data.rest.dao.DnPublishedDateDao
import no.dn.dn2020.data.rest.dao.EavisTokenReqDao
import no.dn.dn2020.data.rest.dao.EavisTokenResDao
import no.dn.dn2020.data.rest.dao.EditionStyleLookupDao
import no.dn.dn2020.data.rest.dao.FavouriteListDao
import no.dn.dn2020.data.rest.dao.FavouriteSubscriptionListDao
import no.dn.dn2020.data.rest.dao.FavouriteSubscriptionReqDao
import no.dn.dn2020.data.rest.dao.FavouriteSubscriptionRespDao
import no.dn.dn2020.data.rest.dao.FreeArticleAccessInfoDao
import no.dn.dn2020.data.rest.dao.FrontConfigDaoDao
import no.dn.dn2020.data.rest.dao.GeneralNotificationSettingsReqDao
import no.dn.dn2020.data.rest.dao.GeneralNotificationSettingsRespDao
import no.dn.dn2020.data.rest.dao.GiftArticleShareStatusDao
import no.dn.dn2020.data.rest.dao.GiftArticleShareTokenDao
import no.dn.dn2020.data.rest.dao.MenuListDao
import no.dn.dn2020.data.rest.dao.NewsFeedDao
import no.dn.dn2020.data.rest.dao.NewsletterLookupDao
import no.dn.dn2020.data.rest.dao.NewsletterSubscriptionDao
import no.dn.dn2020.data.rest.dao.PrivacyDao
import no.dn.dn2020.data.rest.dao.RegistrationReqDao
import no.dn.dn2020.data.rest.dao.RemoveSearchDao
import no.dn.dn2020.data.rest.dao.SearchConfigDao
import no.dn.dn2020.data.rest.dao.SearchFavoriteDao
import no.dn.dn2020.data.rest.dao.SearchQuerySubscriptionReqDao
import no.dn.dn2020.data.rest.dao.SearchQuerySubscriptionRespDao
import no.dn.dn2020.data.rest.dao.SpecialNotificationSettingsReqDao
import no.dn.dn2020.data.rest.dao.SpecialNotificationSettingsRespDao
import no.dn.dn2020.data.rest.dao.SsoConfigRespDao
import no.dn.dn2020.data.rest.dao.SubscubeGeneralRespDao
import no.dn.dn2020.data.rest.dao.SubscubeRegisterDao
import no.dn.dn2020.data.rest.dao.SubscubeRegisterRespDao
import no.dn.dn2020.data.rest.dao.SuccessDao
import no.dn.dn2020.data.rest.dao.UpdateProfileDao
import no.dn.dn2020.data.rest.dao.UserInfoDao
import no.dn.dn2020.data.rest.dao.WidgetDao
import no.dn.dn2020.data.rest.dao.WineDao
import no.dn.dn2020.data.rest.dao.WineFeedbackReqDao
import no.dn.dn2020.data.rest.dao.WineFeedbackRespDao
import no.dn.dn2020.data.rest.dao.WineIdDao
import no.dn.dn2020.data.rest.dao.WineListDao
import no.dn.dn2020.data.rest.dao.WineSearchDao
import no.dn.dn2020.data.rest.dao.WineSuggestionSearchDao

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every method needs exactly one HTTP verb annotation. Each Single return type needs an RxJava
 * call adapter factory on the Retrofit instance, otherwise Retrofit throws
 * IllegalArgumentException the first time that method is used.
 */
interface RetrofitApiService {

    /**
     * The entire relative path comes from newsFeed. Because a path value is URL-encoded, a slash
     * inside it is sent as %2F rather than splitting into segments. Retrofit leaves out a header
     * whose argument is null, so passing null sends no cache header at all.
     */
    @GET("{news_feed}")
    fun getTestNewsFeed(
        @Path("news_feed") newsFeed: String,
        @Header("DN-Cache-Control") dnCacheControl: String?
    ):
            Single<NewsFeedDao>

    /**
     * The response is parsed into the same NewsFeedDao shape as the feed calls, and publicationId
     * fills a single encoded path segment.
     */
    @GET("publication/{publication_id}")
    fun getTestPublication(
        @Path("publication_id") publicationId: String,
        @Header("DN-Cache-Control") dnCacheControl: String?
    ):
            Single<NewsFeedDao>

    @Headers("DN-Cache-Control: noCache")
    @GET("edition/lastpublished/dn")
    fun getDntLastPublishedDate(): Single<DnPublishedDateDao>

    /**
     * Boolean query values are sent through toString, so panicMode = true yields panic_mode=true.
     */
    @Headers("DN-Cache-Control: noCache")
    @GET("attributes/menu")
    fun getMenuList(
        @Query("platform") platform: String,
        @Query("panic_mode") panicMode: Boolean
    ): Single<MenuListDao>

    /**
     * Returns an unstarted Call: nothing is sent until execute() or enqueue() runs. execute()
     * blocks the calling thread. A Call object can run only once, so a retry needs clone().
     */
    @Headers("DN-Cache-Control: noCache")
    @GET("privacy/{oneId}")
    fun getPrivacyData(@Path("oneId") oneId: String): Call<PrivacyDao>

    @Headers("DN-Cache-Control: noCache")
    @GET("favourite")
    fun getFavorite(): Single<FavouriteListDao>

    @Headers("DN-Cache-Control: noCache")
    @GET("about")
    fun getAboutDnItems(): Single<AboutDnSectionsDao>

    /**
     * Same attributes path prefix as getMenuList, but only the platform parameter is sent and the
     * body is parsed as FrontConfigDaoDao.
     */
    @Headers("DN-Cache-Control: noCache")
    @GET("attributes")
    fun getFrontConfiguration(@Query("platform") platform: String): Single<FrontConfigDaoDao>

    /**
     * Each map entry becomes a query parameter whose value is its toString(). A null key or value
     * makes Retrofit throw IllegalArgumentException. oneid_info is added after the map entries, in
     * parameter order.
     */
    @Headers("DN-Cache-Control: noCache")
    @GET("readinglist")
    fun getBookmark(
        @QueryMap queryMap: HashMap<String, Any>,
        @Query("oneid_info") oneIdInfo: String
    ): Single<NewsFeedDao>

    /**
     * addBookmark and removeBookmark share this path and differ only in verb. The article id is
     * URL-encoded as one path segment.
     */
    @Headers("DN-Cache-Control: noCache")
    @PUT("readinglist/{articleID}")
    fun addBookmark(
        @Path("articleID") articleId: String,
        @Query("oneid_info") oneIdInfo: String
    ): Single<SuccessDao>

    @Headers("DN-Cache-Control: noCache")
    @DELETE("readinglist/{articleID}")
    fun removeBookmark(
        @Path("articleID") articleId: String,
        @Query("oneid_info") oneIdInfo: String
    ): Single<SuccessDao>

    @Headers("DN-Cache-Control: noCache")
    @GET("account/user")
    fun getUserInfo(): Single<UserInfoDao>

    @Headers("DN-Cache-Control: noCache")
    @GET("account/newsletter/subscription/mailinglists")
    fun getNewsletterSubscription(
        @Query("api_key") apiKey: String
    ): Single<NewsletterSubscriptionDao>

    /**
     * All search parameters come from the map. An empty map sends a bare search request with no
     * query string.
     */
    @Headers("DN-Cache-Control: noCache")
    @GET("search")
    fun getSearchedData(@QueryMap queryMap: HashMap<String, Any>): Single<NewsFeedDao>

    @Headers("DN-Cache-Control: noCache")
    @GET("search/facets")
    fun searchFavorite(@Query("query") query: String): Single<SearchFavoriteDao>

    /**
     * Retrofit sends ids as one parameter, so a list of ids has to be joined into this string
     * before the call.
     */
    @Headers("DN-Cache-Control: noCache")
    @GET("lookup/article")
    fun lookupArticle(@Query("ids") ids: String): Single<ArticleLookupDao>

    /**
     * The only lookup here that returns a Call instead of a Single. The caller chooses synchronous
     * execute() or asynchronous enqueue().
     */
    @Headers("DN-Cache-Control: noCache")
    @GET("lookup/newsletter")
    fun lookupNewsletter(@Query("ids") ids: String): Call<NewsletterLookupDao>

    /**
     * Three query parameters go in the URL while reqDao is serialized into the POST body.
     * isDeepLink is sent as is_deeplink=true or false.
     */
    @Headers("DN-Cache-Control: noCache")
    @POST("epaper/token")
    fun getEavisToken(
        @Query("publication") publication: String,
        @Query("type") type: String,
        @Query("is_deeplink") isDeepLink: Boolean,
        @Body reqDao: EavisTokenReqDao
    ): Single<EavisTokenResDao>

    /**
     * The Kotlin parameter is named platform but is sent as the type query parameter. limit is
     * sent as its decimal string.
     */
    @Headers("DN-Cache-Control: noCache")
    @GET("widget")
    fun getWidgetData(
        @Query("type") platform: String,
        @Query("limit") limit: Int
    ): Single<WidgetDao>

    @Headers("DN-Cache-Control: noCache")
    @GET("favourite/subscription")
    fun getFavouriteSubscription(): Single<FavouriteSubscriptionListDao>

    /**
     * A PUT on the path that getUserInfo reads, with the response parsed as the same UserInfoDao
     * type.
     */
    @Headers("DN-Cache-Control: noCache")
    @PUT("account/user")
    fun giveFreeArticlesAccess(@Body reqDao: RegistrationReqDao): Single<UserInfoDao>

    @Headers("DN-Cache-Control: noCache")
    @GET("corporatesso/config")
    fun getSsoConfig(): Single<SsoConfigRespDao>

    /**
     * The leading slash makes Retrofit resolve this path against the host root, discarding any
     * path segments of the base URL that the other endpoints keep. A null cache argument omits the
     * header.
     */
    @GET("/account/dn/extrainfo")
    fun loadFreeArticleAccessInfo(
        @Header("DN-Cache-Control") dnCacheControl: String?,
        @Query("api_key") apiKey: String
    ): Single<FreeArticleAccessInfoDao>

    /**
     * pageIndex is passed through unchecked, so the caller decides whether paging starts at zero
     * or one.
     */
    @GET("author")
    fun getAuthorFeed(
        @Query("authorId") authorId: String,
        @Query("page") pageIndex: Int,
        @Header("DN-Cache-Control") dnCacheControl: String?
    ): Single<NewsFeedDao>

    @GET("siste")
    fun getSiste(
        @Query("page") pageIndex: Int,
        @Header("DN-Cache-Control") dnCacheControl: String?
    ): Single<NewsFeedDao>

    /**
     * With Response as the element type, non-2xx replies still arrive as successful emissions.
     * Callers must check isSuccessful() and read errorBody() themselves. Only network or
     * conversion failures error the Single. Headers such as cookies stay readable.
     */
    @Headers("DN-Cache-Control: noCache")
    @POST("user")
    fun register(
        @Query("auto_login") autoLogin: Boolean,
        @Body reqDao: SubscubeRegisterDao
    ): Single<Response<SubscubeRegisterRespDao>>

    @Headers("DN-Cache-Control: noCache")
    @FormUrlEncoded
    @POST("login")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String
    ): Single<Response<SubscubeGeneralRespDao>>

    /**
     * Annotation order does not matter to Retrofit: the verb and the fixed header apply the same
     * as on the other methods.
     */
    @GET("validate/vpwid/{vpwId}")
    @Headers("DN-Cache-Control: noCache")
    fun getLoginState(@Path("vpwId") vpwId: String): Single<Response<SubscubeGeneralRespDao>>

    /**
     * No cache header is declared here, so the request carries none from this interface.
     */
    @GET("cookies")
    fun refreshUser(): Single<Response<SubscubeGeneralRespDao>>

    /**
     * type is sent as logout_type, and the Response wrapper exposes status and headers the same
     * way as login.
     */
    @Headers("DN-Cache-Control: noCache")
    @POST("logout")
    fun subscubeLogout(@Query("logout_type") type: String): Single<Response<SubscubeGeneralRespDao>>

    /**
     * PATCH combines the username query parameter with a serialized profile body.
     */
    @Headers("DN-Cache-Control: noCache")
    @PATCH("user/update-profile")
    fun updateProfile(
        @Query("username") username: String,
        @Body reqDao: UpdateProfileDao
    ): Single<Response<SubscubeGeneralRespDao>>

    @GET("front")
    fun getFront(@Header("DN-Cache-Control") dnCacheControl: String?): Single<NewsFeedDao>

    /**
     * name fills one encoded segment after edition. A null cache argument drops the header, as in
     * getFront.
     */
    @GET("edition/{name}")
    fun getEdition(
        @Path("name") name: String,
        @Header("DN-Cache-Control") dnCacheControl: String?
    ): Single<NewsFeedDao>

    @Headers("DN-Cache-Control: noCache")
    @GET("lookup/edition")
    fun lookupEdition(@Query("ids") ids: String): Single<EditionStyleLookupDao>

    /**
     * The response body must convert to a list of SectionDao, not a wrapper object.
     */
    @Headers("DN-Cache-Control: noCache")
    @GET("lookup/sections")
    fun getSectionList(): Single<List<SectionDao>>

    /**
     * The parameter named query is sent as barcode, together with the oneid_info parameter.
     */
    @Headers("DN-Cache-Control: noCache")
    @GET("wine/scanner")
    fun getWineFromBarcodeData(
        @Query("barcode") query: String,
        @Query("oneid_info") oneIdInfo: String
    ): Single<WineDao>

    @Headers("DN-Cache-Control: noCache")
    @GET("wine/search")
    fun getWineSearchedData(
        @QueryMap queryMap: HashMap<String, Any>,
        @Query("oneid_info") oneIdInfo: String
    ): Single<WineSearchDao>

    /**
     * The saved search criteria travel in the query string from the map. The POST has no body.
     */
    @Headers("DN-Cache-Control: noCache")
    @POST("wine/search/saved")
    fun saveSearch(
        @QueryMap queryMap: HashMap<String, Any>,
        @Query("oneid_info") oneIdInfo: String
    ): Single<SearchConfigDao>

    /**
     * The Int id is written into the path as its decimal string.
     */
    @Headers("DN-Cache-Control: noCache")
    @DELETE("wine/search/saved/{id}")
    fun removeSavedSearch(
        @Path("id") id: Int,
        @Query("oneid_info") oneIdInfo: String
    ): Single<RemoveSearchDao>

    /**
     * subscribeAuthor and subscribeTopic take the same request type and return the same list type.
     * They differ only in the final path segment.
     */
    @Headers("DN-Cache-Control: noCache")
    @POST("favourite/subscription/author")
    fun subscribeAuthor(@Body reqDao: FavouriteSubscriptionReqDao): Single<List<FavouriteSubscriptionRespDao>>

    @Headers("DN-Cache-Control: noCache")
    @POST("favourite/subscription/topic")
    fun subscribeTopic(@Body reqDao: FavouriteSubscriptionReqDao): Single<List<FavouriteSubscriptionRespDao>>

    /**
     * The id goes in the path while the changed subscription goes in the body. The reply is the
     * whole subscription list type, not a single item.
     */
    @Headers("DN-Cache-Control: noCache")
    @PUT("favourite/subscription/topic/{id}")
    fun editTopicSubscription(
        @Path("id") id: String,
        @Body reqDao: FavouriteSubscriptionReqDao
    ): Single<List<FavouriteSubscriptionRespDao>>

    @Headers("DN-Cache-Control: noCache")
    @PUT("favourite/subscription/author/{id}")
    fun editAuthorSubscription(
        @Path("id") id: String,
        @Body reqDao: FavouriteSubscriptionReqDao
    ): Single<List<FavouriteSubscriptionRespDao>>

    @Headers("\$DN-Cache-Control: \$noCache")
    @DELETE("favourite/subscription/topic/{id}")
    fun deleteTopicSubscription(
        @Path("id") id: String
    ): Single<List<FavouriteSubscriptionRespDao>>

    @Headers("\$DN-Cache-Control: \$noCache")
    @DELETE("favourite/subscription/author/{id}")
    fun deleteAuthorSubscription(
        @Path("id") id: String
    ): Single<List<FavouriteSubscriptionRespDao>>

    /**
     * Special and general notification settings each have a GET and a PUT on the same path. Each
     * GET returns the type that its PUT also returns.
     */
    @Headers("DN-Cache-Control: noCache")
    @GET("favourite/notification/specialSettings")
    fun getSpecialSettings(): Single<SpecialNotificationSettingsRespDao>

    @Headers("DN-Cache-Control: noCache")
    @GET("favourite/notification/generalSettings")
    fun getGeneralSettings(): Single<GeneralNotificationSettingsRespDao>

    @Headers("DN-Cache-Control: noCache")
    @PUT("favourite/notification/specialSettings")
    fun updateSpecialSettings(@Body reqDao: SpecialNotificationSettingsReqDao): Single<SpecialNotificationSettingsRespDao>

    @Headers("DN-Cache-Control: noCache")
    @PUT("favourite/notification/generalSettings")
    fun updateGeneralSettings(@Body reqDao: GeneralNotificationSettingsReqDao): Single<GeneralNotificationSettingsRespDao>

    /**
     * Unlike the tagsearch calls, the feed id here is a query parameter, not a path segment.
     */
    @GET("lookup/feed")
    fun getInlineFeed(
        @Query("id") id: String,
        @Header("DN-Cache-Control") dnCacheControl: String?
    ): Single<NewsFeedDao>

    @GET("tagsearch/section/{id}")
    fun getSearchedSection(
        @Path("id") id: String,
        @Header("DN-Cache-Control") dnCacheControl: String?
    ): Single<NewsFeedDao>

    /**
     * The tag variant adds paging, while getSearchedSection fetches a single unpaged result.
     */
    @GET("tagsearch/tag/{id}")
    fun getSearchedTag(
        @Path("id") id: String,
        @Query("page") pageIndex: Int,
        @Header("DN-Cache-Control") dnCacheControl: String?
    ): Single<NewsFeedDao>

    /**
     * sourceId may be null. Retrofit then omits the sourceId parameter entirely rather than
     * sending an empty value.
     */
    @GET("favourite/author")
    fun getFavoriteAuthorFeed(
        @Query("authorId") authorId: String,
        @Query("sourceId") sourceId: String?,
        @Query("page") pageIndex: Int,
        @Header("DN-Cache-Control") dnCacheControl: String?
    ): Single<NewsFeedDao>

    @GET("favourite/tag/{tag}")
    fun getFavoriteTagFeed(
        @Path("tag") tag: String,
        @Query("page") pageIndex: Int,
        @Header("DN-Cache-Control") dnCacheControl: String?
    ): Single<NewsFeedDao>

    /**
     * Same GET readinglist as getBookmark, but it sends ids_only in place of the query map and
     * parses the reply as BookmarkIdsDao.
     */
    @Headers("DN-Cache-Control: noCache")
    @GET("readinglist")
    fun getBookmarkedIds(
        @Query("ids_only") idsOnly: Boolean,
        @Query("oneid_info") oneIdInfo: String
    ): Single<BookmarkIdsDao>

    @Headers("DN-Cache-Control: noCache")
    @GET("share/status")
    fun getArticleShareStatus(
        @Query("oneid_info") oneIdInfo: String
    ): Single<GiftArticleShareStatusDao>

    @Headers("DN-Cache-Control: noCache")
    @GET("share")
    fun getArticleShareToken(
        @Query("articleId") articleId: String,
        @Query("oneid_info") oneIdInfo: String
    ): Single<GiftArticleShareTokenDao>

    /**
     * The create call posts to the collection path. editSearchQuerySubscription puts to the same
     * path with an id segment appended. Both send the api_key parameter and the same body type.
     */
    @Headers("DN-Cache-Control: noCache")
    @POST("account/newsletter/subscription/searchquery")
    fun subscribeSearchQuery(
        @Query("api_key") apiKey: String,
        @Body reqDao: SearchQuerySubscriptionReqDao
    ): Single<SearchQuerySubscriptionRespDao>

    @Headers("DN-Cache-Control: noCache")
    @PUT("account/newsletter/subscription/searchquery/{searchQuerySubscriptionId}")
    fun editSearchQuerySubscription(
        @Path("searchQuerySubscriptionId") searchQuerySubscriptionId: String,
        @Query("api_key") apiKey: String,
        @Body reqDao: SearchQuerySubscriptionReqDao
    ): Single<SearchQuerySubscriptionRespDao>

    /**
     * Without the Response wrapper, a non-2xx status makes this Single fail with HttpException
     * instead of emitting.
     */
    @Headers("DN-Cache-Control: noCache")
    @GET("panic/status")
    fun getPanicMode(): Single<SubscubeGeneralRespDao>

    @Headers("DN-Cache-Control: noCache")
    @GET("wine/winelist")
    fun getWineList(
        @Query("oneid_info") oneIdInfo: String
    ): Single<List<WineListDao>>

    /**
     * createWineList and createWineListCall build identical requests and differ only in their
     * return type: Single here, a Call that must be executed or enqueued in the next method.
     */
    @Headers("DN-Cache-Control: noCache")
    @PUT("wine/winelist/list")
    fun createWineList(
        @Query("list_name") list_name: String,
        @Query("oneid_info") oneIdInfo: String
    ): Single<WineListDao>

    @Headers("DN-Cache-Control: noCache")
    @PUT("wine/winelist/list")
    fun createWineListCall(
        @Query("list_name") list_name: String,
        @Query("oneid_info") oneIdInfo: String
    ): Call<WineListDao>

    /**
     * The request differs from createWineList only by the added list_id parameter on the same PUT
     * path.
     */
    @Headers("DN-Cache-Control: noCache")
    @PUT("wine/winelist/list")
    fun editWineList(
        @Query("list_id") list_id: Int,
        @Query("list_name") list_name: String,
        @Query("oneid_info") oneIdInfo: String
    ): Single<WineListDao>

    /**
     * The list to delete is identified entirely through query parameters. No body is sent with
     * this DELETE.
     */
    @Headers("DN-Cache-Control: noCache")
    @DELETE("wine/winelist/list")
    fun deleteWineList(
        @Query("list_id") list_id: Int,
        @Query("list_name") list_name: String,
        @Query("oneid_info") oneIdInfo: String
    ): Single<WineListDao>

    /**
     * lookupWineList and lookupWineListCall hit the same endpoint. ids is a single string, so
     * several wine ids must be joined before the call.
     */
    @Headers("DN-Cache-Control: noCache")
    @GET("wine/summaries")
    fun lookupWineList(
        @Query("ids") ids: String,
        @Query("oneid_info") oneIdInfo: String
    ): Single<WineSearchDao>

    @Headers("DN-Cache-Control: noCache")
    @GET("wine/summaries")
    fun lookupWineListCall(
        @Query("ids") ids: String,
        @Query("oneid_info") oneIdInfo: String
    ): Call<WineSearchDao>

    /**
     * Returns a Call whose body converts to a list of saved searches, the same element type that
     * saveSearch returns.
     */
    @Headers("DN-Cache-Control: noCache")
    @GET("wine/search/saved")
    fun getSavedWineSearchCall(
        @Query("oneid_info") oneIdInfo: String
    ): Call<List<SearchConfigDao>>

    @Headers("DN-Cache-Control: noCache")
    @GET("wine/suggestion")
    fun getWineSuggestionData(
        @Query("query") query: String,
        @Query("oneid_info") oneIdInfo: String
    ): Single<WineSuggestionSearchDao>

    /**
     * addWineToList, addWineToListCall and deleteWineFromList address an item by list_id plus
     * wine_id. Add uses PUT and remove uses DELETE on the same path.
     */
    @Headers("DN-Cache-Control: noCache")
    @PUT("wine/winelist/list/items")
    fun addWineToList(
        @Query("list_id") list_id: Int,
        @Query("wine_id") wine_id: String,
        @Query("oneid_info") oneIdInfo: String
    ): Single<WineIdDao>

    @Headers("DN-Cache-Control: noCache")
    @PUT("wine/winelist/list/items")
    fun addWineToListCall(
        @Query("list_id") list_id: Int,
        @Query("wine_id") wine_id: String,
        @Query("oneid_info") oneIdInfo: String
    ): Call<WineIdDao>

    @Headers("DN-Cache-Control: noCache")
    @DELETE("wine/winelist/list/items")
    fun deleteWineFromList(
        @Query("list_id") list_id: Int,
        @Query("wine_id") wine_id: String,
        @Query("oneid_info") oneIdInfo: String
    ): Single<WineIdDao>

    /**
     * The parameter named wineId is sent as id. updateWineFeedback reuses that path with PUT and a
     * body.
     */
    @Headers("DN-Cache-Control: noCache")
    @GET("wine/feedback")
    fun getWineFeedback(
        @Query("id") wineId: String,
        @Query("oneid_info") oneIdInfo: String
    ): Single<WineFeedbackRespDao>

    @Headers("DN-Cache-Control: noCache")
    @PUT("wine/feedback")
    fun updateWineFeedback(
        @Query("id") wineId: String,
        @Query("oneid_info") oneIdInfo: String,
        @Body reqDao: WineFeedbackReqDao
    ): Single<WineFeedbackRespDao>

    /**
     * Fetches every feedback of the user in one list, with no paging parameter.
     */
    @Headers("DN-Cache-Control: noCache")
    @GET("wine/feedbacks")
    fun loadAllWineFeedbacks(
        @Query("oneid_info") oneIdInfo: String
    ): Single<List<WineFeedbackRespDao>>

}
