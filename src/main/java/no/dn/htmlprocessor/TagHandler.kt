/*
 * Contract for applying one tag's effect to the range its MarkupSpan covers in the builder.
 */
package no.dn.htmlprocessor

import android.text.SpannableStringBuilder

internal interface TagHandler {
    fun handleTag(
        spannableStringBuilder: SpannableStringBuilder,
        markupSpan: MarkupSpan,
        theme: HtmlTextTheme
    )
}
