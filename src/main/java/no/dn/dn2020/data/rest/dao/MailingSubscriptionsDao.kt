/*
 * Carries one mailing-list entry parsed by Gson; subscribed is a nullable Boolean, so a missing
 * key yields null rather than false.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class MailingSubscriptionsDao (
    @SerializedName("mailingListId") val mailingListId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("subscribed") val subscribed: Boolean?,
    @SerializedName("frequencyText") val frequencyText: String?
)
