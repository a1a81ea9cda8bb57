/*
 * Fills the fields of a FirstLaunchTipDialogFragment: the five inherited from BaseDialogFragment,
 * written through BaseDialogFragment_MembersInjector's public static methods, and its own
 * DisplayMetrics. Only the providers are stored at construction. Each injectMembers call asks
 * every provider once and assigns what it returns. The DisplayMetrics value comes from whatever
 * provider is passed in, and nothing here reads or adjusts it, so its screen data is whatever that
 * provider returned at injection time.
 */
package no.dn.dn2020.ui;

import android.util.DisplayMetrics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.FrontConfigurationPreferences;
import no.dn.dn2020.domain.login.AuthManager;
import no.dn.dn2020.usecase.DnStartupManager;
import no.dn.dn2020.util.Assets;
import no.dn.dn2020.util.ui.viewmodel.ViewModelFactory;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirstLaunchTipDialogFragment_MembersInjector implements MembersInjector<FirstLaunchTipDialogFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<DnStartupManager> startupManagerProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider;

  private final Provider<DisplayMetrics> displayMetricsProvider;

  public FirstLaunchTipDialogFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AuthManager> authManagerProvider, Provider<DnStartupManager> startupManagerProvider,
      Provider<Assets> assetsProvider,
      Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider,
      Provider<DisplayMetrics> displayMetricsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.startupManagerProvider = startupManagerProvider;
    this.assetsProvider = assetsProvider;
    this.frontConfigurationPreferencesProvider = frontConfigurationPreferencesProvider;
    this.displayMetricsProvider = displayMetricsProvider;
  }

  public static MembersInjector<FirstLaunchTipDialogFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AuthManager> authManagerProvider, Provider<DnStartupManager> startupManagerProvider,
      Provider<Assets> assetsProvider,
      Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider,
      Provider<DisplayMetrics> displayMetricsProvider) {
    return new FirstLaunchTipDialogFragment_MembersInjector(viewModelFactoryProvider, authManagerProvider, startupManagerProvider, assetsProvider, frontConfigurationPreferencesProvider, displayMetricsProvider);
  }

  @Override
  public void injectMembers(FirstLaunchTipDialogFragment instance) {
    // Base fields are set through the shared static methods, in the same order
    // BaseDialogFragment_MembersInjector uses on its own.
    BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseDialogFragment_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseDialogFragment_MembersInjector.injectStartupManager(instance, startupManagerProvider.get());
    BaseDialogFragment_MembersInjector.injectAssets(instance, assetsProvider.get());
    BaseDialogFragment_MembersInjector.injectFrontConfigurationPreferences(instance, frontConfigurationPreferencesProvider.get());
    // Set after all inherited fields; if an earlier provider throws, displayMetrics stays unset.
    injectDisplayMetrics(instance, displayMetricsProvider.get());
  }

  // Direct field assignment requires displayMetrics in FirstLaunchTipDialogFragment to remain
  // non-private and visible in this package; the annotation names that field.
  @InjectedFieldSignature("no.dn.dn2020.ui.FirstLaunchTipDialogFragment.displayMetrics")
  public static void injectDisplayMetrics(FirstLaunchTipDialogFragment instance,
      DisplayMetrics displayMetrics) {
    instance.displayMetrics = displayMetrics;
  }
}
