/*
 * Lists the seven weekdays as enum constants, with Monday at ordinal zero.
 */
package no.dn.dn2020.data.component

enum class WeeklySendingTime {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
