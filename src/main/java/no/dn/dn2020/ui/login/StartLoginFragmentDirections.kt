/*
 * Groups the NavDirections factories for the start login screen in a companion object, and the
 * private constructor stops instances. Splash, feed and web entries pass their arguments straight
 * to MainNavGraphDirections. The login and registration actions carry no arguments and wrap only
 * an action id. Defaults declared here apply whenever a caller omits an argument.
 */
package no.dn.dn2020.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import no.dn.dn2020.MainNavGraphDirections
import no.dn.dn2020.R

class StartLoginFragmentDirections private constructor() {
    companion object {
        /**
         * The default uri is an empty string rather than null, and it is passed on unchanged.
         */
        fun actionSplashToFront(uri: String? = ""): NavDirections =
            MainNavGraphDirections.actionSplashToFront(uri)

        /**
         * With no arguments this targets the native front uri, and the page name and title stay
         * null.
         */
        fun actionSplashToNativeFront(uri: String? = "dnapp://front", pageName: String? = null, pageTitle: String? = null): NavDirections =
            MainNavGraphDirections.actionSplashToNativeFront(uri, pageName, pageTitle)

        /**
         * These actions take no arguments, so ActionOnlyNavDirections with just the action id is
         * enough.
         */
        fun actionStartToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_start_to_login)

        fun actionStartToRegistration(): NavDirections = ActionOnlyNavDirections(R.id.action_start_to_registration)

        fun globalActionFeed(uri: String? = null, pageName: String? = null, pageTitle: String? = null): NavDirections = MainNavGraphDirections.globalActionFeed(uri, pageName, pageTitle)

        fun globalActionWeb(
            title: String? = null,
            leadText: String? = null,
            shareImageUrl: String? = null,
            uri: String? = null,
            pageTitle: String? = null,
            menuAction: String? = null,
            articleId: String? = null,
            shareToken: String? = null,
            isFromRegistration: Boolean = false
        ): NavDirections {
            // Arguments are passed by position, so their order must match globalActionWeb's
            // parameters. Most are String?, so a swap would still compile.
            return MainNavGraphDirections.globalActionWeb(
                title,
                leadText, shareImageUrl, uri, pageTitle,
                menuAction, articleId, shareToken, isFromRegistration
            )
        }
    }
}
