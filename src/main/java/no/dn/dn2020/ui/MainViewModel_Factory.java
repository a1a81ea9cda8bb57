/*
 * Creates MainViewModel instances for Dagger from six providers held by the factory. create wraps
 * the providers in a new factory, and get() reads each provider once per call and passes the
 * results to newInstance. newInstance is the single place that calls the MainViewModel
 * constructor, so code already holding the six values can use it directly.
 */
package no.dn.dn2020.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.BottomNavigationPreferences;
import no.dn.dn2020.data.preference.FrontConfigurationPreferences;
import no.dn.dn2020.domain.login.AuthManager;
import no.dn.dn2020.domain.subscription.SubscriptionManager;
import no.dn.dn2020.usecase.DnStartupManager;
import no.dn.dn2020.usecase.analytics.AnalyticsManager;

/**
 * The recorded scope annotation belongs to MainViewModel. The factory itself keeps no instance, so
 * any reuse within an activity scope has to come from the component that wraps it.
 */
@ScopeMetadata("no.dn.dn2020.di.util.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<BottomNavigationPreferences> bottomNavigationPreferencesProvider;

  private final Provider<DnStartupManager> startupManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  // Only providers are stored, so no dependency is resolved until get() is called.
  public MainViewModel_Factory(
      Provider<BottomNavigationPreferences> bottomNavigationPreferencesProvider,
      Provider<DnStartupManager> startupManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.bottomNavigationPreferencesProvider = bottomNavigationPreferencesProvider;
    this.startupManagerProvider = startupManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.frontConfigurationPreferencesProvider = frontConfigurationPreferencesProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are read left to right in constructor order on every call. Each call therefore
    // yields a new MainViewModel even if some providers hand back shared objects. Whatever a
    // provider returns, null included, is passed on unchecked.
    return newInstance(bottomNavigationPreferencesProvider.get(), startupManagerProvider.get(), authManagerProvider.get(), analyticsManagerProvider.get(), frontConfigurationPreferencesProvider.get(), subscriptionManagerProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<BottomNavigationPreferences> bottomNavigationPreferencesProvider,
      Provider<DnStartupManager> startupManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new MainViewModel_Factory(bottomNavigationPreferencesProvider, startupManagerProvider, authManagerProvider, analyticsManagerProvider, frontConfigurationPreferencesProvider, subscriptionManagerProvider);
  }

  // Parameter order must match the MainViewModel constructor exactly, since get() and outside
  // callers both depend on it.
  public static MainViewModel newInstance(
      BottomNavigationPreferences bottomNavigationPreferences, DnStartupManager startupManager,
      AuthManager authManager, AnalyticsManager analyticsManager,
      FrontConfigurationPreferences frontConfigurationPreferences,
      SubscriptionManager subscriptionManager) {
    return new MainViewModel(bottomNavigationPreferences, startupManager, authManager, analyticsManager, frontConfigurationPreferences, subscriptionManager);
  }
}
