/*
 * Two optional image strings, top and inline, used as a widget item's representation.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WidgetImage(
        @SerializedName("top") val top: String?,
        @SerializedName("inline") val inline: String?
): Serializable
