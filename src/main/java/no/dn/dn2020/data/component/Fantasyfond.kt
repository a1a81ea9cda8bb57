package no.dn.dn2020.data.component

/**
 * A component representing a Fantasyfond
 */
data class Fantasyfond(
    val type: String? = null,
    val placeholder_image_url: String? = null,
    var redirection_link: String? = null,
    var height_ratio: Double? = 1.0
): BaseComponent()
