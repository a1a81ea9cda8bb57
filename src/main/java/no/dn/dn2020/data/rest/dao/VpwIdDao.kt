/*
 * Pairs a value with its expiry in minutes, and either may be null.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class VpwIdDao (
        @SerializedName("expiryInMinutes")
        val expiryInMinutes: Long?,
        @SerializedName("value")
        val value: String?
)
