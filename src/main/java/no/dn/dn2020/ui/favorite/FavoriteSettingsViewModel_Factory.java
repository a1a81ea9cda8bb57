/*
 * Creates FavoriteSettingsViewModel instances for Dagger from six providers. create wraps them in
 * a new factory, and get() reads each provider once per call and passes the values on to
 * newInstance. newInstance alone calls the FavoriteSettingsViewModel constructor, so code already
 * holding the six values can skip the providers.
 */
package no.dn.dn2020.ui.favorite;

import android.util.DisplayMetrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.domain.subscription.SubscriptionManager;
import no.dn.dn2020.usecase.analytics.AnalyticsManager;
import no.dn.dn2020.util.Assets;
import no.dn.dn2020.util.picasso.PicassoRequestCreatorFactory;
import no.dn.dn2020.util.ui.favorite.FavoriteSettingsViewHolderFactory;

/**
 * No scope name is recorded and the factory keeps no instance, so every get() returns a new view
 * model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteSettingsViewModel_Factory implements Factory<FavoriteSettingsViewModel> {
  private final Provider<Assets> assetsProvider;

  private final Provider<DisplayMetrics> displayMetricsProvider;

  private final Provider<FavoriteSettingsViewHolderFactory> viewHolderFactoryProvider;

  private final Provider<PicassoRequestCreatorFactory> picassoRequestCreatorFactoryProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  // Only the providers are stored; image loading, subscription and analytics dependencies are
  // resolved when get() runs, not here.
  public FavoriteSettingsViewModel_Factory(Provider<Assets> assetsProvider,
      Provider<DisplayMetrics> displayMetricsProvider,
      Provider<FavoriteSettingsViewHolderFactory> viewHolderFactoryProvider,
      Provider<PicassoRequestCreatorFactory> picassoRequestCreatorFactoryProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.assetsProvider = assetsProvider;
    this.displayMetricsProvider = displayMetricsProvider;
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
    this.picassoRequestCreatorFactoryProvider = picassoRequestCreatorFactoryProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public FavoriteSettingsViewModel get() {
    // Arguments are read in constructor order on each call, and any value, null included, goes to
    // the constructor unchecked. A provider that throws aborts creation before the view model
    // exists.
    return newInstance(assetsProvider.get(), displayMetricsProvider.get(), viewHolderFactoryProvider.get(), picassoRequestCreatorFactoryProvider.get(), subscriptionManagerProvider.get(), analyticsManagerProvider.get());
  }

  // Static entry point that gives the same result as the constructor, returning the concrete
  // factory type.
  public static FavoriteSettingsViewModel_Factory create(Provider<Assets> assetsProvider,
      Provider<DisplayMetrics> displayMetricsProvider,
      Provider<FavoriteSettingsViewHolderFactory> viewHolderFactoryProvider,
      Provider<PicassoRequestCreatorFactory> picassoRequestCreatorFactoryProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new FavoriteSettingsViewModel_Factory(assetsProvider, displayMetricsProvider, viewHolderFactoryProvider, picassoRequestCreatorFactoryProvider, subscriptionManagerProvider, analyticsManagerProvider);
  }

  // Parameter order must match the FavoriteSettingsViewModel constructor, which both get() and
  // outside callers rely on.
  public static FavoriteSettingsViewModel newInstance(Assets assets,
      DisplayMetrics displayMetrics, FavoriteSettingsViewHolderFactory viewHolderFactory,
      PicassoRequestCreatorFactory picassoRequestCreatorFactory,
      SubscriptionManager subscriptionManager, AnalyticsManager analyticsManager) {
    return new FavoriteSettingsViewModel(assets, displayMetrics, viewHolderFactory, picassoRequestCreatorFactory, subscriptionManager, analyticsManager);
  }
}
