/*
 * Holds one subscription entry whose JSON keys are mapped by Gson through the @SerializedName
 * names, carrying its identity, display text and notification settings. The is-methods classify
 * the entry by comparing `type` and, where needed, `subType` against constants from
 * SubscriptionType and SubscriptionSubType, always ignoring case.
 */
package no.dn.dn2020.data.component

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubscriptionComponent(@SerializedName("subscriptionId") var subscriptionId: Int? = null,
                                 @SerializedName("type") var type: String,
                                 @SerializedName("subType") var subType: String? = null,
                                 @SerializedName("description") var description: String? = null,
                                 @SerializedName("image_url") var imageUrl: String? = null,
                                 @SerializedName("identifier") var identifier: String,
                                 @SerializedName("name") var name: String,
                                 @SerializedName("user_name") var userName: String? = null,
                                 @SerializedName("notificationType") var notificationType: String? = "NO_ALERT",
                                 @SerializedName("notificationInterval") var notificationInterval: String? = null,
                                 @SerializedName("notificationDay") var notificationDay: String? = null,
                                 @SerializedName("notificationTime") var notificationTime: String? = null
) : BaseComponent(), Serializable {

    /**
     * Elvis binds tighter than `==`, so a null subType yields false instead of failing; for
     * example, type "TOPIC" with subType "Category" gives true.
     */
    fun isCategory(): Boolean = type.equals(SubscriptionType.TOPIC, true) && subType?.equals(SubscriptionSubType.CATEGORY, true) ?: false == true
    fun isTag(): Boolean = type.equals(SubscriptionType.TOPIC, true) && subType?.equals(SubscriptionSubType.TAG, true) ?: false == true
    fun isAuthor(): Boolean = type.equals(SubscriptionType.AUTHOR, true)
    /**
     * Both fields must read "topic" in any case; subType is matched against
     * SubscriptionType.TOPIC, whose value equals SubscriptionSubType.TOPIC.
     */
    fun isTopic(): Boolean = type.equals(SubscriptionType.TOPIC, true) && subType?.equals(SubscriptionType.TOPIC, true) ?: false == true

    fun isValid(): Boolean {
        // The match ignores case: identifier "Børs" with name "børs" gives true, while "Børs" with
        // "Børsen" gives false.
        return identifier.equals(name, true)
    }
}
