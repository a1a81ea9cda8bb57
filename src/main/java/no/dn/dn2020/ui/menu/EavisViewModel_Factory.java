/*
 * Produces EavisViewModel instances for Dagger from a REST repository and stored authentication
 * credential preferences. get() resolves both providers and passes them to newInstance, repository
 * first, and newInstance calls the view model constructor.
 */
package no.dn.dn2020.ui.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.AuthCredentialPreferences;
import no.dn.dn2020.data.rest.DnRestRepository;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class EavisViewModel_Factory implements Factory<EavisViewModel> {
    private final Provider<DnRestRepository> restRepositoryProvider;
    private final Provider<AuthCredentialPreferences> authCredentialPreferencesProvider;

    public EavisViewModel_Factory(Provider<DnRestRepository> restRepositoryProvider, Provider<AuthCredentialPreferences> authCredentialPreferencesProvider) {
        this.restRepositoryProvider = restRepositoryProvider;
        this.authCredentialPreferencesProvider = authCredentialPreferencesProvider;
    }

    /**
     * Builds a new view model on each call; the repository is resolved before the preferences, so
     * a failing repository provider stops before the preferences are asked for.
     */
    @Override
    public EavisViewModel get() {
        return newInstance(this.restRepositoryProvider.get(), this.authCredentialPreferencesProvider.get());
    }

    public static EavisViewModel_Factory create(Provider<DnRestRepository> restRepositoryProvider, Provider<AuthCredentialPreferences> authCredentialPreferencesProvider) {
        return new EavisViewModel_Factory(restRepositoryProvider, authCredentialPreferencesProvider);
    }

    /**
     * Direct construction path for callers that already hold both dependencies.
     */
    public static EavisViewModel newInstance(DnRestRepository restRepository, AuthCredentialPreferences authCredentialPreferences) {
        return new EavisViewModel(restRepository, authCredentialPreferences);
    }
}
