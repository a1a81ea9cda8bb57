/*
 * Fills the repository, preferences and analytics fields of a LatestSmallWidget that was created
 * elsewhere. The constructor and create do nothing but keep the three providers. Only
 * injectMembers reads from them, taking one value per provider on each call and handing it to the
 * public static setter for the matching field. A caller that already has a value can call one of
 * those setters directly, which sets just that one field, needs no Provider, and leaves the other
 * two fields as they were.
 */
package no.dn.dn2020.ui.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.ui.widget.preference.LatestSmallPreferences;
import no.dn.dn2020.usecase.analytics.AnalyticsManager;

@QualifierMetadata
@DaggerGenerated
public final class LatestSmallWidget_MembersInjector implements MembersInjector<LatestSmallWidget> {
  /**
   * The provider is stored rather than its value, so each injectMembers call asks it again and
   * uses what it returns then.
   */
  private final Provider<DnRestRepository> dnRestRepositoryProvider;

  private final Provider<LatestSmallPreferences> latestSmallPreferencesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LatestSmallWidget_MembersInjector(Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<LatestSmallPreferences> latestSmallPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dnRestRepositoryProvider = dnRestRepositoryProvider;
    this.latestSmallPreferencesProvider = latestSmallPreferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<LatestSmallWidget> create(
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<LatestSmallPreferences> latestSmallPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Returns the injector typed only as the MembersInjector interface.
    return new LatestSmallWidget_MembersInjector(dnRestRepositoryProvider, latestSmallPreferencesProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(LatestSmallWidget instance) {
    // Fields are filled in this set order; a get call that throws leaves every field after it
    // unassigned.
    injectDnRestRepository(instance, dnRestRepositoryProvider.get());
    injectLatestSmallPreferences(instance, latestSmallPreferencesProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.LatestSmallWidget.analyticsManager")
  public static void injectAnalyticsManager(LatestSmallWidget instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.LatestSmallWidget.dnRestRepository")
  public static void injectDnRestRepository(LatestSmallWidget instance,
      DnRestRepository dnRestRepository) {
    // Assigns the widget's field directly, which must therefore be visible in this package; a null
    // instance throws NullPointerException.
    instance.dnRestRepository = dnRestRepository;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.LatestSmallWidget.latestSmallPreferences")
  public static void injectLatestSmallPreferences(LatestSmallWidget instance,
      LatestSmallPreferences latestSmallPreferences) {
    instance.latestSmallPreferences = latestSmallPreferences;
  }
}
