/*
 * Puts a rest repository, a preferences object and an analytics manager into the fields of a
 * TopStoriesLargeWidget instance. The constructor and create store the three providers and nothing
 * else, so no dependency is fetched until injectMembers is called on a widget built elsewhere.
 * injectMembers asks each provider for one value per call and passes it to the public static
 * setter for that field. The setters also stand alone, letting a caller with a value at hand set a
 * single field without a Provider and without touching the other two fields.
 */
package no.dn.dn2020.ui.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.ui.widget.preference.TopStoriesLargePreferences;
import no.dn.dn2020.usecase.analytics.AnalyticsManager;

@QualifierMetadata
@DaggerGenerated
public final class TopStoriesLargeWidget_MembersInjector implements MembersInjector<TopStoriesLargeWidget> {
  /**
   * Provider, not value, is kept, so every injectMembers call asks again and uses the result it
   * gets at that moment.
   */
  private final Provider<DnRestRepository> dnRestRepositoryProvider;

  private final Provider<TopStoriesLargePreferences> topStoriesLargePreferencesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public TopStoriesLargeWidget_MembersInjector(Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<TopStoriesLargePreferences> topStoriesLargePreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dnRestRepositoryProvider = dnRestRepositoryProvider;
    this.topStoriesLargePreferencesProvider = topStoriesLargePreferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<TopStoriesLargeWidget> create(
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<TopStoriesLargePreferences> topStoriesLargePreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Same as calling the constructor, but the result is typed only as the MembersInjector
    // interface.
    return new TopStoriesLargeWidget_MembersInjector(dnRestRepositoryProvider, topStoriesLargePreferencesProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(TopStoriesLargeWidget instance) {
    // Repository first, then preferences, then analytics; an exception from any get call leaves
    // the remaining fields unset on this widget.
    injectDnRestRepository(instance, dnRestRepositoryProvider.get());
    injectTopStoriesLargePreferences(instance, topStoriesLargePreferencesProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.TopStoriesLargeWidget.analyticsManager")
  public static void injectAnalyticsManager(TopStoriesLargeWidget instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.TopStoriesLargeWidget.dnRestRepository")
  public static void injectDnRestRepository(TopStoriesLargeWidget instance,
      DnRestRepository dnRestRepository) {
    // Writes directly into the widget's field, which must be visible from this package; a null
    // instance throws a NullPointerException.
    instance.dnRestRepository = dnRestRepository;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.TopStoriesLargeWidget.topStoriesLargePreferences")
  public static void injectTopStoriesLargePreferences(TopStoriesLargeWidget instance,
      TopStoriesLargePreferences topStoriesLargePreferences) {
    instance.topStoriesLargePreferences = topStoriesLargePreferences;
  }
}
