/*
 * Supplies a LatestMediumWidget with its rest repository, medium-sized preferences and analytics
 * manager by writing straight into its fields. The constructor and create only store the
 * providers, and no value is taken from them before injectMembers runs on an existing widget.
 * injectMembers asks every provider once per call and forwards each result to the public static
 * setter for that field. Each setter can also be used by itself with a ready value, which sets
 * only that field and leaves the remaining two unchanged.
 */
package no.dn.dn2020.ui.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.ui.widget.preference.LatestMediumPreferences;
import no.dn.dn2020.usecase.analytics.AnalyticsManager;

@QualifierMetadata
@DaggerGenerated
public final class LatestMediumWidget_MembersInjector implements MembersInjector<LatestMediumWidget> {
  /**
   * A Provider is stored instead of a value, so every injectMembers call gets a fresh result from
   * it.
   */
  private final Provider<DnRestRepository> dnRestRepositoryProvider;

  private final Provider<LatestMediumPreferences> latestMediumPreferencesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LatestMediumWidget_MembersInjector(Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<LatestMediumPreferences> latestMediumPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dnRestRepositoryProvider = dnRestRepositoryProvider;
    this.latestMediumPreferencesProvider = latestMediumPreferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<LatestMediumWidget> create(
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<LatestMediumPreferences> latestMediumPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Wraps the constructor and returns the injector typed only as the MembersInjector interface.
    return new LatestMediumWidget_MembersInjector(dnRestRepositoryProvider, latestMediumPreferencesProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(LatestMediumWidget instance) {
    // Order is fixed at repository, preferences, analytics; if a get call throws, the later fields
    // are never written.
    injectDnRestRepository(instance, dnRestRepositoryProvider.get());
    injectLatestMediumPreferences(instance, latestMediumPreferencesProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.LatestMediumWidget.analyticsManager")
  public static void injectAnalyticsManager(LatestMediumWidget instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.LatestMediumWidget.dnRestRepository")
  public static void injectDnRestRepository(LatestMediumWidget instance,
      DnRestRepository dnRestRepository) {
    // Direct field write, so the field has to be visible from this package; a null instance raises
    // a NullPointerException.
    instance.dnRestRepository = dnRestRepository;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.LatestMediumWidget.latestMediumPreferences")
  public static void injectLatestMediumPreferences(LatestMediumWidget instance,
      LatestMediumPreferences latestMediumPreferences) {
    instance.latestMediumPreferences = latestMediumPreferences;
  }
}
