/*
 * Injects a rest repository, a preferences object and an analytics manager into the fields of a
 * LatestLargeWidget. The constructor and create merely store the three providers, and the first
 * fetch from any of them happens in injectMembers. Each call there pulls one value per provider
 * and passes it to the public static setter for that field. The widget must already exist when
 * injectMembers runs, and the setters may be called on their own to fill a single field from a
 * value the caller already holds.
 */
package no.dn.dn2020.ui.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.ui.widget.preference.LatestLargePreferences;
import no.dn.dn2020.usecase.analytics.AnalyticsManager;

@QualifierMetadata
@DaggerGenerated
public final class LatestLargeWidget_MembersInjector implements MembersInjector<LatestLargeWidget> {
  /**
   * Holding the provider, not a value, means each injectMembers call fetches again and uses
   * whatever it returns.
   */
  private final Provider<DnRestRepository> dnRestRepositoryProvider;

  private final Provider<LatestLargePreferences> latestLargePreferencesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LatestLargeWidget_MembersInjector(Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<LatestLargePreferences> latestLargePreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dnRestRepositoryProvider = dnRestRepositoryProvider;
    this.latestLargePreferencesProvider = latestLargePreferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<LatestLargeWidget> create(
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<LatestLargePreferences> latestLargePreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Returns the new injector typed only as the MembersInjector interface.
    return new LatestLargeWidget_MembersInjector(dnRestRepositoryProvider, latestLargePreferencesProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(LatestLargeWidget instance) {
    // The repository is set first, then the preferences, then analytics; an exception from a get
    // call stops the fields after it from being set.
    injectDnRestRepository(instance, dnRestRepositoryProvider.get());
    injectLatestLargePreferences(instance, latestLargePreferencesProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.LatestLargeWidget.analyticsManager")
  public static void injectAnalyticsManager(LatestLargeWidget instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.LatestLargeWidget.dnRestRepository")
  public static void injectDnRestRepository(LatestLargeWidget instance,
      DnRestRepository dnRestRepository) {
    // Writes the field directly, so it must be accessible from this package; a null instance
    // throws NullPointerException.
    instance.dnRestRepository = dnRestRepository;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.LatestLargeWidget.latestLargePreferences")
  public static void injectLatestLargePreferences(LatestLargeWidget instance,
      LatestLargePreferences latestLargePreferences) {
    instance.latestLargePreferences = latestLargePreferences;
  }
}
