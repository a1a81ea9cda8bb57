/*
 * Sets SplashFragment's displayMetrics field during Dagger member injection. injectMembers reads
 * the provider once per call and hands the value to the static setter, which other code can also
 * call directly.
 */
package no.dn.dn2020.ui;

import android.util.DisplayMetrics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<DisplayMetrics> displayMetricsProvider;

  public SplashFragment_MembersInjector(Provider<DisplayMetrics> displayMetricsProvider) {
    this.displayMetricsProvider = displayMetricsProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<DisplayMetrics> displayMetricsProvider) {
    return new SplashFragment_MembersInjector(displayMetricsProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    injectDisplayMetrics(instance, displayMetricsProvider.get());
  }

  // The annotation records which field this method writes. The plain assignment needs that field
  // to be non-private and non-final.
  @InjectedFieldSignature("no.dn.dn2020.ui.SplashFragment.displayMetrics")
  public static void injectDisplayMetrics(SplashFragment instance, DisplayMetrics displayMetrics) {
    instance.displayMetrics = displayMetrics;
  }
}
