package no.dn.dn2020.domain.wine

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/** Contains a list of [Wine]. */
data class WineList(
        @SerializedName("id") val id: Int,
        @SerializedName("name") var name: String,
        @SerializedName("wines") val wines: ArrayList<Wine> = arrayListOf()
)
