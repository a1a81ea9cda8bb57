/*
 * Creates RatingUtils objects from the rating preferences held in a single provider. get()
 * resolves the preferences, and newInstance passes them to the RatingUtils constructor.
 */
package no.dn.dn2020.domain.rating;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.RatingInfoPreferences;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingUtils_Factory implements Factory<RatingUtils> {
  private final Provider<RatingInfoPreferences> ratingPreferencesProvider;

  public RatingUtils_Factory(Provider<RatingInfoPreferences> ratingPreferencesProvider) {
    this.ratingPreferencesProvider = ratingPreferencesProvider;
  }

  @Override
  public RatingUtils get() {
    // The preferences are requested again on each call and a new RatingUtils is returned, since no
    // result is kept.
    return newInstance(ratingPreferencesProvider.get());
  }

  public static RatingUtils_Factory create(
      Provider<RatingInfoPreferences> ratingPreferencesProvider) {
    return new RatingUtils_Factory(ratingPreferencesProvider);
  }

  public static RatingUtils newInstance(RatingInfoPreferences ratingPreferences) {
    return new RatingUtils(ratingPreferences);
  }
}
