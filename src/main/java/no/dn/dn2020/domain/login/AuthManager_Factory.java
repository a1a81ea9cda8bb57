/*
 * Builds AuthManager objects for injection from fourteen dependencies, each held as a Provider.
 * get() resolves every provider in a fixed order and passes the values to newInstance, which calls
 * the AuthManager constructor in the same order. Both create() and the public constructor only
 * store the providers, so no dependency is resolved until get() runs. Unlike the module factories,
 * no null check wraps the result, because a constructor call cannot yield null.
 */
package no.dn.dn2020.domain.login;

import android.content.Context;
import android.webkit.CookieManager;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.AuthCredentialPreferences;
import no.dn.dn2020.data.preference.BookmarkPreferences;
import no.dn.dn2020.data.preference.DebugPreferences;
import no.dn.dn2020.data.preference.SsoConfigPreferences;
import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.domain.push.PushManager;
import no.dn.dn2020.domain.wine.WineManager;
import no.dn.dn2020.usecase.analytics.AnalyticsManager;
import no.dn.dn2020.util.Config;
import no.dn.dn2020.util.rest.ErrorHandler;

import okhttp3.Cache;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("no.dn.dn2020.di.util.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthManager_Factory implements Factory<AuthManager> {
  // The field order here, starting with the Context and the preference stores, matches the
  // parameter order that AuthManager's constructor expects.
  private final Provider<Context> contextProvider;

  private final Provider<DebugPreferences> debugPreferencesProvider;

  private final Provider<AuthCredentialPreferences> authCredentialPreferencesProvider;

  private final Provider<SsoConfigPreferences> ssoConfigPreferencesProvider;

  private final Provider<DnRestRepository> dnRestRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<BookmarkPreferences> bookmarkPreferencesProvider;

  private final Provider<WineManager> wineManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  // This provider is called only inside get(), so no PushManager is requested until an AuthManager
  // is built.
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<Config> configProvider;

  private final Provider<Gson> gsonProvider;

  // The constructor only stores the providers and never calls them; a null provider shows up as a
  // NullPointerException only when get() runs.
  public AuthManager_Factory(Provider<Context> contextProvider,
      Provider<DebugPreferences> debugPreferencesProvider,
      Provider<AuthCredentialPreferences> authCredentialPreferencesProvider,
      Provider<SsoConfigPreferences> ssoConfigPreferencesProvider,
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<Cache> cacheProvider,
      Provider<BookmarkPreferences> bookmarkPreferencesProvider,
      Provider<WineManager> wineManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PushManager> pushManagerProvider, Provider<Config> configProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.authCredentialPreferencesProvider = authCredentialPreferencesProvider;
    this.ssoConfigPreferencesProvider = ssoConfigPreferencesProvider;
    this.dnRestRepositoryProvider = dnRestRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.cacheProvider = cacheProvider;
    this.bookmarkPreferencesProvider = bookmarkPreferencesProvider;
    this.wineManagerProvider = wineManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthManager get() {
    // Each call resolves all fourteen providers from left to right and builds a fresh AuthManager.
    // If any provider throws, the call stops before the constructor runs.
    return newInstance(contextProvider.get(), debugPreferencesProvider.get(), authCredentialPreferencesProvider.get(), ssoConfigPreferencesProvider.get(), dnRestRepositoryProvider.get(), errorHandlerProvider.get(), cookieManagerProvider.get(), cacheProvider.get(), bookmarkPreferencesProvider.get(), wineManagerProvider.get(), analyticsManagerProvider.get(), pushManagerProvider.get(), configProvider.get(), gsonProvider.get());
  }

  // Static entry point that does the same as the constructor and returns a new factory holding the
  // given providers.
  public static AuthManager_Factory create(Provider<Context> contextProvider,
      Provider<DebugPreferences> debugPreferencesProvider,
      Provider<AuthCredentialPreferences> authCredentialPreferencesProvider,
      Provider<SsoConfigPreferences> ssoConfigPreferencesProvider,
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CookieManager> cookieManagerProvider, Provider<Cache> cacheProvider,
      Provider<BookmarkPreferences> bookmarkPreferencesProvider,
      Provider<WineManager> wineManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PushManager> pushManagerProvider, Provider<Config> configProvider,
      Provider<Gson> gsonProvider) {
    return new AuthManager_Factory(contextProvider, debugPreferencesProvider, authCredentialPreferencesProvider, ssoConfigPreferencesProvider, dnRestRepositoryProvider, errorHandlerProvider, cookieManagerProvider, cacheProvider, bookmarkPreferencesProvider, wineManagerProvider, analyticsManagerProvider, pushManagerProvider, configProvider, gsonProvider);
  }

  // Builds an AuthManager from values that are already resolved, so callers can skip the
  // providers. The arguments pass through unchanged and in the same order.
  public static AuthManager newInstance(Context context, DebugPreferences debugPreferences,
      AuthCredentialPreferences authCredentialPreferences,
      SsoConfigPreferences ssoConfigPreferences, DnRestRepository dnRestRepository,
      ErrorHandler errorHandler, CookieManager cookieManager, Cache cache,
      BookmarkPreferences bookmarkPreferences, WineManager wineManager,
      AnalyticsManager analyticsManager, PushManager pushManager, Config config, Gson gson) {
    // This is a direct constructor call, so the result is never null and needs no check.
    return new AuthManager(context, debugPreferences, authCredentialPreferences, ssoConfigPreferences, dnRestRepository, errorHandler, cookieManager, cache, bookmarkPreferences, wineManager, analyticsManager, pushManager, config, gson);
  }
}
