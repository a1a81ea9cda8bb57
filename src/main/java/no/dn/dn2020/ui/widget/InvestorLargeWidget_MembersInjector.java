/*
 * Fills the three injected fields of an InvestorLargeWidget: a rest repository, its preferences
 * object and an analytics manager. The constructor and the static create factory only store the
 * three providers, and nothing is fetched until injectMembers runs on a widget that already
 * exists. injectMembers then asks each provider for a value and passes it to one public static
 * setter per field. A caller that already holds the values can use those setters directly to set a
 * single field without going through a Provider.
 */
package no.dn.dn2020.ui.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.ui.widget.preference.InvestorLargePreferences;
import no.dn.dn2020.usecase.analytics.AnalyticsManager;

@QualifierMetadata
@DaggerGenerated
public final class InvestorLargeWidget_MembersInjector implements MembersInjector<InvestorLargeWidget> {
  /**
   * The providers themselves are kept rather than their values, so every injectMembers call asks
   * each one again for whatever it returns at that moment.
   */
  private final Provider<DnRestRepository> dnRestRepositoryProvider;

  private final Provider<InvestorLargePreferences> investorLargePreferencesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public InvestorLargeWidget_MembersInjector(Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<InvestorLargePreferences> investorLargePreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dnRestRepositoryProvider = dnRestRepositoryProvider;
    this.investorLargePreferencesProvider = investorLargePreferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<InvestorLargeWidget> create(
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<InvestorLargePreferences> investorLargePreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Returns the new injector typed only as the MembersInjector interface.
    return new InvestorLargeWidget_MembersInjector(dnRestRepositoryProvider, investorLargePreferencesProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(InvestorLargeWidget instance) {
    // Fields are set in this fixed order; if a get call throws, the fields after it stay unset on
    // this widget.
    injectDnRestRepository(instance, dnRestRepositoryProvider.get());
    injectInvestorLargePreferences(instance, investorLargePreferencesProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.InvestorLargeWidget.analyticsManager")
  public static void injectAnalyticsManager(InvestorLargeWidget instance,
      AnalyticsManager analyticsManager) {
    // Assigns straight to the widget's field, so that field must be visible from this package; a
    // null instance ends in a NullPointerException.
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.InvestorLargeWidget.dnRestRepository")
  public static void injectDnRestRepository(InvestorLargeWidget instance,
      DnRestRepository dnRestRepository) {
    instance.dnRestRepository = dnRestRepository;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.InvestorLargeWidget.investorLargePreferences")
  public static void injectInvestorLargePreferences(InvestorLargeWidget instance,
      InvestorLargePreferences investorLargePreferences) {
    instance.investorLargePreferences = investorLargePreferences;
  }
}
