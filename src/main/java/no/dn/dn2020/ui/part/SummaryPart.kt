/*
 * Binds an ArticleSummary to a feed card and routes its clicks to a PartClickListener. render runs
 * fixed steps in order: attach click listeners, choose the card background and the colour fields,
 * place the badge and text container, load or hide the image, let the subclass fill the text, then
 * show or hide the footer. The colour fields are shared state: they are written before
 * renderTextContents and renderFooter run, and renderFooter reads imageTint for the bookmark icon.
 * setMaxMinHeightForSummaryText is separate from render and hands text height bounds to a
 * caller-supplied callback.
 */
package no.dn.dn2020.ui.part

import android.content.res.ColorStateList
import android.util.DisplayMetrics
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import no.dn.dn2020.R
import no.dn.dn2020.data.component.ArticleSummary
import no.dn.dn2020.data.preference.BookmarkPreferences
import no.dn.dn2020.databinding.PartSummaryFooterBinding
import no.dn.dn2020.ui.theme.BaseTheme
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.picasso.PicassoRequestCreatorFactory
import no.dn.dn2020.util.ui.feed.PartClickListener

/**
 * footerBinding may be null for layouts without a footer, in which case the footer steps are
 * skipped. listener is a var, and each click reads it through the SummaryPart, so replacing it
 * affects listeners that are already attached.
 */
abstract class SummaryPart(
    containerView: View,
    private val footerBinding: PartSummaryFooterBinding?,
    val assets: Assets,
    val displayMetrics: DisplayMetrics,
    val requestCreatorFactory: PicassoRequestCreatorFactory,
    val bookmarkPreferences: BookmarkPreferences,
    var listener: PartClickListener
) :
    Part<ArticleSummary, BaseTheme>(containerView) {

    /**
     * These start as the plain-card defaults and are overwritten on each render only when the
     * container is a CardView; otherwise they keep whatever values they last held.
     */
    var kickerTextColor = assets.colors.colorGray2
    var titleAndLeadTextColor = assets.colors.colorGray1
    var tagTextColor = assets.colors.colorBlue1
    var imageTint: ColorStateList? = assets.colors.colorStateListGray2

    /**
     * New listeners are attached on every render so that each one captures the summary currently
     * shown rather than one from a recycled view. The integer picks the handler in
     * ArticleSummaryClickListener.
     */
    private fun initEventHandler(articleSummary: ArticleSummary) {
        containerView.setOnClickListener(ArticleSummaryClickListener(this, articleSummary, 0))
        // commercial_special items get no tag or bookmark listeners; their footer is also hidden
        // by renderFooter.
        if (articleSummary.type != "commercial_special") {
            footerBinding?.tvTag?.setOnClickListener(
                ArticleSummaryClickListener(
                    this,
                    articleSummary,
                    1
                )
            )
            footerBinding?.ivBookmarkIcon?.setOnClickListener(
                ArticleSummaryClickListener(
                    this,
                    articleSummary,
                    2
                )
            )
        }
    }

    private fun renderFooter(articleSummary: ArticleSummary) {
        // Layouts without a footer binding skip every footer step.
        if (footerBinding == null) return
        // dn_live items also hide the footer, although they still get tag and bookmark listeners.
        if (articleSummary.type == "commercial_special" || articleSummary.type == "dn_live") {
            footerBinding.root.visibility = GONE
        } else {
            footerBinding.root.visibility = VISIBLE
            footerBinding.tvTag.apply {
                // The tag text comes from header.html_text and is hidden when the header is null
                // or that text is empty.
                if (!articleSummary.header?.html_text.isNullOrEmpty()) {
                    visibility = VISIBLE
                    text = articleSummary.header?.html_text
                } else {
                    visibility = GONE
                }
            }
            // paid is compared with true, so a null paid hides the separator and the paid label
            // just like false.
            footerBinding.ivSeparator.visibility = if (articleSummary.paid == true) VISIBLE else GONE
            footerBinding.tvPaid.visibility = if (articleSummary.paid == true) VISIBLE else GONE

            footerBinding.ivBookmarkIcon.apply {
                // imageTint was chosen earlier in setContainerBackgroundAndContentColors, so the
                // icon matches the card colours.
                imageTintList = imageTint
                setImageResource(
                    if (bookmarkPreferences.isBookmark(articleSummary.id)) R.drawable.ic_bookmark else R.drawable.ic_bookmark_outline
                )
            }
        }
    }

    private fun renderImage(articleSummary: ArticleSummary) {
        val imageView = containerView.findViewById<ImageView>(R.id.iv_article_image)
        val playButton = containerView.findViewById<ImageView>(R.id.iv_video_play_icon)

        // Layouts without iv_article_image skip all image handling; the play icon is optional even
        // when the image exists.
        if (imageView != null) {
            val isFeatureLayout = articleSummary.layout.theme == "feature"
            // Feature A+ cards reserve a 2:3 portrait image area even without an image; for
            // example a width of 1080 px with margins of 48 px gives 984 px, and 984 * 3 / 2 =
            // 1476 px minimum height (integer division).
            if (isFeatureLayout && articleSummary.priority == "A+") {
                // might have no image, but need set proper image height
                val imageWidth = displayMetrics.widthPixels - assets.dimens.contentHorizontalMargin * 2
                val params = imageView.layoutParams as ConstraintLayout.LayoutParams
                params.matchConstraintMinHeight = imageWidth * 3 / 2
                imageView.visibility = VISIBLE
            }
            // dn_live shows the image slot even with no URL, falling back to the empty-image
            // drawable.
            if (!articleSummary.imageUrl.isNullOrEmpty() || articleSummary.type == "dn_live") {
                imageView.visibility = VISIBLE
                playButton?.visibility = if (articleSummary.isVideo) VISIBLE else GONE

                if (articleSummary.imageUrl.isNullOrEmpty()) {
                    imageView.setImageResource(R.drawable.iv_empty_image)
                } else {
                    // The same drawable stays visible as the placeholder until the request
                    // completes.
                    requestCreatorFactory.urlRequestCreator(articleSummary.imageUrl)
                        .placeholder(R.drawable.iv_empty_image).into(imageView)
                }
            } else if (isFeatureLayout && articleSummary.priority == "A+") {
                // show default image for A + only
                imageView.setImageResource(R.drawable.iv_empty_image)
            } else {
                imageView.visibility = GONE
                playButton?.visibility = GONE
            }
        }
    }

    private fun setContainerBackgroundAndContentColors(articleSummary: ArticleSummary) {
        // Only CardView containers get a background and colour set; other containers leave the
        // colour fields unchanged.
        if (containerView !is CardView) return
        val cardView = containerView as CardView

        if (articleSummary.layout.theme == "feature") {
            when {
                // A light contrast colour means white text on the edition's own background colour.
                articleSummary.editionStyle.contrastColor == "light" -> {
                    kickerTextColor = assets.colors.colorWhite
                    titleAndLeadTextColor = assets.colors.colorWhite
                    tagTextColor = assets.colors.colorGray10
                    imageTint = assets.colors.colorStateListGray9
                    cardView.setCardBackgroundColor(articleSummary.editionStyle.background)
                }
                // The highlight background only changes a feature card when the contrast colour is
                // default; the card is then dark gray1 with white text.
                articleSummary.editionStyle.contrastColor == "default" && articleSummary.background == "highlight" -> {
                    kickerTextColor = assets.colors.colorWhite
                    titleAndLeadTextColor = assets.colors.colorWhite
                    tagTextColor = assets.colors.colorGray9
                    imageTint = assets.colors.colorStateListGray8
                    cardView.setCardBackgroundColor(assets.colors.colorGray1)
                }
                else -> {
                    kickerTextColor = assets.colors.colorGray1
                    titleAndLeadTextColor = assets.colors.colorGray1
                    tagTextColor = assets.colors.colorGray2
                    imageTint = assets.colors.colorStateListGray2
                    cardView.setCardBackgroundColor(articleSummary.editionStyle.background)
                }
            }
        } else {
            // Commentary cards ignore the highlight flag and take the plain colours with a blue3
            // background.
            val isCommentary = articleSummary.layout.theme == "commentary"
            if (!isCommentary && articleSummary.background == "highlight") {
                kickerTextColor = assets.colors.colorBlue3
                titleAndLeadTextColor = assets.colors.colorWhite
                tagTextColor = assets.colors.colorBlue3
                imageTint = assets.colors.colorStateListGray3
                cardView.setCardBackgroundColor(assets.colors.highlightBg)
            } else {
                // This branch does not assign imageTint, so it keeps the value from the previous
                // render.
                kickerTextColor = assets.colors.colorGray2
                titleAndLeadTextColor = assets.colors.colorGray1
                tagTextColor = assets.colors.colorBlue1
                cardView.setCardBackgroundColor(
                    if (isCommentary) {
                        assets.colors.colorBlue3
                    } else {
                        assets.colors.colorWhite
                    }
                )
            }
        }
    }

    private fun setTextContainerLayoutParamsAccordingBadge(articleSummary: ArticleSummary) {
        val textContainer = containerView.findViewById<View>(R.id.cl_text_container)
        val badge = containerView.findViewById<TextView>(R.id.tv_badge)
        // Feature cards and layouts whose badge or text container is not in a ConstraintLayout
        // keep the layout defined in XML.
        if (articleSummary.layout.theme != "feature") {
            if (textContainer?.layoutParams is ConstraintLayout.LayoutParams && badge?.layoutParams is ConstraintLayout.LayoutParams) {
                // priority B only shows or hides the badge, the layout stays unchanged
                if (articleSummary.priority == "B") {

                    if (!articleSummary.badge.isNullOrEmpty()) {
                        badge.text = articleSummary.badge
                        badge.visibility = VISIBLE
                    } else {
                        badge.visibility = GONE
                    }

                } else {

                    // For A and A+ the badge is anchored on the image or the container, and the
                    // text container is re-anchored, depending on whether an image URL exists.
                    val textContainerParams =
                        textContainer.layoutParams as ConstraintLayout.LayoutParams
                    if (!articleSummary.badge.isNullOrEmpty()) {
                        val topBadge = badge.layoutParams as ConstraintLayout.LayoutParams
                        if (!articleSummary.imageUrl.isNullOrEmpty()) {
                            //badge anchored to the top of iv_image
                            topBadge.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            topBadge.startToStart = R.id.iv_article_image
                            topBadge.topToTop = R.id.iv_article_image
                            topBadge.endToEnd = R.id.iv_article_image
                            topBadge.setMargins(0, assets.dimens.dp20, assets.dimens.dp16, 0)
                        } else {
                            //badge anchored to the top of the container
                            topBadge.width = 0
                            topBadge.startToStart = R.id.cl_container
                            topBadge.topToTop = R.id.cl_container
                            topBadge.endToEnd = R.id.cl_container
                            topBadge.setMargins(0, 0, 0, 0)
                        }
                        badge.layoutParams = topBadge
                        badge.text = articleSummary.badge
                        badge.visibility = VISIBLE
                    } else {
                        badge.visibility = GONE
                    }

                    // The text goes below the badge only when a badge is shown and there is no
                    // image; in every other case it goes below the image.
                    if (!articleSummary.badge.isNullOrEmpty()) {
                        if (articleSummary.imageUrl.isNullOrEmpty()) {
                            // cl_text_container top is anchored into badge bottom
                            textContainerParams.topToBottom = R.id.tv_badge
                        } else {
                            //cl_text_container top is anchored into iv_image bottom
                            textContainerParams.topToBottom = R.id.iv_article_image
                        }
                    } else {
                        //cl_text_container top is anchored into iv_image bottom
                        textContainerParams.topToBottom = R.id.iv_article_image
                    }
                    // Assigning the params back makes the view apply the changed constraints.
                    textContainer.layoutParams = textContainerParams

                }

            }
        }
    }

    /**
     * Computes text height bounds in pixels and passes them to maxMinHeight as (max, min) instead
     * of returning them. heightOffset is subtracted from both and the results are clamped at zero.
     */
    fun setMaxMinHeightForSummaryText(
        articleSummary: ArticleSummary,
        heightOffset: Int,
        shouldSetMinHeight: Boolean,
        maxMinHeight: (maxHeight: Int, minHeight: Int) -> Unit
    ) {
        // commercial_special and dn_live items reserve an extra 38dp band that is added to the
        // maximum.
        val endNewContainerHeight =
            if (articleSummary.type == "commercial_special" || articleSummary.type == "dn_live") {
                assets.dimens.dp38
            } else {
                0
            }
        val maxHeight: Int
        val minHeight: Int
        // Commentary cards ignore the image; the minimum here never includes the extra band.
        if (articleSummary.layout.theme == "commentary") {
            val maxHeightPartOne =
                if (articleSummary.priority == "A+") assets.dimens.dp206 else assets.dimens.dp162
            minHeight =
                if (articleSummary.priority == "A+") assets.dimens.dp60 else assets.dimens.dp65

            maxHeight = maxHeightPartOne + endNewContainerHeight
        } else {
            val maxHeightPartOne: Int
            val minHeightPartOne: Int
            if (articleSummary.imageUrl.isNullOrEmpty()) {
                maxHeightPartOne =
                    if (articleSummary.priority == "A+") assets.dimens.dp170 else assets.dimens.dp140
                minHeightPartOne =
                    if (articleSummary.priority == "A+") assets.dimens.dp40 else assets.dimens.dp35
            } else {

                // Priorities other than A+ and A, including B and null, fall into the smallest
                // maximum.
                maxHeightPartOne = when (articleSummary.priority) {
                    "A+" -> assets.dimens.dp166
                    "A" -> assets.dimens.dp146
                    else -> assets.dimens.dp120
                }
                minHeightPartOne = if (articleSummary.priority == "A+" || articleSummary.priority == "A") {
                    assets.dimens.dp36
                } else {
                    assets.dimens.dp55
                }
            }
            maxHeight = maxHeightPartOne + endNewContainerHeight
            // Only priority B adds the band to the minimum, but reducedMinHeight below forces B to
            // 0, so that sum never reaches the callback.
            minHeight =
                minHeightPartOne + if (articleSummary.priority == "B") endNewContainerHeight else 0
        }
        // The result is clamped at zero; for example, if the dimension resolves to 438 px and
        // heightOffset is 100, the bound is 338, while an offset of 500 gives 0.
        fun createHeightWithReducedOffset(height: Int): Int {
            val newHeight = height - heightOffset
            return if (newHeight > 0) {
                newHeight
            } else {
                0
            }
        }
        // The minimum is 0 when shouldSetMinHeight is false or the priority is B.
        val reducedMinHeight =
            if (shouldSetMinHeight && articleSummary.priority != "B") createHeightWithReducedOffset(minHeight) else 0
        maxMinHeight(
            createHeightWithReducedOffset(maxHeight),
            reducedMinHeight
        )
    }

    /**
     * The theme argument is ignored; colours come from the summary itself. final keeps subclasses
     * on the single-argument path.
     */
    final override fun render(viewData: ArticleSummary, theme: BaseTheme?) {
        render(viewData)
    }

    /**
     * Called after colours, badge layout and image are set, so the colour fields already hold this
     * summary's values.
     */
    abstract fun renderTextContents(articleSummary: ArticleSummary)

    /**
     * The order matters: colours must be set before the text and footer read them, and the badge
     * layout is set before the image visibility changes.
     */
    fun render(articleSummary: ArticleSummary) {
        initEventHandler(articleSummary)
        setContainerBackgroundAndContentColors(articleSummary)
        setTextContainerLayoutParamsAccordingBadge(articleSummary)
        renderImage(articleSummary)
        renderTextContents(articleSummary)
        renderFooter(articleSummary)
    }

    /**
     * method selects the handler: 0 is the whole card, 1 is the tag and 2 is the bookmark icon.
     * Other values make a click do nothing.
     */
    private class ArticleSummaryClickListener(
        private val target: SummaryPart,
        private val articleSummary: ArticleSummary,
        private val method: Int
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            when (method) {
                0 -> handleContainerClick(target, articleSummary, view)
                1 -> handleTagClick(target, articleSummary, view)
                2 -> handleBookmarkClick(target, articleSummary, view)
            }
        }

        /**
         * Each handler maps its click to a listener code: card 0, tag 2, bookmark 5. The listener
         * is read from the target at click time.
         */
        companion object {
            private fun handleContainerClick(
                target: SummaryPart,
                articleSummary: ArticleSummary,
                view: View?
            ) {
                target.listener.onPartClicked(articleSummary, 0)
            }

            private fun handleBookmarkClick(
                target: SummaryPart,
                articleSummary: ArticleSummary,
                view: View?
            ) {
                target.listener.onPartClicked(articleSummary, 5)
            }

            private fun handleTagClick(
                target: SummaryPart,
                articleSummary: ArticleSummary,
                view: View?
            ) {
                target.listener.onPartClicked(articleSummary, 2)
            }
        }
    }
}
