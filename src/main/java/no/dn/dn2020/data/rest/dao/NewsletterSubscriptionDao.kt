/*
 * Gson-mapped snapshot of one subscriber's newsletter state: a subscribed flag, a cookie name and
 * value, created and changed timestamps, two push toggles, and lists of author, topic,
 * search-query and mailing subscriptions.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle missing keys; the JSON key drpublishPushEnabled
 * differs in case from its property, which is why the explicit name is needed.
 */
data class NewsletterSubscriptionDao(
    @SerializedName("cookieName") val cookieName: String?,
    @SerializedName("subscribed") val subscribed: Boolean?,
    @SerializedName("cookieValue") val cookieValue: String?,
    @SerializedName("createdAt") val createdAt: Long?,
    @SerializedName("changedAt") val changedAt: Long?,
    @SerializedName("manualPushEnabled") val manualPushEnabled: Boolean?,
    @SerializedName("drpublishPushEnabled") val drPublishPushEnabled: Boolean?,
    @SerializedName("authorSubscriptions") val authorSubscriptions: List<AuthorSubscriptionRespDao>?,
    @SerializedName("topicSubscriptions") val topicSubscriptions: List<TopicSubscriptionRespDao>?,
    @SerializedName("searchQuerySubscriptions") val searchQuerySubscriptions: List<SearchQuerySubscriptionRespDao>?,
    @SerializedName("subscriptions") val subscriptions: List<MailingSubscriptionsDao>?
)
