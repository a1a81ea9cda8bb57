/*
 * Builds an AnalyticsManager from six dependencies: the Context, Config, credential and app-state
 * preferences, PushManager and the MbldataloggerApi client. The constructor and create() only
 * store providers. Each get() call resolves all six at that moment and hands them to newInstance,
 * which calls the AnalyticsManager constructor. The factory holds no manager between calls, so one
 * manager per app, as named in ScopeMetadata, comes only from how the caller reuses the result.
 */
package no.dn.dn2020.usecase.analytics;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.AppStatePreferences;
import no.dn.dn2020.data.preference.AuthCredentialPreferences;
import no.dn.dn2020.domain.push.PushManager;
import no.dn.dn2020.util.Config;

import org.mbllogger.client.api.MbldataloggerApi;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("no.dn.dn2020.di.util.ApplicationContext")
@DaggerGenerated
public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Config> configProvider;

  private final Provider<AuthCredentialPreferences> authCredentialPreferencesProvider;

  private final Provider<AppStatePreferences> appStatePreferencesProvider;

  private final Provider<PushManager> pushManagerProvider;

  /**
   * Held like the other providers and resolved only when get() runs, so the client is not created
   * while the factory is merely being wired.
   */
  private final Provider<MbldataloggerApi> mblApiProvider;

  public AnalyticsManager_Factory(Provider<Context> contextProvider,
      Provider<Config> configProvider,
      Provider<AuthCredentialPreferences> authCredentialPreferencesProvider,
      Provider<AppStatePreferences> appStatePreferencesProvider,
      Provider<PushManager> pushManagerProvider, Provider<MbldataloggerApi> mblApiProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.authCredentialPreferencesProvider = authCredentialPreferencesProvider;
    this.appStatePreferencesProvider = appStatePreferencesProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.mblApiProvider = mblApiProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Each call asks every provider again. For example, two get() calls produce two
    // AnalyticsManager objects, even if some providers return the same shared dependency both
    // times.
    return newInstance(contextProvider.get(), configProvider.get(), authCredentialPreferencesProvider.get(), appStatePreferencesProvider.get(), pushManagerProvider.get(), mblApiProvider.get());
  }

  public static AnalyticsManager_Factory create(Provider<Context> contextProvider,
      Provider<Config> configProvider,
      Provider<AuthCredentialPreferences> authCredentialPreferencesProvider,
      Provider<AppStatePreferences> appStatePreferencesProvider,
      Provider<PushManager> pushManagerProvider, Provider<MbldataloggerApi> mblApiProvider) {
    return new AnalyticsManager_Factory(contextProvider, configProvider, authCredentialPreferencesProvider, appStatePreferencesProvider, pushManagerProvider, mblApiProvider);
  }

  /**
   * Argument order here must match the AnalyticsManager constructor, because the two are
   * positional and several parameters share broad types.
   */
  public static AnalyticsManager newInstance(Context context, Config config,
      AuthCredentialPreferences authCredentialPreferences,
      AppStatePreferences appStatePreferences, PushManager pushManager, MbldataloggerApi mblApi) {
    return new AnalyticsManager(context, config, authCredentialPreferences, appStatePreferences, pushManager, mblApi);
  }
}
