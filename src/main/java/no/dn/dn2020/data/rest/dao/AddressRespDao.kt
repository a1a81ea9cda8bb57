package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

/** Response DTO carrying an address (i.e. from server / backend)*/
data class AddressRespDao(
        @SerializedName("phone_number") val phoneNumber: String?,
        @SerializedName("building_number") val buildingNumber: String?,
        @SerializedName("street_name") val street: String?,
        @SerializedName("entrance") val entrance: String?,
        @SerializedName("floor") val floor: String?,
        @SerializedName("zip_code") val zipCode: String?,
        @SerializedName("zip_text") val city: String?,
        @SerializedName("country") val country: String?,
        @SerializedName("address_type") val addressType: String?,
        @SerializedName("displayCountry") var displayCountry: String?
)
