/*
 * Fills the investorSmallPreferences field of an InvestorSmallWidgetService as a Dagger
 * MembersInjector. The provider handed to create or the constructor is kept, and every
 * injectMembers call resolves it and delegates to the static setter that assigns the field.
 */
package no.dn.dn2020.ui.widget.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.ui.widget.preference.InvestorSmallPreferences;

@QualifierMetadata
@DaggerGenerated
public final class InvestorSmallWidgetService_MembersInjector
    implements MembersInjector<InvestorSmallWidgetService> {
  private final Provider<InvestorSmallPreferences> investorSmallPreferencesProvider;

  public InvestorSmallWidgetService_MembersInjector(
      Provider<InvestorSmallPreferences> investorSmallPreferencesProvider) {
    this.investorSmallPreferencesProvider = investorSmallPreferencesProvider;
  }

  public static MembersInjector<InvestorSmallWidgetService> create(
      Provider<InvestorSmallPreferences> investorSmallPreferencesProvider) {
    return new InvestorSmallWidgetService_MembersInjector(investorSmallPreferencesProvider);
  }

  @Override
  public void injectMembers(InvestorSmallWidgetService instance) {
    // The service must go through this call before it reads the field, since nothing else in this
    // class sets it.
    injectInvestorSmallPreferences(instance, investorSmallPreferencesProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.service.InvestorSmallWidgetService.investorSmallPreferences")
  public static void injectInvestorSmallPreferences(InvestorSmallWidgetService instance,
      InvestorSmallPreferences investorSmallPreferences) {
    // Assigned without checks, so whatever the provider returned, null included, is what the
    // service sees.
    instance.investorSmallPreferences = investorSmallPreferences;
  }
}
