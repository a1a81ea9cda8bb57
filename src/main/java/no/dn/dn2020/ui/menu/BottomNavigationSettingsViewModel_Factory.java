/*
 * Builds BottomNavigationSettingsViewModel instances for Dagger, passing in bottom-navigation
 * preferences taken from a provider. get() resolves the provider on each call and hands the value
 * to newInstance, which calls the view model constructor.
 */
package no.dn.dn2020.ui.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.BottomNavigationPreferences;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BottomNavigationSettingsViewModel_Factory implements Factory<BottomNavigationSettingsViewModel> {
    private final Provider<BottomNavigationPreferences> bottomNavigationPreferencesProvider;

    public BottomNavigationSettingsViewModel_Factory(Provider<BottomNavigationPreferences> bottomNavigationPreferencesProvider) {
        this.bottomNavigationPreferencesProvider = bottomNavigationPreferencesProvider;
    }

    /**
     * Every call constructs a new view model; only the preferences object may be shared, depending
     * on its binding.
     */
    @Override
    public BottomNavigationSettingsViewModel get() {
        return newInstance(this.bottomNavigationPreferencesProvider.get());
    }

    public static BottomNavigationSettingsViewModel_Factory create(Provider<BottomNavigationPreferences> bottomNavigationPreferencesProvider) {
        return new BottomNavigationSettingsViewModel_Factory(bottomNavigationPreferencesProvider);
    }

    /**
     * Lets callers that already hold the preferences build the view model without any provider.
     */
    public static BottomNavigationSettingsViewModel newInstance(BottomNavigationPreferences bottomNavigationPreferences) {
        return new BottomNavigationSettingsViewModel(bottomNavigationPreferences);
    }
}
