/*
 * Injects InvestorMediumPreferences into an InvestorMediumWidgetService through Dagger's
 * MembersInjector interface. create and the constructor only store the provider. The value is
 * fetched when injectMembers runs and is written straight into the service field by the static
 * helper, which can also be called on its own with a ready value.
 */
package no.dn.dn2020.ui.widget.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.ui.widget.preference.InvestorMediumPreferences;

@QualifierMetadata
@DaggerGenerated
public final class InvestorMediumWidgetService_MembersInjector
    implements MembersInjector<InvestorMediumWidgetService> {
  /**
   * There is no null check: a null provider only shows up as a NullPointerException on the first
   * injectMembers call.
   */
  private final Provider<InvestorMediumPreferences> investorMediumPreferencesProvider;

  public InvestorMediumWidgetService_MembersInjector(
      Provider<InvestorMediumPreferences> investorMediumPreferencesProvider) {
    this.investorMediumPreferencesProvider = investorMediumPreferencesProvider;
  }

  public static MembersInjector<InvestorMediumWidgetService> create(
      Provider<InvestorMediumPreferences> investorMediumPreferencesProvider) {
    return new InvestorMediumWidgetService_MembersInjector(investorMediumPreferencesProvider);
  }

  @Override
  public void injectMembers(InvestorMediumWidgetService instance) {
    injectInvestorMediumPreferences(instance, investorMediumPreferencesProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.service.InvestorMediumWidgetService.investorMediumPreferences")
  public static void injectInvestorMediumPreferences(InvestorMediumWidgetService instance,
      InvestorMediumPreferences investorMediumPreferences) {
    // Overwrites any earlier value if the same service is injected twice.
    instance.investorMediumPreferences = investorMediumPreferences;
  }
}
