/*
 * Builds and holds the object graph behind the RootComponent interface. A Builder takes a
 * RootModule, and build() creates a RootComponentImpl whose constructor wires one provider field
 * per dependency, each wrapping a factory in DoubleCheck so its object is created on first use and
 * then reused. Providers are assigned in dependency order, and factories receive other providers
 * rather than objects, so nothing is constructed until a getter or an inject method first calls
 * get(). The getters hand out these shared instances, and the inject methods fill fields of the
 * application class, the widget classes and their services through their MembersInjector helpers.
 */
package no.dn.dn2020.di.component;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.webkit.CookieManager;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dn.dn2020.DNApplication;
import no.dn.dn2020.DNApplication_MembersInjector;
import no.dn.dn2020.data.preference.AppStatePreferences;
import no.dn.dn2020.data.preference.AppStatePreferences_Factory;
import no.dn.dn2020.data.preference.AuthCredentialPreferences;
import no.dn.dn2020.data.preference.AuthCredentialPreferences_Factory;
import no.dn.dn2020.data.preference.BookmarkPreferences;
import no.dn.dn2020.data.preference.BookmarkPreferences_Factory;
import no.dn.dn2020.data.preference.BottomNavigationPreferences;
import no.dn.dn2020.data.preference.BottomNavigationPreferences_Factory;
import no.dn.dn2020.data.preference.DebugPreferences;
import no.dn.dn2020.data.preference.DebugPreferences_Factory;
import no.dn.dn2020.data.preference.EditionStylePreferences;
import no.dn.dn2020.data.preference.EditionStylePreferences_Factory;
import no.dn.dn2020.data.preference.FrontConfigurationPreferences;
import no.dn.dn2020.data.preference.FrontConfigurationPreferences_Factory;
import no.dn.dn2020.data.preference.LoginCredentialPreferences;
import no.dn.dn2020.data.preference.LoginCredentialPreferences_Factory;
import no.dn.dn2020.data.preference.MenuPrefernces;
import no.dn.dn2020.data.preference.MenuPrefernces_Factory;
import no.dn.dn2020.data.preference.NewsletterPreferences;
import no.dn.dn2020.data.preference.NewsletterPreferences_Factory;
import no.dn.dn2020.data.preference.RatingInfoPreferences;
import no.dn.dn2020.data.preference.RatingInfoPreferences_Factory;
import no.dn.dn2020.data.preference.SectionPreferences;
import no.dn.dn2020.data.preference.SectionPreferences_Factory;
import no.dn.dn2020.data.preference.SsoConfigPreferences;
import no.dn.dn2020.data.preference.SsoConfigPreferences_Factory;
import no.dn.dn2020.data.preference.SubscriptionPreferences;
import no.dn.dn2020.data.preference.SubscriptionPreferences_Factory;
import no.dn.dn2020.data.preference.WineFeedbackPreferences;
import no.dn.dn2020.data.preference.WineFeedbackPreferences_Factory;
import no.dn.dn2020.data.preference.WineListPreferences;
import no.dn.dn2020.data.preference.WineListPreferences_Factory;
import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.data.rest.DnRestRepository_Factory;
import no.dn.dn2020.di.module.RootModule;
import no.dn.dn2020.di.module.RootModule_ProvideApplicationContext$DN2020_4_4_4_288_productionReleaseFactory;
import no.dn.dn2020.di.module.RootModule_ProvideCookieManager$DN2020_4_4_4_288_productionReleaseFactory;
import no.dn.dn2020.di.module.RootModule_ProvideDisplayMetrics$DN2020_4_4_4_288_productionReleaseFactory;
import no.dn.dn2020.di.module.RootModule_ProvideGson$DN2020_4_4_4_288_productionReleaseFactory;
import no.dn.dn2020.di.module.RootModule_ProvideMBLApi$DN2020_4_4_4_288_productionReleaseFactory;
import no.dn.dn2020.di.module.RootModule_ProvideOkHttpCache$DN2020_4_4_4_288_productionReleaseFactory;
import no.dn.dn2020.di.module.RootModule_ProvidePicasso$DN2020_4_4_4_288_productionReleaseFactory;
import no.dn.dn2020.di.module.RootModule_ProvideResources$DN2020_4_4_4_288_productionReleaseFactory;
import no.dn.dn2020.domain.login.AuthManager;
import no.dn.dn2020.domain.login.AuthManager_Factory;
import no.dn.dn2020.domain.push.PushManager;
import no.dn.dn2020.domain.push.PushManager_Factory;
import no.dn.dn2020.domain.rating.RatingUtils;
import no.dn.dn2020.domain.rating.RatingUtils_Factory;
import no.dn.dn2020.domain.subscription.SubscriptionManager;
import no.dn.dn2020.domain.subscription.SubscriptionManager_Factory;
import no.dn.dn2020.domain.wine.WineManager;
import no.dn.dn2020.domain.wine.WineManager_Factory;
import no.dn.dn2020.ui.widget.InvestorLargeWidget;
import no.dn.dn2020.ui.widget.InvestorLargeWidget_MembersInjector;
import no.dn.dn2020.ui.widget.InvestorMediumWidget;
import no.dn.dn2020.ui.widget.InvestorMediumWidget_MembersInjector;
import no.dn.dn2020.ui.widget.InvestorSmallWidget;
import no.dn.dn2020.ui.widget.InvestorSmallWidget_MembersInjector;
import no.dn.dn2020.ui.widget.LatestLargeWidget;
import no.dn.dn2020.ui.widget.LatestLargeWidget_MembersInjector;
import no.dn.dn2020.ui.widget.LatestMediumWidget;
import no.dn.dn2020.ui.widget.LatestMediumWidget_MembersInjector;
import no.dn.dn2020.ui.widget.LatestSmallWidget;
import no.dn.dn2020.ui.widget.LatestSmallWidget_MembersInjector;
import no.dn.dn2020.ui.widget.TopStoriesLargeWidget;
import no.dn.dn2020.ui.widget.TopStoriesLargeWidget_MembersInjector;
import no.dn.dn2020.ui.widget.TopStoriesMediumWidget;
import no.dn.dn2020.ui.widget.TopStoriesMediumWidget_MembersInjector;
import no.dn.dn2020.ui.widget.TopStoriesSmallWidget;
import no.dn.dn2020.ui.widget.TopStoriesSmallWidget_MembersInjector;
import no.dn.dn2020.ui.widget.preference.InvestorLargePreferences;
import no.dn.dn2020.ui.widget.preference.InvestorLargePreferences_Factory;
import no.dn.dn2020.ui.widget.preference.InvestorMediumPreferences;
import no.dn.dn2020.ui.widget.preference.InvestorMediumPreferences_Factory;
import no.dn.dn2020.ui.widget.preference.InvestorSmallPreferences;
import no.dn.dn2020.ui.widget.preference.InvestorSmallPreferences_Factory;
import no.dn.dn2020.ui.widget.preference.LatestLargePreferences;
import no.dn.dn2020.ui.widget.preference.LatestLargePreferences_Factory;
import no.dn.dn2020.ui.widget.preference.LatestMediumPreferences;
import no.dn.dn2020.ui.widget.preference.LatestMediumPreferences_Factory;
import no.dn.dn2020.ui.widget.preference.LatestSmallPreferences;
import no.dn.dn2020.ui.widget.preference.LatestSmallPreferences_Factory;
import no.dn.dn2020.ui.widget.preference.TopStoriesLargePreferences;
import no.dn.dn2020.ui.widget.preference.TopStoriesLargePreferences_Factory;
import no.dn.dn2020.ui.widget.preference.TopStoriesMediumPreferences;
import no.dn.dn2020.ui.widget.preference.TopStoriesMediumPreferences_Factory;
import no.dn.dn2020.ui.widget.preference.TopStoriesSmallPreferences;
import no.dn.dn2020.ui.widget.preference.TopStoriesSmallPreferences_Factory;
import no.dn.dn2020.ui.widget.service.InvestorLargeWidgetService;
import no.dn.dn2020.ui.widget.service.InvestorLargeWidgetService_MembersInjector;
import no.dn.dn2020.ui.widget.service.InvestorMediumWidgetService;
import no.dn.dn2020.ui.widget.service.InvestorMediumWidgetService_MembersInjector;
import no.dn.dn2020.ui.widget.service.InvestorSmallWidgetService;
import no.dn.dn2020.ui.widget.service.InvestorSmallWidgetService_MembersInjector;
import no.dn.dn2020.ui.widget.service.LatestLargeWidgetService;
import no.dn.dn2020.ui.widget.service.LatestLargeWidgetService_MembersInjector;
import no.dn.dn2020.ui.widget.service.LatestMediumWidgetService;
import no.dn.dn2020.ui.widget.service.LatestMediumWidgetService_MembersInjector;
import no.dn.dn2020.ui.widget.service.LatestSmallWidgetService;
import no.dn.dn2020.ui.widget.service.LatestSmallWidgetService_MembersInjector;
import no.dn.dn2020.ui.widget.service.TopStoriesLargeWidgetService;
import no.dn.dn2020.ui.widget.service.TopStoriesLargeWidgetService_MembersInjector;
import no.dn.dn2020.ui.widget.service.TopStoriesMediumWidgetService;
import no.dn.dn2020.ui.widget.service.TopStoriesMediumWidgetService_MembersInjector;
import no.dn.dn2020.ui.widget.service.TopStoriesSmallWidgetService;
import no.dn.dn2020.ui.widget.service.TopStoriesSmallWidgetService_MembersInjector;
import no.dn.dn2020.usecase.DnStartupManager;
import no.dn.dn2020.usecase.DnStartupManager_Factory;
import no.dn.dn2020.usecase.analytics.AnalyticsManager;
import no.dn.dn2020.usecase.analytics.AnalyticsManager_Factory;
import no.dn.dn2020.util.Assets;
import no.dn.dn2020.util.Assets_Factory;
import no.dn.dn2020.util.Config;
import no.dn.dn2020.util.Config_Factory;
import no.dn.dn2020.util.picasso.PicassoRequestCreatorFactory;
import no.dn.dn2020.util.picasso.PicassoRequestCreatorFactory_Factory;
import no.dn.dn2020.util.rest.ErrorHandler;
import no.dn.dn2020.util.rest.ErrorHandler_Factory;
import no.dn.dn2020.util.rest.RetrofitClientProvider;
import no.dn.dn2020.util.rest.RetrofitClientProvider_Factory;
import no.dn.dn2020.util.rest.interceptor.Interceptors;
import no.dn.dn2020.util.rest.interceptor.Interceptors_Factory;

import okhttp3.Cache;

import org.mbllogger.client.api.MbldataloggerApi;

/**
 * Serves only as the static builder() entry point and the home of the nested Builder and
 * implementation classes; the private constructor below keeps it from being instantiated.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerRootComponent {
  private DaggerRootComponent() {
  }

  // Each call returns a new Builder, so separate builds give separate components, and each
  // component has its own single instance of every dependency.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one required module. Nothing is reset after build(), so the same Builder can
  // build more than once, and each build() creates a new RootComponentImpl over the same
  // RootModule object.
  public static final class Builder {
    /**
     * Stays null until rootModule(...) is called; build() refuses to proceed while it is still
     * null.
     */
    private RootModule rootModule;

    private Builder() {
    }

    /**
     * Rejects null at once with the NullPointerException thrown by checkNotNull, and returns this
     * builder for chaining; calling it a second time replaces the stored module.
     */
    public Builder rootModule(RootModule rootModule) {
      this.rootModule = Preconditions.checkNotNull(rootModule);
      return this;
    }

    public RootComponent build() {
      // Throws IllegalStateException if rootModule(...) was never called, because the module
      // provisions below, such as the context, Gson and cookie manager, each need a module
      // instance.
      Preconditions.checkBuilderRequirement(rootModule, RootModule.class);
      // The constructor only wires providers; no dependency object exists yet when build()
      // returns.
      return new RootComponentImpl(rootModule);
    }
  }

  // Implements every getter and inject method of RootComponent from one set of provider fields
  // that are filled once, in the constructor. Because each field wraps its factory with
  // DoubleCheck, a given type is built at most once per component, guarded by double-checked
  // locking, and the same object is returned to every later getter call and injection.
  public static final class RootComponentImpl implements RootComponent {
    private final RootComponentImpl rootComponentImpl = this;

    /**
     * Assigned in initialize() only after the interceptors and OkHttp cache providers, since the
     * module's Picasso provision receives both of them along with the context.
     */
    private Provider<Picasso> providePicasso$DN2020_4_4_4_288_productionReleaseProvider;

    /**
     * Config is built from the resources, debug preferences and front-configuration preferences
     * providers, and is itself passed to the MbldataloggerApi, analytics, OkHttp cache,
     * interceptors, Retrofit client, rest repository and AuthManager factories, so it must be
     * assigned before all of them.
     */
    private Provider<Config> configProvider;

    private Provider<AuthCredentialPreferences> authCredentialPreferencesProvider;

    private Provider<AppStatePreferences> appStatePreferencesProvider;

    private Provider<Gson> provideGson$DN2020_4_4_4_288_productionReleaseProvider;

    /**
     * The most widely shared input: most preferences classes and managers take this provider, and
     * it is assigned inside the very first statement of initialize() so it is set before any later
     * statement reads it.
     */
    private Provider<Context> provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider;

    private Provider<PushManager> pushManagerProvider;

    private Provider<MbldataloggerApi> provideMBLApi$DN2020_4_4_4_288_productionReleaseProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<MenuPrefernces> menuPreferncesProvider;

    private Provider<Cache> provideOkHttpCache$DN2020_4_4_4_288_productionReleaseProvider;

    private Provider<Interceptors> interceptorsProvider;

    /**
     * Assigned inline while the rest repository provider is built; within this class only that
     * repository's factory receives it.
     */
    private Provider<RetrofitClientProvider> retrofitClientProvider;

    private Provider<DebugPreferences> debugPreferencesProvider;

    /**
     * One repository instance is shared by WineManager, AuthManager, DnStartupManager,
     * SubscriptionManager and all nine widget injectors, because each reads this same provider.
     */
    private Provider<DnRestRepository> dnRestRepositoryProvider;

    private Provider<LatestLargePreferences> latestLargePreferencesProvider;

    private Provider<LatestMediumPreferences> latestMediumPreferencesProvider;

    private Provider<LatestSmallPreferences> latestSmallPreferencesProvider;

    private Provider<InvestorLargePreferences> investorLargePreferencesProvider;

    private Provider<InvestorMediumPreferences> investorMediumPreferencesProvider;

    private Provider<InvestorSmallPreferences> investorSmallPreferencesProvider;

    private Provider<TopStoriesLargePreferences> topStoriesLargePreferencesProvider;

    private Provider<TopStoriesMediumPreferences> topStoriesMediumPreferencesProvider;

    private Provider<TopStoriesSmallPreferences> topStoriesSmallPreferencesProvider;

    private Provider<DisplayMetrics> provideDisplayMetrics$DN2020_4_4_4_288_productionReleaseProvider;

    private Provider<Assets> assetsProvider;

    private Provider<BottomNavigationPreferences> bottomNavigationPreferencesProvider;

    private Provider<BookmarkPreferences> bookmarkPreferencesProvider;

    private Provider<Resources> provideResources$DN2020_4_4_4_288_productionReleaseProvider;

    private Provider<EditionStylePreferences> editionStylePreferencesProvider;

    private Provider<SubscriptionPreferences> subscriptionPreferencesProvider;

    private Provider<LoginCredentialPreferences> loginCredentialPreferencesProvider;

    private Provider<RatingInfoPreferences> ratingInfoPreferencesProvider;

    private Provider<SsoConfigPreferences> ssoConfigPreferencesProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    private Provider<CookieManager> provideCookieManager$DN2020_4_4_4_288_productionReleaseProvider;

    private Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider;

    private Provider<WineListPreferences> wineListPreferencesProvider;

    private Provider<WineFeedbackPreferences> wineFeedbackPreferencesProvider;

    private Provider<WineManager> wineManagerProvider;

    /**
     * Its factory takes fourteen providers, among them WineManager and AnalyticsManager, so its
     * assignment has to stay after both in initialize().
     */
    private Provider<AuthManager> authManagerProvider;

    private Provider<SectionPreferences> sectionPreferencesProvider;

    /**
     * Depends on AuthManager, so it is assigned after the AuthManager provider.
     */
    private Provider<DnStartupManager> dnStartupManagerProvider;

    private Provider<NewsletterPreferences> newsletterPreferencesProvider;

    /**
     * Depends on AuthManager and AnalyticsManager as well as the subscription and newsletter
     * preferences, which puts it near the end of initialize().
     */
    private Provider<SubscriptionManager> subscriptionManagerProvider;

    private Provider<PicassoRequestCreatorFactory> picassoRequestCreatorFactoryProvider;

    private Provider<RatingUtils> ratingUtilsProvider;

    /**
     * All wiring happens here, so a component is fully connected as soon as build() returns; the
     * provider fields are assigned only in initialize(), which runs once from this constructor.
     */
    private RootComponentImpl(RootModule rootModuleParam) {

      initialize(rootModuleParam);

    }

    /**
     * Assigns each provider field in an order where every provider is set before any later factory
     * is handed it. A field read before its own assignment is still null, and the factory would
     * keep that null reference until its get() is called. No dependency is constructed here:
     * factories only store the providers they are given, and objects appear when get() is first
     * called on a wrapped provider.
     */
    private void initialize(final RootModule rootModuleParam) {
      // The application context provider is assigned inside the argument list, so it is set before
      // the resources provider wraps it and before any later statement reads the field.
      this.provideResources$DN2020_4_4_4_288_productionReleaseProvider = DoubleCheck.provider(RootModule_ProvideResources$DN2020_4_4_4_288_productionReleaseFactory.create(rootModuleParam, provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider = DoubleCheck.provider(RootModule_ProvideApplicationContext$DN2020_4_4_4_288_productionReleaseFactory.create(rootModuleParam))));
      // Needs only the module; the resulting provider is passed to most of the preferences
      // factories below.
      this.provideGson$DN2020_4_4_4_288_productionReleaseProvider = DoubleCheck.provider(RootModule_ProvideGson$DN2020_4_4_4_288_productionReleaseFactory.create(rootModuleParam));
      // Debug and front-configuration preferences are set up before Config because Config's
      // factory reads both providers.
      this.debugPreferencesProvider = DoubleCheck.provider(DebugPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      this.frontConfigurationPreferencesProvider = DoubleCheck.provider(FrontConfigurationPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      // Example of the order rule: moving this statement above the debug preferences assignment
      // would pass a null provider into the Config factory, and the failure would show up only
      // when Config is first requested.
      this.configProvider = DoubleCheck.provider(Config_Factory.create(provideResources$DN2020_4_4_4_288_productionReleaseProvider, debugPreferencesProvider, frontConfigurationPreferencesProvider));
      // Auth credential preferences feed analytics, interceptors, subscription and newsletter
      // preferences, WineManager and AuthManager, so this assignment comes before all of them.
      this.authCredentialPreferencesProvider = DoubleCheck.provider(AuthCredentialPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      this.appStatePreferencesProvider = DoubleCheck.provider(AppStatePreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider));
      this.pushManagerProvider = DoubleCheck.provider(PushManager_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider));
      // The module's MbldataloggerApi provision takes Config, which is why it follows the Config
      // assignment.
      this.provideMBLApi$DN2020_4_4_4_288_productionReleaseProvider = DoubleCheck.provider(RootModule_ProvideMBLApi$DN2020_4_4_4_288_productionReleaseFactory.create(rootModuleParam, configProvider));
      // Needs six providers, all assigned above: context, Config, auth credential preferences, app
      // state preferences, push manager and the MbldataloggerApi.
      this.analyticsManagerProvider = DoubleCheck.provider(AnalyticsManager_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, configProvider, authCredentialPreferencesProvider, appStatePreferencesProvider, pushManagerProvider, provideMBLApi$DN2020_4_4_4_288_productionReleaseProvider));
      this.menuPreferncesProvider = DoubleCheck.provider(MenuPrefernces_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      // One OkHttp Cache built from context and Config; the Retrofit client, Picasso and
      // AuthManager all receive this same provider and so share the one cache.
      this.provideOkHttpCache$DN2020_4_4_4_288_productionReleaseProvider = DoubleCheck.provider(RootModule_ProvideOkHttpCache$DN2020_4_4_4_288_productionReleaseFactory.create(rootModuleParam, provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, configProvider));
      // Interceptors depend on context, debug preferences, Config and auth credential preferences,
      // and are shared by the Retrofit client and Picasso.
      this.interceptorsProvider = DoubleCheck.provider(Interceptors_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, debugPreferencesProvider, configProvider, authCredentialPreferencesProvider));
      // The Retrofit client provider is created and stored in the same expression that builds the
      // rest repository, which also takes Config and debug preferences.
      this.dnRestRepositoryProvider = DoubleCheck.provider(DnRestRepository_Factory.create(retrofitClientProvider = DoubleCheck.provider(RetrofitClientProvider_Factory.create(configProvider, provideOkHttpCache$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider, interceptorsProvider)), configProvider, debugPreferencesProvider));
      // The nine widget preference providers in this block, one per widget kind and size, each
      // need only context and Gson, so their order among themselves does not matter.
      this.latestLargePreferencesProvider = DoubleCheck.provider(LatestLargePreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      // Reuses the same interceptors and cache objects as the Retrofit client, because both
      // factories read the same DoubleCheck providers.
      this.providePicasso$DN2020_4_4_4_288_productionReleaseProvider = DoubleCheck.provider(RootModule_ProvidePicasso$DN2020_4_4_4_288_productionReleaseFactory.create(rootModuleParam, provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, interceptorsProvider, provideOkHttpCache$DN2020_4_4_4_288_productionReleaseProvider));
      this.latestMediumPreferencesProvider = DoubleCheck.provider(LatestMediumPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      this.latestSmallPreferencesProvider = DoubleCheck.provider(LatestSmallPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      this.investorLargePreferencesProvider = DoubleCheck.provider(InvestorLargePreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      this.investorMediumPreferencesProvider = DoubleCheck.provider(InvestorMediumPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      this.investorSmallPreferencesProvider = DoubleCheck.provider(InvestorSmallPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      this.topStoriesLargePreferencesProvider = DoubleCheck.provider(TopStoriesLargePreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      this.topStoriesMediumPreferencesProvider = DoubleCheck.provider(TopStoriesMediumPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      this.topStoriesSmallPreferencesProvider = DoubleCheck.provider(TopStoriesSmallPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      // DisplayMetrics comes from the resources provider, so it depends on the context assigned in
      // the first statement.
      this.provideDisplayMetrics$DN2020_4_4_4_288_productionReleaseProvider = DoubleCheck.provider(RootModule_ProvideDisplayMetrics$DN2020_4_4_4_288_productionReleaseFactory.create(rootModuleParam, provideResources$DN2020_4_4_4_288_productionReleaseProvider));
      this.assetsProvider = DoubleCheck.provider(Assets_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider));
      this.bottomNavigationPreferencesProvider = DoubleCheck.provider(BottomNavigationPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      this.bookmarkPreferencesProvider = DoubleCheck.provider(BookmarkPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      this.editionStylePreferencesProvider = DoubleCheck.provider(EditionStylePreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      // Unlike most preferences classes, subscription preferences also take the auth credential
      // preferences provider.
      this.subscriptionPreferencesProvider = DoubleCheck.provider(SubscriptionPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, authCredentialPreferencesProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      this.loginCredentialPreferencesProvider = DoubleCheck.provider(LoginCredentialPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      this.ratingInfoPreferencesProvider = DoubleCheck.provider(RatingInfoPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      this.ssoConfigPreferencesProvider = DoubleCheck.provider(SsoConfigPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      this.errorHandlerProvider = DoubleCheck.provider(ErrorHandler_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider));
      // The cookie manager needs only the module; AuthManager is its sole consumer inside this
      // class apart from the getter.
      this.provideCookieManager$DN2020_4_4_4_288_productionReleaseProvider = DoubleCheck.provider(RootModule_ProvideCookieManager$DN2020_4_4_4_288_productionReleaseFactory.create(rootModuleParam));
      this.wineListPreferencesProvider = DoubleCheck.provider(WineListPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      this.wineFeedbackPreferencesProvider = DoubleCheck.provider(WineFeedbackPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      // Needs the rest repository and both wine preference providers, which are assigned just
      // before it.
      this.wineManagerProvider = DoubleCheck.provider(WineManager_Factory.create(dnRestRepositoryProvider, wineListPreferencesProvider, wineFeedbackPreferencesProvider, authCredentialPreferencesProvider));
      // The widest factory in the graph: every one of these fourteen providers must already be
      // assigned, and the first AuthManager get() builds any of them not yet created, including
      // WineManager, the rest repository and AnalyticsManager.
      this.authManagerProvider = DoubleCheck.provider(AuthManager_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, debugPreferencesProvider, authCredentialPreferencesProvider, ssoConfigPreferencesProvider, dnRestRepositoryProvider, errorHandlerProvider, provideCookieManager$DN2020_4_4_4_288_productionReleaseProvider, provideOkHttpCache$DN2020_4_4_4_288_productionReleaseProvider, bookmarkPreferencesProvider, wineManagerProvider, analyticsManagerProvider, pushManagerProvider, configProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      this.sectionPreferencesProvider = DoubleCheck.provider(SectionPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      // Comes after AuthManager, whose provider it receives together with edition style
      // preferences, section preferences and the rest repository.
      this.dnStartupManagerProvider = DoubleCheck.provider(DnStartupManager_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, editionStylePreferencesProvider, authManagerProvider, sectionPreferencesProvider, dnRestRepositoryProvider));
      // Newsletter preferences also take auth credential preferences, and must precede
      // SubscriptionManager, which reads this provider.
      this.newsletterPreferencesProvider = DoubleCheck.provider(NewsletterPreferences_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, authCredentialPreferencesProvider, provideGson$DN2020_4_4_4_288_productionReleaseProvider));
      // Last of the managers because it needs the rest repository, subscription and newsletter
      // preferences, AuthManager and AnalyticsManager.
      this.subscriptionManagerProvider = DoubleCheck.provider(SubscriptionManager_Factory.create(provideApplicationContext$DN2020_4_4_4_288_productionReleaseProvider, dnRestRepositoryProvider, subscriptionPreferencesProvider, newsletterPreferencesProvider, authManagerProvider, analyticsManagerProvider));
      // Wraps the Picasso provider, so the first request for this factory object also creates
      // Picasso with its interceptors and cache.
      this.picassoRequestCreatorFactoryProvider = DoubleCheck.provider(PicassoRequestCreatorFactory_Factory.create(providePicasso$DN2020_4_4_4_288_productionReleaseProvider));
      // Depends only on rating info preferences.
      this.ratingUtilsProvider = DoubleCheck.provider(RatingUtils_Factory.create(ratingInfoPreferencesProvider));
    }

    /**
     * Each inject overload delegates to a private helper of the same type; Java chooses the
     * overload from the argument's declared type, so the helper sets only the fields that type's
     * MembersInjector knows about.
     */
    @Override
    public void inject(DNApplication application) {
      injectDNApplication(application);
    }

    /**
     * Widgets and their services are injected separately: each widget gets the rest repository,
     * its own preferences and AnalyticsManager, while each service gets the smaller set listed in
     * its helper.
     */
    @Override
    public void inject(LatestLargeWidget widget) {
      injectLatestLargeWidget(widget);
    }

    @Override
    public void inject(LatestLargeWidgetService service) {
      injectLatestLargeWidgetService(service);
    }

    @Override
    public void inject(LatestMediumWidget widget) {
      injectLatestMediumWidget(widget);
    }

    @Override
    public void inject(LatestMediumWidgetService service) {
      injectLatestMediumWidgetService(service);
    }

    @Override
    public void inject(LatestSmallWidget widget) {
      injectLatestSmallWidget(widget);
    }

    @Override
    public void inject(LatestSmallWidgetService service) {
      injectLatestSmallWidgetService(service);
    }

    @Override
    public void inject(InvestorLargeWidget widget) {
      injectInvestorLargeWidget(widget);
    }

    @Override
    public void inject(InvestorLargeWidgetService service) {
      injectInvestorLargeWidgetService(service);
    }

    @Override
    public void inject(InvestorMediumWidget widget) {
      injectInvestorMediumWidget(widget);
    }

    @Override
    public void inject(InvestorMediumWidgetService service) {
      injectInvestorMediumWidgetService(service);
    }

    @Override
    public void inject(InvestorSmallWidget widget) {
      injectInvestorSmallWidget(widget);
    }

    @Override
    public void inject(InvestorSmallWidgetService service) {
      injectInvestorSmallWidgetService(service);
    }

    @Override
    public void inject(TopStoriesLargeWidget widget) {
      injectTopStoriesLargeWidget(widget);
    }

    @Override
    public void inject(TopStoriesLargeWidgetService service) {
      injectTopStoriesLargeWidgetService(service);
    }

    @Override
    public void inject(TopStoriesMediumWidget widget) {
      injectTopStoriesMediumWidget(widget);
    }

    @Override
    public void inject(TopStoriesMediumWidgetService service) {
      injectTopStoriesMediumWidgetService(service);
    }

    @Override
    public void inject(TopStoriesSmallWidget widget) {
      injectTopStoriesSmallWidget(widget);
    }

    @Override
    public void inject(TopStoriesSmallWidgetService service) {
      injectTopStoriesSmallWidgetService(service);
    }

    /**
     * Every getter below returns the single instance held by its provider. The first call may
     * build a chain: for example, a first getAnalyticsManager() creates the context, resources,
     * Gson, debug and front-configuration preferences, Config, auth credential and app state
     * preferences, the push manager and the MbldataloggerApi.
     */
    @Override
    public AuthCredentialPreferences getAuthCredentialPreferences() {
      return authCredentialPreferencesProvider.get();
    }

    @Override
    public Gson getGson() {
      return provideGson$DN2020_4_4_4_288_productionReleaseProvider.get();
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
      return analyticsManagerProvider.get();
    }

    @Override
    public MenuPrefernces getMenuPrefernces() {
      return menuPreferncesProvider.get();
    }

    /**
     * Returns the same Cache object that the Retrofit client, Picasso and AuthManager received.
     */
    @Override
    public Cache getCache() {
      return provideOkHttpCache$DN2020_4_4_4_288_productionReleaseProvider.get();
    }

    /**
     * A first call here also builds the Retrofit client, its interceptors and the OkHttp cache
     * through the providers wired in initialize().
     */
    @Override
    public DnRestRepository getDnRestRepository() {
      return dnRestRepositoryProvider.get();
    }

    @Override
    public LatestLargePreferences getLatestLargePreferences() {
      return latestLargePreferencesProvider.get();
    }

    @Override
    public LatestMediumPreferences getLatestMediumPreferences() {
      return latestMediumPreferencesProvider.get();
    }

    @Override
    public LatestSmallPreferences getLatestSmallPreferences() {
      return latestSmallPreferencesProvider.get();
    }

    @Override
    public InvestorLargePreferences getInvestorLargePreferences() {
      return investorLargePreferencesProvider.get();
    }

    @Override
    public InvestorMediumPreferences getInvestorMediumPreferences() {
      return investorMediumPreferencesProvider.get();
    }

    @Override
    public InvestorSmallPreferences getInvestorSmallPreferences() {
      return investorSmallPreferencesProvider.get();
    }

    @Override
    public TopStoriesLargePreferences getTopStoriesLargePreferences() {
      return topStoriesLargePreferencesProvider.get();
    }

    @Override
    public TopStoriesMediumPreferences getTopStoriesMediumPreferences() {
      return topStoriesMediumPreferencesProvider.get();
    }

    @Override
    public TopStoriesSmallPreferences getTopStoriesSmallPreferences() {
      return topStoriesSmallPreferencesProvider.get();
    }

    /**
     * Resolves through the resources provider, creating the application context first if nothing
     * has requested it yet.
     */
    @Override
    public DisplayMetrics getDisplayMetrics() {
      return provideDisplayMetrics$DN2020_4_4_4_288_productionReleaseProvider.get();
    }

    @Override
    public Assets getAssets() {
      return assetsProvider.get();
    }

    /**
     * The same Config instance every other dependency in this component received.
     */
    @Override
    public Config getConfig() {
      return configProvider.get();
    }

    @Override
    public BottomNavigationPreferences getBottomNavigationPreferences() {
      return bottomNavigationPreferencesProvider.get();
    }

    @Override
    public BookmarkPreferences getBookmarkPreferences() {
      return bookmarkPreferencesProvider.get();
    }

    @Override
    public EditionStylePreferences getEditionStylePreferences() {
      return editionStylePreferencesProvider.get();
    }

    @Override
    public SubscriptionPreferences getSubscriptionPreferences() {
      return subscriptionPreferencesProvider.get();
    }

    @Override
    public LoginCredentialPreferences getLoginCredentialPreferences() {
      return loginCredentialPreferencesProvider.get();
    }

    @Override
    public RatingInfoPreferences getRatingInfoPreferences() {
      return ratingInfoPreferencesProvider.get();
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return errorHandlerProvider.get();
    }

    @Override
    public CookieManager getCookieManager() {
      return provideCookieManager$DN2020_4_4_4_288_productionReleaseProvider.get();
    }

    /**
     * Returns the AppStatePreferences instance, the same object AnalyticsManager was given.
     */
    @Override
    public AppStatePreferences getAppSessionPreferences() {
      return appStatePreferencesProvider.get();
    }

    /**
     * A first call builds all fourteen of AuthManager's inputs that do not exist yet, including
     * WineManager and AnalyticsManager.
     */
    @Override
    public AuthManager getAuthManager() {
      return authManagerProvider.get();
    }

    @Override
    public DebugPreferences getDebugPreferences() {
      return debugPreferencesProvider.get();
    }

    @Override
    public FrontConfigurationPreferences getFrontConfigurationPreferences() {
      return frontConfigurationPreferencesProvider.get();
    }

    /**
     * Creating DnStartupManager also creates AuthManager, if needed, and everything AuthManager
     * depends on.
     */
    @Override
    public DnStartupManager getDnStartupManager() {
      return dnStartupManagerProvider.get();
    }

    @Override
    public SectionPreferences getSectionPreferences() {
      return sectionPreferencesProvider.get();
    }

    /**
     * Shares its AuthManager and AnalyticsManager instances with every other consumer in this
     * component.
     */
    @Override
    public SubscriptionManager getSubscriptionManager() {
      return subscriptionManagerProvider.get();
    }

    /**
     * A first call creates Picasso as well, because this factory wraps the Picasso provider.
     */
    @Override
    public PicassoRequestCreatorFactory getPicassoRequestCreatorFactory() {
      return picassoRequestCreatorFactoryProvider.get();
    }

    @Override
    public RatingUtils getRatingUtils() {
      return ratingUtilsProvider.get();
    }

    @Override
    public WineListPreferences getWineListPreferences() {
      return wineListPreferencesProvider.get();
    }

    @Override
    public WineFeedbackPreferences getWineFeedbackPreferences() {
      return wineFeedbackPreferencesProvider.get();
    }

    /**
     * Returns the WineManager instance, the same one that AuthManager received.
     */
    @Override
    public WineManager getWineListManager() {
      return wineManagerProvider.get();
    }

    @Override
    public NewsletterPreferences getNewsletterPreferences() {
      return newsletterPreferencesProvider.get();
    }

    @Override
    public SsoConfigPreferences getSsoConfigPreferences() {
      return ssoConfigPreferencesProvider.get();
    }

    /**
     * Sets three fields in this order; each get() may create its object on first use, so if no
     * getter ran earlier, this injection is where AnalyticsManager, the push manager and menu
     * preferences are built. The instance is returned unchanged.
     */
    private DNApplication injectDNApplication(DNApplication instance) {
      DNApplication_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      DNApplication_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
      DNApplication_MembersInjector.injectMenuPreferences(instance, menuPreferncesProvider.get());
      return instance;
    }

    /**
     * The rest repository is shared with every other widget and manager; only the preferences
     * object differs per widget kind and size.
     */
    private LatestLargeWidget injectLatestLargeWidget(LatestLargeWidget instance) {
      LatestLargeWidget_MembersInjector.injectDnRestRepository(instance, dnRestRepositoryProvider.get());
      LatestLargeWidget_MembersInjector.injectLatestLargePreferences(instance, latestLargePreferencesProvider.get());
      LatestLargeWidget_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * The large and medium Latest services receive Picasso in addition to their preferences.
     */
    private LatestLargeWidgetService injectLatestLargeWidgetService(
        LatestLargeWidgetService instance) {
      LatestLargeWidgetService_MembersInjector.injectLatestLargePreferences(instance, latestLargePreferencesProvider.get());
      LatestLargeWidgetService_MembersInjector.injectPicasso(instance, providePicasso$DN2020_4_4_4_288_productionReleaseProvider.get());
      return instance;
    }

    private LatestMediumWidget injectLatestMediumWidget(LatestMediumWidget instance) {
      LatestMediumWidget_MembersInjector.injectDnRestRepository(instance, dnRestRepositoryProvider.get());
      LatestMediumWidget_MembersInjector.injectLatestMediumPreferences(instance, latestMediumPreferencesProvider.get());
      LatestMediumWidget_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    private LatestMediumWidgetService injectLatestMediumWidgetService(
        LatestMediumWidgetService instance) {
      LatestMediumWidgetService_MembersInjector.injectLatestMediumPreferences(instance, latestMediumPreferencesProvider.get());
      LatestMediumWidgetService_MembersInjector.injectPicasso(instance, providePicasso$DN2020_4_4_4_288_productionReleaseProvider.get());
      return instance;
    }

    /**
     * Gets the same three kinds of dependencies as the larger Latest widgets, with small-size
     * preferences.
     */
    private LatestSmallWidget injectLatestSmallWidget(LatestSmallWidget instance) {
      LatestSmallWidget_MembersInjector.injectDnRestRepository(instance, dnRestRepositoryProvider.get());
      LatestSmallWidget_MembersInjector.injectLatestSmallPreferences(instance, latestSmallPreferencesProvider.get());
      LatestSmallWidget_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Unlike the large and medium Latest services, this one receives only its preferences, not
     * Picasso.
     */
    private LatestSmallWidgetService injectLatestSmallWidgetService(
        LatestSmallWidgetService instance) {
      LatestSmallWidgetService_MembersInjector.injectLatestSmallPreferences(instance, latestSmallPreferencesProvider.get());
      return instance;
    }

    /**
     * Investor widgets follow the same pattern as the Latest widgets: shared rest repository and
     * analytics, size-specific preferences.
     */
    private InvestorLargeWidget injectInvestorLargeWidget(InvestorLargeWidget instance) {
      InvestorLargeWidget_MembersInjector.injectDnRestRepository(instance, dnRestRepositoryProvider.get());
      InvestorLargeWidget_MembersInjector.injectInvestorLargePreferences(instance, investorLargePreferencesProvider.get());
      InvestorLargeWidget_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Each Investor service receives only its own preferences object; none of them get Picasso or
     * Gson.
     */
    private InvestorLargeWidgetService injectInvestorLargeWidgetService(
        InvestorLargeWidgetService instance) {
      InvestorLargeWidgetService_MembersInjector.injectInvestorLargePreferences(instance, investorLargePreferencesProvider.get());
      return instance;
    }

    private InvestorMediumWidget injectInvestorMediumWidget(InvestorMediumWidget instance) {
      InvestorMediumWidget_MembersInjector.injectDnRestRepository(instance, dnRestRepositoryProvider.get());
      InvestorMediumWidget_MembersInjector.injectInvestorMediumPreferences(instance, investorMediumPreferencesProvider.get());
      InvestorMediumWidget_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    private InvestorMediumWidgetService injectInvestorMediumWidgetService(
        InvestorMediumWidgetService instance) {
      InvestorMediumWidgetService_MembersInjector.injectInvestorMediumPreferences(instance, investorMediumPreferencesProvider.get());
      return instance;
    }

    private InvestorSmallWidget injectInvestorSmallWidget(InvestorSmallWidget instance) {
      InvestorSmallWidget_MembersInjector.injectDnRestRepository(instance, dnRestRepositoryProvider.get());
      InvestorSmallWidget_MembersInjector.injectInvestorSmallPreferences(instance, investorSmallPreferencesProvider.get());
      InvestorSmallWidget_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    private InvestorSmallWidgetService injectInvestorSmallWidgetService(
        InvestorSmallWidgetService instance) {
      InvestorSmallWidgetService_MembersInjector.injectInvestorSmallPreferences(instance, investorSmallPreferencesProvider.get());
      return instance;
    }

    /**
     * Top Stories widgets follow the same three-field pattern as the other widgets.
     */
    private TopStoriesLargeWidget injectTopStoriesLargeWidget(TopStoriesLargeWidget instance) {
      TopStoriesLargeWidget_MembersInjector.injectDnRestRepository(instance, dnRestRepositoryProvider.get());
      TopStoriesLargeWidget_MembersInjector.injectTopStoriesLargePreferences(instance, topStoriesLargePreferencesProvider.get());
      TopStoriesLargeWidget_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * The only service here that receives Gson; it also gets Picasso and its size-specific
     * preferences.
     */
    private TopStoriesLargeWidgetService injectTopStoriesLargeWidgetService(
        TopStoriesLargeWidgetService instance) {
      TopStoriesLargeWidgetService_MembersInjector.injectGson(instance, provideGson$DN2020_4_4_4_288_productionReleaseProvider.get());
      TopStoriesLargeWidgetService_MembersInjector.injectPicasso(instance, providePicasso$DN2020_4_4_4_288_productionReleaseProvider.get());
      TopStoriesLargeWidgetService_MembersInjector.injectTopStoriesLargePreferences(instance, topStoriesLargePreferencesProvider.get());
      return instance;
    }

    private TopStoriesMediumWidget injectTopStoriesMediumWidget(TopStoriesMediumWidget instance) {
      TopStoriesMediumWidget_MembersInjector.injectDnRestRepository(instance, dnRestRepositoryProvider.get());
      TopStoriesMediumWidget_MembersInjector.injectTopStoriesMediumPreferences(instance, topStoriesMediumPreferencesProvider.get());
      TopStoriesMediumWidget_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Receives Picasso and its preferences but, unlike the large variant, no Gson.
     */
    private TopStoriesMediumWidgetService injectTopStoriesMediumWidgetService(
        TopStoriesMediumWidgetService instance) {
      TopStoriesMediumWidgetService_MembersInjector.injectPicasso(instance, providePicasso$DN2020_4_4_4_288_productionReleaseProvider.get());
      TopStoriesMediumWidgetService_MembersInjector.injectTopStoriesMediumPreferences(instance, topStoriesMediumPreferencesProvider.get());
      return instance;
    }

    private TopStoriesSmallWidget injectTopStoriesSmallWidget(TopStoriesSmallWidget instance) {
      TopStoriesSmallWidget_MembersInjector.injectDnRestRepository(instance, dnRestRepositoryProvider.get());
      TopStoriesSmallWidget_MembersInjector.injectTopStoriesSmallPreferences(instance, topStoriesSmallPreferencesProvider.get());
      TopStoriesSmallWidget_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
      return instance;
    }

    /**
     * Like the small Latest and all Investor services, it receives only its preferences.
     */
    private TopStoriesSmallWidgetService injectTopStoriesSmallWidgetService(
        TopStoriesSmallWidgetService instance) {
      TopStoriesSmallWidgetService_MembersInjector.injectTopStoriesSmallPreferences(instance, topStoriesSmallPreferencesProvider.get());
      return instance;
    }
  }
}
