/*
 * Restricts annotated String values to three alert frequencies. With no explicit Retention,
 * Kotlin's default runtime retention applies, unlike Priority and RequestType.
 */
package no.dn.dn2020.data.component

import androidx.annotation.StringDef

@StringDef(
    NotificationInterval.IMMEDIATE,
    NotificationInterval.DAILY,
    NotificationInterval.WEEKLY
)
annotation class NotificationInterval {
    companion object {
        const val IMMEDIATE = "IMMEDIATE"
        const val DAILY = "DAILY"
        const val WEEKLY = "WEEKLY"
    }
}
