/*
 * Gson parses a product offer here: a nullable BigDecimal price, its currency code and a nested
 * descriptor.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class ProductDao(

        @SerializedName("price")
        val price: BigDecimal?,

        @SerializedName("currency_code")
        val currencyCode: String?,

        @SerializedName("product")
        val product: ProductDescriptorDao?)
