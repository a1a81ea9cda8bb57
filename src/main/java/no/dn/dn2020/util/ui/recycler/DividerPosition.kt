/*
 * Chooses which item edges CustomDividerItemDecoration paints dividers on.
 */
package no.dn.dn2020.util.ui.recycler

enum class DividerPosition { BOTH_SIDE, START_SIDE, END_SIDE }
