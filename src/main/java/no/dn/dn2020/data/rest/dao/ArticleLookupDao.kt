/*
 * Gson maps the JSON "components" array here; a missing key leaves null.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class ArticleLookupDao(
    @SerializedName("components")
    val components: List<ArticleDao>?
)
