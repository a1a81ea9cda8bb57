/*
 * Injects three fields of a TopStoriesLargeWidgetService by implementing Dagger's MembersInjector:
 * a Gson instance, a Picasso instance and its TopStoriesLargePreferences. The three providers are
 * kept from construction, in the same order as create's parameters. injectMembers resolves them
 * one after another and passes each value to its own static setter, which writes the field
 * straight into the service. Those setters may also be used singly with values already at hand.
 */
package no.dn.dn2020.ui.widget.service;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.ui.widget.preference.TopStoriesLargePreferences;

@QualifierMetadata
@DaggerGenerated
public final class TopStoriesLargeWidgetService_MembersInjector
    implements MembersInjector<TopStoriesLargeWidgetService> {
  /**
   * Providers are resolved lazily, once per field per injectMembers call, so how many Gson,
   * Picasso or preferences objects exist depends on their bindings.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<TopStoriesLargePreferences> topStoriesLargePreferencesProvider;

  public TopStoriesLargeWidgetService_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Picasso> picassoProvider,
      Provider<TopStoriesLargePreferences> topStoriesLargePreferencesProvider) {
    this.gsonProvider = gsonProvider;
    this.picassoProvider = picassoProvider;
    this.topStoriesLargePreferencesProvider = topStoriesLargePreferencesProvider;
  }

  public static MembersInjector<TopStoriesLargeWidgetService> create(Provider<Gson> gsonProvider,
      Provider<Picasso> picassoProvider,
      Provider<TopStoriesLargePreferences> topStoriesLargePreferencesProvider) {
    return new TopStoriesLargeWidgetService_MembersInjector(gsonProvider, picassoProvider, topStoriesLargePreferencesProvider);
  }

  @Override
  public void injectMembers(TopStoriesLargeWidgetService instance) {
    // Fields are set in this order, so a provider that throws partway leaves earlier fields set
    // and later ones unset. For example, if the Picasso provider fails, gson is set but picasso
    // and the preferences are not.
    injectGson(instance, gsonProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectTopStoriesLargePreferences(instance, topStoriesLargePreferencesProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.service.TopStoriesLargeWidgetService.gson")
  public static void injectGson(TopStoriesLargeWidgetService instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.service.TopStoriesLargeWidgetService.picasso")
  public static void injectPicasso(TopStoriesLargeWidgetService instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.service.TopStoriesLargeWidgetService.topStoriesLargePreferences")
  public static void injectTopStoriesLargePreferences(TopStoriesLargeWidgetService instance,
      TopStoriesLargePreferences topStoriesLargePreferences) {
    instance.topStoriesLargePreferences = topStoriesLargePreferences;
  }
}
