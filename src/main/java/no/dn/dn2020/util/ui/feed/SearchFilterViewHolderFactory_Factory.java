/*
 * Builds SearchFilterViewHolderFactory objects for injection from assets and display metrics,
 * following the same pattern as AboutDnViewHolderFactory_Factory. create() captures the two
 * providers, and get() resolves both and passes them to newInstance(). No instance is stored, so
 * each get() returns a new object regardless of the recorded activity scope.
 */
package no.dn.dn2020.util.ui.feed;

import android.util.DisplayMetrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.util.Assets;

@ScopeMetadata("no.dn.dn2020.di.util.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class SearchFilterViewHolderFactory_Factory implements Factory<SearchFilterViewHolderFactory> {
  private final Provider<Assets> assetsProvider;

  private final Provider<DisplayMetrics> displayMetricsProvider;

  public SearchFilterViewHolderFactory_Factory(Provider<Assets> assetsProvider,
      Provider<DisplayMetrics> displayMetricsProvider) {
    this.assetsProvider = assetsProvider;
    this.displayMetricsProvider = displayMetricsProvider;
  }

  @Override
  public SearchFilterViewHolderFactory get() {
    // The constructor stores both providers unchecked, so a null provider is only detected here,
    // as a NullPointerException.
    return newInstance(assetsProvider.get(), displayMetricsProvider.get());
  }

  public static SearchFilterViewHolderFactory_Factory create(Provider<Assets> assetsProvider,
      Provider<DisplayMetrics> displayMetricsProvider) {
    return new SearchFilterViewHolderFactory_Factory(assetsProvider, displayMetricsProvider);
  }

  public static SearchFilterViewHolderFactory newInstance(Assets assets,
      DisplayMetrics displayMetrics) {
    return new SearchFilterViewHolderFactory(assets, displayMetrics);
  }
}
