/*
 * Sets two fields on a DnWebFrontFragment, sectionPreferences and dnInterface, from providers kept
 * since construction. Each injectMembers call takes one value from each provider and passes it to
 * a static per-field method that assigns it. Those static methods can also be used alone to set
 * one field with an existing value.
 */
package no.dn.dn2020.ui.front;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.preference.SectionPreferences;
import no.dn.dn2020.util.ui.web.DNInterface;

@QualifierMetadata
@DaggerGenerated
public final class DnWebFrontFragment_MembersInjector implements MembersInjector<DnWebFrontFragment> {
  private final Provider<SectionPreferences> sectionPreferencesProvider;

  private final Provider<DNInterface> dnInterfaceProvider;

  public DnWebFrontFragment_MembersInjector(Provider<SectionPreferences> sectionPreferencesProvider,
      Provider<DNInterface> dnInterfaceProvider) {
    this.sectionPreferencesProvider = sectionPreferencesProvider;
    this.dnInterfaceProvider = dnInterfaceProvider;
  }

  public static MembersInjector<DnWebFrontFragment> create(
      Provider<SectionPreferences> sectionPreferencesProvider,
      Provider<DNInterface> dnInterfaceProvider) {
    return new DnWebFrontFragment_MembersInjector(sectionPreferencesProvider, dnInterfaceProvider);
  }

  @Override
  public void injectMembers(DnWebFrontFragment instance) {
    // sectionPreferences is always set before dnInterface; if the second provider throws, the
    // fragment is left with only the first field filled.
    injectSectionPreferences(instance, sectionPreferencesProvider.get());
    injectDnInterface(instance, dnInterfaceProvider.get());
  }

  /**
   * Writes straight to the field, so the field must stay visible to this package; the annotation
   * string names that field.
   */
  @InjectedFieldSignature("no.dn.dn2020.ui.front.DnWebFrontFragment.sectionPreferences")
  public static void injectSectionPreferences(DnWebFrontFragment instance,
      SectionPreferences sectionPreferences) {
    instance.sectionPreferences = sectionPreferences;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.front.DnWebFrontFragment.dnInterface")
  public static void injectDnInterface(DnWebFrontFragment instance, DNInterface dnInterface) {
    instance.dnInterface = dnInterface;
  }
}
