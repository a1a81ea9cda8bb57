/*
 * Fills the ratingUtils field of a FeedFragment. The constructor and create only keep a Provider.
 * Each injectMembers call takes one RatingUtils from that Provider and passes it to the static
 * injectRatingUtils, which assigns the field and can also be called directly with an existing
 * instance.
 */
package no.dn.dn2020.ui.feed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.domain.rating.RatingUtils;

@QualifierMetadata
@DaggerGenerated
public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<RatingUtils> ratingUtilsProvider;

  public FeedFragment_MembersInjector(Provider<RatingUtils> ratingUtilsProvider) {
    this.ratingUtilsProvider = ratingUtilsProvider;
  }

  public static MembersInjector<FeedFragment> create(Provider<RatingUtils> ratingUtilsProvider) {
    return new FeedFragment_MembersInjector(ratingUtilsProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // The provider is asked again on every call, so whether two fragments share one RatingUtils
    // depends on how that Provider is bound.
    injectRatingUtils(instance, ratingUtilsProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.feed.FeedFragment.ratingUtils")
  public static void injectRatingUtils(FeedFragment instance, RatingUtils ratingUtils) {
    instance.ratingUtils = ratingUtils;
  }
}
