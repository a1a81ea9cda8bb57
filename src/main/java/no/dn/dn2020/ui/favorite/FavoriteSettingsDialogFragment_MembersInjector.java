/*
 * Injects six fields of FavoriteSettingsDialogFragment for Dagger. Five of them belong to its base
 * dialog class and are set through the static setters of BaseDialogFragment_MembersInjector.
 * displayMetrics, declared on the fragment itself, is set by this class's own setter.
 * injectMembers reads each provider once per call, so injecting twice may store different objects
 * if a provider returns a new one each time.
 */
package no.dn.dn2020.ui.favorite;

import android.util.DisplayMetrics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.FrontConfigurationPreferences;
import no.dn.dn2020.domain.login.AuthManager;
import no.dn.dn2020.ui.BaseDialogFragment_MembersInjector;
import no.dn.dn2020.usecase.DnStartupManager;
import no.dn.dn2020.util.Assets;
import no.dn.dn2020.util.ui.viewmodel.ViewModelFactory;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteSettingsDialogFragment_MembersInjector implements MembersInjector<FavoriteSettingsDialogFragment> {
  // Providers are kept instead of values, so each injection resolves them at that point.
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<DnStartupManager> startupManagerProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider;

  private final Provider<DisplayMetrics> displayMetricsProvider;

  public FavoriteSettingsDialogFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<DnStartupManager> startupManagerProvider, Provider<Assets> assetsProvider,
      Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider,
      Provider<DisplayMetrics> displayMetricsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.startupManagerProvider = startupManagerProvider;
    this.assetsProvider = assetsProvider;
    this.frontConfigurationPreferencesProvider = frontConfigurationPreferencesProvider;
    this.displayMetricsProvider = displayMetricsProvider;
  }

  // Returns the interface type, so callers depend only on MembersInjector and not on this class.
  public static MembersInjector<FavoriteSettingsDialogFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<DnStartupManager> startupManagerProvider, Provider<Assets> assetsProvider,
      Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider,
      Provider<DisplayMetrics> displayMetricsProvider) {
    return new FavoriteSettingsDialogFragment_MembersInjector(viewModelFactoryProvider, authManagerProvider, startupManagerProvider, assetsProvider, frontConfigurationPreferencesProvider, displayMetricsProvider);
  }

  @Override
  public void injectMembers(FavoriteSettingsDialogFragment instance) {
    // Base-class fields are set first and the subclass field last, each provider read just before
    // its value is stored. A provider that throws leaves the fields after it unset.
    BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseDialogFragment_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseDialogFragment_MembersInjector.injectStartupManager(instance, startupManagerProvider.get());
    BaseDialogFragment_MembersInjector.injectAssets(instance, assetsProvider.get());
    BaseDialogFragment_MembersInjector.injectFrontConfigurationPreferences(instance, frontConfigurationPreferencesProvider.get());
    injectDisplayMetrics(instance, displayMetricsProvider.get());
  }

  // The annotation names the exact field written. The assignment needs that field to be
  // non-private and non-final.
  @InjectedFieldSignature("no.dn.dn2020.ui.favorite.FavoriteSettingsDialogFragment.displayMetrics")
  public static void injectDisplayMetrics(FavoriteSettingsDialogFragment instance,
      DisplayMetrics displayMetrics) {
    instance.displayMetrics = displayMetrics;
  }
}
