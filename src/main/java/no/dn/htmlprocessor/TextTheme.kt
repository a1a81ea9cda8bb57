/*
 * Describes one text style and turns it into Android spans: render lays one span for each set
 * property over a range, then optionally uppercases the characters there. Zero, false or null
 * means a property is unset and skipped, so a default TextTheme adds nothing. Renderer is an inner
 * class that reads the theme's fields when render runs, so later changes to them affect later
 * calls.
 */
package no.dn.htmlprocessor

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.view.Gravity

import java.util.Locale

open class TextTheme(
    var textSize: Float = 0f,
    var textColor: Int = 0,
    var textStyle: Int = 0,
    var gravity: Int = 0,
    var typeface: Typeface? = null,
    var backgroundColor: Int = 0,
    var startMargin: Int = 0,
    var isUppercase: Boolean = false,
    var isUnderlineText: Boolean = false,
) {

    fun renderer(): Renderer = Renderer()

    inner class Renderer {

        fun render(
            spannableStringBuilder: SpannableStringBuilder,
            start: Int,
            end: Int,
            flags: Int
        ) {
            // Zero doubles as unset, so a transparent colour or the plain style value 0 can never
            // be applied; the size is truncated to whole pixels, e.g. 17.9f gives 17.
            if (textSize != 0f) {
                spannableStringBuilder.setSpan(
                    AbsoluteSizeSpan(textSize.toInt()),
                    start,
                    end,
                    flags
                )
            }
            if (textColor != 0) {
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(textColor),
                    start,
                    end,
                    flags
                )
            }
            if (textStyle != 0) {
                spannableStringBuilder.setSpan(StyleSpan(textStyle), start, end, flags)
            }
            if (gravity != 0) {
                spannableStringBuilder.setSpan(
                    AlignmentSpan.Standard(layoutAlignment(gravity)),
                    start,
                    end,
                    flags
                )
            }
            // The non-null check runs just before the assertion, so the assertion succeeds unless
            // another thread clears typeface in between.
            if (typeface != null) {
                spannableStringBuilder.setSpan(
                    CustomTypefaceSpan(typeface!!),
                    start,
                    end,
                    flags
                )
            }
            if (backgroundColor != 0) {
                spannableStringBuilder.setSpan(
                    BackgroundColorSpan(backgroundColor),
                    start,
                    end,
                    flags
                )
            }
            if (startMargin != 0) {
                spannableStringBuilder.setSpan(
                    LeadingMarginSpan.Standard(startMargin),
                    start,
                    end,
                    flags
                )
            }
            // Each character is uppercased alone with the root locale and replaced only when the
            // result is a single different char, so length never changes and start to end stay
            // valid; for example 'ß' becomes "SS" and is left as it is.
            if (isUppercase) {
                for (i in start until end) {
                    val upper = spannableStringBuilder[i].toString().uppercase(Locale.ROOT)
                    if (upper.length == 1 && upper[0] != spannableStringBuilder[i]) {
                        spannableStringBuilder.replace(i, i + 1, upper)
                    }
                }
            }
        }

        // Only exact CENTER, RIGHT or END values match; RIGHT is treated like END, and combined
        // flags such as CENTER_HORIZONTAL or CENTER|TOP fall through to ALIGN_NORMAL.
        @SuppressLint("RtlHardcoded")
        private fun layoutAlignment(gravity: Int): Layout.Alignment = when (gravity) {
            Gravity.CENTER -> Layout.Alignment.ALIGN_CENTER
            Gravity.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
            Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
    }
}
