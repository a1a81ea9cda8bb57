/*
 * Selects icon placement: start, centered, or hidden.
 */
package no.dn.dn2020.util.ui.navigation

enum class IconState {
    START,
    CENTER,
    GONE
}
