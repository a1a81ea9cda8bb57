/*
 * Builds FeedViewModel instances for Dagger. The thirteen providers are stored at construction.
 * Each get() call asks every provider for a value and passes the results, in a fixed order, to
 * newInstance, which calls the FeedViewModel constructor. Nothing is cached here, so each get()
 * returns a new view model; whether the dependencies themselves are shared is decided by the
 * providers passed in.
 */
package no.dn.dn2020.ui.feed;

import android.util.DisplayMetrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.AuthCredentialPreferences;
import no.dn.dn2020.data.preference.BookmarkPreferences;
import no.dn.dn2020.data.preference.EditionStylePreferences;
import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.domain.subscription.SubscriptionManager;
import no.dn.dn2020.usecase.analytics.AnalyticsManager;
import no.dn.dn2020.usecase.dfpad.DfpAdLoader;
import no.dn.dn2020.usecase.target.TargetLocationLoader;
import no.dn.dn2020.util.Assets;
import no.dn.dn2020.util.ui.feed.FeedViewHolderFactory;
import no.dn.dn2020.util.ui.feed.SearchFilterViewHolderFactory;
import no.dn.dn2020.util.ui.navigation.AppBarRenderer;

/**
 * The empty QualifierMetadata lists no qualifier, unlike the one on DnWebFrontViewModel_Factory,
 * so each dependency here is matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  // Each field holds a Provider rather than a value, so dependencies are resolved only when get()
  // runs, not when the factory is built. The thirteen fields line up one-to-one with
  // FeedViewModel's constructor parameters.
  private final Provider<Assets> assetsProvider;

  private final Provider<DisplayMetrics> displayMetricsProvider;

  private final Provider<AppBarRenderer> appBarRendererProvider;

  private final Provider<EditionStylePreferences> editionStylePreferencesProvider;

  private final Provider<AuthCredentialPreferences> authCredentialPreferencesProvider;

  private final Provider<DnRestRepository> dnRestRepositoryProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<FeedViewHolderFactory> feedViewHolderFactoryProvider;

  private final Provider<SearchFilterViewHolderFactory> searchFilterViewHolderFactoryProvider;

  private final Provider<BookmarkPreferences> bookmarkPreferencesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DfpAdLoader> dfpAdLoaderProvider;

  private final Provider<TargetLocationLoader> targetLocationLoaderProvider;

  // Only stores the providers and calls none of them, so building the factory does not need any
  // dependency to be ready yet.
  public FeedViewModel_Factory(Provider<Assets> assetsProvider,
      Provider<DisplayMetrics> displayMetricsProvider,
      Provider<AppBarRenderer> appBarRendererProvider,
      Provider<EditionStylePreferences> editionStylePreferencesProvider,
      Provider<AuthCredentialPreferences> authCredentialPreferencesProvider,
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<FeedViewHolderFactory> feedViewHolderFactoryProvider,
      Provider<SearchFilterViewHolderFactory> searchFilterViewHolderFactoryProvider,
      Provider<BookmarkPreferences> bookmarkPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DfpAdLoader> dfpAdLoaderProvider,
      Provider<TargetLocationLoader> targetLocationLoaderProvider) {
    this.assetsProvider = assetsProvider;
    this.displayMetricsProvider = displayMetricsProvider;
    this.appBarRendererProvider = appBarRendererProvider;
    this.editionStylePreferencesProvider = editionStylePreferencesProvider;
    this.authCredentialPreferencesProvider = authCredentialPreferencesProvider;
    this.dnRestRepositoryProvider = dnRestRepositoryProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.feedViewHolderFactoryProvider = feedViewHolderFactoryProvider;
    this.searchFilterViewHolderFactoryProvider = searchFilterViewHolderFactoryProvider;
    this.bookmarkPreferencesProvider = bookmarkPreferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dfpAdLoaderProvider = dfpAdLoaderProvider;
    this.targetLocationLoaderProvider = targetLocationLoaderProvider;
  }

  @Override
  public FeedViewModel get() {
    // Calls the providers left to right in constructor order, one get() each. If any provider
    // throws, no FeedViewModel is built and the exception leaves this method. For example, two
    // calls to get() give two distinct FeedViewModel objects, even when the providers return the
    // same shared instances.
    return newInstance(assetsProvider.get(), displayMetricsProvider.get(), appBarRendererProvider.get(), editionStylePreferencesProvider.get(), authCredentialPreferencesProvider.get(), dnRestRepositoryProvider.get(), subscriptionManagerProvider.get(), feedViewHolderFactoryProvider.get(), searchFilterViewHolderFactoryProvider.get(), bookmarkPreferencesProvider.get(), analyticsManagerProvider.get(), dfpAdLoaderProvider.get(), targetLocationLoaderProvider.get());
  }

  // Static equivalent of the constructor, so callers can create the factory without naming the
  // constructor; its argument order matches the constructor's.
  public static FeedViewModel_Factory create(Provider<Assets> assetsProvider,
      Provider<DisplayMetrics> displayMetricsProvider,
      Provider<AppBarRenderer> appBarRendererProvider,
      Provider<EditionStylePreferences> editionStylePreferencesProvider,
      Provider<AuthCredentialPreferences> authCredentialPreferencesProvider,
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<FeedViewHolderFactory> feedViewHolderFactoryProvider,
      Provider<SearchFilterViewHolderFactory> searchFilterViewHolderFactoryProvider,
      Provider<BookmarkPreferences> bookmarkPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DfpAdLoader> dfpAdLoaderProvider,
      Provider<TargetLocationLoader> targetLocationLoaderProvider) {
    return new FeedViewModel_Factory(assetsProvider, displayMetricsProvider, appBarRendererProvider, editionStylePreferencesProvider, authCredentialPreferencesProvider, dnRestRepositoryProvider, subscriptionManagerProvider, feedViewHolderFactoryProvider, searchFilterViewHolderFactoryProvider, bookmarkPreferencesProvider, analyticsManagerProvider, dfpAdLoaderProvider, targetLocationLoaderProvider);
  }

  // Builds a view model from ready values and skips the providers. The parameter order mirrors
  // FeedViewModel's constructor, so adding, removing or reordering a dependency there needs the
  // same change here, in get(), in create and in the constructor.
  public static FeedViewModel newInstance(Assets assets, DisplayMetrics displayMetrics,
      AppBarRenderer appBarRenderer, EditionStylePreferences editionStylePreferences,
      AuthCredentialPreferences authCredentialPreferences, DnRestRepository dnRestRepository,
      SubscriptionManager subscriptionManager, FeedViewHolderFactory feedViewHolderFactory,
      SearchFilterViewHolderFactory searchFilterViewHolderFactory,
      BookmarkPreferences bookmarkPreferences, AnalyticsManager analyticsManager,
      DfpAdLoader dfpAdLoader, TargetLocationLoader targetLocationLoader) {
    // No null checks are made; each argument goes straight to the constructor as given.
    return new FeedViewModel(assets, displayMetrics, appBarRenderer, editionStylePreferences, authCredentialPreferences, dnRestRepository, subscriptionManager, feedViewHolderFactory, searchFilterViewHolderFactory, bookmarkPreferences, analyticsManager, dfpAdLoader, targetLocationLoader);
  }
}
