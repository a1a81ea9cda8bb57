/*
 * Holds an author subscription request, with JSON keys matching the Kotlin property names.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

import no.dn.dn2020.data.component.SendingChannel
import no.dn.dn2020.data.component.SendingInterval

/**
 * Channel and interval default to the text of the NONE constants when callers omit them, while
 * sendingTime must always be passed, even as null.
 */
data class AuthorSubscriptionReqDao(
    @SerializedName("authorId")
    val authorId: String,
    @SerializedName("authorName")
    val authorName: String,
    @SerializedName("sendingChannel")
    val sendingChannel: String = SendingChannel.NONE.toString(),
    @SerializedName("sendingInterval")
    val sendingInterval: String = SendingInterval.NONE.toString(),
    @SerializedName("sendingTime")
    val sendingTime: String?
)
