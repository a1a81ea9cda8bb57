/*
 * Selects which content header layout variant is shown.
 */
package no.dn.dn2020.util.ui.navigation

enum class ContentViewState {
    TAB_LAYOUT_SMAK,
    TAB_LAYOUT_WINE_SEARCH,
    LAYOUT_WINE_SEARCH,
    TAB_LAYOUT_FIXED,
    SEARCH_BAR,
    SEARCH_BAR_WITH_FILTER,
    GONE
}
