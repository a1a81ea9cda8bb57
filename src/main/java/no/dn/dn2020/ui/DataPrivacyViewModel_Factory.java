/*
 * Builds DataPrivacyViewModel objects: get pulls an AppBarRenderer and an Assets from the stored
 * providers and passes both to newInstance, which calls the constructor.
 */
package no.dn.dn2020.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.util.Assets;
import no.dn.dn2020.util.ui.navigation.AppBarRenderer;

/**
 * Empty scope and qualifier metadata mark it unscoped with unqualified dependencies, and get
 * returns a new view model each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataPrivacyViewModel_Factory implements Factory<DataPrivacyViewModel> {
  private final Provider<AppBarRenderer> appBarRendererProvider;

  private final Provider<Assets> assetsProvider;

  public DataPrivacyViewModel_Factory(Provider<AppBarRenderer> appBarRendererProvider,
      Provider<Assets> assetsProvider) {
    this.appBarRendererProvider = appBarRendererProvider;
    this.assetsProvider = assetsProvider;
  }

  @Override
  public DataPrivacyViewModel get() {
    return newInstance(appBarRendererProvider.get(), assetsProvider.get());
  }

  public static DataPrivacyViewModel_Factory create(
      Provider<AppBarRenderer> appBarRendererProvider, Provider<Assets> assetsProvider) {
    return new DataPrivacyViewModel_Factory(appBarRendererProvider, assetsProvider);
  }

  // Direct route for callers that already hold both dependencies; no providers are involved.
  public static DataPrivacyViewModel newInstance(AppBarRenderer appBarRenderer, Assets assets) {
    return new DataPrivacyViewModel(appBarRenderer, assets);
  }
}
