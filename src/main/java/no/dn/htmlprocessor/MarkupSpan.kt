/*
 * Records a tag's name and attributes; handlers look up its range in the text.
 */
package no.dn.htmlprocessor

data class MarkupSpan(
    val tag: String,
    val attributes: Map<String, String>,
)
