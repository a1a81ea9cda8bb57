/*
 * Gson maps these mutable fields to the rating and comment keys; defaults are 0f and "".
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

data class WineFeedbackReqDao(

    @SerializedName("rating")
    var rating: Float = 0f,

    @SerializedName("comment")
    var comment: String = ""
)
