/*
 * Maps between navigation destinations, URLs, URIs and action strings, and configures the
 * five-slot bottom navigation menu from those action strings. An action string is matched by text
 * equality with the localized resource strings, so the same action string is used to find a menu
 * item by title, pick its icon, title and enabled state, and choose a destination. Each mapping is
 * a first-match `when`, so the order of the checks decides ambiguous inputs, and an unknown input
 * gives an empty string, 0 or the front destination rather than an error.
 */
package no.dn.dn2020.util.ui.navigation

import android.content.Context
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.webkit.URLUtil
import no.dn.dn2020.R
import no.dn.dn2020.util.isArticle
import no.dn.dn2020.util.isArticles
import no.dn.dn2020.util.isAuthor
import no.dn.dn2020.util.isD2
import no.dn.dn2020.util.isDN
import no.dn.dn2020.util.isDNtvMenu
import no.dn.dn2020.util.isEavis
import no.dn.dn2020.util.isFavorite
import no.dn.dn2020.util.isFront
import no.dn.dn2020.util.isInvestorEdition
import no.dn.dn2020.util.isMagasinet
import no.dn.dn2020.util.isMySmak
import no.dn.dn2020.util.isOppskrifter
import no.dn.dn2020.util.isPodkast
import no.dn.dn2020.util.isPodkastUrl
import no.dn.dn2020.util.isRestaurantguiden
import no.dn.dn2020.util.isSearch
import no.dn.dn2020.util.isSiste
import no.dn.dn2020.util.isSmak
import no.dn.dn2020.util.isTagSearch
import no.dn.dn2020.util.isVin
import no.dn.dn2020.util.ui.web.isInvestorMenuUrl

// Bottom navigation

fun getActionFromCurrentDestination(context: Context, destinationId: Int): String {
    // Unmatched destinations yield "" so that getMenuItemForAction finds no item; both front and
    // home destinations share the home action.
    return when (destinationId) {
        R.id.d2Fragment -> context.getString(R.string.action_d2)
        R.id.videoFragment -> context.getString(R.string.action_video)
        R.id.investorFragment -> context.getString(R.string.action_investor)
        R.id.magasinetFragment -> context.getString(R.string.action_magasinet)
        R.id.podcastFragment -> context.getString(R.string.action_podkast)
        R.id.latestFragment -> context.getString(R.string.action_latest_news)
        R.id.wineFragment -> context.getString(R.string.action_wine_search)
        R.id.eavisFragment -> context.getString(R.string.action_eavis)
        R.id.favoritesFragment -> context.getString(R.string.action_favorite)
        R.id.frontFragment, R.id.homeFragment -> context.getString(R.string.action_home)
        R.id.menuFragment -> context.getString(R.string.action_menu)
        R.id.guideFragment -> context.getString(R.string.action_smak)
        else -> ""
    }
}

fun getActionFromUrl(context: Context, url: String?): String {
    // First match wins, so a URL accepted by several predicates takes the earliest action; an
    // unmatched or null URL yields "".
    return when {
        isDNtvMenu(url) -> context.getString(R.string.action_video)
        isInvestorMenuUrl(url) -> context.getString(R.string.action_investor)
        isPodkastUrl(url) -> context.getString(R.string.action_podkast)
        isOppskrifter(url) || isRestaurantguiden(url) -> context.getString(R.string.action_smak)
        else -> ""
    }
}

fun getActionFromUri(context: Context, uri: Uri?): String {
    return when {
        // Front is tested before every section check, and the DN/e-avis pair is tested last, so a
        // URI that also matches a section gets that section's action instead.
        isFront(uri) -> context.getString(R.string.action_home)
        isD2(uri) -> context.getString(R.string.action_d2)
        isMagasinet(uri) -> context.getString(R.string.action_magasinet)
        isInvestorEdition(uri) -> context.getString(R.string.action_investor)
        isPodkast(uri) -> context.getString(R.string.action_podkast)
        isSiste(uri) -> context.getString(R.string.action_latest_news)
        isSmak(uri) -> context.getString(R.string.action_smak)
        isVin(uri) -> context.getString(R.string.action_wine_search)
        isDN(uri) || isEavis(uri) -> context.getString(R.string.action_eavis)
        else -> ""
    }
}

fun getDestinationAccordingUri(uri: Uri): Int {
    // Returns 0 when nothing matches. The front case returns a navigation action id, not a
    // fragment id, so callers must navigate with it as an action.
    return when {
        isFront(uri) -> R.id.action_splash_to_nativeFront
        isInvestorEdition(uri) -> R.id.investorFragment
        isPodkast(uri) -> R.id.podcastFragment
        isSiste(uri) -> R.id.latestFragment
        isD2(uri) -> R.id.d2Fragment
        isMagasinet(uri) -> R.id.magasinetFragment
        isSmak(uri) -> R.id.guideFragment
        isVin(uri) || isMySmak(uri) -> R.id.wineFragment
        isTagSearch(uri) || isAuthor(uri) -> R.id.searchFragment
        isFavorite(uri) -> R.id.favoritesFragment
        isDN(uri) || isEavis(uri) -> R.id.eavisFragment
        // Any http or https URI that no earlier check claimed lands here, so the articles and
        // search checks below are reached only for non-network URIs.
        isArticle(uri) || URLUtil.isNetworkUrl(uri.toString()) -> R.id.articleFragment
        isArticles(uri) -> R.id.articlesFragment
        isSearch(uri) -> R.id.searchFragment
        else -> 0
    }
}

/**
 * Scans the first five items by title and returns the first whose title equals the action; empty
 * action, null menu or no match gives null.
 */
fun getMenuItemForAction(action: String, menu: Menu?): MenuItem? {
    var menuItem: MenuItem? = null

    if (action.isNotEmpty() && (menu != null)) {
        // Indexes 0 to 4 are read directly, so the menu must hold at least five items or getItem
        // throws.
        when {
            (menu.getItem(0).title == action) -> menuItem = menu.getItem(0)
            (menu.getItem(1).title == action) -> menuItem = menu.getItem(1)
            (menu.getItem(2).title == action) -> menuItem = menu.getItem(2)
            (menu.getItem(3).title == action) -> menuItem = menu.getItem(3)
            (menu.getItem(4).title == action) -> menuItem = menu.getItem(4)
        }
    }

    return menuItem
}

fun clearMenuItem(menuItem: MenuItem) {
    // Blank title and no icon leave the slot empty without removing it, keeping the five fixed
    // indexes used by the lookups.
    menuItem.title = ""
    menuItem.icon = null
}

fun setMenuItem(context: Context, menuItem: MenuItem, action: String) {
    // An action outside the ten known ones, such as home, gets title "", icon resource 0 and is
    // disabled.
    menuItem.title = getBottomNavigationMenuTitle(context, action)
    menuItem.setIcon(getBottomNavigationMenuIcon(context, action))
    menuItem.isEnabled = isBottomNavigationMenuEnabled(context, action)
}

/**
 * Clears the checked state of the first checked item among the five, leaving the menu with nothing
 * selected.
 */
fun Menu?.uncheckMenuItems() {
    this ?: return
    // While group 0 is exclusive, setting an item's checked state goes through the exclusive path,
    // which keeps one item selected, so exclusivity is switched off before unchecking.
    this.setGroupCheckable(0, true, false)
    when {
        // Only the first checked item is cleared; with an exclusive group at most one is checked
        // anyway.
        this.getItem(0).isChecked -> this.getItem(0).isChecked = false
        this.getItem(1).isChecked -> this.getItem(1).isChecked = false
        this.getItem(2).isChecked -> this.getItem(2).isChecked = false
        this.getItem(3).isChecked -> this.getItem(3).isChecked = false
        this.getItem(4).isChecked -> this.getItem(4).isChecked = false
    }
    // Restores exclusive checking so later taps select a single item again.
    this.setGroupCheckable(0, true, true)
}

/**
 * Enabled exactly for the ten actions that also get an icon and title; for example the home or
 * menu action returns false.
 */
private fun isBottomNavigationMenuEnabled(context: Context, action: String): Boolean {
    return when (action) {
        context.getString(R.string.action_favorite),
        context.getString(R.string.action_investor),
        context.getString(R.string.action_latest_news),
        context.getString(R.string.action_d2),
        context.getString(R.string.action_magasinet),
        context.getString(R.string.action_smak),
        context.getString(R.string.action_wine_search),
        context.getString(R.string.action_eavis),
        context.getString(R.string.action_video),
        context.getString(R.string.action_podkast) -> true
        else -> false
    }
}

/**
 * Returns 0 for unknown actions, matching the empty title and disabled state set for them.
 */
private fun getBottomNavigationMenuIcon(context: Context, action: String): Int {
    return when (action) {
        context.getString(R.string.action_favorite) -> R.drawable.ic_menu_favorite
        context.getString(R.string.action_investor) -> R.drawable.ic_menu_investor
        context.getString(R.string.action_latest_news) -> R.drawable.ic_menu_latest
        context.getString(R.string.action_d2) -> R.drawable.ic_menu_d2
        context.getString(R.string.action_magasinet) -> R.drawable.ic_menu_magasinet
        context.getString(R.string.action_smak) -> R.drawable.ic_menu_smak
        context.getString(R.string.action_wine_search) -> R.drawable.ic_menu_vin
        context.getString(R.string.action_eavis) -> R.drawable.ic_menu_eavis
        context.getString(R.string.action_video) -> R.drawable.ic_menu_dntv
        context.getString(R.string.action_podkast) -> R.drawable.ic_menu_play
        else -> 0
    }
}

// Known actions keep their text as title, anything else gets an empty title
private fun getBottomNavigationMenuTitle(context: Context, action: String): String {
    return when (action) {
        context.getString(R.string.action_favorite),
        context.getString(R.string.action_investor),
        context.getString(R.string.action_latest_news),
        context.getString(R.string.action_d2),
        context.getString(R.string.action_magasinet),
        context.getString(R.string.action_smak),
        context.getString(R.string.action_wine_search),
        context.getString(R.string.action_eavis),
        context.getString(R.string.action_video),
        context.getString(R.string.action_podkast) -> action
        else -> ""
    }
}

/**
 * A null or unrecognized action, including the home action, falls through to the front fragment,
 * so this never returns 0.
 */
fun getDestinationFromAction(context: Context, action: String?): Int {
    return when (action) {
        context.getString(R.string.action_investor) -> R.id.investorFragment
        context.getString(R.string.action_video) -> R.id.videoFragment
        context.getString(R.string.action_podkast) -> R.id.podcastFragment
        context.getString(R.string.action_favorite) -> R.id.favoritesFragment
        context.getString(R.string.action_latest_news) -> R.id.latestFragment
        context.getString(R.string.action_d2) -> R.id.d2Fragment
        context.getString(R.string.action_magasinet) -> R.id.magasinetFragment
        context.getString(R.string.action_smak) -> R.id.guideFragment
        context.getString(R.string.action_wine_search) -> R.id.wineFragment
        context.getString(R.string.action_eavis) -> R.id.eavisFragment
        else -> R.id.frontFragment
    }
}
