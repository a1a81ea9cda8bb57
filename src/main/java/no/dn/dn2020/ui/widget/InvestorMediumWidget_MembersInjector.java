/*
 * Sets the repository, medium-sized preferences and analytics fields of an InvestorMediumWidget
 * instance that has already been constructed. The constructor and create keep only the three
 * providers, and no value is requested from them until injectMembers is called. Each injectMembers
 * call pulls one value from every provider and routes it through a matching public static setter,
 * one setter per field. Those setters can also be called on their own with values in hand, which
 * sets just that one field and leaves the other two as they were.
 */
package no.dn.dn2020.ui.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.ui.widget.preference.InvestorMediumPreferences;
import no.dn.dn2020.usecase.analytics.AnalyticsManager;

@QualifierMetadata
@DaggerGenerated
public final class InvestorMediumWidget_MembersInjector implements MembersInjector<InvestorMediumWidget> {
  /**
   * Kept as a Provider rather than a value, so each injectMembers call fetches afresh and gets
   * whatever this provider returns at that moment.
   */
  private final Provider<DnRestRepository> dnRestRepositoryProvider;

  private final Provider<InvestorMediumPreferences> investorMediumPreferencesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public InvestorMediumWidget_MembersInjector(
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<InvestorMediumPreferences> investorMediumPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dnRestRepositoryProvider = dnRestRepositoryProvider;
    this.investorMediumPreferencesProvider = investorMediumPreferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<InvestorMediumWidget> create(
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<InvestorMediumPreferences> investorMediumPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Same work as the constructor, but the result is exposed only as the MembersInjector
    // interface.
    return new InvestorMediumWidget_MembersInjector(dnRestRepositoryProvider, investorMediumPreferencesProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(InvestorMediumWidget instance) {
    // The order is fixed as repository, then preferences, then analytics; an exception from any
    // get call leaves the later fields untouched.
    injectDnRestRepository(instance, dnRestRepositoryProvider.get());
    injectInvestorMediumPreferences(instance, investorMediumPreferencesProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.InvestorMediumWidget.analyticsManager")
  public static void injectAnalyticsManager(InvestorMediumWidget instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.InvestorMediumWidget.dnRestRepository")
  public static void injectDnRestRepository(InvestorMediumWidget instance,
      DnRestRepository dnRestRepository) {
    // Plain field write, so the field must be reachable from this package, and passing a null
    // instance throws a NullPointerException.
    instance.dnRestRepository = dnRestRepository;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.InvestorMediumWidget.investorMediumPreferences")
  public static void injectInvestorMediumPreferences(InvestorMediumWidget instance,
      InvestorMediumPreferences investorMediumPreferences) {
    instance.investorMediumPreferences = investorMediumPreferences;
  }
}
