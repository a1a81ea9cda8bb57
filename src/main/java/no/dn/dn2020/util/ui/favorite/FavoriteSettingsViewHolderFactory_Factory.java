/*
 * Builds FavoriteSettingsViewHolderFactory objects for injection from five dependencies: assets,
 * display metrics, a factory for Picasso request creators, and two theme factories, one for
 * favorite settings and one for labels. The constructor or create() captures the providers once.
 * On each get(), every provider is queried and the results are handed to newInstance(), which
 * calls the constructor. Because no instance is stored, every get() returns a new object, and this
 * class does not enforce the activity scope recorded in the annotation.
 */
package no.dn.dn2020.util.ui.favorite;

import android.util.DisplayMetrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.ui.theme.FavoriteSettingsThemeFactory;
import no.dn.dn2020.ui.theme.LabelThemeFactory;
import no.dn.dn2020.util.Assets;
import no.dn.dn2020.util.picasso.PicassoRequestCreatorFactory;

@ScopeMetadata("no.dn.dn2020.di.util.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class FavoriteSettingsViewHolderFactory_Factory implements Factory<FavoriteSettingsViewHolderFactory> {
  private final Provider<Assets> assetsProvider;

  private final Provider<DisplayMetrics> displayMetricsProvider;

  /**
   * When this provider is a PicassoRequestCreatorFactory_Factory, each get() below also creates a
   * new PicassoRequestCreatorFactory around whatever Picasso that factory's provider returns.
   */
  private final Provider<PicassoRequestCreatorFactory> picassoRequestCreatorFactoryProvider;

  private final Provider<FavoriteSettingsThemeFactory> favoriteSettingsThemeFactoryProvider;

  private final Provider<LabelThemeFactory> labelThemeFactoryProvider;

  public FavoriteSettingsViewHolderFactory_Factory(Provider<Assets> assetsProvider,
      Provider<DisplayMetrics> displayMetricsProvider,
      Provider<PicassoRequestCreatorFactory> picassoRequestCreatorFactoryProvider,
      Provider<FavoriteSettingsThemeFactory> favoriteSettingsThemeFactoryProvider,
      Provider<LabelThemeFactory> labelThemeFactoryProvider) {
    this.assetsProvider = assetsProvider;
    this.displayMetricsProvider = displayMetricsProvider;
    this.picassoRequestCreatorFactoryProvider = picassoRequestCreatorFactoryProvider;
    this.favoriteSettingsThemeFactoryProvider = favoriteSettingsThemeFactoryProvider;
    this.labelThemeFactoryProvider = labelThemeFactoryProvider;
  }

  @Override
  public FavoriteSettingsViewHolderFactory get() {
    // The five arguments are evaluated left to right in the constructor's order. An exception
    // thrown by any provider aborts construction and propagates to the caller of get().
    return newInstance(assetsProvider.get(), displayMetricsProvider.get(), picassoRequestCreatorFactoryProvider.get(), favoriteSettingsThemeFactoryProvider.get(), labelThemeFactoryProvider.get());
  }

  public static FavoriteSettingsViewHolderFactory_Factory create(Provider<Assets> assetsProvider,
      Provider<DisplayMetrics> displayMetricsProvider,
      Provider<PicassoRequestCreatorFactory> picassoRequestCreatorFactoryProvider,
      Provider<FavoriteSettingsThemeFactory> favoriteSettingsThemeFactoryProvider,
      Provider<LabelThemeFactory> labelThemeFactoryProvider) {
    return new FavoriteSettingsViewHolderFactory_Factory(assetsProvider, displayMetricsProvider, picassoRequestCreatorFactoryProvider, favoriteSettingsThemeFactoryProvider, labelThemeFactoryProvider);
  }

  /**
   * Lets a caller build the object directly when all five values are already at hand. No argument
   * is checked for null before it reaches the constructor.
   */
  public static FavoriteSettingsViewHolderFactory newInstance(Assets assets,
      DisplayMetrics displayMetrics, PicassoRequestCreatorFactory picassoRequestCreatorFactory,
      FavoriteSettingsThemeFactory favoriteSettingsThemeFactory,
      LabelThemeFactory labelThemeFactory) {
    return new FavoriteSettingsViewHolderFactory(assets, displayMetrics, picassoRequestCreatorFactory, favoriteSettingsThemeFactory, labelThemeFactory);
  }
}
