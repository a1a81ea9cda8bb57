/*
 * Fills the injectable fields of a BottomNavigationSettingsDialogFragment from seven Dagger
 * providers. The five dependencies shared with other dialog fragments are set through
 * BaseDialogFragment_MembersInjector helpers. Display metrics and the analytics manager are
 * written by this class's own static setters. injectMembers must run on an instance before its
 * fields are read, and it pulls one value from every provider on each call.
 */
package no.dn.dn2020.ui.menu;

import android.util.DisplayMetrics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.FrontConfigurationPreferences;
import no.dn.dn2020.domain.login.AuthManager;
import no.dn.dn2020.ui.BaseDialogFragment_MembersInjector;
import no.dn.dn2020.usecase.DnStartupManager;
import no.dn.dn2020.usecase.analytics.AnalyticsManager;
import no.dn.dn2020.util.Assets;
import no.dn.dn2020.util.ui.viewmodel.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class BottomNavigationSettingsDialogFragment_MembersInjector implements MembersInjector<BottomNavigationSettingsDialogFragment> {
    /**
     * Providers are kept instead of values, so each injection asks the binding again; how the
     * binding is scoped decides whether that yields a shared or a new object.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<DnStartupManager> startupManagerProvider;
    private final Provider<Assets> assetsProvider;
    private final Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider;
    private final Provider<DisplayMetrics> displayMetricsProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    /**
     * Stores the providers without calling them; nothing is resolved until injectMembers runs.
     */
    public BottomNavigationSettingsDialogFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<AuthManager> authManagerProvider, Provider<DnStartupManager> startupManagerProvider, Provider<Assets> assetsProvider, Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider, Provider<DisplayMetrics> displayMetricsProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.authManagerProvider = authManagerProvider;
        this.startupManagerProvider = startupManagerProvider;
        this.assetsProvider = assetsProvider;
        this.frontConfigurationPreferencesProvider = frontConfigurationPreferencesProvider;
        this.displayMetricsProvider = displayMetricsProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    /**
     * Static entry point equivalent to calling the constructor with the same seven providers in
     * the same order.
     */
    public static MembersInjector<BottomNavigationSettingsDialogFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<AuthManager> authManagerProvider, Provider<DnStartupManager> startupManagerProvider, Provider<Assets> assetsProvider, Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider, Provider<DisplayMetrics> displayMetricsProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        return new BottomNavigationSettingsDialogFragment_MembersInjector(viewModelFactoryProvider, authManagerProvider, startupManagerProvider, assetsProvider, frontConfigurationPreferencesProvider, displayMetricsProvider, analyticsManagerProvider);
    }

    /**
     * Writes the base-class fields first and the two fields declared on the settings fragment
     * last; this method does not check any value for null, so a provider returning null leaves
     * that field null.
     */
    @Override
    public void injectMembers(BottomNavigationSettingsDialogFragment instance) {
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        BaseDialogFragment_MembersInjector.injectAuthManager(instance, this.authManagerProvider.get());
        BaseDialogFragment_MembersInjector.injectStartupManager(instance, this.startupManagerProvider.get());
        BaseDialogFragment_MembersInjector.injectAssets(instance, this.assetsProvider.get());
        BaseDialogFragment_MembersInjector.injectFrontConfigurationPreferences(instance, this.frontConfigurationPreferencesProvider.get());
        injectDisplayMetrics(instance, this.displayMetricsProvider.get());
        injectAnalyticsManager(instance, this.analyticsManagerProvider.get());
    }

    /**
     * Assigns the field directly, so the field on the fragment must be visible to this package
     * rather than private; the annotation records which field is written.
     */
    @InjectedFieldSignature("no.dn.dn2020.ui.menu.BottomNavigationSettingsDialogFragment.displayMetrics")
    public static void injectDisplayMetrics(BottomNavigationSettingsDialogFragment instance, DisplayMetrics displayMetrics) {
        instance.displayMetrics = displayMetrics;
    }

    /**
     * Public and static, so it can set this one field without building the whole injector.
     */
    @InjectedFieldSignature("no.dn.dn2020.ui.menu.BottomNavigationSettingsDialogFragment.analyticsManager")
    public static void injectAnalyticsManager(BottomNavigationSettingsDialogFragment instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
