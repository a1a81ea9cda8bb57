/*
 * Gives an InvestorLargeWidgetService its InvestorLargePreferences through Dagger's
 * MembersInjector contract. The provider is stored at construction. Each injectMembers call asks
 * the provider for a value and passes it to the static setter, which writes the service's field
 * directly.
 */
package no.dn.dn2020.ui.widget.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.ui.widget.preference.InvestorLargePreferences;

@QualifierMetadata
@DaggerGenerated
public final class InvestorLargeWidgetService_MembersInjector
    implements MembersInjector<InvestorLargeWidgetService> {
  /**
   * Held unresolved until injection, so the preferences are looked up on each injectMembers call
   * rather than when this injector is built.
   */
  private final Provider<InvestorLargePreferences> investorLargePreferencesProvider;

  public InvestorLargeWidgetService_MembersInjector(
      Provider<InvestorLargePreferences> investorLargePreferencesProvider) {
    this.investorLargePreferencesProvider = investorLargePreferencesProvider;
  }

  public static MembersInjector<InvestorLargeWidgetService> create(
      Provider<InvestorLargePreferences> investorLargePreferencesProvider) {
    return new InvestorLargeWidgetService_MembersInjector(investorLargePreferencesProvider);
  }

  @Override
  public void injectMembers(InvestorLargeWidgetService instance) {
    injectInvestorLargePreferences(instance, investorLargePreferencesProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.service.InvestorLargeWidgetService.investorLargePreferences")
  public static void injectInvestorLargePreferences(InvestorLargeWidgetService instance,
      InvestorLargePreferences investorLargePreferences) {
    // The direct write needs the field to be non-private and in this package; the value is stored
    // as given, null included.
    instance.investorLargePreferences = investorLargePreferences;
  }
}
