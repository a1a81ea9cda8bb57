/*
 * Builds WineManager objects from four providers: the REST repository plus wine list, wine
 * feedback and auth credential preferences. Construction only stores the providers. Each get draws
 * one value from each provider, in parameter order, and passes them to newInstance, which calls
 * the WineManager constructor. No instance is kept here, so each get returns a new WineManager,
 * and sharing one as a singleton is left to whatever wraps this factory.
 */
package no.dn.dn2020.domain.wine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.AuthCredentialPreferences;
import no.dn.dn2020.data.preference.WineFeedbackPreferences;
import no.dn.dn2020.data.preference.WineListPreferences;
import no.dn.dn2020.data.rest.DnRestRepository;

/**
 * Singleton is recorded as the scope only as metadata; the empty qualifier list means none of the
 * four dependencies carries a qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WineManager_Factory implements Factory<WineManager> {
  private final Provider<DnRestRepository> dnRestRepositoryProvider;

  private final Provider<WineListPreferences> wineListPreferencesProvider;

  private final Provider<WineFeedbackPreferences> wineFeedbackPreferencesProvider;

  private final Provider<AuthCredentialPreferences> authCredentialPreferencesProvider;

  public WineManager_Factory(Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<WineListPreferences> wineListPreferencesProvider,
      Provider<WineFeedbackPreferences> wineFeedbackPreferencesProvider,
      Provider<AuthCredentialPreferences> authCredentialPreferencesProvider) {
    this.dnRestRepositoryProvider = dnRestRepositoryProvider;
    this.wineListPreferencesProvider = wineListPreferencesProvider;
    this.wineFeedbackPreferencesProvider = wineFeedbackPreferencesProvider;
    this.authCredentialPreferencesProvider = authCredentialPreferencesProvider;
  }

  @Override
  public WineManager get() {
    // Providers are resolved on every call rather than at construction, so a failing provider
    // surfaces here and stops the providers after it from being asked.
    return newInstance(dnRestRepositoryProvider.get(), wineListPreferencesProvider.get(), wineFeedbackPreferencesProvider.get(), authCredentialPreferencesProvider.get());
  }

  public static WineManager_Factory create(Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<WineListPreferences> wineListPreferencesProvider,
      Provider<WineFeedbackPreferences> wineFeedbackPreferencesProvider,
      Provider<AuthCredentialPreferences> authCredentialPreferencesProvider) {
    return new WineManager_Factory(dnRestRepositoryProvider, wineListPreferencesProvider, wineFeedbackPreferencesProvider, authCredentialPreferencesProvider);
  }

  // Lets callers that already hold all four values build a WineManager without providers; nothing
  // is checked before the constructor runs.
  public static WineManager newInstance(DnRestRepository dnRestRepository,
      WineListPreferences wineListPreferences,
      WineFeedbackPreferences wineFeedbackPreferences,
      AuthCredentialPreferences authCredentialPreferences) {
    return new WineManager(dnRestRepository, wineListPreferences, wineFeedbackPreferences, authCredentialPreferences);
  }
}
