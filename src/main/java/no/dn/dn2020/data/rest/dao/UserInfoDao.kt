package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

/**
 * user info response data access object, matches json
 */
data class UserInfoDao (
    @SerializedName("nuid") val nuid: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("first_name") val first_name: String?,
    @SerializedName("last_name") val last_name: String?,
    @SerializedName("industry") val industry: String?,
    @SerializedName("position") val position: String?,
    @SerializedName("function") val function: String?,
    @SerializedName("employer") val employer: String?,
    @SerializedName("addresses") val addresses: List<AddressRespDao>?,
    @SerializedName("products") val products: List<ProductDao>?
)
