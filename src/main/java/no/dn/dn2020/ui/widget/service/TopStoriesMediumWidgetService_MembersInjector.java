/*
 * Provides a TopStoriesMediumWidgetService with a Picasso instance and its
 * TopStoriesMediumPreferences by implementing Dagger's MembersInjector. create mirrors the
 * constructor and only stores the two providers. Each injectMembers call gets one value from each
 * provider, Picasso first, and gives it to a static setter that writes the matching service field
 * directly.
 */
package no.dn.dn2020.ui.widget.service;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.ui.widget.preference.TopStoriesMediumPreferences;

@QualifierMetadata
@DaggerGenerated
public final class TopStoriesMediumWidgetService_MembersInjector
    implements MembersInjector<TopStoriesMediumWidgetService> {
  /**
   * Not checked for null here; a missing provider shows up as a NullPointerException on the first
   * injection.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<TopStoriesMediumPreferences> topStoriesMediumPreferencesProvider;

  public TopStoriesMediumWidgetService_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<TopStoriesMediumPreferences> topStoriesMediumPreferencesProvider) {
    this.picassoProvider = picassoProvider;
    this.topStoriesMediumPreferencesProvider = topStoriesMediumPreferencesProvider;
  }

  public static MembersInjector<TopStoriesMediumWidgetService> create(
      Provider<Picasso> picassoProvider,
      Provider<TopStoriesMediumPreferences> topStoriesMediumPreferencesProvider) {
    return new TopStoriesMediumWidgetService_MembersInjector(picassoProvider, topStoriesMediumPreferencesProvider);
  }

  @Override
  public void injectMembers(TopStoriesMediumWidgetService instance) {
    injectPicasso(instance, picassoProvider.get());
    // Reached only if the Picasso provider returned normally, so a failure there leaves the
    // preferences field unassigned.
    injectTopStoriesMediumPreferences(instance, topStoriesMediumPreferencesProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.service.TopStoriesMediumWidgetService.picasso")
  public static void injectPicasso(TopStoriesMediumWidgetService instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.service.TopStoriesMediumWidgetService.topStoriesMediumPreferences")
  public static void injectTopStoriesMediumPreferences(TopStoriesMediumWidgetService instance,
      TopStoriesMediumPreferences topStoriesMediumPreferences) {
    // The value is stored as returned, null included.
    instance.topStoriesMediumPreferences = topStoriesMediumPreferences;
  }
}
