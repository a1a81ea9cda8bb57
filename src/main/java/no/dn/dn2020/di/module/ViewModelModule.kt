/*
 * Registers view models with Dagger. ViewModelFactory is bound as the ViewModelProvider.Factory,
 * and every other method adds one view model to a multibound map keyed by the class named in its
 * @ViewModelKey. Dagger builds these bindings at compile time, so each entry is created through
 * the bound class's own injection when it is requested.
 */
package no.dn.dn2020.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import no.dn.dn2020.ui.DataPrivacyViewModel
import no.dn.dn2020.ui.MainViewModel
import no.dn.dn2020.ui.aboutdn.AboutDnViewModel
import no.dn.dn2020.ui.favorite.FavoritePagerViewModel
import no.dn.dn2020.ui.favorite.FavoriteSettingsViewModel
import no.dn.dn2020.ui.feed.FeedViewModel
import no.dn.dn2020.ui.feed.LiveFeedPlayerViewModel
import no.dn.dn2020.ui.front.DnWebFrontViewModel
import no.dn.dn2020.ui.gift.GiftArticleViewModel
import no.dn.dn2020.ui.login.LoginViewModel
import no.dn.dn2020.ui.login.RegistrationViewModel
import no.dn.dn2020.ui.login.ResetPasswordViewModel
import no.dn.dn2020.ui.login.SsoAuthViewModel
import no.dn.dn2020.ui.login.StartLoginViewModel
import no.dn.dn2020.ui.menu.BottomNavigationSettingsViewModel
import no.dn.dn2020.ui.menu.EavisViewModel
import no.dn.dn2020.ui.menu.MenuViewModel
import no.dn.dn2020.ui.notification.NotificationSettingsViewModel
import no.dn.dn2020.ui.smak.SmakPagerViewModel
import no.dn.dn2020.ui.web.DnWebViewModel
import no.dn.dn2020.ui.web.DnWebViewPagerViewModel
import no.dn.dn2020.ui.wine.WineDetailsViewModel
import no.dn.dn2020.ui.wine.WineViewModel
import no.dn.dn2020.util.ui.viewmodel.ViewModelFactory
import no.dn.dn2020.util.ui.viewmodel.ViewModelKey

@Module
internal abstract class ViewModelModule {
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    internal abstract fun bindMainViewModel(viewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StartLoginViewModel::class)
    internal abstract fun bindStartLoginViewModel(viewModel: StartLoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FeedViewModel::class)
    internal abstract fun bindFeedViewModel(viewModel: FeedViewModel): ViewModel

    /**
     * The method name mentions feed details, but the key and the bound type are DnWebViewModel;
     * only the key decides which entry a lookup finds.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DnWebViewModel::class)
    internal abstract fun bindFeedDetailsViewModel(viewModel: DnWebViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DnWebViewPagerViewModel::class)
    internal abstract fun bindFeedDetailsPagerViewModel(viewModel: DnWebViewPagerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    internal abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RegistrationViewModel::class)
    internal abstract fun bindRegistrationViewModel(viewModel: RegistrationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResetPasswordViewModel::class)
    internal abstract fun bindResetPasswordViewModel(viewModel: ResetPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SsoAuthViewModel::class)
    internal abstract fun bindSsoAuthViewModel(viewModel: SsoAuthViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LiveFeedPlayerViewModel::class)
    internal abstract fun bindLiveFeedPlayerViewModel(viewModel: LiveFeedPlayerViewModel): ViewModel

    /**
     * The key class must match the parameter type, because a lookup by
     * FavoritePagerViewModel::class returns whatever this entry binds.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FavoritePagerViewModel::class)
    internal abstract fun bindFavoriteViewModel(pagerViewModel: FavoritePagerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FavoriteSettingsViewModel::class)
    internal abstract fun bindFavoriteSettingsViewModel(viewModel: FavoriteSettingsViewModel): ViewModel

    /**
     * This entry is stored under WineViewModel's key, even though the method name says search.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WineViewModel::class)
    internal abstract fun bindWineSearchViewModel(viewModel: WineViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WineDetailsViewModel::class)
    internal abstract fun bindWineDetailsViewModel(viewModel: WineDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GiftArticleViewModel::class)
    internal abstract fun bindGiftArticleViewModel(viewModel: GiftArticleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EavisViewModel::class)
    internal abstract fun bindEavisViewModel(viewModel: EavisViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SmakPagerViewModel::class)
    internal abstract fun bindSmakViewModel(pagerViewModel: SmakPagerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DataPrivacyViewModel::class)
    internal abstract fun bindDataPrivacyViewModel(viewModel: DataPrivacyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DnWebFrontViewModel::class)
    internal abstract fun bindDnWebFrontViewModel(viewModel: DnWebFrontViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationSettingsViewModel::class)
    internal abstract fun bindNotificationSettingsViewModel(viewModel: NotificationSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MenuViewModel::class)
    internal abstract fun bindMenuViewModel(viewModel: MenuViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AboutDnViewModel::class)
    internal abstract fun bindAboutDnViewModel(viewModel: AboutDnViewModel): ViewModel

    /**
     * A new view model needs one more entry of this shape; without it, a lookup for that class
     * finds nothing in the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BottomNavigationSettingsViewModel::class)
    internal abstract fun bindBottomNavigationSettingsViewModel(viewModel: BottomNavigationSettingsViewModel): ViewModel
}
