/*
 * Marks the text covered by a markup span as superscript by laying a CustomSuperscriptTextSpan
 * over the same start and end, leaving the theme unused.
 */
package no.dn.htmlprocessor

import android.text.SpannableStringBuilder
import android.text.Spanned

internal class HtmlTextRendererCreateSuperscriptHandlerClosure : TagHandler {
    override fun handleTag(
        spannableStringBuilder: SpannableStringBuilder,
        markupSpan: MarkupSpan,
        theme: HtmlTextTheme
    ) {
        // Exclusive-exclusive flags keep text inserted at either edge from becoming superscript
        // too.
        spannableStringBuilder.setSpan(
            CustomSuperscriptTextSpan(),
            spannableStringBuilder.getSpanStart(markupSpan),
            spannableStringBuilder.getSpanEnd(markupSpan),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
