/*
 * Lays out an article summary card as a time label, a title and an optional lead text that share
 * one fixed vertical budget of dp138. renderInternal sets the time and calls renderTitle, which
 * hands off to renderLeadText either directly when there is no title, or through setTitleMaxLines
 * once the title's line count is known. On the first bind, a one-shot pre-draw listener measures
 * how many lines fit in each text view, and the result is cached on the ArticleSummary along with
 * the heights. Later binds of the same item reuse those cached values. The title must be resolved
 * before the lead text, because the lead text's height budget is derived from the title's measured
 * height.
 */
package no.dn.dn2020.ui.viewholder

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import java.lang.ref.WeakReference
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt
import no.dn.dn2020.data.component.ArticleSummary
import no.dn.dn2020.databinding.ColumnHorizontalInvestorSummaryBinding
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.ui.feed.FeedViewHolderObserver
import no.dn.dn2020.util.ui.feed.ViewHolderObserver

class HorizontalInvestorSummaryViewHolder(
    private val binding: ColumnHorizontalInvestorSummaryBinding,
    observer: ViewHolderObserver,
    assets: Assets,
    displayMetrics: DisplayMetrics
) : RenderingViewHolder<ArticleSummary>(binding.root, observer, assets, displayMetrics) {

    /**
     * Only a FeedViewHolderObserver receives clicks on the summary content; any other observer
     * type gets nothing.
     */
    init {
        binding.summaryContentView.setOnClickListener(
            onSummaryClick(
                observer,
                this
            )
        )
    }

    companion object {
        /**
         * The holder itself is captured, not a position, so absoluteAdapterPosition is read when
         * the click happens. That keeps it correct after items move.
         */
        private fun onSummaryClick(
            observer: ViewHolderObserver,
            vh: HorizontalInvestorSummaryViewHolder
        ) = View.OnClickListener {
            if (observer is FeedViewHolderObserver) {
                observer.onItemClicked(vh.absoluteAdapterPosition, 0)
            }
        }
    }

    private fun renderTitle(articleSummary: ArticleSummary) {
        val tvTitle: TextView = binding.tvTitle
        // The semibold face is used for commercial_special and dn_live items and for light titles;
        // every other item gets the black face.
        val isHeadline = articleSummary.type == "commercial_special" ||
                articleSummary.type == "dn_live" ||
                articleSummary.isLightTitle == true
        tvTitle.typeface = if (isHeadline) {
            assets.fonts.guardianSansSemiBold
        } else {
            assets.fonts.guardianSansBlack
        }

        // With no title but some lead text, the title and spacer are hidden. renderLeadText then
        // sees a hidden title, its title offset becomes 0, and the lead text gets the whole dp138.
        if ((articleSummary.title?.length ?: 0) == 0 &&
            (articleSummary.lead_text?.length ?: 0) > 0
        ) {
            tvTitle.visibility = View.GONE
            binding.titleSpacer.visibility = View.GONE
            renderLeadText(articleSummary)
            return
        }

        // These heights are computed once per item. Without lead text the title's min height
        // equals its max, so the title alone fills the card; with lead text the min height is 0 to
        // leave room below.
        if (articleSummary.titleMaxHeight == null || articleSummary.titleMinHeight == null) {
            articleSummary.titleMaxHeight = assets.dimens.dp138
            articleSummary.titleMinHeight =
                if ((articleSummary.lead_text?.length ?: 0) > 0) 0 else assets.dimens.dp138
        }
        tvTitle.maxHeight = articleSummary.titleMaxHeight!!
        tvTitle.minHeight = articleSummary.titleMinHeight!!
        tvTitle.visibility = View.VISIBLE
        // If both title and lead text are empty, the card shows a blank title at full min height
        // and nothing else.
        if ((articleSummary.title?.length ?: 0) == 0) {
            tvTitle.text = ""
            binding.titleSpacer.visibility = View.GONE
            binding.tvLeadText.visibility = View.GONE
            return
        }
        if (articleSummary.titleMaxLines == null) {
            val metricsParams = TextViewCompat.getTextMetricsParams(tvTitle)
            val weakTvTitle: TextView? = WeakReference(tvTitle).get()
            if (null != weakTvTitle) {
                val observer = weakTvTitle.viewTreeObserver
                // The listener removes itself on its first call, so the measurement runs once. The
                // text is set after registration, so the layout triggered by setting it is
                // finished before the listener reads lineCount.
                observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        weakTvTitle.viewTreeObserver.removeOnPreDrawListener(this)

                        if (weakTvTitle.lineCount > 0) {
                            // Get line height
                            val lineHeightFromPaint = metricsParams.textPaint.fontSpacing
                            val lineHeightFromBounds =
                                weakTvTitle.getLineBounds(0, null).toFloat()

                            // The larger of the paint's font spacing and the first line's bottom
                            // edge is used, so the fit estimate errs toward fewer lines.
                            val lineHeight = max(lineHeightFromBounds, lineHeightFromPaint)

                            // Determine total height of text
                            val lineCount = weakTvTitle.lineCount
                            val textHeight = lineCount * lineHeight

                            // Available height for the text
                            val calculatedMaxHeight = if (weakTvTitle.maxHeight != 0)
                                weakTvTitle.maxHeight
                            else
                                weakTvTitle.measuredHeight

                            // Update current max lines
                            val currentMaxLines =
                                when {
                                    // -2 means no usable height, 0 means not even one line fits,
                                    // -1 means all lines fit, and otherwise the value is the
                                    // number of whole lines that fit. Example: a max height of 138
                                    // with a line height of 40 and 5 lines gives 200 > 138, so
                                    // floor(3.45) = 3; with 3 lines, 120 ≤ 138 gives -1.
                                    calculatedMaxHeight <= 0 -> -2
                                    calculatedMaxHeight < lineHeight -> 0
                                    textHeight <= calculatedMaxHeight -> -1
                                    else -> floor(calculatedMaxHeight / lineHeight).roundToInt()
                                }
                            // For -2 nothing is cached, so titleMaxLines stays null and the next
                            // bind measures again.
                            if (currentMaxLines != -2) {
                                // The measured title height is kept for renderLeadText, which
                                // subtracts it from the lead text's budget.
                                articleSummary.titleHeight = tvTitle.measuredHeight
                                articleSummary.titleMaxLines = currentMaxLines
                                setTitleMaxLines(tvTitle, articleSummary)
                            }
                        }
                        return true
                    }
                })
                weakTvTitle.text = articleSummary.title
            }
        } else {
            // Cached path: the stored line limit is applied without measuring again.
            tvTitle.text = articleSummary.title
            setTitleMaxLines(tvTitle, articleSummary)
        }
    }

    /**
     * A negative value leaves maxLines untouched. The lead text is shown only when the whole title
     * fits, lead text exists and the title is not forced to full height; otherwise the spacer and
     * lead text are hidden.
     */
    internal fun setTitleMaxLines(tvTitle: TextView, articleSummary: ArticleSummary) {
        if (articleSummary.titleMaxLines!! >= 0) {
            tvTitle.maxLines = articleSummary.titleMaxLines!!
        }
        if (articleSummary.titleMaxLines!! < 0
            && (articleSummary.lead_text?.length ?: 0) > 0
            && articleSummary.titleMinHeight!! <= 0
        ) {
            binding.titleSpacer.visibility = View.VISIBLE
            renderLeadText(articleSummary)
        } else {
            binding.titleSpacer.visibility = View.GONE
            binding.tvLeadText.visibility = View.GONE
            return
        }
    }

    private fun renderLeadText(articleSummary: ArticleSummary) {
        val tvLeadText: TextView = binding.tvLeadText
        if ((articleSummary.lead_text?.length ?: 0) == 0) {
            tvLeadText.visibility = View.GONE
            return
        }

        if (articleSummary.leadTextMaxHeight == null || articleSummary.leadTextMinHeight == null) {
            // The title offset is the dp6 gap plus the title's height. Example: if dp138 is 414px,
            // dp6 is 18px and the title is 120px, the lead text may use 414 − 138 = 276px.
            val titleOffset = if (binding.tvTitle.visibility == View.VISIBLE) {
                val titleDimenHeight = articleSummary.titleHeight ?: binding.tvTitle.measuredHeight
                assets.dimens.dp6 + titleDimenHeight
            } else 0

            val maxLeadTextHeight = assets.dimens.dp138 - titleOffset
            articleSummary.leadTextMaxHeight =
                if (maxLeadTextHeight > 0) maxLeadTextHeight else 0
            // The lead text is stretched to fill the card only when the title is hidden; a
            // negative budget is clamped to 0.
            articleSummary.leadTextMinHeight =
                if (binding.tvTitle.visibility == View.VISIBLE || maxLeadTextHeight <= 0) 0 else maxLeadTextHeight
        }
        tvLeadText.maxHeight = articleSummary.leadTextMaxHeight!!
        tvLeadText.minHeight = articleSummary.leadTextMinHeight!!
        tvLeadText.visibility = View.VISIBLE
        // This uses the same fit calculation and codes as the title, measured against the lead
        // text's own height budget.
        if (articleSummary.leadTextMaxLines == null) {
            val metricsParams = TextViewCompat.getTextMetricsParams(tvLeadText)
            val weakTvLeadText: TextView? = WeakReference(tvLeadText).get()
            if (null != weakTvLeadText) {
                val observer = weakTvLeadText.viewTreeObserver
                observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

                    override fun onPreDraw(): Boolean {
                        weakTvLeadText.viewTreeObserver.removeOnPreDrawListener(this)

                        if (weakTvLeadText.lineCount > 0) {
                            // Get line height
                            val lineHeightFromPaint = metricsParams.textPaint.fontSpacing
                            val lineHeightFromBounds =
                                weakTvLeadText.getLineBounds(0, null).toFloat()

                            val lineHeight = max(lineHeightFromBounds, lineHeightFromPaint)

                            // Determine total height of text
                            val lineCount = weakTvLeadText.lineCount
                            val textHeight = lineCount * lineHeight

                            // Available height for the text
                            val calculatedMaxHeight = if (weakTvLeadText.maxHeight != 0)
                                weakTvLeadText.maxHeight
                            else
                                weakTvLeadText.measuredHeight

                            // Update current max lines
                            val currentMaxLines =
                                when {
                                    calculatedMaxHeight <= 0 -> -2
                                    calculatedMaxHeight < lineHeight -> 0
                                    textHeight <= calculatedMaxHeight -> -1
                                    else -> floor(calculatedMaxHeight / lineHeight).roundToInt()
                                }
                            if (currentMaxLines != -2) {
                                articleSummary.leadTextMaxLines = currentMaxLines
                                if (articleSummary.leadTextMaxLines!! >= 0) {
                                    tvLeadText.maxLines = articleSummary.leadTextMaxLines!!
                                }
                                // Runs only after a usable measurement, so
                                // setLeadTextAndTitleProperty sees a known line count.
                                setLeadTextAndTitleProperty(articleSummary)
                            }
                        }
                        return true
                    }
                })
                weakTvLeadText.text = articleSummary.lead_text
            }
        } else {
            // Cached path: the text and stored line limit are applied without a pre-draw pass.
            articleSummary.leadTextMaxLines?.let { tvLeadText.text = articleSummary.lead_text }
            if (articleSummary.leadTextMaxLines!! >= 0) {
                tvLeadText.maxLines = articleSummary.leadTextMaxLines!!
            }
            setLeadTextAndTitleProperty(articleSummary)
        }
    }

    /**
     * When no lead text line fits, the lead text is dropped and the title is stretched to dp138.
     * Storing that in titleMinHeight makes setTitleMaxLines hide the lead text on later binds.
     * Otherwise the title's min height is cleared, and the spacer appears only between a visible
     * title and the lead text.
     */
    internal fun setLeadTextAndTitleProperty(articleSummary: ArticleSummary) {
        if (articleSummary.leadTextMaxLines == 0) {
            binding.tvLeadText.visibility = View.GONE
            binding.titleSpacer.visibility = View.GONE
            articleSummary.titleMinHeight = assets.dimens.dp138
            binding.tvTitle.minHeight = assets.dimens.dp138
        } else {
            articleSummary.titleMinHeight = 0
            binding.tvTitle.minHeight = 0
            binding.tvLeadText.visibility = View.VISIBLE
            binding.titleSpacer.visibility =
                if (binding.tvTitle.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    /**
     * A missing created_time shows as blank text, clearing any value left over from a previous
     * bind.
     */
    override fun renderInternal(component: ArticleSummary) {
        binding.tvTime.text = component.created_time ?: ""
        renderTitle(component)
    }
}
