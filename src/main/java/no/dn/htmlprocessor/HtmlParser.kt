/*
 * Turns an HTML string into its plain text as a SpannableStringBuilder, with MarkupSpans that
 * carry each tag's name and lower-cased attributes. HtmlCleaner builds the tree, and its text
 * becomes the final buffer. A traversal then visits every node. Each text node is appended to a
 * scratch buffer, whose length serves as the current offset into the final text. Tags get a span
 * starting at that offset. Text nodes also add a span for their parent tag, unless a span with the
 * same tag name already overlaps.
 */
package no.dn.htmlprocessor

import android.text.Spannable
import android.text.SpannableStringBuilder
import kotlin.math.min
import org.htmlcleaner.ContentNode
import org.htmlcleaner.HtmlCleaner
import org.htmlcleaner.HtmlNode
import org.htmlcleaner.TagNode

class HtmlParser private constructor() {
    companion object {
        fun parse(html: String): SpannableStringBuilder {
            // Empty input returns an empty builder without running the cleaner.
            if (html.isEmpty()) return SpannableStringBuilder("")

            val tempBuilder = SpannableStringBuilder()
            val rootNode = HtmlCleaner().clean(html)
            val finalBuilder = SpannableStringBuilder(rootNode.text)

            rootNode.traverse { parentNode, node ->
                visitNode(tempBuilder, finalBuilder, parentNode, node)
            }

            return finalBuilder
        }

        private fun visitNode(
            tempBuilder: SpannableStringBuilder,
            finalBuilder: SpannableStringBuilder,
            parentNode: TagNode?,
            node: HtmlNode
        ): Boolean {
            if (node is ContentNode) {
                val startIndex = tempBuilder.length
                val endIndex = startIndex + node.content.length
                tempBuilder.append(node.content)

                parentNode?.let {
                    handleTagNode(finalBuilder, parentNode, startIndex, endIndex)
                }
            } else if (node is TagNode) {
                // Both ends are clamped, so the span never reaches past the final text.
                val startIndex = min(tempBuilder.length, finalBuilder.length)
                val endIndex = min(startIndex + node.text.length, finalBuilder.length)

                // An empty range, such as a tag with no text, becomes a zero-length mark span.
                val flag = if (startIndex < endIndex) Spannable.SPAN_EXCLUSIVE_EXCLUSIVE else Spannable.SPAN_MARK_MARK
                finalBuilder.setSpan(MarkupSpan(node.name, node.getAttributesInLowerCaseFormat()), startIndex, endIndex, flag)
            }

            // Return true to continue traversal
            return true
        }

        private fun handleTagNode(
            spannableStringBuilder: SpannableStringBuilder,
            tagNode: TagNode,
            startIndex: Int,
            endIndex: Int
        ) {

            // Skips adding a span if a MarkupSpan with the same tag name already overlaps this
            // range, such as one set when the tag node itself was visited.
            if (!isMarkupSpanExists(spannableStringBuilder, tagNode.name, startIndex, endIndex)) {
                val markupSpan = MarkupSpan(tagNode.name, tagNode.getAttributesInLowerCaseFormat())
                val flag = if (startIndex < endIndex) Spannable.SPAN_EXCLUSIVE_EXCLUSIVE else Spannable.SPAN_MARK_MARK
                spannableStringBuilder.setSpan(markupSpan, startIndex, endIndex, flag)
            }
        }

        private fun isMarkupSpanExists(spannableStringBuilder: SpannableStringBuilder, tag: String, startIndex: Int, endIndex: Int): Boolean {
            val currSpans = spannableStringBuilder.getSpans(startIndex, endIndex, MarkupSpan::class.java)
            currSpans.forEach { markupSpan ->
                if (markupSpan.tag == tag) {
                    return true
                }
            }
            return false
        }
    }
}
