/*
 * Supplies a Picasso instance for dependency injection by taking a Context, Interceptors and a
 * Cache from their providers and passing them to RootModule's provider method. get() resolves all
 * three dependencies on each call and hands them to the static method. That static method also
 * lets callers build the value from plain objects with no providers. The scope and qualifier
 * annotations only record metadata, and this class keeps no Picasso of its own.
 */
package no.dn.dn2020.di.module;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.util.rest.interceptor.Interceptors;

import okhttp3.Cache;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("no.dn.dn2020.di.util.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RootModule_ProvidePicasso$DN2020_4_4_4_288_productionReleaseFactory implements Factory<Picasso> {
  // Module whose method actually builds the Picasso object; it is held so that get() can call that
  // method later.
  private final RootModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Interceptors> interceptorsProvider;

  private final Provider<Cache> cacheProvider;

  public RootModule_ProvidePicasso$DN2020_4_4_4_288_productionReleaseFactory(RootModule module,
      Provider<Context> contextProvider, Provider<Interceptors> interceptorsProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Picasso get() {
    // The providers are resolved in argument order on every call, so each call builds a new
    // Picasso unless the caller caches the result.
    return providePicasso$DN2020_4_4_4_288_productionRelease(module, contextProvider.get(), interceptorsProvider.get(), cacheProvider.get());
  }

  public static RootModule_ProvidePicasso$DN2020_4_4_4_288_productionReleaseFactory create(RootModule module,
      Provider<Context> contextProvider, Provider<Interceptors> interceptorsProvider,
      Provider<Cache> cacheProvider) {
    return new RootModule_ProvidePicasso$DN2020_4_4_4_288_productionReleaseFactory(module, contextProvider, interceptorsProvider, cacheProvider);
  }

  public static Picasso providePicasso$DN2020_4_4_4_288_productionRelease(RootModule instance,
      Context context, Interceptors interceptors, Cache cache) {
    // The module method must not return null; a null result becomes an exception here instead of a
    // null being injected later.
    return Preconditions.checkNotNullFromProvides(instance.providePicasso$DN2020_4_4_4_288_productionRelease(context, interceptors, cache));
  }
}
