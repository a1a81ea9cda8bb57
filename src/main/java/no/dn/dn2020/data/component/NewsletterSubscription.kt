/*
 * Holds two push toggles, both on by default, plus mutable lists of subscriptions and newsletters.
 */
package no.dn.dn2020.data.component

data class NewsletterSubscription(
    var manualPushEnabled: Boolean = true,
    var drPublishPushEnabled: Boolean = true,
    var subscriptions: ArrayList<SubscriptionComponent> = ArrayList(),
    var newsletters: ArrayList<Newsletter> = ArrayList()
)
