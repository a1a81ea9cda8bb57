/*
 * Builds SubscriptionManager objects from six dependency providers: context, REST repository,
 * subscription preferences, newsletter preferences, auth manager and analytics manager. The
 * constructor and create only store the providers. Each call to get pulls one value from every
 * provider and hands them to newInstance, which calls the SubscriptionManager constructor. The
 * class keeps no instance of its own, so every get returns a new object, and any single shared
 * instance has to come from whatever wraps this factory.
 */
package no.dn.dn2020.domain.subscription;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.NewsletterPreferences;
import no.dn.dn2020.data.preference.SubscriptionPreferences;
import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.domain.login.AuthManager;
import no.dn.dn2020.usecase.analytics.AnalyticsManager;

/**
 * These annotations are metadata only, recording Singleton as the scope and ApplicationContext as
 * the qualifier among the dependencies; nothing in this class caches instances or checks the
 * qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("no.dn.dn2020.di.util.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionManager_Factory implements Factory<SubscriptionManager> {
  // Fields hold providers rather than values, so no dependency is resolved until get is called.
  private final Provider<Context> contextProvider;

  private final Provider<DnRestRepository> dnRestRepositoryProvider;

  private final Provider<SubscriptionPreferences> subscriptionPreferencesProvider;

  private final Provider<NewsletterPreferences> newsletterPreferencesProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SubscriptionManager_Factory(Provider<Context> contextProvider,
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<SubscriptionPreferences> subscriptionPreferencesProvider,
      Provider<NewsletterPreferences> newsletterPreferencesProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.dnRestRepositoryProvider = dnRestRepositoryProvider;
    this.subscriptionPreferencesProvider = subscriptionPreferencesProvider;
    this.newsletterPreferencesProvider = newsletterPreferencesProvider;
    this.authManagerProvider = authManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SubscriptionManager get() {
    // Each provider is asked once per call, in constructor parameter order; if one throws, the
    // later providers are not asked and no SubscriptionManager is built.
    return newInstance(contextProvider.get(), dnRestRepositoryProvider.get(), subscriptionPreferencesProvider.get(), newsletterPreferencesProvider.get(), authManagerProvider.get(), analyticsManagerProvider.get());
  }

  // Static equivalent of the constructor, taking the same six providers in the same order.
  public static SubscriptionManager_Factory create(Provider<Context> contextProvider,
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<SubscriptionPreferences> subscriptionPreferencesProvider,
      Provider<NewsletterPreferences> newsletterPreferencesProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SubscriptionManager_Factory(contextProvider, dnRestRepositoryProvider, subscriptionPreferencesProvider, newsletterPreferencesProvider, authManagerProvider, analyticsManagerProvider);
  }

  // Builds straight from ready values without any providers, and does no null checks before the
  // constructor runs.
  public static SubscriptionManager newInstance(Context context,
      DnRestRepository dnRestRepository, SubscriptionPreferences subscriptionPreferences,
      NewsletterPreferences newsletterPreferences, AuthManager authManager,
      AnalyticsManager analyticsManager) {
    return new SubscriptionManager(context, dnRestRepository, subscriptionPreferences, newsletterPreferences, authManager, analyticsManager);
  }
}
