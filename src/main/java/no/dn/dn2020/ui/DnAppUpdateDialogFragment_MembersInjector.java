/*
 * Fills the fields of a DnAppUpdateDialogFragment: the five it inherits from BaseDialogFragment,
 * written through BaseDialogFragment_MembersInjector's static methods, and its own
 * DnIntentManager. The constructor and create only store the six providers. Each injectMembers
 * call resolves every provider once and assigns the result. Reusing the base injector's methods
 * sets the inherited fields the same way as for a plain BaseDialogFragment, so any change to those
 * base fields has to stay in step with the base injector's static methods, which this class calls
 * by name.
 */
package no.dn.dn2020.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.FrontConfigurationPreferences;
import no.dn.dn2020.domain.login.AuthManager;
import no.dn.dn2020.usecase.DnIntentManager;
import no.dn.dn2020.usecase.DnStartupManager;
import no.dn.dn2020.util.Assets;
import no.dn.dn2020.util.ui.viewmodel.ViewModelFactory;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DnAppUpdateDialogFragment_MembersInjector implements MembersInjector<DnAppUpdateDialogFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<DnStartupManager> startupManagerProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider;

  private final Provider<DnIntentManager> dnIntentManagerProvider;

  public DnAppUpdateDialogFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AuthManager> authManagerProvider, Provider<DnStartupManager> startupManagerProvider,
      Provider<Assets> assetsProvider,
      Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider,
      Provider<DnIntentManager> dnIntentManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.startupManagerProvider = startupManagerProvider;
    this.assetsProvider = assetsProvider;
    this.frontConfigurationPreferencesProvider = frontConfigurationPreferencesProvider;
    this.dnIntentManagerProvider = dnIntentManagerProvider;
  }

  public static MembersInjector<DnAppUpdateDialogFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AuthManager> authManagerProvider, Provider<DnStartupManager> startupManagerProvider,
      Provider<Assets> assetsProvider,
      Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider,
      Provider<DnIntentManager> dnIntentManagerProvider) {
    return new DnAppUpdateDialogFragment_MembersInjector(viewModelFactoryProvider, authManagerProvider, startupManagerProvider, assetsProvider, frontConfigurationPreferencesProvider, dnIntentManagerProvider);
  }

  @Override
  public void injectMembers(DnAppUpdateDialogFragment instance) {
    // Inherited fields come first, in the base injector's order; its methods are static, so no
    // base injector instance is needed.
    BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseDialogFragment_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    BaseDialogFragment_MembersInjector.injectStartupManager(instance, startupManagerProvider.get());
    BaseDialogFragment_MembersInjector.injectAssets(instance, assetsProvider.get());
    BaseDialogFragment_MembersInjector.injectFrontConfigurationPreferences(instance, frontConfigurationPreferencesProvider.get());
    // The subclass field is written last, so a throw from any earlier provider leaves it unset.
    injectDnIntentManager(instance, dnIntentManagerProvider.get());
  }

  // Writes the field directly, so dnIntentManager in DnAppUpdateDialogFragment has to stay
  // non-private and visible in this package.
  @InjectedFieldSignature("no.dn.dn2020.ui.DnAppUpdateDialogFragment.dnIntentManager")
  public static void injectDnIntentManager(DnAppUpdateDialogFragment instance,
      DnIntentManager dnIntentManager) {
    instance.dnIntentManager = dnIntentManager;
  }
}
