package no.dn.dn2020.data.component

/**
 * A component representing a Dn Job
 */
data class DnJob(
    val source_url: String? = null,
    val mobile_ration: Size? = null,
    val tablet_ration: Size? = null,
    var editionStyle: EditionStyle = EditionStyle(),
    var overrideUrl: String? = null
): BaseComponent()
