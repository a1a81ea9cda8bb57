/*
 * Creates AppReviewManager objects from a Context and a RatingUtils, each resolved from its
 * provider when get() is called and then handed to newInstance. Its annotations record an activity
 * scope and an activity-context qualifier, not the singleton scope recorded by the other
 * factories.
 */
package no.dn.dn2020.domain.rating;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("no.dn.dn2020.di.util.ActivityScope")
@QualifierMetadata("no.dn.dn2020.di.util.ActivityContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppReviewManager_Factory implements Factory<AppReviewManager> {
  private final Provider<Context> contextProvider;

  private final Provider<RatingUtils> ratingUtilsProvider;

  public AppReviewManager_Factory(Provider<Context> contextProvider,
      Provider<RatingUtils> ratingUtilsProvider) {
    this.contextProvider = contextProvider;
    this.ratingUtilsProvider = ratingUtilsProvider;
  }

  @Override
  public AppReviewManager get() {
    // The Context is resolved before the RatingUtils, and both are fetched again on every call.
    return newInstance(contextProvider.get(), ratingUtilsProvider.get());
  }

  public static AppReviewManager_Factory create(Provider<Context> contextProvider,
      Provider<RatingUtils> ratingUtilsProvider) {
    return new AppReviewManager_Factory(contextProvider, ratingUtilsProvider);
  }

  public static AppReviewManager newInstance(Context context, RatingUtils ratingUtils) {
    return new AppReviewManager(context, ratingUtils);
  }
}
