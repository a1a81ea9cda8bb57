package no.dn.dn2020.data.component

/**
 * Data class for newsletter items
 */
data class Newsletter(
    val id: String,
    val name: String,
    var title: String = "",
    val publishedAt: String = "",
    val url: String = "") : BaseComponent() {

    // Id combined with the publish date
    internal fun readId(): String = "$id-$publishedAt"
}
