/*
 * Builds Interceptors objects for injection from an Android Context, debug and auth-credential
 * preference stores, and configuration. The four providers are captured at construction, and each
 * get() resolves all of them, forwards the values to newInstance() and returns the newly
 * constructed object. No instance is cached, and this class contains no code that enforces the
 * application-context qualifier or singleton scope recorded in the annotations.
 */
package no.dn.dn2020.util.rest.interceptor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.AuthCredentialPreferences;
import no.dn.dn2020.data.preference.DebugPreferences;
import no.dn.dn2020.util.Config;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("no.dn.dn2020.di.util.ApplicationContext")
@DaggerGenerated
public final class Interceptors_Factory implements Factory<Interceptors> {
  private final Provider<Context> contextProvider;

  private final Provider<DebugPreferences> debugPreferencesProvider;

  private final Provider<Config> configProvider;

  private final Provider<AuthCredentialPreferences> authCredentialPreferencesProvider;

  public Interceptors_Factory(Provider<Context> contextProvider,
      Provider<DebugPreferences> debugPreferencesProvider, Provider<Config> configProvider,
      Provider<AuthCredentialPreferences> authCredentialPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.configProvider = configProvider;
    this.authCredentialPreferencesProvider = authCredentialPreferencesProvider;
  }

  @Override
  public Interceptors get() {
    // Each call queries every provider again, left to right in parameter order, so a provider that
    // returns fresh objects gives each new Interceptors its own fresh dependency.
    return newInstance(contextProvider.get(), debugPreferencesProvider.get(), configProvider.get(), authCredentialPreferencesProvider.get());
  }

  public static Interceptors_Factory create(Provider<Context> contextProvider,
      Provider<DebugPreferences> debugPreferencesProvider, Provider<Config> configProvider,
      Provider<AuthCredentialPreferences> authCredentialPreferencesProvider) {
    return new Interceptors_Factory(contextProvider, debugPreferencesProvider, configProvider, authCredentialPreferencesProvider);
  }

  /**
   * Takes values that have already been resolved, so a caller can construct Interceptors directly
   * without providers. No argument is null-checked before it reaches the constructor.
   */
  public static Interceptors newInstance(Context context, DebugPreferences debugPreferences,
      Config config, AuthCredentialPreferences authCredentialPreferences) {
    return new Interceptors(context, debugPreferences, config, authCredentialPreferences);
  }
}
