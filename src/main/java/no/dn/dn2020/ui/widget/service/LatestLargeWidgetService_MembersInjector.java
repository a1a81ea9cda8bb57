/*
 * Injects a LatestLargeWidgetService's LatestLargePreferences and its Picasso image loader,
 * implementing Dagger's MembersInjector. Two providers are stored at construction. injectMembers
 * resolves them in turn and passes each result to its own static setter, which assigns the
 * matching field directly. The setters can also be called one at a time with values supplied by
 * hand.
 */
package no.dn.dn2020.ui.widget.service;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.ui.widget.preference.LatestLargePreferences;

@QualifierMetadata
@DaggerGenerated
public final class LatestLargeWidgetService_MembersInjector
    implements MembersInjector<LatestLargeWidgetService> {
  /**
   * Resolved on every injectMembers call rather than once, so whether services share the value is
   * decided by the provider.
   */
  private final Provider<LatestLargePreferences> latestLargePreferencesProvider;

  private final Provider<Picasso> picassoProvider;

  public LatestLargeWidgetService_MembersInjector(
      Provider<LatestLargePreferences> latestLargePreferencesProvider,
      Provider<Picasso> picassoProvider) {
    this.latestLargePreferencesProvider = latestLargePreferencesProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<LatestLargeWidgetService> create(
      Provider<LatestLargePreferences> latestLargePreferencesProvider,
      Provider<Picasso> picassoProvider) {
    return new LatestLargeWidgetService_MembersInjector(latestLargePreferencesProvider, picassoProvider);
  }

  @Override
  public void injectMembers(LatestLargeWidgetService instance) {
    injectLatestLargePreferences(instance, latestLargePreferencesProvider.get());
    // Runs after the preferences are set; if the preferences provider throws, this line is never
    // reached and picasso stays unassigned.
    injectPicasso(instance, picassoProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.service.LatestLargeWidgetService.latestLargePreferences")
  public static void injectLatestLargePreferences(LatestLargeWidgetService instance,
      LatestLargePreferences latestLargePreferences) {
    instance.latestLargePreferences = latestLargePreferences;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.service.LatestLargeWidgetService.picasso")
  public static void injectPicasso(LatestLargeWidgetService instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
