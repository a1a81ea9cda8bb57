/*
 * Annotation retained at runtime whose companion supplies the lowercase type values that
 * SubscriptionComponent matches ignoring case.
 */
package no.dn.dn2020.data.component

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class SubscriptionType {
    companion object {
        const val AUTHOR = "author"
        const val SEARCH_QUERY = "search_query"
        const val TOPIC = "topic"
    }
}
