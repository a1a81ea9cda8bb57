/*
 * Builds a DnStartupManager from five dependencies: the Context, edition-style preferences, auth
 * manager, section preferences and REST repository. The constructor and create() only store the
 * providers. Each get() call then resolves all five and passes them through newInstance. The
 * factory keeps no manager of its own, so one manager per app, as named in ScopeMetadata, depends
 * on how the caller reuses the result.
 */
package no.dn.dn2020.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.EditionStylePreferences;
import no.dn.dn2020.data.preference.SectionPreferences;
import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.domain.login.AuthManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("no.dn.dn2020.di.util.ApplicationContext")
@DaggerGenerated
public final class DnStartupManager_Factory implements Factory<DnStartupManager> {
  /**
   * Each provider is read only inside get(), never when the factory is built, so a dependency that
   * fails to resolve surfaces at first injection rather than at wiring time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EditionStylePreferences> editionStylePreferencesProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SectionPreferences> sectionPreferencesProvider;

  private final Provider<DnRestRepository> dnRestRepositoryProvider;

  public DnStartupManager_Factory(Provider<Context> contextProvider,
      Provider<EditionStylePreferences> editionStylePreferencesProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SectionPreferences> sectionPreferencesProvider,
      Provider<DnRestRepository> dnRestRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.editionStylePreferencesProvider = editionStylePreferencesProvider;
    this.authManagerProvider = authManagerProvider;
    this.sectionPreferencesProvider = sectionPreferencesProvider;
    this.dnRestRepositoryProvider = dnRestRepositoryProvider;
  }

  @Override
  public DnStartupManager get() {
    // Provider calls run left to right in constructor-argument order. If one throws, the providers
    // after it are not called and no manager is created.
    return newInstance(contextProvider.get(), editionStylePreferencesProvider.get(), authManagerProvider.get(), sectionPreferencesProvider.get(), dnRestRepositoryProvider.get());
  }

  public static DnStartupManager_Factory create(Provider<Context> contextProvider,
      Provider<EditionStylePreferences> editionStylePreferencesProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<SectionPreferences> sectionPreferencesProvider,
      Provider<DnRestRepository> dnRestRepositoryProvider) {
    return new DnStartupManager_Factory(contextProvider, editionStylePreferencesProvider, authManagerProvider, sectionPreferencesProvider, dnRestRepositoryProvider);
  }

  /**
   * Static entry that skips the providers entirely, for callers that already hold resolved
   * dependencies.
   */
  public static DnStartupManager newInstance(Context context,
      EditionStylePreferences editionStylePreferences, AuthManager authManager,
      SectionPreferences sectionPreferences, DnRestRepository dnRestRepository) {
    return new DnStartupManager(context, editionStylePreferences, authManager, sectionPreferences, dnRestRepository);
  }
}
