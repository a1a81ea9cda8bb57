/*
 * Builds Config from Android Resources plus debug and front-configuration preferences. The three
 * providers are stored at construction and resolved only when get() runs. The resolved values are
 * then passed positionally through newInstance to the Config constructor. No Config is kept
 * between calls.
 */
package no.dn.dn2020.util;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.DebugPreferences;
import no.dn.dn2020.data.preference.FrontConfigurationPreferences;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class Config_Factory implements Factory<Config> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<DebugPreferences> debugPreferencesProvider;

  private final Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider;

  public Config_Factory(Provider<Resources> resourcesProvider,
      Provider<DebugPreferences> debugPreferencesProvider,
      Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider) {
    this.resourcesProvider = resourcesProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.frontConfigurationPreferencesProvider = frontConfigurationPreferencesProvider;
  }

  @Override
  public Config get() {
    // All three dependencies are fetched at call time. Changes visible through the preference
    // providers therefore affect only Config objects built after them.
    return newInstance(resourcesProvider.get(), debugPreferencesProvider.get(), frontConfigurationPreferencesProvider.get());
  }

  public static Config_Factory create(Provider<Resources> resourcesProvider,
      Provider<DebugPreferences> debugPreferencesProvider,
      Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider) {
    return new Config_Factory(resourcesProvider, debugPreferencesProvider, frontConfigurationPreferencesProvider);
  }

  /**
   * Parameter order must follow the Config constructor, since resources come first and the two
   * preference types follow.
   */
  public static Config newInstance(Resources resources, DebugPreferences debugPreferences,
      FrontConfigurationPreferences frontConfigurationPreferences) {
    return new Config(resources, debugPreferences, frontConfigurationPreferences);
  }
}
