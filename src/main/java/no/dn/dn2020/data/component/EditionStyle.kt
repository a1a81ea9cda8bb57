package no.dn.dn2020.data.component

import com.google.gson.annotations.SerializedName
import no.dn.dn2020.util.parseColor

/**
 * Styling of an edition: name, background color and contrast color.
 */
data class EditionStyle(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("background")
    val background: Int = parseColor("white"),

    @SerializedName("contrastColor")
    val contrastColor: String = "default"
)
