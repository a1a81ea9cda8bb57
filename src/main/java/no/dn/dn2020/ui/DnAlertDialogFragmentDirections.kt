/*
 * Provides the navigation directions available from the alert dialog. Each function forwards its
 * arguments unchanged to the function of the same name on MainNavGraphDirections, adding only the
 * default values declared here.
 */
package no.dn.dn2020.ui

import androidx.navigation.NavDirections
import no.dn.dn2020.MainNavGraphDirections

/**
 * The constructor is private, so the companion functions are the only way to use this class.
 */
class DnAlertDialogFragmentDirections private constructor() {
    companion object {
        fun globalActionFeed(
            uri: String? = null,
            pageName: String? = null,
            pageTitle: String? = null
        ): NavDirections {
                return MainNavGraphDirections.globalActionFeed(uri, pageName, pageTitle)
        }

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
            return MainNavGraphDirections.globalActionWeb (
                title, leadText, shareImageUrl, uri, pageTitle,
                menuAction, articleId, shareToken, isFromRegistration
            )
        }

        /**
         * Because this default uri is always passed on explicitly, any default that
         * MainNavGraphDirections declares for uri is never used by callers that go through here.
         */
        fun actionSplashToNativeFront(
            uri: String? = "dnapp://front",
            pageName: String? = null,
            pageTitle: String? = null
        ): NavDirections {
            return MainNavGraphDirections.actionSplashToNativeFront(uri, pageName, pageTitle)
        }

        /**
         * The default here is an empty string rather than null, and it is forwarded like any other
         * value.
         */
        fun actionSplashToFront(uri: String? = ""): NavDirections {
            return MainNavGraphDirections.actionSplashToFront(uri)
        }
    }
}
