/*
 * Creates FavoritePagerViewModel instances for Dagger from a single AppBarRenderer provider. get()
 * reads the provider on each call and passes the value to newInstance, which holds the constructor
 * call.
 */
package no.dn.dn2020.ui.favorite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.util.ui.navigation.AppBarRenderer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritePagerViewModel_Factory implements Factory<FavoritePagerViewModel> {
  private final Provider<AppBarRenderer> appBarRendererProvider;

  public FavoritePagerViewModel_Factory(Provider<AppBarRenderer> appBarRendererProvider) {
    this.appBarRendererProvider = appBarRendererProvider;
  }

  @Override
  public FavoritePagerViewModel get() {
    // Each call builds a new view model; whether the renderer is shared between them depends on
    // what the provider returns.
    return newInstance(appBarRendererProvider.get());
  }

  public static FavoritePagerViewModel_Factory create(
      Provider<AppBarRenderer> appBarRendererProvider) {
    return new FavoritePagerViewModel_Factory(appBarRendererProvider);
  }

  public static FavoritePagerViewModel newInstance(AppBarRenderer appBarRenderer) {
    return new FavoritePagerViewModel(appBarRenderer);
  }
}
