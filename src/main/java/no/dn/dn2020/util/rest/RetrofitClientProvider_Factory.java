/*
 * Assembles RetrofitClientProvider objects for injection from four dependencies: configuration, an
 * OkHttp cache, a Gson instance and an Interceptors object. The constructor or create() stores the
 * four providers, and get() resolves each one and passes the results to newInstance(), which calls
 * the constructor. Every get() yields a new object, and the singleton scope named in the
 * annotation is not applied by this class.
 */
package no.dn.dn2020.util.rest;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.util.Config;
import no.dn.dn2020.util.rest.interceptor.Interceptors;

import okhttp3.Cache;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RetrofitClientProvider_Factory implements Factory<RetrofitClientProvider> {
  private final Provider<Config> configProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Interceptors> interceptorsProvider;

  public RetrofitClientProvider_Factory(Provider<Config> configProvider,
      Provider<Cache> cacheProvider, Provider<Gson> gsonProvider,
      Provider<Interceptors> interceptorsProvider) {
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.gsonProvider = gsonProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public RetrofitClientProvider get() {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // order: config, cache, gson, interceptors. A null provider surfaces here as a
    // NullPointerException rather than in create().
    return newInstance(configProvider.get(), cacheProvider.get(), gsonProvider.get(), interceptorsProvider.get());
  }

  public static RetrofitClientProvider_Factory create(Provider<Config> configProvider,
      Provider<Cache> cacheProvider, Provider<Gson> gsonProvider,
      Provider<Interceptors> interceptorsProvider) {
    return new RetrofitClientProvider_Factory(configProvider, cacheProvider, gsonProvider, interceptorsProvider);
  }

  public static RetrofitClientProvider newInstance(Config config, Cache cache, Gson gson,
      Interceptors interceptors) {
    return new RetrofitClientProvider(config, cache, gson, interceptors);
  }
}
