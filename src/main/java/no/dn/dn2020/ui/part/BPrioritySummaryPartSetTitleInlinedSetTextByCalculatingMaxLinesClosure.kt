/*
 * Measures a title TextView just before it is drawn and works out how many lines fit in its
 * height. It then stores that count and the title's measured height on the ArticleSummary and
 * hands both to BPrioritySummaryPart.setTitleMaxLines. The listener runs once, because it
 * unregisters itself on its first pre-draw.
 */
package no.dn.dn2020.ui.part

import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.core.text.PrecomputedTextCompat

import kotlin.math.floor
import kotlin.math.roundToInt

import no.dn.dn2020.data.component.ArticleSummary

class BPrioritySummaryPartSetTitleInlinedSetTextByCalculatingMaxLinesClosure(
        private val view: TextView,
        private val params: PrecomputedTextCompat.Params,
        private val summary: ArticleSummary,
        private val titleView: TextView,
        private val part: BPrioritySummaryPart
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removed first so the measurement runs a single time; returning true lets the draw go
        // ahead.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        if (view.lineCount > 0) {
            // Line height is the larger of the font spacing and the first line's baseline. For
            // example, maxHeight 100, lineHeight 30 and 4 lines give totalHeight 120, which is
            // over 100, so floor(3.33) = 3 lines.
            val lineHeight = params.textPaint.fontSpacing.coerceAtLeast(
                    view.getLineBounds(0, null).toFloat()
            )
            val totalHeight = view.lineCount * lineHeight
            val maxHeight = view.maxHeight.takeIf { it != 0 } ?: view.measuredHeight
            // -2: height not measured yet, 0: not even one line fits, -1: all lines fit.
            val maxLines = when {
                maxHeight <= 0 -> -2
                maxHeight < lineHeight -> 0
                totalHeight <= maxHeight -> -1
                else -> floor(maxHeight / lineHeight).roundToInt()
            }
            // On -2 the result is dropped, since the listener is already removed.
            if (maxLines != -2) {
                summary.titleHeight = titleView.measuredHeight
                summary.titleMaxLines = maxLines
                part.setTitleMaxLines(titleView, summary)
            }
        }
        return true
    }
}
