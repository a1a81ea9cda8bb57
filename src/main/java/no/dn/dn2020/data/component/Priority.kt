/*
 * Restricts annotated String values to the listed priority levels. SOURCE retention means lint
 * checks them at compile time and nothing is kept at runtime.
 */
package no.dn.dn2020.data.component

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    Priority.FEATURE_SWIPE_SECTION,
    Priority.DEFAULT_SWIPE_SECTION,
    Priority.INVESTOR_SWIPE_SECTION,
    Priority.C_FLOW,
    Priority.B,
    Priority.A,
    Priority.A_PLUS
)
annotation class Priority {
    companion object {
        const val FEATURE_SWIPE_SECTION = "FEATURE_SWIPE_SECTION"
        const val DEFAULT_SWIPE_SECTION = "DEFAULT_SWIPE_SECTION"
        const val INVESTOR_SWIPE_SECTION = "INVESTOR_SWIPE_SECTION"
        /**
         * C_FLOW and A_PLUS use spellings that differ from their constant names ("C-Flow", "A+"),
         * so compare against the constants, not the names.
         */
        const val C_FLOW = "C-Flow"
        const val B = "B"
        const val A = "A"
        const val A_PLUS = "A+"
    }
}
