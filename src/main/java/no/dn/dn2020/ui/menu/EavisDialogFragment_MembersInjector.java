/*
 * Fills the injectable fields of an EavisDialogFragment from eight Dagger providers. Five shared
 * dialog-fragment dependencies are set through BaseDialogFragment_MembersInjector. Display
 * metrics, the intent manager and the error handler are set through this class's static setters.
 * injectMembers must run before the fragment reads any of these fields, and each call draws one
 * value from every provider.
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
import no.dn.dn2020.usecase.DnIntentManager;
import no.dn.dn2020.usecase.DnStartupManager;
import no.dn.dn2020.util.Assets;
import no.dn.dn2020.util.rest.ErrorHandler;
import no.dn.dn2020.util.ui.viewmodel.ViewModelFactory;

/**
 * Implements MembersInjector, so it only sets fields on an instance that something else has
 * already created.
 */
@DaggerGenerated
@QualifierMetadata
public final class EavisDialogFragment_MembersInjector implements MembersInjector<EavisDialogFragment> {
    /**
     * Each field holds a provider, not a value, so the lookup is put off until injectMembers and
     * repeated on every injection.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<DnStartupManager> startupManagerProvider;
    private final Provider<Assets> assetsProvider;
    private final Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider;
    private final Provider<DisplayMetrics> displayMetricsProvider;
    private final Provider<DnIntentManager> dnIntentManagerProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;

    /**
     * Only stores the eight providers; no provider is called here.
     */
    public EavisDialogFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<AuthManager> authManagerProvider, Provider<DnStartupManager> startupManagerProvider, Provider<Assets> assetsProvider, Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider, Provider<DisplayMetrics> displayMetricsProvider, Provider<DnIntentManager> dnIntentManagerProvider, Provider<ErrorHandler> errorHandlerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.authManagerProvider = authManagerProvider;
        this.startupManagerProvider = startupManagerProvider;
        this.assetsProvider = assetsProvider;
        this.frontConfigurationPreferencesProvider = frontConfigurationPreferencesProvider;
        this.displayMetricsProvider = displayMetricsProvider;
        this.dnIntentManagerProvider = dnIntentManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Static shortcut equivalent to the constructor, taking the same providers in the same order.
     */
    public static MembersInjector<EavisDialogFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<AuthManager> authManagerProvider, Provider<DnStartupManager> startupManagerProvider, Provider<Assets> assetsProvider, Provider<FrontConfigurationPreferences> frontConfigurationPreferencesProvider, Provider<DisplayMetrics> displayMetricsProvider, Provider<DnIntentManager> dnIntentManagerProvider, Provider<ErrorHandler> errorHandlerProvider) {
        return new EavisDialogFragment_MembersInjector(viewModelFactoryProvider, authManagerProvider, startupManagerProvider, assetsProvider, frontConfigurationPreferencesProvider, displayMetricsProvider, dnIntentManagerProvider, errorHandlerProvider);
    }

    /**
     * Base-class fields are written before the three fields declared on EavisDialogFragment; if a
     * provider fails partway through, the fields written before it stay set.
     */
    @Override
    public void injectMembers(EavisDialogFragment instance) {
        BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseDialogFragment_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
        BaseDialogFragment_MembersInjector.injectStartupManager(instance, startupManagerProvider.get());
        BaseDialogFragment_MembersInjector.injectAssets(instance, assetsProvider.get());
        BaseDialogFragment_MembersInjector.injectFrontConfigurationPreferences(instance, frontConfigurationPreferencesProvider.get());
        // The last three providers target fields that only this fragment declares.
        injectDisplayMetrics(instance, displayMetricsProvider.get());
        injectDnIntentManager(instance, dnIntentManagerProvider.get());
        injectErrorHandler(instance, errorHandlerProvider.get());
    }

    /**
     * Direct field assignment, so displayMetrics on the fragment must not be private; no null
     * check is made.
     */
    @InjectedFieldSignature("no.dn.dn2020.ui.menu.EavisDialogFragment.displayMetrics")
    public static void injectDisplayMetrics(EavisDialogFragment instance, DisplayMetrics displayMetrics) {
        instance.displayMetrics = displayMetrics;
    }

    /**
     * Writes the intent manager field; it is public and static, so it can be used without an
     * injector instance.
     */
    @InjectedFieldSignature("no.dn.dn2020.ui.menu.EavisDialogFragment.dnIntentManager")
    public static void injectDnIntentManager(EavisDialogFragment instance, DnIntentManager dnIntentManager) {
        instance.dnIntentManager = dnIntentManager;
    }

    /**
     * Writes the error handler field the same way; the annotation string names the exact field it
     * targets.
     */
    @InjectedFieldSignature("no.dn.dn2020.ui.menu.EavisDialogFragment.errorHandler")
    public static void injectErrorHandler(EavisDialogFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

}
