/*
 * Wraps the wine suggestions found by a suggestion search, read from the "components" key.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WineSuggestionSearchDao(
        @SerializedName("components") val components: ArrayList<WineSuggestionDao>?
)
