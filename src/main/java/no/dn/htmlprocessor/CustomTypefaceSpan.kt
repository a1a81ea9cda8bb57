/*
 * Sets a custom Typeface on text as a span, and fakes any bold or italic style that the text
 * already had but the new typeface lacks. Drawing and measuring use the same helper, so measured
 * widths match drawn text.
 */
package no.dn.htmlprocessor

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(private val customTypeface: Typeface): TypefaceSpan("") {
    private fun apply(paint: Paint, typeface: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // This keeps only the style bits the old typeface had and the new one lacks. For example,
        // an old BOLD|ITALIC (3) with a new BOLD (1) leaves ITALIC (2).
        val fakeStyle = oldStyle and typeface.style.inv()

        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fakeStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = typeface
    }

    override fun updateDrawState(ds: TextPaint) {
        apply(ds, customTypeface)

    }

    override fun updateMeasureState(paint: TextPaint) {
        apply(paint, customTypeface)
    }
}
