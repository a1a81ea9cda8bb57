/*
 * Restricts annotated String values to four alert modes: email, push, both combined, or none. Each
 * constant's value matches its own name.
 */
package no.dn.dn2020.data.component

import androidx.annotation.StringDef

@StringDef(
    NotificationType.EMAIL,
    NotificationType.PUSH,
    NotificationType.PUSH_EMAIL,
    NotificationType.NO_ALERT
)
annotation class NotificationType {
    companion object {
        const val EMAIL = "EMAIL"
        const val PUSH = "PUSH"
        const val PUSH_EMAIL = "PUSH_EMAIL"
        const val NO_ALERT = "NO_ALERT"
    }
}
