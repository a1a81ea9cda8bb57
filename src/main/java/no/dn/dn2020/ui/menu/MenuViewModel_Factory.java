/*
 * Produces MenuViewModel instances for Dagger from seven providers that cover display, rendering,
 * authentication, stored menu preferences, JSON parsing and REST access. get() resolves every
 * provider in field order and forwards the values to newInstance, which calls the view model
 * constructor. create only wraps the constructor.
 */
package no.dn.dn2020.ui.menu;

import android.util.DisplayMetrics;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.MenuPrefernces;
import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.domain.login.AuthManager;
import no.dn.dn2020.util.ui.menu.MenuViewHolderFactory;
import no.dn.dn2020.util.ui.navigation.AppBarRenderer;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
    /**
     * The seven providers are stored unresolved; none is called until get() runs, so building the
     * factory never constructs a dependency.
     */
    private final Provider<DisplayMetrics> displayMetricsProvider;
    private final Provider<AppBarRenderer> appBarRendererProvider;
    private final Provider<MenuViewHolderFactory> menuViewHolderFactoryProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<MenuPrefernces> menuPreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<DnRestRepository> dnRestRepositoryProvider;

    /**
     * Only assigns fields; the argument order mirrors the field order.
     */
    public MenuViewModel_Factory(Provider<DisplayMetrics> displayMetricsProvider, Provider<AppBarRenderer> appBarRendererProvider, Provider<MenuViewHolderFactory> menuViewHolderFactoryProvider, Provider<AuthManager> authManagerProvider, Provider<MenuPrefernces> menuPreferencesProvider, Provider<Gson> gsonProvider, Provider<DnRestRepository> dnRestRepositoryProvider) {
        this.displayMetricsProvider = displayMetricsProvider;
        this.appBarRendererProvider = appBarRendererProvider;
        this.menuViewHolderFactoryProvider = menuViewHolderFactoryProvider;
        this.authManagerProvider = authManagerProvider;
        this.menuPreferencesProvider = menuPreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.dnRestRepositoryProvider = dnRestRepositoryProvider;
    }

    /**
     * Each call yields a new MenuViewModel; Java evaluates the arguments left to right, so the
     * providers are asked in the order of newInstance's parameters, and an exception from one
     * stops the later ones.
     */
    @Override
    public MenuViewModel get() {
        return newInstance(this.displayMetricsProvider.get(), this.appBarRendererProvider.get(), this.menuViewHolderFactoryProvider.get(), this.authManagerProvider.get(), this.menuPreferencesProvider.get(), this.gsonProvider.get(), this.dnRestRepositoryProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same seven providers.
     */
    public static MenuViewModel_Factory create(Provider<DisplayMetrics> displayMetricsProvider, Provider<AppBarRenderer> appBarRendererProvider, Provider<MenuViewHolderFactory> menuViewHolderFactoryProvider, Provider<AuthManager> authManagerProvider, Provider<MenuPrefernces> menuPreferencesProvider, Provider<Gson> gsonProvider, Provider<DnRestRepository> dnRestRepositoryProvider) {
        return new MenuViewModel_Factory(displayMetricsProvider, appBarRendererProvider, menuViewHolderFactoryProvider, authManagerProvider, menuPreferencesProvider, gsonProvider, dnRestRepositoryProvider);
    }

    /**
     * Builds a view model straight from ready dependencies; menuPreferences has the type
     * MenuPrefernces as declared, and nothing here checks any argument for null.
     */
    public static MenuViewModel newInstance(DisplayMetrics displayMetrics, AppBarRenderer appBarRenderer, MenuViewHolderFactory menuViewHolderFactory, AuthManager authManager, MenuPrefernces menuPreferences, Gson gson, DnRestRepository dnRestRepository) {
        return new MenuViewModel(displayMetrics, appBarRenderer, menuViewHolderFactory, authManager, menuPreferences, gson, dnRestRepository);
    }
}
