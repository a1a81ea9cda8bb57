/*
 * Binds the text of a summary row whose title box has a fixed height, 56 dp unless the
 * ArticleSummary already holds heights. The first time a title is shown, a one-shot pre-draw
 * listener counts how many lines fit in that height and caches the count in
 * articleSummary.titleMaxLines. Later binds of the same summary reuse the cache and skip the
 * measurement. The root, footer layout and shared helpers are passed up to SummaryPart.
 */
package no.dn.dn2020.ui.part

import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import java.lang.ref.WeakReference

import kotlin.math.floor
import kotlin.math.roundToInt

import no.dn.dn2020.data.component.ArticleSummary
import no.dn.dn2020.data.preference.BookmarkPreferences
import no.dn.dn2020.databinding.RowCFlowPrioritySummaryBinding
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.picasso.PicassoRequestCreatorFactory
import no.dn.dn2020.util.ui.feed.PartClickListener

class CFlowPrioritySummaryPart(
    private val binding: RowCFlowPrioritySummaryBinding,
    assets: Assets,
    displayMetrics: DisplayMetrics,
    requestCreatorFactory: PicassoRequestCreatorFactory,
    bookmarkPreferences: BookmarkPreferences,
    listener: PartClickListener
) : SummaryPart(
    binding.root, binding.layoutSummaryFooter,
    assets, displayMetrics, requestCreatorFactory, bookmarkPreferences, listener
) {
    override fun renderTextContents(articleSummary: ArticleSummary) {
        with(binding) {
            // Heights are defaulted only when either one is missing, and then both become dp56, so
            // values stored by an earlier bind survive.
            if (articleSummary.titleMaxHeight == null || articleSummary.titleMinHeight == null) {
                articleSummary.titleMaxHeight = assets.dimens.dp56
                articleSummary.titleMinHeight = assets.dimens.dp56
            }
            tvTitle.maxHeight = articleSummary.titleMaxHeight!!
            tvTitle.minHeight = articleSummary.titleMinHeight!!
            if (articleSummary.title.isNullOrEmpty()) {
                tvTitle.text = ""
            } else {
                // A cached count means measuring is done: -1 (all lines fit) leaves maxLines as it
                // is, while 0 or more caps the title.
                if (articleSummary.titleMaxLines != null) {
                    tvTitle.text = articleSummary.title
                    if (articleSummary.titleMaxLines!! >= 0) {
                        tvTitle.maxLines = articleSummary.titleMaxLines!!
                    }
                } else {
                    val title = articleSummary.title!!
                    val view: TextView? = WeakReference(tvTitle).get()
                    if (view != null) {
                        val textMetricsParams = TextViewCompat.getTextMetricsParams(view)
                        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                // Unregistered at once so the count is computed only once per
                                // bind.
                                view.viewTreeObserver.removeOnPreDrawListener(this)
                                if (view.lineCount > 0) {
                                    // Line height is the larger of the font spacing and the first
                                    // line's baseline. For example, a 56 px box, 20 px lines and 4
                                    // lines give 80, which is over 56, so floor(2.8) = 2 lines.
                                    val lineHeight = textMetricsParams.textPaint.fontSpacing.coerceAtLeast(
                                        view.getLineBounds(0, null).toFloat()
                                    )
                                    val totalHeight = view.lineCount * lineHeight
                                    // A maxHeight of zero falls back to the measured height.
                                    val maxHeight = view.maxHeight.takeIf { it != 0 } ?: view.measuredHeight
                                    // -2: height not measured yet, 0: not even one line fits, -1: all lines fit.
                                    val maxLines = when {
                                        maxHeight <= 0 -> -2
                                        maxHeight < lineHeight -> 0
                                        totalHeight <= maxHeight -> -1
                                        else -> floor(maxHeight / lineHeight).roundToInt()
                                    }
                                    // On -2 the box was not measured yet, so nothing is cached and
                                    // the next bind measures again.
                                    if (maxLines != -2) {
                                        articleSummary.titleMaxLines = maxLines
                                        if (maxLines >= 0) {
                                            tvTitle.maxLines = maxLines
                                        }
                                    }
                                }
                                return true
                            }
                        })
                        // Text is set after the listener is added, so the pre-draw it waits for
                        // sees the new title laid out.
                        view.text = title
                    }
                }
            }
        }
    }
}
