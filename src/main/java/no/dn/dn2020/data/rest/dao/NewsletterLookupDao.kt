/*
 * Gson wraps the JSON "components" array as the list of newsletter entries, or null when absent.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class NewsletterLookupDao(
    @SerializedName("components") val newsLetterInfos: List<NewsLetterInfoDao>?
)
