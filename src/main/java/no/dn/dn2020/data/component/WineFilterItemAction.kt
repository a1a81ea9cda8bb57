/*
 * Names three actions on a filter item, with DEFAULT at ordinal zero.
 */
package no.dn.dn2020.data.component

enum class WineFilterItemAction {
    DEFAULT,ADD,REMOVE
}
