/*
 * Holds one video entry that Gson reads from JSON, including a nested ImageDao for its picture.
 */
package no.dn.dn2020.data.rest.dao

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key missing from the JSON stays null.
 */
data class VideoDao (
        @SerializedName("jw_player_id")
        val jw_player_id: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("provider")
        val provider: String?,
        @SerializedName("image")
        val image:ImageDao?
)
