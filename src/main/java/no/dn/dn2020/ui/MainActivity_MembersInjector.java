/*
 * Fills eight fields of an existing MainActivity: view model factory, config, assets, ad size
 * validator, app update manager, rating utils, app review manager and intent manager. The
 * providers are stored at construction. injectMembers asks each provider once per call and writes
 * the value through a public static method per field, which other code can also call to set a
 * single field. Unlike the dialog injectors in this package, it sets every field through its own
 * methods rather than borrowing another injector's.
 */
package no.dn.dn2020.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.domain.rating.AppReviewManager;
import no.dn.dn2020.domain.rating.RatingUtils;
import no.dn.dn2020.domain.update.AppUpdateManager;
import no.dn.dn2020.usecase.DnIntentManager;
import no.dn.dn2020.util.Assets;
import no.dn.dn2020.util.Config;
import no.dn.dn2020.util.ui.AdSizeValidator;
import no.dn.dn2020.util.ui.viewmodel.ViewModelFactory;

/**
 * Empty qualifier metadata: none of the eight dependency types is qualified.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Held as providers so that the values are fetched on each injectMembers call, not when this
  // injector is built.
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Config> configProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<AdSizeValidator> adSizeValidatorProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<RatingUtils> ratingUtilsProvider;

  private final Provider<AppReviewManager> appReviewManagerProvider;

  private final Provider<DnIntentManager> dnIntentManagerProvider;

  public MainActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Config> configProvider, Provider<Assets> assetsProvider,
      Provider<AdSizeValidator> adSizeValidatorProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider, Provider<RatingUtils> ratingUtilsProvider,
      Provider<AppReviewManager> appReviewManagerProvider,
      Provider<DnIntentManager> dnIntentManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configProvider = configProvider;
    this.assetsProvider = assetsProvider;
    this.adSizeValidatorProvider = adSizeValidatorProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.ratingUtilsProvider = ratingUtilsProvider;
    this.appReviewManagerProvider = appReviewManagerProvider;
    this.dnIntentManagerProvider = dnIntentManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Config> configProvider,
      Provider<Assets> assetsProvider, Provider<AdSizeValidator> adSizeValidatorProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<RatingUtils> ratingUtilsProvider,
      Provider<AppReviewManager> appReviewManagerProvider,
      Provider<DnIntentManager> dnIntentManagerProvider) {
    return new MainActivity_MembersInjector(viewModelFactoryProvider, configProvider, assetsProvider, adSizeValidatorProvider, appUpdateManagerProvider, ratingUtilsProvider, appReviewManagerProvider, dnIntentManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Order follows the constructor parameters; a provider that throws leaves every later field
    // unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfig(instance, configProvider.get());
    injectAssets(instance, assetsProvider.get());
    injectAdSizeValidator(instance, adSizeValidatorProvider.get());
    // The AppUpdateManager factory in this document records ActivityScope and an ActivityContext
    // dependency; the instance set here is whatever the provider passed in returns.
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectRatingUtils(instance, ratingUtilsProvider.get());
    injectAppReviewManager(instance, appReviewManagerProvider.get());
    injectDnIntentManager(instance, dnIntentManagerProvider.get());
  }

  // Each static inject method assigns straight into a MainActivity field, so those fields have to
  // stay non-private and in this package; the annotation names the field written.
  @InjectedFieldSignature("no.dn.dn2020.ui.MainActivity.viewModelFactory")
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.MainActivity.config")
  public static void injectConfig(MainActivity instance, Config config) {
    instance.config = config;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.MainActivity.assets")
  public static void injectAssets(MainActivity instance, Assets assets) {
    instance.assets = assets;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.MainActivity.adSizeValidator")
  public static void injectAdSizeValidator(MainActivity instance,
      AdSizeValidator adSizeValidator) {
    instance.adSizeValidator = adSizeValidator;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.MainActivity.appUpdateManager")
  public static void injectAppUpdateManager(MainActivity instance,
      AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.MainActivity.ratingUtils")
  public static void injectRatingUtils(MainActivity instance, RatingUtils ratingUtils) {
    instance.ratingUtils = ratingUtils;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.MainActivity.appReviewManager")
  public static void injectAppReviewManager(MainActivity instance,
      AppReviewManager appReviewManager) {
    instance.appReviewManager = appReviewManager;
  }

  // Last field written, so a failure in any earlier provider means this one is never set.
  @InjectedFieldSignature("no.dn.dn2020.ui.MainActivity.dnIntentManager")
  public static void injectDnIntentManager(MainActivity instance, DnIntentManager dnIntentManager) {
    instance.dnIntentManager = dnIntentManager;
  }
}
