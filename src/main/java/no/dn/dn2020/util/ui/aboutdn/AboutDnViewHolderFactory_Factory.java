/*
 * Builds AboutDnViewHolderFactory objects for injection from an Assets object and the display's
 * DisplayMetrics. create() captures the two providers, and get() resolves both on every call and
 * passes them to newInstance(), which runs the constructor. The activity scope in the annotation
 * is not enforced here, so every get() returns a separate instance.
 */
package no.dn.dn2020.util.ui.aboutdn;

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
public final class AboutDnViewHolderFactory_Factory implements Factory<AboutDnViewHolderFactory> {
  private final Provider<Assets> assetsProvider;

  private final Provider<DisplayMetrics> displayMetricsProvider;

  public AboutDnViewHolderFactory_Factory(Provider<Assets> assetsProvider,
      Provider<DisplayMetrics> displayMetricsProvider) {
    this.assetsProvider = assetsProvider;
    this.displayMetricsProvider = displayMetricsProvider;
  }

  @Override
  public AboutDnViewHolderFactory get() {
    // Assets is resolved before DisplayMetrics, which matches the constructor's parameter order.
    // Because the two types differ, swapping the arguments would not compile.
    return newInstance(assetsProvider.get(), displayMetricsProvider.get());
  }

  public static AboutDnViewHolderFactory_Factory create(Provider<Assets> assetsProvider,
      Provider<DisplayMetrics> displayMetricsProvider) {
    return new AboutDnViewHolderFactory_Factory(assetsProvider, displayMetricsProvider);
  }

  public static AboutDnViewHolderFactory newInstance(Assets assets,
      DisplayMetrics displayMetrics) {
    return new AboutDnViewHolderFactory(assets, displayMetrics);
  }
}
