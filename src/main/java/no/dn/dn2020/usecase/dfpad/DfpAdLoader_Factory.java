/*
 * Builds a DfpAdLoader from a Context, Assets, Config and an AdSizeValidator. Each get() call
 * resolves the four providers in order and passes the results to newInstance.
 */
package no.dn.dn2020.usecase.dfpad;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.util.Assets;
import no.dn.dn2020.util.Config;
import no.dn.dn2020.util.ui.AdSizeValidator;

/**
 * The empty ScopeMetadata records no scope, and get() keeps nothing, so every injection point
 * receives its own loader instance.
 */
@ScopeMetadata
@QualifierMetadata("no.dn.dn2020.di.util.ActivityContext")
@DaggerGenerated
public final class DfpAdLoader_Factory implements Factory<DfpAdLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<Config> configProvider;

  private final Provider<AdSizeValidator> adSizeValidatorProvider;

  public DfpAdLoader_Factory(Provider<Context> contextProvider, Provider<Assets> assetsProvider,
      Provider<Config> configProvider, Provider<AdSizeValidator> adSizeValidatorProvider) {
    this.contextProvider = contextProvider;
    this.assetsProvider = assetsProvider;
    this.configProvider = configProvider;
    this.adSizeValidatorProvider = adSizeValidatorProvider;
  }

  @Override
  public DfpAdLoader get() {
    // Resolution happens per call. If the Context provider yields a different activity Context on
    // a later call, the new loader is tied to that newer Context.
    return newInstance(contextProvider.get(), assetsProvider.get(), configProvider.get(), adSizeValidatorProvider.get());
  }

  public static DfpAdLoader_Factory create(Provider<Context> contextProvider,
      Provider<Assets> assetsProvider, Provider<Config> configProvider,
      Provider<AdSizeValidator> adSizeValidatorProvider) {
    return new DfpAdLoader_Factory(contextProvider, assetsProvider, configProvider, adSizeValidatorProvider);
  }

  /**
   * Static path for building a loader directly from already-resolved values, bypassing the
   * providers.
   */
  public static DfpAdLoader newInstance(Context context, Assets assets, Config config,
      AdSizeValidator adSizeValidator) {
    return new DfpAdLoader(context, assets, config, adSizeValidator);
  }
}
