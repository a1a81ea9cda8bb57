/*
 * Supplies a LatestMediumWidgetService with LatestMediumPreferences and a Picasso instance through
 * Dagger's MembersInjector interface. The constructor and the equivalent create factory only keep
 * the two providers. Nothing is fetched until injectMembers, which gets one value from each
 * provider and hands it to a static setter that writes the service field.
 */
package no.dn.dn2020.ui.widget.service;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.ui.widget.preference.LatestMediumPreferences;

@QualifierMetadata
@DaggerGenerated
public final class LatestMediumWidgetService_MembersInjector
    implements MembersInjector<LatestMediumWidgetService> {
  private final Provider<LatestMediumPreferences> latestMediumPreferencesProvider;

  /**
   * Stored without a null check; a null provider fails with NullPointerException at injection
   * time, not here.
   */
  private final Provider<Picasso> picassoProvider;

  public LatestMediumWidgetService_MembersInjector(
      Provider<LatestMediumPreferences> latestMediumPreferencesProvider,
      Provider<Picasso> picassoProvider) {
    this.latestMediumPreferencesProvider = latestMediumPreferencesProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<LatestMediumWidgetService> create(
      Provider<LatestMediumPreferences> latestMediumPreferencesProvider,
      Provider<Picasso> picassoProvider) {
    return new LatestMediumWidgetService_MembersInjector(latestMediumPreferencesProvider, picassoProvider);
  }

  @Override
  public void injectMembers(LatestMediumWidgetService instance) {
    injectLatestMediumPreferences(instance, latestMediumPreferencesProvider.get());
    // Order matters when a provider fails: an exception from the first provider leaves both fields
    // untouched, while one from this provider leaves the preferences set but picasso not.
    injectPicasso(instance, picassoProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.service.LatestMediumWidgetService.latestMediumPreferences")
  public static void injectLatestMediumPreferences(LatestMediumWidgetService instance,
      LatestMediumPreferences latestMediumPreferences) {
    instance.latestMediumPreferences = latestMediumPreferences;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.service.LatestMediumWidgetService.picasso")
  public static void injectPicasso(LatestMediumWidgetService instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
