/*
 * Gson parses a product's text fields, plus a nested ImageDao and EditionsDao, all nullable.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

/**
 * Dates in expires and purchased stay raw strings. The titleCode key is camelCase, not snake_case.
 */
data class ProductDescriptorDao(
        @SerializedName("name")
        val name: String?,

        @SerializedName("expires")
        val expires: String?,

        @SerializedName("purchased")
        val purchased: String?,

        @SerializedName("description")
        val description: String?,

        @SerializedName("code")
        val code: String?,

        @SerializedName("titleCode")
        val titleCode: String?,

        @SerializedName("image")
        val image: ImageDao?,

        @SerializedName("editions")
        val editions: EditionsDao?
)
