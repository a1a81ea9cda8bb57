/*
 * Creates AboutDnViewModel instances for Dagger from five providers. create builds the factory,
 * and get() reads every provider once per call and hands the values to newInstance. newInstance
 * holds the one constructor call and can be used directly by code that already has the five
 * values.
 */
package no.dn.dn2020.ui.aboutdn;

import android.util.DisplayMetrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.util.Assets;
import no.dn.dn2020.util.ui.aboutdn.AboutDnViewHolderFactory;
import no.dn.dn2020.util.ui.navigation.AppBarRenderer;

/**
 * No scope name is recorded here, unlike the activity scope noted for MainViewModel. The factory
 * caches nothing, so each get() builds a separate AboutDnViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutDnViewModel_Factory implements Factory<AboutDnViewModel> {
  private final Provider<Assets> assetsProvider;

  private final Provider<DisplayMetrics> displayMetricsProvider;

  private final Provider<AppBarRenderer> appBarRendererProvider;

  private final Provider<AboutDnViewHolderFactory> aboutDnViewHolderFactoryProvider;

  private final Provider<DnRestRepository> dnRestRepositoryProvider;

  // Stores providers only; the REST repository, assets and other values are fetched in get(), not
  // at construction.
  public AboutDnViewModel_Factory(Provider<Assets> assetsProvider,
      Provider<DisplayMetrics> displayMetricsProvider,
      Provider<AppBarRenderer> appBarRendererProvider,
      Provider<AboutDnViewHolderFactory> aboutDnViewHolderFactoryProvider,
      Provider<DnRestRepository> dnRestRepositoryProvider) {
    this.assetsProvider = assetsProvider;
    this.displayMetricsProvider = displayMetricsProvider;
    this.appBarRendererProvider = appBarRendererProvider;
    this.aboutDnViewHolderFactoryProvider = aboutDnViewHolderFactoryProvider;
    this.dnRestRepositoryProvider = dnRestRepositoryProvider;
  }

  @Override
  public AboutDnViewModel get() {
    // Providers are read in constructor order, and any value they return, null included, is passed
    // on unchecked.
    return newInstance(assetsProvider.get(), displayMetricsProvider.get(), appBarRendererProvider.get(), aboutDnViewHolderFactoryProvider.get(), dnRestRepositoryProvider.get());
  }

  public static AboutDnViewModel_Factory create(Provider<Assets> assetsProvider,
      Provider<DisplayMetrics> displayMetricsProvider,
      Provider<AppBarRenderer> appBarRendererProvider,
      Provider<AboutDnViewHolderFactory> aboutDnViewHolderFactoryProvider,
      Provider<DnRestRepository> dnRestRepositoryProvider) {
    return new AboutDnViewModel_Factory(assetsProvider, displayMetricsProvider, appBarRendererProvider, aboutDnViewHolderFactoryProvider, dnRestRepositoryProvider);
  }

  // Argument order must stay in step with the AboutDnViewModel constructor, which both get() and
  // outside callers reach through here.
  public static AboutDnViewModel newInstance(Assets assets, DisplayMetrics displayMetrics,
      AppBarRenderer appBarRenderer, AboutDnViewHolderFactory aboutDnViewHolderFactory,
      DnRestRepository dnRestRepository) {
    return new AboutDnViewModel(assets, displayMetrics, appBarRenderer, aboutDnViewHolderFactory, dnRestRepository);
  }
}
