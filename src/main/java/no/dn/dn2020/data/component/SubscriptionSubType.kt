/*
 * Annotation retained at runtime whose companion supplies the lowercase subType values that
 * SubscriptionComponent matches ignoring case.
 */
package no.dn.dn2020.data.component

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class SubscriptionSubType {
    companion object {
        const val CATEGORY = "category"
        const val TAG = "tag"
        const val TOPIC = "topic"
    }
}
