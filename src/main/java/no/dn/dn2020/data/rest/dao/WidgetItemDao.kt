/*
 * Describes one widget component read by Gson, with its identity, title, link, topic, badge,
 * publish time and a WidgetImage representation.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * published_at is kept as a raw string and is never parsed as a date here, and any field may be
 * null.
 */
data class WidgetItemDao(
        @SerializedName("type") val type: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("public_url") val public_url: String?,
        @SerializedName("topic") val topic: String?,
        @SerializedName("badge") val badge: String?,
        @SerializedName("published_at") val published_at: String?,
        @SerializedName("representation") val representation: WidgetImage?): Serializable
