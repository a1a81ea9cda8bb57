/*
 * Gson maps the JSON "components" array into a nullable list of Component.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class BookmarkIdsDao (@SerializedName("components") val components: List<Component>?)
