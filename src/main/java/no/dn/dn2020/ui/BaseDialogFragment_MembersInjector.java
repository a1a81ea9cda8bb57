/*
 * Fills five fields of a BaseDialogFragment that already exists: view model factory, auth manager,
 * startup manager, assets and front configuration preferences. injectMembers draws one value from
 * each stored provider and writes it through the matching static inject method. Those static
 * methods are public, so the injectors for DnAppUpdateDialogFragment and
 * FirstLaunchTipDialogFragment in this package reuse them for the inherited fields before setting
 * their own. The fragment is not created here, and its fields stay unset until injectMembers runs
 * on it.
 */
package no.dn.dn2020.ui;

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

/**
 * The empty qualifier metadata means none of the five injected types is qualified.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  // Providers are kept rather than values, so each injectMembers call asks them afresh.
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<DnStartupManager> startupManagerProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider;

  public BaseDialogFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AuthManager> authManagerProvider, Provider<DnStartupManager> startupManagerProvider,
      Provider<Assets> assetsProvider,
      Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.startupManagerProvider = startupManagerProvider;
    this.assetsProvider = assetsProvider;
    this.frontConfigurationPreferencesProvider = frontConfigurationPreferencesProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AuthManager> authManagerProvider, Provider<DnStartupManager> startupManagerProvider,
      Provider<Assets> assetsProvider,
      Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider) {
    return new BaseDialogFragment_MembersInjector(viewModelFactoryProvider, authManagerProvider, startupManagerProvider, assetsProvider, frontConfigurationPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // Fields are written in declaration order with one provider call each; if a provider throws,
    // the fields after it are left untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectStartupManager(instance, startupManagerProvider.get());
    injectAssets(instance, assetsProvider.get());
    injectFrontConfigurationPreferences(instance, frontConfigurationPreferencesProvider.get());
  }

  // Assigns the field directly, which compiles only because BaseDialogFragment is in this same
  // package and the field is not private; the annotation names the exact field written.
  @InjectedFieldSignature("no.dn.dn2020.ui.BaseDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.BaseDialogFragment.authManager")
  public static void injectAuthManager(BaseDialogFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.BaseDialogFragment.startupManager")
  public static void injectStartupManager(BaseDialogFragment instance,
      DnStartupManager startupManager) {
    instance.startupManager = startupManager;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.BaseDialogFragment.assets")
  public static void injectAssets(BaseDialogFragment instance, Assets assets) {
    instance.assets = assets;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.BaseDialogFragment.frontConfigurationPreferences")
  public static void injectFrontConfigurationPreferences(BaseDialogFragment instance,
      FrontConfigurationPreferences frontConfigurationPreferences) {
    instance.frontConfigurationPreferences = frontConfigurationPreferences;
  }
}
