/*
 * Sets the rest repository, medium-sized preferences and analytics manager fields of a
 * TopStoriesMediumWidget that has already been constructed. The constructor and create only keep
 * the three providers, and no value is requested from them until injectMembers runs. Each
 * injectMembers call takes one value from every provider and routes it through the public static
 * setter for the matching field. Those setters can also be called on their own with a value in
 * hand, which fills just that one field and leaves the other two unchanged.
 */
package no.dn.dn2020.ui.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.ui.widget.preference.TopStoriesMediumPreferences;
import no.dn.dn2020.usecase.analytics.AnalyticsManager;

@QualifierMetadata
@DaggerGenerated
public final class TopStoriesMediumWidget_MembersInjector implements MembersInjector<TopStoriesMediumWidget> {
  /**
   * A Provider is held rather than a value, so every injectMembers call fetches again and uses
   * whatever it returns then.
   */
  private final Provider<DnRestRepository> dnRestRepositoryProvider;

  private final Provider<TopStoriesMediumPreferences> topStoriesMediumPreferencesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public TopStoriesMediumWidget_MembersInjector(
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<TopStoriesMediumPreferences> topStoriesMediumPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dnRestRepositoryProvider = dnRestRepositoryProvider;
    this.topStoriesMediumPreferencesProvider = topStoriesMediumPreferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<TopStoriesMediumWidget> create(
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<TopStoriesMediumPreferences> topStoriesMediumPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Builds the injector and returns it typed only as the MembersInjector interface.
    return new TopStoriesMediumWidget_MembersInjector(dnRestRepositoryProvider, topStoriesMediumPreferencesProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(TopStoriesMediumWidget instance) {
    // The fields are set in this fixed order; if any get call throws, the fields that follow it
    // are left unassigned.
    injectDnRestRepository(instance, dnRestRepositoryProvider.get());
    injectTopStoriesMediumPreferences(instance, topStoriesMediumPreferencesProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.TopStoriesMediumWidget.analyticsManager")
  public static void injectAnalyticsManager(TopStoriesMediumWidget instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.TopStoriesMediumWidget.dnRestRepository")
  public static void injectDnRestRepository(TopStoriesMediumWidget instance,
      DnRestRepository dnRestRepository) {
    // A plain field assignment, so the field must be visible from this package, and a null
    // instance throws NullPointerException.
    instance.dnRestRepository = dnRestRepository;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.TopStoriesMediumWidget.topStoriesMediumPreferences")
  public static void injectTopStoriesMediumPreferences(TopStoriesMediumWidget instance,
      TopStoriesMediumPreferences topStoriesMediumPreferences) {
    instance.topStoriesMediumPreferences = topStoriesMediumPreferences;
  }
}
