/*
 * Creates a LiveFeedPlayerViewModel from a single AppBarRenderer. The stored Provider is asked
 * once per get(), and its value goes through newInstance to the view model's constructor, so every
 * get() call returns a new view model. create and newInstance offer static routes that avoid the
 * constructor and the provider respectively.
 */
package no.dn.dn2020.ui.feed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.util.ui.navigation.AppBarRenderer;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveFeedPlayerViewModel_Factory implements Factory<LiveFeedPlayerViewModel> {
  private final Provider<AppBarRenderer> appBarRendererProvider;

  public LiveFeedPlayerViewModel_Factory(Provider<AppBarRenderer> appBarRendererProvider) {
    this.appBarRendererProvider = appBarRendererProvider;
  }

  @Override
  public LiveFeedPlayerViewModel get() {
    return newInstance(appBarRendererProvider.get());
  }

  public static LiveFeedPlayerViewModel_Factory create(
      Provider<AppBarRenderer> appBarRendererProvider) {
    return new LiveFeedPlayerViewModel_Factory(appBarRendererProvider);
  }

  public static LiveFeedPlayerViewModel newInstance(AppBarRenderer appBarRenderer) {
    return new LiveFeedPlayerViewModel(appBarRenderer);
  }
}
