/*
 * Gson maps an author subscription response into nullable fields, keeping channel and interval as
 * raw strings.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

/**
 * Only authorSubscriptionId defaults to null, so Kotlin code may leave it out when building one.
 */
data class AuthorSubscriptionRespDao(
    @SerializedName("authorSubscriptionId")
    val authorSubscriptionId: Int? = null,
    @SerializedName("authorId")
    val authorId: String?,
    @SerializedName("authorName")
    val authorName: String?,
    @SerializedName("createdAt")
    val createdAt: Long?,
    @SerializedName("sendingInterval")
    val sendingInterval: String?,
    @SerializedName("sendingTime")
    val sendingTime: String?,
    @SerializedName("sendingChannel")
    val sendingChannel: String?
)
