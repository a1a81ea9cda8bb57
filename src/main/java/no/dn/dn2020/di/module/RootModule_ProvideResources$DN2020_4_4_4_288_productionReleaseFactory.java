/*
 * Supplies Android Resources for injection by taking a Context from its provider and handing it to
 * RootModule's resources method. get() resolves the Context on every call and goes through the
 * static helper, which rejects a null result.
 */
package no.dn.dn2020.di.module;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("no.dn.dn2020.di.util.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RootModule_ProvideResources$DN2020_4_4_4_288_productionReleaseFactory implements Factory<Resources> {
  // Module whose method turns the Context into Resources.
  private final RootModule module;

  private final Provider<Context> contextProvider;

  public RootModule_ProvideResources$DN2020_4_4_4_288_productionReleaseFactory(RootModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // No instance is kept, so each call asks the provider for a Context and the module for
    // Resources again.
    return provideResources$DN2020_4_4_4_288_productionRelease(module, contextProvider.get());
  }

  public static RootModule_ProvideResources$DN2020_4_4_4_288_productionReleaseFactory create(
      RootModule module, Provider<Context> contextProvider) {
    return new RootModule_ProvideResources$DN2020_4_4_4_288_productionReleaseFactory(module, contextProvider);
  }

  public static Resources provideResources$DN2020_4_4_4_288_productionRelease(RootModule instance,
      Context context) {
    // A null from the module method fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideResources$DN2020_4_4_4_288_productionRelease(context));
  }
}
