/*
 * Builds the per-activity Dagger graph from ActivityModule and ViewModelModule, and reads
 * everything else through the getters that RootComponent exposes. Its inject overloads fill the
 * @Inject fields of MainActivity, its fragments and its dialog fragments. Building it needs a
 * RootComponent instance. Each object's inject call must run before any of its injected fields are
 * read. If a binding is needed here but RootComponent has no getter for it, the build fails at
 * compile time.
 */
package no.dn.dn2020.di.component

import dagger.Component

import no.dn.dn2020.di.module.ActivityModule
import no.dn.dn2020.di.module.ViewModelModule
import no.dn.dn2020.di.util.ActivityScope
import no.dn.dn2020.ui.BaseDialogFragment
import no.dn.dn2020.ui.DnAlertDialogFragment
import no.dn.dn2020.ui.DnAppUpdateDialogFragment
import no.dn.dn2020.ui.FirstLaunchTipDialogFragment
import no.dn.dn2020.ui.MainActivity
import no.dn.dn2020.ui.SplashFragment
import no.dn.dn2020.ui.aboutdn.AboutDnFragment
import no.dn.dn2020.ui.favorite.FavoritePagerFragment
import no.dn.dn2020.ui.favorite.FavoriteSettingsDialogFragment
import no.dn.dn2020.ui.favorite.FirstLaunchFavoriteDialogFragment
import no.dn.dn2020.ui.feed.FeedFragment
import no.dn.dn2020.ui.feed.LiveFeedPlayerFragment
import no.dn.dn2020.ui.front.DnWebFrontFragment
import no.dn.dn2020.ui.gift.GiftArticleDialogFragment
import no.dn.dn2020.ui.login.LoginFragment
import no.dn.dn2020.ui.login.RegistrationFragment
import no.dn.dn2020.ui.menu.BottomNavigationSettingsDialogFragment
import no.dn.dn2020.ui.menu.EavisDialogFragment
import no.dn.dn2020.ui.menu.MenuFragment
import no.dn.dn2020.ui.notification.NotificationSettingsDialogFragment
import no.dn.dn2020.ui.smak.SmakPagerFragment
import no.dn.dn2020.ui.web.DnWebViewFragment
import no.dn.dn2020.ui.web.DnWebViewPagerFragment
import no.dn.dn2020.ui.wine.AddWineToListDialogFragment
import no.dn.dn2020.ui.wine.CreateWineListDialogFragment
import no.dn.dn2020.ui.wine.EditWineListNameDialogFragment
import no.dn.dn2020.ui.wine.WineDetailsFragment
import no.dn.dn2020.ui.wine.WineListEditOptionsDialogFragment
import no.dn.dn2020.ui.wine.WineRatingInformationDialogFragment

@ActivityScope
@Component(
        dependencies = [RootComponent::class],
        modules = [
            ActivityModule::class,
            ViewModelModule::class
        ]
)
interface ActivityComponent {
    fun inject(mainActivity: MainActivity)
    fun inject(baseDialogFragment: BaseDialogFragment)
    fun inject(dnAlertDialogFragment: DnAlertDialogFragment)
    fun inject(dnAppUpdateDialogFragment: DnAppUpdateDialogFragment)
    fun inject(firstLaunchTipDialogFragment: FirstLaunchTipDialogFragment)

    /**
     * A new injectable fragment needs its own overload here. Without one, inject(this) on that
     * fragment resolves to a supertype overload if one matches, or fails to compile if none does.
     */
    fun inject(splashFragment: SplashFragment)
    fun inject(aboutDnFragment: AboutDnFragment)
    fun inject(favoritePagerFragment: FavoritePagerFragment)
    fun inject(favoriteSettingsDialog: FavoriteSettingsDialogFragment)
    fun inject(firstLaunchFavoriteDialogFragment: FirstLaunchFavoriteDialogFragment)
    fun inject(feedFragment: FeedFragment)
    fun inject(liveFeedPlayerFragment: LiveFeedPlayerFragment)
    fun inject(dnWebFrontFragment: DnWebFrontFragment)
    fun inject(giftArticleDialogFragment: GiftArticleDialogFragment)
    fun inject(loginFragment: LoginFragment)
    fun inject(registrationFragment: RegistrationFragment)
    fun inject(bottomNavigationSettingsDialog: BottomNavigationSettingsDialogFragment)
    fun inject(eavisDialogFragment: EavisDialogFragment)
    fun inject(menuFragment: MenuFragment)
    fun inject(notificationSettingsDialogFragment: NotificationSettingsDialogFragment)
    fun inject(smakPagerFragment: SmakPagerFragment)
    fun inject(dnWebViewFragment: DnWebViewFragment)
    fun inject(dnWebViewPagerFragment: DnWebViewPagerFragment)
    fun inject(addWineToListDialogFragment: AddWineToListDialogFragment)
    fun inject(createWineListDialogFragment: CreateWineListDialogFragment)
    fun inject(editWineListNameDialogFragment: EditWineListNameDialogFragment)
    fun inject(wineDetailsFragment: WineDetailsFragment)
    fun inject(wineListEditOptionsDialogFragment: WineListEditOptionsDialogFragment)
    fun inject(wineRatingInformationDialogFragment: WineRatingInformationDialogFragment)
}
