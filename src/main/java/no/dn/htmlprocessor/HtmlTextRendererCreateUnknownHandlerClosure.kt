/*
 * Handles a tag by dropping its content: the range the markup span covers is replaced with
 * nothing, and the theme is ignored.
 */
package no.dn.htmlprocessor

import android.text.SpannableStringBuilder

internal class HtmlTextRendererCreateUnknownHandlerClosure : TagHandler {
    override fun handleTag(
        spannableStringBuilder: SpannableStringBuilder,
        markupSpan: MarkupSpan,
        theme: HtmlTextTheme
    ) {
        // Removes the text covered by the span
        spannableStringBuilder.replace(
            spannableStringBuilder.getSpanStart(markupSpan),
            spannableStringBuilder.getSpanEnd(markupSpan),
            ""
        )
    }
}
