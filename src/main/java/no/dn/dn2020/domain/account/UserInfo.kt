/*
 * Holds one account's profile fields, attribute map, addresses and products as a mutable record
 * where every field has a default, so it can be built empty.
 */
package no.dn.dn2020.domain.account

/**
 * Text fields are nullable yet start as empty strings and tracking starts enabled, while the
 * collections are never null and are filled in place.
 */
data class UserInfo(
        var nuid: String? = "",
        var id: String? = "",
        var email: String? = "",
        var firstName: String? = "",
        var lastName: String? = "",
        var industry: String? = "",
        var position: String? = "",
        var function: String? = "",
        var employer: String? = "",
        var isTrackingEnabled: Boolean? = true,
        var userAttributes: HashMap<String, String> = HashMap(),
        val addresses: ArrayList<Address> = ArrayList(),
        val products: ArrayList<Product> = ArrayList()
)
