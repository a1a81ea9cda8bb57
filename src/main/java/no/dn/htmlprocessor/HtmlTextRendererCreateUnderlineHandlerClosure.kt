/*
 * Underlines the text covered by a markup span, reusing that span's own start and end; the theme
 * argument is not read.
 */
package no.dn.htmlprocessor

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan

internal class HtmlTextRendererCreateUnderlineHandlerClosure : TagHandler {
    override fun handleTag(
        spannableStringBuilder: SpannableStringBuilder,
        markupSpan: MarkupSpan,
        theme: HtmlTextTheme
    ) {
        // Exclusive-exclusive flags keep text typed at either boundary from being underlined as
        // well.
        spannableStringBuilder.setSpan(
            UnderlineSpan(),
            spannableStringBuilder.getSpanStart(markupSpan),
            spannableStringBuilder.getSpanEnd(markupSpan),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
