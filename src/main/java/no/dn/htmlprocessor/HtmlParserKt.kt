@file:JvmName("HtmlParserKt")

package no.dn.htmlprocessor

import org.htmlcleaner.TagNode

/**
 * This is 'helper' function to generate map from HTML name-value attributes pair
 * with name in lower case format
 *
 * eg. <a href="http://www.google.com"> generates name-value pair = {"href", "http://www.google.com"}
 */
fun TagNode.getAttributesInLowerCaseFormat(): Map<String, String> {
    val attr = mutableMapOf<String, String>()
    attributes.keys.forEach {
        // Null values are dropped. Names that differ only in case share one key, and the last one
        // iterated wins.
        attributes[it]?.let { value ->
            attr[it.lowercase()] = value
        }
    }
    return attr
}
