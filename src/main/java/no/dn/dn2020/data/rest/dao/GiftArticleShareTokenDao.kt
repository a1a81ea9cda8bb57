/*
 * Gson maps the can_share and share_token keys; a key missing from the JSON leaves its property
 * null.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class GiftArticleShareTokenDao(
    @SerializedName("can_share") val canShare: Boolean?,
    @SerializedName("share_token") val shareToken: String?,
)
