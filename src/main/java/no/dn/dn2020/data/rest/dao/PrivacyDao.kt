/*
 * Gson maps a privacy JSON object onto nine nullable properties, each tied by @SerializedName to
 * its JSON key.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

/**
 * Only action is Boolean. The Kotlin name mAdobeCampaignId differs from its key adobe_campaign_id,
 * so renaming it leaves the key unchanged.
 */
data class PrivacyDao(
        @SerializedName("action")
        val action: Boolean?,
        @SerializedName("adobe_campaign_id")
        val mAdobeCampaignId: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("issuer")
        val issuer: String?,
        @SerializedName("scope")
        val scope: String?,
        @SerializedName("source")
        val source: String?,
        @SerializedName("subject")
        val subject: String?,
        @SerializedName("target")
        val target: String?,
        @SerializedName("token")
        val token: String?
)
