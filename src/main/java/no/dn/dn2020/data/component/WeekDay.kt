/*
 * Declares a runtime-retained annotation whose companion object holds the seven day names as
 * string constants.
 */
package no.dn.dn2020.data.component

/**
 * RUNTIME retention keeps this annotation readable through reflection while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class WeekDay {

    companion object {
        const val MONDAY = "MONDAY"
        const val TUESDAY = "TUESDAY"
        const val WEDNESDAY = "WEDNESDAY"
        const val THURSDAY = "THURSDAY"
        const val FRIDAY = "FRIDAY"
        const val SATURDAY = "SATURDAY"
        const val SUNDAY = "SUNDAY"
    }
}
