/*
 * Widget read from JSON that pairs a type string with its WidgetItemDao components, and it is
 * Serializable along with its items.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WidgetDao(
        @SerializedName("type") val type: String?,
        @SerializedName("components") val components:  List<WidgetItemDao>?): Serializable
