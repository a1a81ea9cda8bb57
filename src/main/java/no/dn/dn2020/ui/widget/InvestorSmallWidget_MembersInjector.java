/*
 * Writes three dependencies into the fields of an InvestorSmallWidget: a rest repository, its
 * preferences object and an analytics manager. The constructor and create only hold on to the
 * providers, and no value is requested before injectMembers is called on a widget created
 * elsewhere. For each field, injectMembers takes one value from the matching provider and hands it
 * to a public static setter. Those setters also work alone, so a caller holding a value can set
 * one field without a Provider and without touching the other two fields.
 */
package no.dn.dn2020.ui.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import no.dn.dn2020.data.rest.DnRestRepository;
import no.dn.dn2020.ui.widget.preference.InvestorSmallPreferences;
import no.dn.dn2020.usecase.analytics.AnalyticsManager;

@QualifierMetadata
@DaggerGenerated
public final class InvestorSmallWidget_MembersInjector implements MembersInjector<InvestorSmallWidget> {
  /**
   * The Provider is held, not its result, so values come from the provider again on every
   * injectMembers call.
   */
  private final Provider<DnRestRepository> dnRestRepositoryProvider;

  private final Provider<InvestorSmallPreferences> investorSmallPreferencesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public InvestorSmallWidget_MembersInjector(Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<InvestorSmallPreferences> investorSmallPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dnRestRepositoryProvider = dnRestRepositoryProvider;
    this.investorSmallPreferencesProvider = investorSmallPreferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<InvestorSmallWidget> create(
      Provider<DnRestRepository> dnRestRepositoryProvider,
      Provider<InvestorSmallPreferences> investorSmallPreferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Builds the injector and returns it typed only as the MembersInjector interface.
    return new InvestorSmallWidget_MembersInjector(dnRestRepositoryProvider, investorSmallPreferencesProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(InvestorSmallWidget instance) {
    // Runs in this fixed order; if one get call throws, the fields that come after it are not
    // assigned.
    injectDnRestRepository(instance, dnRestRepositoryProvider.get());
    injectInvestorSmallPreferences(instance, investorSmallPreferencesProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.InvestorSmallWidget.analyticsManager")
  public static void injectAnalyticsManager(InvestorSmallWidget instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.InvestorSmallWidget.dnRestRepository")
  public static void injectDnRestRepository(InvestorSmallWidget instance,
      DnRestRepository dnRestRepository) {
    // Direct assignment to the widget's field, which therefore must be visible from this package;
    // a null instance throws NullPointerException.
    instance.dnRestRepository = dnRestRepository;
  }

  @InjectedFieldSignature("no.dn.dn2020.ui.widget.InvestorSmallWidget.investorSmallPreferences")
  public static void injectInvestorSmallPreferences(InvestorSmallWidget instance,
      InvestorSmallPreferences investorSmallPreferences) {
    instance.investorSmallPreferences = investorSmallPreferences;
  }
}
