package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

/** Request DTO carrying an address (i.e. from app / client)*/
data class AddressReqDao(
        @SerializedName("address1")  val address1: String? = null,
        @SerializedName("street_name") val streetName:String? = null,
        @SerializedName("phone_number") val phoneNumber: String,
        @SerializedName("building_number") val buildingNumber: String? = null,
        @SerializedName("zip_code") val zipCode: String? = null,
        @SerializedName("zip_text") val zipText: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("countryCode") val countryCode: String? = null
)
