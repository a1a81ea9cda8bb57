/*
 * Binds a WineTeaser to a horizontal card: score, type with an optional test date, favourite and
 * list icons, a title-plus-year description limited to a line count, producer details, price,
 * bottle image, and a footer with a rating bar and comment box. Clicks on the card, heart and menu
 * icons go to the observer only when it is a WineViewHolderObserver and a component is bound, and
 * a userFlag tells them apart. Rating and comment edits share one main-thread Handler and one
 * Runnable, which reports feedback only when it differs from what WineFeedbackPreferences holds.
 * The description line limit is measured once in a pre-draw pass and cached on the component.
 */
package no.dn.dn2020.ui.viewholder

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import java.lang.ref.WeakReference
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt
import no.dn.dn2020.R
import no.dn.dn2020.data.component.WineTeaser
import no.dn.dn2020.data.preference.WineFeedbackPreferences
import no.dn.dn2020.data.preference.WineListPreferences
import no.dn.dn2020.databinding.ColumnHorizontalWineTeaserBinding
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.picasso.PicassoRequestCreatorFactory
import no.dn.dn2020.util.ui.feed.ViewHolderObserver
import no.dn.dn2020.util.ui.feed.WineViewHolderObserver
import no.dn.dn2020.util.wineSearchDateFormat

/**
 * Both preference stores are read again on every bind and every click, so icons and click flags
 * reflect the current stored state rather than a snapshot.
 */
class HorizontalWineTeaserViewHolder(
    private val binding: ColumnHorizontalWineTeaserBinding,
    observer: ViewHolderObserver,
    assets: Assets,
    displayMetrics: DisplayMetrics,
    private val requestCreatorFactory: PicassoRequestCreatorFactory,
    private val listPreferences: WineListPreferences,
    private val feedbackPreferences: WineFeedbackPreferences,
) : RenderingViewHolder<WineTeaser>(
    containerView = binding.root,
    observer = observer,
    assets = assets,
    displayMetrics = displayMetrics
) {

    /**
     * A single main-looper Handler lets removeCallbacks cancel a pending feedback run before
     * another is posted, so at most one is queued.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Copies the widgets into feedbackReqDao, trimming the comment, so "  Good  " is stored as
     * "Good". If the trimmed text is unchanged from the stored comment and the rating is
     * unchanged, nothing is reported.
     */
    private val commentChangeRunnable: Runnable = Runnable {
        if (observer is WineViewHolderObserver && component != null) {
            component?.feedbackReqDao?.rating = binding.includedFooter.rbWine.rating
            component?.feedbackReqDao?.comment =
                binding.includedFooter.etWineComment.text.toString().trim()

            // Either a changed rating or a changed comment is enough to report, compared against
            // the values renderFooter loaded from preferences.
            if (feedbackPreferences.getWineRating(component!!.id) != component?.feedbackReqDao?.rating
                || feedbackPreferences.getWineComment(component!!.id) != component?.feedbackReqDao?.comment
            ) {
                // The same absoluteAdapterPosition is passed for both position arguments.
                observer.onUpdateWineFeedback(
                    component = component!! as WineTeaser,
                    adapterPosition = absoluteAdapterPosition,
                    absoluteAdapterPosition = absoluteAdapterPosition
                )
            }
        }
    }

    init {
        // A card click uses userFlag 0, unlike the heart and menu icons.
        binding.wineHorizontalTeaserView.setOnClickListener {
            if (observer is WineViewHolderObserver && component != null) {
                observer.onItemClicked(
                    item = component!!,
                    adapterPosition = absoluteAdapterPosition,
                    absoluteAdapterPosition = absoluteAdapterPosition,
                    userFlag = 0,
                )
            }
        }

        binding.ivWineFavourite.setOnClickListener {
            if (observer is WineViewHolderObserver && component != null) {
                observer.onItemClicked(
                    item = component!!,
                    adapterPosition = absoluteAdapterPosition,
                    absoluteAdapterPosition = absoluteAdapterPosition,
                    // 22 when the wine already is a favourite, 21 otherwise
                    userFlag = if (listPreferences.isFavourite((component!! as WineTeaser).id)) {
                        22
                    } else {
                        21
                    },
                )
            }
        }

        binding.ivWineMenu.setOnClickListener {
            if (observer is WineViewHolderObserver && component != null) {
                observer.onItemClicked(
                    item = component!!,
                    adapterPosition = absoluteAdapterPosition,
                    absoluteAdapterPosition = absoluteAdapterPosition,
                    // 24 when the wine already is in the list, 23 otherwise
                    userFlag = if (listPreferences.isAddedInList((component!! as WineTeaser).id)) {
                        24
                    } else {
                        23
                    },
                )
            }
        }

        binding.includedFooter.let { footerBinding ->
            footerBinding.etWineComment.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    return@setOnFocusChangeListener
                }
                // Gaining focus and clicking both scroll the recycler so the bottom of the comment
                // scroller is visible; losing focus does nothing.
                if (observer is WineViewHolderObserver && component != null) {
                    observer.scrollRecyclerToChildBottom(
                        childView = footerBinding.scrollerComment,
                        adapterPosition = absoluteAdapterPosition,
                    )
                }
            }
            footerBinding.etWineComment.setOnClickListener {
                if (observer is WineViewHolderObserver && component != null) {
                    observer.scrollRecyclerToChildBottom(
                        childView = footerBinding.scrollerComment,
                        adapterPosition = absoluteAdapterPosition,
                    )
                }
            }
            // renderFooter sets the rating in code, which arrives with fromUser false and so never
            // schedules a feedback report on bind.
            footerBinding.rbWine.setOnRatingBarChangeListener { _, _, fromUser ->
                if (!fromUser) {
                    return@setOnRatingBarChangeListener
                }
                // Removing first replaces any delayed run queued by typing with an immediate one.
                handler.removeCallbacks(commentChangeRunnable)
                handler.post(commentChangeRunnable)
            }
            footerBinding.etWineComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // setText in renderFooter runs while the field is unfocused, so rebinding does
                    // not schedule a report.
                    if (footerBinding.etWineComment.isFocused) {
                        handler.removeCallbacks(commentChangeRunnable)
                        // Debounce: typing "a", "b", "c" 200 ms apart reschedules each time and
                        // runs once, 750 ms after "c".
                        handler.postDelayed(commentChangeRunnable, 750)
                    }
                }
            })
        }
    }

    private fun renderDescription(component: WineTeaser) {
        binding.tvDescription.let { tvDescription ->
            val descriptionBuilder = StringBuilder("")
            if (!component.title.isNullOrEmpty()) {
                descriptionBuilder.append(component.title)
            }
            if (!component.year.isNullOrEmpty()) {
                descriptionBuilder.append(" ${component.year}")
            }
            val description: CharSequence = descriptionBuilder.toString()
            // The view is held between dp68 and dp120; the maxHeight set here is what the pre-draw
            // measurement reads.
            tvDescription.setMaxHeight(assets.dimens.dp120)
            tvDescription.setMinHeight(assets.dimens.dp68)

            if (description.isNotEmpty()) {
                // A null limit means this component has not been measured yet; a cached value
                // skips the pre-draw pass on later binds.
                if (component.descriptionMaxLines == null) {
                    val viewReference = WeakReference<TextView>(tvDescription)
                    viewReference.get()?.let { textView ->
                        val textViewMetrics = TextViewCompat.getTextMetricsParams(textView)
                        // Pre-draw runs after layout, when lineCount and line bounds are valid.
                        // The listener removes itself first so it fires once, and returning true
                        // lets the frame draw.
                        textView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                textView.viewTreeObserver.removeOnPreDrawListener(this)
                                if (textView.lineCount > 0) {
                                    // Line height is the larger of the paint's font spacing and
                                    // the first line's baseline from getLineBounds.
                                    val lineHeight: Float = max(
                                        textViewMetrics.textPaint.fontSpacing,
                                        textView.getLineBounds(0, null).toFloat()
                                    )
                                    val totalHeight = lineHeight * textView.lineCount
                                    // maxHeight was just set to dp120, so measuredHeight is used
                                    // only when no positive maximum is in effect.
                                    val viewHeight: Int = if (textView.maxHeight <= 0) {
                                        textView.measuredHeight
                                    } else textView.maxHeight

                                    // -2: height not known yet, -1: all lines fit
                                    val maxLines: Int = when {
                                        viewHeight <= 0 -> -2
                                        // A view shorter than one line gets a limit of 0 lines.
                                        viewHeight < lineHeight -> 0
                                        // Example: viewHeight 300, lineHeight 70, 5 lines gives
                                        // total 350 > 300, so floor(300 / 70) = floor(4.28) = 4
                                        // lines.
                                        totalHeight > viewHeight -> (floor((viewHeight / lineHeight).toDouble()).toFloat()).roundToInt()
                                        else -> -1
                                    }

                                    // -2 is not cached, so the next bind measures again. -1 is
                                    // cached but leaves the view's maxLines unchanged.
                                    if (maxLines != -2) {
                                        component.descriptionMaxLines = maxLines
                                        if (maxLines >= 0) {
                                            tvDescription.maxLines = maxLines
                                        }
                                    }
                                }
                                return true
                            }
                        })
                        // The text is set after the listener is registered, so the pre-draw pass
                        // measures the new description.
                        textView.text = description
                    }
                } else {
                    // Cached path: the text and a non-negative limit are applied directly, with no
                    // measurement.
                    tvDescription.text = description
                    if (component.descriptionMaxLines!! >= 0) {
                        tvDescription.maxLines = component.descriptionMaxLines!!
                    }
                }
            }
        }
    }

    private fun renderFooter(component: WineTeaser) {
        binding.includedFooter.let { footerBinding ->
            footerBinding.checkedExpandCollapseComment.isVisible = false
            footerBinding.scrollerComment.isVisible = true
            // Stored rating and comment are reloaded into feedbackReqDao on each bind, so the
            // Runnable compares edits against persisted values and not against an earlier bind's
            // edits.
            component.feedbackReqDao.rating = feedbackPreferences.getWineRating(component.id)
            component.feedbackReqDao.comment = feedbackPreferences.getWineComment(component.id)
            footerBinding.rbWine.rating = component.feedbackReqDao.rating
            footerBinding.etWineComment.setText(component.feedbackReqDao.comment)
            // Places the cursor at the end of the restored comment.
            footerBinding.etWineComment.setSelection(footerBinding.etWineComment.text.length)
        }
    }

    private fun renderImage(component: WineTeaser) {
        binding.ivWineBottle.let { bottleView ->
            if (component.image_url.isNullOrEmpty()) {
                bottleView.setImageResource(R.drawable.ic_wine_placeholder)
            } else {
                requestCreatorFactory.urlRequestCreator(url = component.image_url)
                    .noFade()
                    .placeholder(R.drawable.ic_wine_placeholder)
                    .into(bottleView)
            }
        }
    }

    /**
     * The title view shows the score, not the wine's title, which appears in the description
     * instead.
     */
    override fun renderInternal(component: WineTeaser) {
        binding.tvTitle.text = component.score
        // The type is shown alone, or followed by ", testet " and the test date formatted with
        // wineSearchDateFormat.
        if (component.test_date.isNullOrEmpty()) {
            binding.tvType.text = component.wine_type
        } else {
            binding.tvType.text =
                "${component.wine_type}, testet ${component.test_date.wineSearchDateFormat()}"
        }
        // The icons use the same isFavourite and isAddedInList checks as the click flags, so at
        // bind time the icon state and the flag sent agree.
        binding.ivWineFavourite.setImageResource(
            if (listPreferences.isFavourite(component.id)) {
                R.drawable.ic_heart_full_red
            } else {
                R.drawable.ic_heart_border_black
            }
        )
        binding.ivWineMenu.setImageResource(
            if (listPreferences.isAddedInList(component.id)) {
                R.drawable.ic_check_white_24dp
            } else {
                R.drawable.ic_add_white_24dp
            }
        )
        renderDescription(component)
        // Three lines: producer; district and country; then size followed by " ml".
        binding.tvWineInfo.text =
            "${component.producer}\n${component.district}, ${component.country}\n${component.size} ml"
        // A null or empty price gives an empty string; otherwise the price is formatted through
        // R.string.price.
        binding.tvWinePrice.text = component
            .price
            .takeUnless { it.isNullOrEmpty() }
            ?.let { binding.root.context.getString(R.string.price, it) }
            ?: ""
        // Image and footer are rendered last; the footer restores stored feedback into both the
        // widgets and the component.
        renderImage(component)
        renderFooter(component)
    }
}
