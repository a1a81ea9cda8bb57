/*
 * A link span that lets the base class style the text, then sets underlining from the constructor
 * flag, which defaults to on.
 */
package no.dn.htmlprocessor

import android.text.TextPaint
import android.text.style.URLSpan

class CustomUrlSpan(url: String, private val isUnderlineText: Boolean = true) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = isUnderlineText
    }
}
