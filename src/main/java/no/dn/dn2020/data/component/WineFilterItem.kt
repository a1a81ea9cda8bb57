/*
 * Groups a named, typed filter with a count, its options and its configs.
 */
package no.dn.dn2020.data.component

/**
 * Each default list is a fresh, empty ArrayList per instance, so items never share one.
 */
data class WineFilterItem(val count: Int = 0,
                          val name: String,
                          val type: String,
                          val singleSelection: Boolean,
                          val options: ArrayList<WineFilterOption> = ArrayList(),
                          val configs: ArrayList<WineFilterConfig> = ArrayList()) : BaseComponent()
