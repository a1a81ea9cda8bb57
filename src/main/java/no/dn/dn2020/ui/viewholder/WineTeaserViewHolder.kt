/*
 * Binds a WineTeaser to a list row: score, type and test date, favourite and list icons, a
 * title-and-year description, producer details, price, a bottle image and an optional feedback
 * footer. Clicks on the row and its two icons reach the observer only when it is a
 * WineViewHolderObserver, with an action code chosen from WineListPreferences at click time. The
 * footer is inflated once per holder and kept as the root's second child, or removed for rows that
 * hide it. Its rating and comment are loaded from WineFeedbackPreferences on each bind, and user
 * edits are copied into feedbackReqDao by commentChangeRunnable, which the main-thread handler
 * runs.
 */
package no.dn.dn2020.ui.viewholder

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import kotlin.math.floor
import kotlin.math.roundToInt
import no.dn.dn2020.R
import no.dn.dn2020.data.component.WineTeaser
import no.dn.dn2020.data.preference.WineFeedbackPreferences
import no.dn.dn2020.data.preference.WineListPreferences
import no.dn.dn2020.databinding.LayoutWineTeaserFooterBinding
import no.dn.dn2020.databinding.RowWineTeaserBinding
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.picasso.PicassoRequestCreatorFactory
import no.dn.dn2020.util.ui.feed.ViewHolderObserver
import no.dn.dn2020.util.ui.feed.WineViewHolderObserver
import java.lang.ref.WeakReference
import no.dn.dn2020.util.wineSearchDateFormat

class WineTeaserViewHolder(
    private val binding: RowWineTeaserBinding,
    observer: ViewHolderObserver,
    assets: Assets,
    displayMetrics: DisplayMetrics,
    private val requestCreatorFactory: PicassoRequestCreatorFactory,
    private val listPreferences: WineListPreferences,
    private val feedbackPreferences: WineFeedbackPreferences
) : RenderingViewHolder<WineTeaser>(binding.root, observer, assets, displayMetrics) {

    /**
     * Null until the first bind that shows a footer; after that the same binding is reused even
     * while its view is detached from the root.
     */
    private var footerBinding: LayoutWineTeaserFooterBinding? = null
    /**
     * The main looper makes commentChangeRunnable run on the UI thread, where it reads the footer
     * views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reads `component` when it runs, not when it was posted, and copies the current rating and
     * trimmed comment into that teaser's feedbackReqDao.
     */
    private val commentChangeRunnable = Runnable {

        footerBinding?.let { footer ->
            when (observer) {
                is WineViewHolderObserver -> {
                    component?.let { wineTeaser ->
                        wineTeaser.feedbackReqDao.rating = footer.rbWine.rating
                        wineTeaser.feedbackReqDao.comment = footer.etWineComment.text.toString().trim()
                        // Comparing against stored preferences rather than earlier dao values
                        // means an edit that returns to the stored value reports nothing: stored
                        // rating 3, user sets 4 then 3 before the run, no call.
                        if (feedbackPreferences.getWineRating(wineTeaser.id) != wineTeaser.feedbackReqDao.rating
                            || feedbackPreferences.getWineComment(wineTeaser.id) != wineTeaser.feedbackReqDao.comment) {
                            observer.onUpdateWineFeedback(wineTeaser, absoluteAdapterPosition, absoluteAdapterPosition)
                        }
                    }
                }
            }
        }
    }

    init {
        // Action code 0 marks a plain row click, as opposed to the icon codes below.
        binding.wineTeaserView.setOnClickListener {
            when (observer) {
                is WineViewHolderObserver -> {
                    component?.let { wineTeaser ->
                        observer.onItemClicked(wineTeaser, absoluteAdapterPosition, absoluteAdapterPosition, 0)
                    }
                }
            }
        }
        // the action code depends on whether the wine is already a favourite
        binding.ivWineFavourite.setOnClickListener {
            when (observer) {
                is WineViewHolderObserver -> {
                    // isFavourite is read at click time, so the code follows the stored state even
                    // if the icon was drawn earlier.
                    component?.let { wineTeaser ->
                        observer.onItemClicked(
                            wineTeaser, absoluteAdapterPosition, absoluteAdapterPosition,
                            if (listPreferences.isFavourite(wineTeaser.id)) 22 else 21
                        )
                    }
                }
            }
        }
        // the action code depends on whether the wine is already in a list
        binding.ivWineMenu.setOnClickListener {
            when (observer) {
                is WineViewHolderObserver -> {
                    component?.let { wineTeaser ->
                        observer.onItemClicked(
                            wineTeaser, absoluteAdapterPosition, absoluteAdapterPosition,
                            if (listPreferences.isAddedInList(wineTeaser.id)) 24 else 23
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds "title year" (title "Barolo", year "2015" gives "Barolo 2015") and caches the line
     * limit it measures in descriptionMaxLines, so later binds of the same teaser skip measuring.
     */
    private fun renderDescription(component: WineTeaser) {
        binding.tvDescription.run {

            val builder = StringBuilder("");
            if (!component.title.isNullOrEmpty()) {
                builder.append(component.title)
            }
            if (!component.year.isNullOrEmpty()) {
                builder.append(" ${component.year}")
            }
            val text = builder.toString()
            // These bounds feed the measurement below: the view's maxHeight becomes the height the
            // lines must fit into.
            maxHeight = assets.dimens.dp120
            minHeight = assets.dimens.dp68

            if (text.isNotEmpty()) {
                // Null means this teaser has not been measured yet.
                when(component.descriptionMaxLines) {
                    null -> {
                        // measure how many lines fit once the text is laid out
                        WeakReference(this).get()?.let { textView ->
                            val params = TextViewCompat.getTextMetricsParams(textView)
                            // The listener is added before the text is set so the first draw after
                            // laying out the new text does the measuring.
                            textView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                                override fun onPreDraw(): Boolean {
                                    // Removing itself first keeps the measurement to one pass per
                                    // bind.
                                    textView.viewTreeObserver.removeOnPreDrawListener(this)

                                    if (textView.lineCount > 0) {
                                        val lineHeight = maxOf(params.textPaint.fontSpacing, textView.getLineBounds(0, null).toFloat())
                                        val textHeight = textView.lineCount * lineHeight
                                        // Prefers the maxHeight set above and falls back to the
                                        // measured height when no maximum is set.
                                        val maxHeight = if (textView.maxHeight != 0) textView.maxHeight else textView.measuredHeight
                                        // null: no height known yet; -1: all lines fit
                                        val maxLines = when {
                                            maxHeight <= 0 -> null
                                            maxHeight < lineHeight -> 0
                                            // Example: lineHeight 40, maxHeight 120 and 5 lines
                                            // give textHeight 200 > 120, so floor(3.0) yields 3
                                            // lines; with 2 lines (80) the result is -1.
                                            textHeight > maxHeight -> floor(maxHeight / lineHeight).roundToInt()
                                            else -> -1
                                        }
                                        // A null result leaves descriptionMaxLines unset, so the
                                        // next bind measures again.
                                        if (maxLines != null) {
                                            component.descriptionMaxLines = maxLines
                                            // For -1 the view's maxLines is left as it is and only
                                            // the cache records that everything fits.
                                            if (maxLines >= 0) {
                                                this@run.maxLines = maxLines
                                            }
                                        }

                                    }
                                    // Returning true lets this frame draw with the new limit.
                                    return true
                                }
                            })
                            textView.text = text
                        }
                    }
                    else -> {
                        // Cached path: the stored limit is applied directly without waiting for a
                        // draw.
                        this@run.text = text
                        if (component.descriptionMaxLines!! >= 0) {
                            maxLines = component.descriptionMaxLines!!
                        }
                    }
                }
            }
        }
    }

    /**
     * Child 1 of the root is the footer; rows without a footer remove it so a recycled holder does
     * not show one from an earlier teaser.
     */
    private fun renderFooter(component: WineTeaser) {
        if (component.showWineTeaserFooter) {
            setUpFooterView()

            footerBinding?.also { footer ->
                component.feedbackReqDao.rating = feedbackPreferences.getWineRating(component.id)
                component.feedbackReqDao.comment = feedbackPreferences.getWineComment(component.id)
                footer.rbWine.rating = component.feedbackReqDao.rating
                // setText fires the TextWatcher, but the field is not focused at this point, so no
                // save is scheduled.
                footer.etWineComment.setText(component.feedbackReqDao.comment)
                // Puts the cursor at the end of the loaded comment.
                footer.etWineComment.setSelection(footer.etWineComment.text.length)
                footer.checkedExpandCollapseComment.isChecked = component.wineCommentExpanded
                footer.scrollerComment.isVisible = component.wineCommentExpanded
            }
        } else {
            // Relies on the row content being child 0, so any second child is taken to be the
            // footer.
            if (binding.root.childCount > 1) {
                binding.root.removeViewAt(1)
            }
        }
    }

    /**
     * The same drawable serves as the fallback for a missing URL and as the placeholder while
     * Picasso loads.
     */
    private fun renderImage(component: WineTeaser) {
        binding.ivWineBottle.run {
            if (component.image_url.isNullOrEmpty()) {
                setImageResource(R.drawable.wine_no_dish)
            } else {
                requestCreatorFactory.urlRequestCreator(component.image_url)
                    .noFade()
                    .placeholder(R.drawable.wine_no_dish)
                    .into(this)
            }
        }
    }

    /**
     * Runs on every footer bind; the click, focus and rating listeners are replaced each time and
     * read `component` when they fire.
     */
    private fun setUpFooterView() {
        if (footerBinding == null) {
            footerBinding = LayoutWineTeaserFooterBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.root,
                false
            )
        }

        footerBinding?.apply {

            // A child count of 1 means the footer is detached; adding it again while it has a
            // parent would throw an IllegalStateException.
            if (binding.root.childCount == 1) {
                binding.root.addView(root)
            }

            // The expanded state is kept on the teaser so renderFooter can restore it after
            // recycling.
            checkedExpandCollapseComment.setOnClickListener {
                when (observer) {
                    is WineViewHolderObserver -> {
                        component?.let { wineTeaser ->
                            wineTeaser.wineCommentExpanded = !wineTeaser.wineCommentExpanded
                            checkedExpandCollapseComment.isChecked = wineTeaser.wineCommentExpanded
                            scrollerComment.isVisible = wineTeaser.wineCommentExpanded
                        }
                    }
                }
            }

            etWineComment.setOnFocusChangeListener { v, hasFocus ->
                when (observer) {
                    is WineViewHolderObserver -> {
                        // Scrolls only when the field gains focus, not when it loses it.
                        hasFocus.takeIf { it }?.run {
                            component?.let { wineTeaser ->
                                observer.scrollRecyclerToChildBottom(scrollerComment, absoluteAdapterPosition)
                            }
                        }
                    }
                }
            }
            etWineComment.setOnClickListener {
                when (observer) {
                    is WineViewHolderObserver -> {
                        component?.let { wineTeaser ->
                            observer.scrollRecyclerToChildBottom(scrollerComment, absoluteAdapterPosition)
                        }
                    }
                }
            }

            // fromUser filters out the rating set in renderFooter. A user change runs at once and
            // cancels any pending comment save, which merges into this run.
            rbWine.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                if (fromUser) {
                    handler.removeCallbacks(commentChangeRunnable)
                    handler.post(commentChangeRunnable)
                }
            }

            etWineComment.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Only edits while focused are saved, which excludes the setText in
                    // renderFooter. Each keystroke cancels and reposts, so the runnable runs 750
                    // ms after the last edit.
                    if (footerBinding?.etWineComment?.isFocused == true) {
                        handler.removeCallbacks(commentChangeRunnable)
                        handler.postDelayed(commentChangeRunnable, 750)
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // nop
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // nop
                }

            })
        }
    }

    /**
     * Fills the text fields and icons, then the description, image and footer; the footer goes
     * last because it may add or remove the root's second child.
     */
    override fun renderInternal(component: WineTeaser) {

        binding.tvTitle.text = component.score

        // With a test date the type reads "<wine_type>, testet <formatted date>"; without one it
        // is the type alone.
        if (component.test_date.isNullOrEmpty()) {
            binding.tvType.text = component.wine_type
        } else {
            binding.tvType.text = "${component.wine_type}, testet ${component.test_date.wineSearchDateFormat()}"
        }

        binding.ivWineFavourite.run {
            // The icons mirror the same preference checks that pick the action codes in the click
            // listeners.
            if (listPreferences.isFavourite(component.id)) {
                setImageResource(R.drawable.my_favorites_on_light_bg)
            } else {
                setImageResource(R.drawable.my_favorites_off_light_bg)
            }
        }
        binding.ivWineMenu.run {
            if (listPreferences.isAddedInList(component.id)) {
                setImageResource(R.drawable.ic_wn_main_big_rating_add_green_24dp)
            } else {
                setImageResource(R.drawable.ic_wn_main_big_rating_add_24dp)
            }
        }
        renderDescription(component)
        binding.tvWineInfo.text = "${component.producer}\n${component.district}, ${component.country}\n${component.size} ml"
        // A null or empty price clears the field instead of formatting the price string.
        binding.tvWinePrice.text = if (component.price.isNullOrEmpty()) "" else binding.root.context.getString(
            R.string.wine_search_text_price, component.price)

        renderImage(component)
        renderFooter(component)
    }
}
