/*
 * Defines the application-wide Dagger graph, built from RootModule alone, which supplies shared
 * objects to the rest of the app. Its getters are the only root bindings that a dependent
 * component such as ActivityComponent can reach. Activity and fragment code therefore sees exactly
 * the preferences, managers, repository and platform objects listed here. Its inject methods fill
 * the @Inject fields of DNApplication, the widget classes and their services, all of which are
 * injected from this graph rather than from ActivityComponent.
 */
package no.dn.dn2020.di.component

import android.util.DisplayMetrics
import android.webkit.CookieManager

import com.google.gson.Gson

import dagger.Component

import javax.inject.Singleton

import no.dn.dn2020.DNApplication
import no.dn.dn2020.data.preference.AppStatePreferences
import no.dn.dn2020.data.preference.AuthCredentialPreferences
import no.dn.dn2020.data.preference.BookmarkPreferences
import no.dn.dn2020.data.preference.BottomNavigationPreferences
import no.dn.dn2020.data.preference.DebugPreferences
import no.dn.dn2020.data.preference.EditionStylePreferences
import no.dn.dn2020.data.preference.FrontConfigurationPreferences
import no.dn.dn2020.data.preference.LoginCredentialPreferences
import no.dn.dn2020.data.preference.MenuPrefernces
import no.dn.dn2020.data.preference.NewsletterPreferences
import no.dn.dn2020.data.preference.RatingInfoPreferences
import no.dn.dn2020.data.preference.SectionPreferences
import no.dn.dn2020.data.preference.SsoConfigPreferences
import no.dn.dn2020.data.preference.SubscriptionPreferences
import no.dn.dn2020.data.preference.WineFeedbackPreferences
import no.dn.dn2020.data.preference.WineListPreferences
import no.dn.dn2020.data.rest.DnRestRepository
import no.dn.dn2020.di.module.RootModule
import no.dn.dn2020.domain.login.AuthManager
import no.dn.dn2020.domain.rating.RatingUtils
import no.dn.dn2020.domain.subscription.SubscriptionManager
import no.dn.dn2020.domain.wine.WineManager
import no.dn.dn2020.ui.widget.InvestorLargeWidget
import no.dn.dn2020.ui.widget.InvestorMediumWidget
import no.dn.dn2020.ui.widget.InvestorSmallWidget
import no.dn.dn2020.ui.widget.LatestLargeWidget
import no.dn.dn2020.ui.widget.LatestMediumWidget
import no.dn.dn2020.ui.widget.LatestSmallWidget
import no.dn.dn2020.ui.widget.TopStoriesLargeWidget
import no.dn.dn2020.ui.widget.TopStoriesMediumWidget
import no.dn.dn2020.ui.widget.TopStoriesSmallWidget
import no.dn.dn2020.ui.widget.preference.InvestorLargePreferences
import no.dn.dn2020.ui.widget.preference.InvestorMediumPreferences
import no.dn.dn2020.ui.widget.preference.InvestorSmallPreferences
import no.dn.dn2020.ui.widget.preference.LatestLargePreferences
import no.dn.dn2020.ui.widget.preference.LatestMediumPreferences
import no.dn.dn2020.ui.widget.preference.LatestSmallPreferences
import no.dn.dn2020.ui.widget.preference.TopStoriesLargePreferences
import no.dn.dn2020.ui.widget.preference.TopStoriesMediumPreferences
import no.dn.dn2020.ui.widget.preference.TopStoriesSmallPreferences
import no.dn.dn2020.ui.widget.service.InvestorLargeWidgetService
import no.dn.dn2020.ui.widget.service.InvestorMediumWidgetService
import no.dn.dn2020.ui.widget.service.InvestorSmallWidgetService
import no.dn.dn2020.ui.widget.service.LatestLargeWidgetService
import no.dn.dn2020.ui.widget.service.LatestMediumWidgetService
import no.dn.dn2020.ui.widget.service.LatestSmallWidgetService
import no.dn.dn2020.ui.widget.service.TopStoriesLargeWidgetService
import no.dn.dn2020.ui.widget.service.TopStoriesMediumWidgetService
import no.dn.dn2020.ui.widget.service.TopStoriesSmallWidgetService
import no.dn.dn2020.usecase.DnStartupManager
import no.dn.dn2020.usecase.analytics.AnalyticsManager
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.Config
import no.dn.dn2020.util.picasso.PicassoRequestCreatorFactory
import no.dn.dn2020.util.rest.ErrorHandler

import okhttp3.Cache

@Singleton
@Component(modules = [(RootModule::class)])
interface RootComponent {

    // Explicitly expose certain classes in this Component.
    // This lets subcomponents and Activity modules to get those classes.
    fun getConfig(): Config
    /**
     * Dependent components match these getters by return type, not by method name. Any type that
     * activity-scoped code injects from the root graph must have a getter here.
     */
    fun getGson(): Gson
    fun getCache(): Cache
    fun getFrontConfigurationPreferences(): FrontConfigurationPreferences
    fun getWineFeedbackPreferences(): WineFeedbackPreferences
    fun getMenuPrefernces(): MenuPrefernces
    fun getNewsletterPreferences(): NewsletterPreferences
    /**
     * This getter returns the WineManager binding. ActivityComponent resolves it by the
     * WineManager type, so renaming the method does not change injection there.
     */
    fun getWineListManager(): WineManager
    fun getWineListPreferences(): WineListPreferences
    fun getRatingInfoPreferences(): RatingInfoPreferences
    fun getSectionPreferences(): SectionPreferences
    fun getAuthManager(): AuthManager
    fun getSubscriptionPreferences(): SubscriptionPreferences
    fun getSubscriptionManager(): SubscriptionManager
    fun getAnalyticsManager(): AnalyticsManager
    fun getAppSessionPreferences(): AppStatePreferences
    fun getEditionStylePreferences(): EditionStylePreferences
    fun getLoginCredentialPreferences(): LoginCredentialPreferences
    fun getAuthCredentialPreferences(): AuthCredentialPreferences
    fun getSsoConfigPreferences(): SsoConfigPreferences
    fun getBookmarkPreferences(): BookmarkPreferences
    fun getBottomNavigationPreferences(): BottomNavigationPreferences
    fun getDebugPreferences(): DebugPreferences
    /**
     * Only the repository itself has to be listed for downstream use. The objects RootModule
     * builds it from stay inside this graph unless they have a getter of their own.
     */
    fun getDnRestRepository(): DnRestRepository
    /**
     * Nine widget preference getters follow, one for each widget variant. Each is a distinct type,
     * so each needs its own getter to be injectable in ActivityComponent.
     */
    fun getTopStoriesLargePreferences(): TopStoriesLargePreferences
    fun getTopStoriesMediumPreferences(): TopStoriesMediumPreferences
    fun getTopStoriesSmallPreferences(): TopStoriesSmallPreferences
    fun getLatestLargePreferences(): LatestLargePreferences
    fun getLatestMediumPreferences(): LatestMediumPreferences
    fun getLatestSmallPreferences(): LatestSmallPreferences
    fun getInvestorLargePreferences(): InvestorLargePreferences
    fun getInvestorMediumPreferences(): InvestorMediumPreferences
    fun getInvestorSmallPreferences(): InvestorSmallPreferences

    /**
     * Startup, error handling, Picasso request creation, rating helpers and assets are exposed
     * here so that classes built in ActivityComponent can inject them.
     */
    fun getDnStartupManager(): DnStartupManager
    fun getErrorHandler(): ErrorHandler
    fun getPicassoRequestCreatorFactory(): PicassoRequestCreatorFactory
    fun getRatingUtils(): RatingUtils
    fun getAssets(): Assets
    fun getCookieManager(): CookieManager
    fun getDisplayMetrics(): DisplayMetrics

    // Activities or classes which can do injection.
    fun inject(application: DNApplication)
    fun inject(topStoriesLargeWidget: TopStoriesLargeWidget)
    fun inject(topStoriesMediumWidget: TopStoriesMediumWidget)
    fun inject(topStoriesSmallWidget: TopStoriesSmallWidget)
    fun inject(latestLargeWidget: LatestLargeWidget)
    fun inject(latestMediumWidget: LatestMediumWidget)
    fun inject(latestSmallWidget: LatestSmallWidget)
    fun inject(investorLargeWidget: InvestorLargeWidget)
    fun inject(investorMediumWidget: InvestorMediumWidget)
    fun inject(investorSmallWidget: InvestorSmallWidget)
    /**
     * Each service type has its own overload because Dagger injects by the declared parameter
     * type. Passing a subclass through another overload would skip the fields declared on that
     * subclass.
     */
    fun inject(topStoriesLargeWidgetService: TopStoriesLargeWidgetService)
    fun inject(topStoriesMediumWidgetService: TopStoriesMediumWidgetService)
    fun inject(topStoriesSmallWidgetService: TopStoriesSmallWidgetService)
    fun inject(latestLargeWidgetService: LatestLargeWidgetService)
    fun inject(latestMediumWidgetService: LatestMediumWidgetService)
    fun inject(latestSmallWidgetService: LatestSmallWidgetService)
    fun inject(investorLargeWidgetService: InvestorLargeWidgetService)
    fun inject(investorMediumWidgetService: InvestorMediumWidgetService)
    fun inject(investorSmallWidgetService: InvestorSmallWidgetService)
}
