/*
 * Holds one wine filter option: a fixed type, label and texts, plus optional, mutable date,
 * integer or float bounds.
 */
package no.dn.dn2020.data.component

import java.util.Date

/**
 * Unset bounds stay null; equality and hash cover these vars, so don't mutate an option while it
 * sits in a hashed collection.
 */
data class WineConfigOption (val type: String,
                             val label: String,
                             val filterText: String,
                             val displayText: String,

                             var fromDate: Date? = null,
                             var toDate: Date? = null,

                             var min: Int? = null,
                             var max: Int? = null,

                             var range: List<Float>? = null) : BaseComponent()
