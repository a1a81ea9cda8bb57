/*
 * Restricts annotated String values to the listed request-type strings. SOURCE retention means the
 * check exists only for lint and leaves nothing at runtime.
 */
package no.dn.dn2020.data.component

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    RequestType.EDITION,
    RequestType.FAVORITE_TOPIC,
    RequestType.FAVORITE_AUTHOR,
    RequestType.FAVORITE_SEARCH_QUERY,
    RequestType.SECTION,
    RequestType.INVESTOR,
    RequestType.TAG
)
annotation class RequestType {
    companion object {
        /**
         * The values are lowercase while the constant names are uppercase, so case-sensitive
         * comparisons must use these exact values.
         */
        const val EDITION = "edition"
        const val FAVORITE_TOPIC = "favorite_topic"
        const val FAVORITE_AUTHOR = "favorite_author"
        const val FAVORITE_SEARCH_QUERY = "favorite_search_query"
        const val SECTION = "section"
        const val INVESTOR = "investor"
        const val TAG = "tag"
    }
}
