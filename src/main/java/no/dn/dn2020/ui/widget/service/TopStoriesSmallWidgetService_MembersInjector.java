/*
 * Sets the TopStoriesSmallPreferences field of a TopStoriesSmallWidgetService, acting as a Dagger
 * MembersInjector with one dependency. The provider from create or the constructor is kept and
 * consulted on each injectMembers call, and the static setter does the field assignment.
 */
package no.dn.dn2020.ui.widget.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.ui.widget.preference.TopStoriesSmallPreferences;

@QualifierMetadata
@DaggerGenerated
public final class TopStoriesSmallWidgetService_MembersInjector
    implements MembersInjector<TopStoriesSmallWidgetService> {
  /**
   * Resolved per injection rather than at construction, so the preferences object is only created
   * or looked up when a service is injected.
   */
  private final Provider<TopStoriesSmallPreferences> topStoriesSmallPreferencesProvider;

  public TopStoriesSmallWidgetService_MembersInjector(
      Provider<TopStoriesSmallPreferences> topStoriesSmallPreferencesProvider) {
    this.topStoriesSmallPreferencesProvider = topStoriesSmallPreferencesProvider;
  }

  public static MembersInjector<TopStoriesSmallWidgetService> create(
      Provider<TopStoriesSmallPreferences> topStoriesSmallPreferencesProvider) {
    return new TopStoriesSmallWidgetService_MembersInjector(topStoriesSmallPreferencesProvider);
  }

  @Override
  public void injectMembers(TopStoriesSmallWidgetService instance) {
    injectTopStoriesSmallPreferences(instance, topStoriesSmallPreferencesProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.service.TopStoriesSmallWidgetService.topStoriesSmallPreferences")
  public static void injectTopStoriesSmallPreferences(TopStoriesSmallWidgetService instance,
      TopStoriesSmallPreferences topStoriesSmallPreferences) {
    // Direct assignment, so the service field cannot be private; a repeat injection replaces the
    // previous value.
    instance.topStoriesSmallPreferences = topStoriesSmallPreferences;
  }
}
