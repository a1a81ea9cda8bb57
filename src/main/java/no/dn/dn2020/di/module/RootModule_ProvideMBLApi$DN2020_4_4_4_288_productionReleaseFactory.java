package no.dn.dn2020.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.mbllogger.client.api.MbldataloggerApi;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RootModule_ProvideMBLApi$DN2020_4_4_4_288_productionReleaseFactory implements Factory<MbldataloggerApi> {
  private final RootModule module;

  public RootModule_ProvideMBLApi$DN2020_4_4_4_288_productionReleaseFactory(RootModule module) {
    this.module = module;
  }

  @Override
  public MbldataloggerApi get() {
    return provideMBLApi$DN2020_4_4_4_288_productionRelease(module);
  }

  public static RootModule_ProvideMBLApi$DN2020_4_4_4_288_productionReleaseFactory create(
      RootModule module) {
    return new RootModule_ProvideMBLApi$DN2020_4_4_4_288_productionReleaseFactory(module);
  }

  public static MbldataloggerApi provideMBLApi$DN2020_4_4_4_288_productionRelease(
      RootModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMBLApi$DN2020_4_4_4_288_productionRelease());
  }
}
