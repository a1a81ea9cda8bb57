/*
 * Writes LatestSmallPreferences into a LatestSmallWidgetService as a Dagger MembersInjector with a
 * single dependency. The stored provider is resolved on each injectMembers call, and its result
 * goes to the static setter, which assigns the field directly.
 */
package no.dn.dn2020.ui.widget.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.ui.widget.preference.LatestSmallPreferences;

@QualifierMetadata
@DaggerGenerated
public final class LatestSmallWidgetService_MembersInjector
    implements MembersInjector<LatestSmallWidgetService> {
  private final Provider<LatestSmallPreferences> latestSmallPreferencesProvider;

  public LatestSmallWidgetService_MembersInjector(
      Provider<LatestSmallPreferences> latestSmallPreferencesProvider) {
    this.latestSmallPreferencesProvider = latestSmallPreferencesProvider;
  }

  public static MembersInjector<LatestSmallWidgetService> create(
      Provider<LatestSmallPreferences> latestSmallPreferencesProvider) {
    return new LatestSmallWidgetService_MembersInjector(latestSmallPreferencesProvider);
  }

  @Override
  public void injectMembers(LatestSmallWidgetService instance) {
    // Calling injectMembers again on the same service asks the provider again and replaces the
    // earlier value.
    injectLatestSmallPreferences(instance, latestSmallPreferencesProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.service.LatestSmallWidgetService.latestSmallPreferences")
  public static void injectLatestSmallPreferences(LatestSmallWidgetService instance,
      LatestSmallPreferences latestSmallPreferences) {
    // Needs a non-private field in this package; no null check is made.
    instance.latestSmallPreferences = latestSmallPreferences;
  }
}
