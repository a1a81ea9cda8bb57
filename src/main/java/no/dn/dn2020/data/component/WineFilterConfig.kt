/*
 * Describes a filter configuration with an id, label, value, check state and its own option list.
 */
package no.dn.dn2020.data.component

data class WineFilterConfig(
    val id: Int,
    val label: String,
    val value: String,
    var checked: Boolean = false,
    val configOptions: ArrayList<WineConfigOption> = ArrayList()
)
