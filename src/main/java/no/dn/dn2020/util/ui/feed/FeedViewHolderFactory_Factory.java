/*
 * Builds FeedViewHolderFactory objects for injection from six dependencies: the Picasso request
 * creator factory, assets, display metrics, the bookmark and newsletter preference stores, and a
 * label theme factory. The constructor or create() stores the six providers, and get() resolves
 * them all and hands the values to newInstance(), which calls the constructor. Nothing is cached
 * here, so every get() produces a separate FeedViewHolderFactory, and the activity scope in the
 * annotation is not applied by this class.
 */
package no.dn.dn2020.util.ui.feed;

import android.util.DisplayMetrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.BookmarkPreferences;
import no.dn.dn2020.data.preference.NewsletterPreferences;
import no.dn.dn2020.ui.theme.LabelThemeFactory;
import no.dn.dn2020.util.Assets;
import no.dn.dn2020.util.picasso.PicassoRequestCreatorFactory;

@ScopeMetadata("no.dn.dn2020.di.util.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class FeedViewHolderFactory_Factory implements Factory<FeedViewHolderFactory> {
  /**
   * This field comes first because FeedViewHolderFactory's constructor takes the Picasso request
   * creator factory first. Fields, parameters and arguments follow the same order in every member
   * here.
   */
  private final Provider<PicassoRequestCreatorFactory> picassoRequestCreatorFactoryProvider;

  private final Provider<Assets> assetsProvider;

  private final Provider<DisplayMetrics> displayMetricsProvider;

  private final Provider<BookmarkPreferences> bookmarkPreferencesProvider;

  private final Provider<NewsletterPreferences> newsletterPreferencesProvider;

  private final Provider<LabelThemeFactory> labelThemeFactoryProvider;

  public FeedViewHolderFactory_Factory(
      Provider<PicassoRequestCreatorFactory> picassoRequestCreatorFactoryProvider,
      Provider<Assets> assetsProvider, Provider<DisplayMetrics> displayMetricsProvider,
      Provider<BookmarkPreferences> bookmarkPreferencesProvider,
      Provider<NewsletterPreferences> newsletterPreferencesProvider,
      Provider<LabelThemeFactory> labelThemeFactoryProvider) {
    this.picassoRequestCreatorFactoryProvider = picassoRequestCreatorFactoryProvider;
    this.assetsProvider = assetsProvider;
    this.displayMetricsProvider = displayMetricsProvider;
    this.bookmarkPreferencesProvider = bookmarkPreferencesProvider;
    this.newsletterPreferencesProvider = newsletterPreferencesProvider;
    this.labelThemeFactoryProvider = labelThemeFactoryProvider;
  }

  @Override
  public FeedViewHolderFactory get() {
    // Each provider is queried once per call, left to right. If the preference providers return
    // shared stores, every FeedViewHolderFactory built here sees the same bookmark and newsletter
    // state.
    return newInstance(picassoRequestCreatorFactoryProvider.get(), assetsProvider.get(), displayMetricsProvider.get(), bookmarkPreferencesProvider.get(), newsletterPreferencesProvider.get(), labelThemeFactoryProvider.get());
  }

  public static FeedViewHolderFactory_Factory create(
      Provider<PicassoRequestCreatorFactory> picassoRequestCreatorFactoryProvider,
      Provider<Assets> assetsProvider, Provider<DisplayMetrics> displayMetricsProvider,
      Provider<BookmarkPreferences> bookmarkPreferencesProvider,
      Provider<NewsletterPreferences> newsletterPreferencesProvider,
      Provider<LabelThemeFactory> labelThemeFactoryProvider) {
    return new FeedViewHolderFactory_Factory(picassoRequestCreatorFactoryProvider, assetsProvider, displayMetricsProvider, bookmarkPreferencesProvider, newsletterPreferencesProvider, labelThemeFactoryProvider);
  }

  /**
   * Takes resolved values directly. None is null-checked, so a null argument passes straight to
   * the FeedViewHolderFactory constructor.
   */
  public static FeedViewHolderFactory newInstance(
      PicassoRequestCreatorFactory picassoRequestCreatorFactory, Assets assets,
      DisplayMetrics displayMetrics, BookmarkPreferences bookmarkPreferences,
      NewsletterPreferences newsletterPreferences, LabelThemeFactory labelThemeFactory) {
    return new FeedViewHolderFactory(picassoRequestCreatorFactory, assets, displayMetrics, bookmarkPreferences, newsletterPreferences, labelThemeFactory);
  }
}
