package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

/**
 * user response data access object, matches json
 */
data class UserDao (
    @SerializedName("address") val address: Any?,
    @SerializedName("corporateAgreementId") val corporateAgreementId: Any?,
    @SerializedName("created") val created: Long?,
    @SerializedName("customerNumber") val customerNumber: Long?,
    @SerializedName("domain") val domain: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("id") val id: Long?,
    @SerializedName("infosoftTitles") val infosoftTitles: List<InfosoftTitleDao>?,
    @SerializedName("ipLoginLastSeen") val ipLoginLastSeen: Any?,
    @SerializedName("lastActive") val lastActive: Any?,
    @SerializedName("lastSeen") val lastSeen: Long?,
    @SerializedName("lastlogin") val lastlogin: Long?,
    @SerializedName("passwordChanged") val passwordChanged: Long?,
    @SerializedName("username") val username: String?
)
