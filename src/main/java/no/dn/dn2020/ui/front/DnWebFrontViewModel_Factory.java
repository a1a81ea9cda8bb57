/*
 * Builds DnWebFrontViewModel instances from eleven stored providers. A get() call asks each
 * provider once, in constructor order, and passes the values to newInstance, which calls the
 * DnWebFrontViewModel constructor. Nothing is cached, so each call returns a new view model.
 * create mirrors the constructor, and newInstance lets a caller supply ready values instead of
 * providers.
 */
package no.dn.dn2020.ui.front;

import android.content.Context;
import android.webkit.CookieManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.AuthCredentialPreferences;
import no.dn.dn2020.data.preference.DebugPreferences;
import no.dn.dn2020.data.preference.FrontConfigurationPreferences;
import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.domain.subscription.SubscriptionManager;
import no.dn.dn2020.usecase.analytics.AnalyticsManager;
import no.dn.dn2020.util.Assets;
import no.dn.dn2020.util.Config;
import no.dn.dn2020.util.ui.navigation.AppBarRenderer;

/**
 * Lists the ActivityContext qualifier found on this factory's dependencies, so at least one of
 * them is matched by qualifier as well as by type.
 */
@QualifierMetadata("no.dn.dn2020.di.util.ActivityContext")
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DnWebFrontViewModel_Factory implements Factory<DnWebFrontViewModel> {
  // Fetched on each get(), so the view model receives whatever Context the binding supplies at
  // that moment.
  private final Provider<Context> contextProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<DebugPreferences> debugPreferencesProvider;

  private final Provider<AuthCredentialPreferences> authCredentialPreferencesProvider;

  private final Provider<Config> configProvider;

  private final Provider<AppBarRenderer> appBarRendererProvider;

  // The CookieManager instance comes from whatever binding supplies this provider, not from a
  // lookup in this class.
  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DnRestRepository> dnRestRepositoryProvider;

  private final Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  // Stores the providers only and calls none of them until get(), so a dependency that cannot yet
  // be created does not block building the factory.
  public DnWebFrontViewModel_Factory(Provider<Context> contextProvider,
      Provider<Assets> assetsProvider, Provider<DebugPreferences> debugPreferencesProvider,
      Provider<AuthCredentialPreferences> authCredentialPreferencesProvider,
      Provider<Config> configProvider, Provider<AppBarRenderer> appBarRendererProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.contextProvider = contextProvider;
    this.assetsProvider = assetsProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.authCredentialPreferencesProvider = authCredentialPreferencesProvider;
    this.configProvider = configProvider;
    this.appBarRendererProvider = appBarRendererProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dnRestRepositoryProvider = dnRestRepositoryProvider;
    this.frontConfigurationPreferencesProvider = frontConfigurationPreferencesProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public DnWebFrontViewModel get() {
    // Makes eleven provider calls, left to right. An exception from any of them stops the build
    // before the constructor runs, and the values already fetched are dropped.
    return newInstance(contextProvider.get(), assetsProvider.get(), debugPreferencesProvider.get(), authCredentialPreferencesProvider.get(), configProvider.get(), appBarRendererProvider.get(), cookieManagerProvider.get(), analyticsManagerProvider.get(), dnRestRepositoryProvider.get(), frontConfigurationPreferencesProvider.get(), subscriptionManagerProvider.get());
  }

  // Static equivalent of the constructor, with the same argument order.
  public static DnWebFrontViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Assets> assetsProvider, Provider<DebugPreferences> debugPreferencesProvider,
      Provider<AuthCredentialPreferences> authCredentialPreferencesProvider,
      Provider<Config> configProvider, Provider<AppBarRenderer> appBarRendererProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new DnWebFrontViewModel_Factory(contextProvider, assetsProvider, debugPreferencesProvider, authCredentialPreferencesProvider, configProvider, appBarRendererProvider, cookieManagerProvider, analyticsManagerProvider, dnRestRepositoryProvider, frontConfigurationPreferencesProvider, subscriptionManagerProvider);
  }

  // Parameter order must match DnWebFrontViewModel's constructor exactly; changing that
  // constructor means updating this method, get(), create and this class's constructor together.
  public static DnWebFrontViewModel newInstance(Context context, Assets assets,
      DebugPreferences debugPreferences, AuthCredentialPreferences authCredentialPreferences,
      Config config, AppBarRenderer appBarRenderer, CookieManager cookieManager,
      AnalyticsManager analyticsManager, DnRestRepository dnRestRepository,
      FrontConfigurationPreferences frontConfigurationPreferences,
      SubscriptionManager subscriptionManager) {
    return new DnWebFrontViewModel(context, assets, debugPreferences, authCredentialPreferences, config, appBarRenderer, cookieManager, analyticsManager, dnRestRepository, frontConfigurationPreferences, subscriptionManager);
  }
}
