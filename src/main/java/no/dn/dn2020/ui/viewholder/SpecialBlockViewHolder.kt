/*
 * Renders a block with a header and a vertical container of child rows, one row for each supported
 * entry in the block's components list. The header shows logo images when either logo URL is
 * valid, otherwise a text title or nothing. Each row is a Part bound to an inflated layout. Parts
 * are cached in partsMap under a key built from position and type, so a later render can reuse a
 * part when its key still matches, and for article summaries its layout too. renderInternal clears
 * the container and re-adds rows in list order, while notifyItemChangedAt rebuilds the same key to
 * refresh one row without a full render. The live feed row is also kept in liveFeedSummaryPart so
 * that attach, detach and click events reach it.
 */
package no.dn.dn2020.ui.viewholder

import android.util.DisplayMetrics
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import no.dn.dn2020.R
import no.dn.dn2020.data.component.ArticleSummary
import no.dn.dn2020.data.component.BaseComponent
import no.dn.dn2020.data.component.LiveFeedSummary
import no.dn.dn2020.data.component.SpecialBlock
import no.dn.dn2020.data.component.SwipeSection
import no.dn.dn2020.data.preference.BookmarkPreferences
import no.dn.dn2020.databinding.RowAPlusPriorityFeatureSummaryBinding
import no.dn.dn2020.databinding.RowAPriorityFeatureSummaryBinding
import no.dn.dn2020.databinding.RowATypeSummaryBinding
import no.dn.dn2020.databinding.RowBPriorityFeatureSummaryBinding
import no.dn.dn2020.databinding.RowBPrioritySummaryBinding
import no.dn.dn2020.databinding.RowCFlowPrioritySummaryBinding
import no.dn.dn2020.databinding.RowDefaultSwipeSectionBinding
import no.dn.dn2020.databinding.RowFeatureSwipeSectionBinding
import no.dn.dn2020.databinding.RowInvestorSwipeSectionBinding
import no.dn.dn2020.databinding.RowLiveFeedSummaryBinding
import no.dn.dn2020.databinding.RowSpecialBlockBinding
import no.dn.dn2020.ui.part.APlusPriorityFeatureSummaryPart
import no.dn.dn2020.ui.part.APriorityFeatureSummaryPart
import no.dn.dn2020.ui.part.ATypeSummaryPart
import no.dn.dn2020.ui.part.BPriorityFeatureSummaryPart
import no.dn.dn2020.ui.part.BPrioritySummaryPart
import no.dn.dn2020.ui.part.CFlowPrioritySummaryPart
import no.dn.dn2020.ui.part.DefaultSwipeSectionPart
import no.dn.dn2020.ui.part.FeatureSwipeSectionPart
import no.dn.dn2020.ui.part.InvestorSwipeSectionPart
import no.dn.dn2020.ui.part.LiveFeedSummaryPart
import no.dn.dn2020.ui.part.Part
import no.dn.dn2020.ui.part.SummaryPart
import no.dn.dn2020.ui.part.SwipeSectionPart
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.picasso.PicassoRequestCreatorFactory
import no.dn.dn2020.util.ui.feed.FeedViewHolderFactory
import no.dn.dn2020.util.ui.feed.FeedViewHolderObserver
import no.dn.dn2020.util.ui.feed.PartClickListener
import no.dn.dn2020.util.ui.feed.ViewHolderObserver

class SpecialBlockViewHolder(
    private val binding: RowSpecialBlockBinding,
    observer: ViewHolderObserver,
    assets: Assets,
    displayMetrics: DisplayMetrics,
    private val requestCreatorFactory: PicassoRequestCreatorFactory,
    private val bookmarkPreferences: BookmarkPreferences,
    private val viewHolderFactory: FeedViewHolderFactory
) : RenderingViewHolder<SpecialBlock>(binding.root, observer, assets, displayMetrics),
    PartClickListener {

    /**
     * Cache of parts keyed by getIdentifier results. It lives across renders so the inflated views
     * and their bindings can be reused.
     */
    private val partsMap = SparseArray<Part<*, *>>()

    /**
     * Layout id each cached article summary part was inflated with, under the same key as
     * partsMap. It is needed because a key depends only on index and type, so a change of priority
     * or theme keeps the key but needs a different layout. For example, priority "A" changing to
     * "B" with the same type must not reuse the A layout.
     */
    private val partLayoutIds = SparseIntArray()

    /**
     * The live feed part added by the latest render, if any. It is what onViewAttached,
     * onViewDetached and onPartClicked forward to.
     */
    private var liveFeedSummaryPart : LiveFeedSummaryPart? = null

    init {
        // Action 7: left logo clicked, action 8: right logo clicked
        binding.ivLeftLogo.setOnClickListener {
            // Logo clicks are passed on only when the observer is a FeedViewHolderObserver;
            // otherwise they are ignored.
            if (observer is FeedViewHolderObserver) {
                // The adapter position is read when the click happens, not when the view is bound,
                // so it reflects the holder's current place in the list.
                observer.onItemClicked(absoluteAdapterPosition, 7)
            }
        }
        binding.ivRightLogo.setOnClickListener {
            if (observer is FeedViewHolderObserver) {
                observer.onItemClicked(absoluteAdapterPosition, 8)
            }
        }
    }

    /**
     * Inflates against the teaser container so the root gets that container's layout params, but
     * does not attach it. The render methods add the view themselves after detaching it from any
     * earlier parent.
     */
    private fun createChildView(@LayoutRes layoutID: Int): View {
        return LayoutInflater.from(binding.root.context)
            .inflate(layoutID, binding.specialBlockTeaserContainer, false)
    }

    /**
     * The key is the index plus the hash of a type string. Live feed summaries use a fixed string,
     * and unknown components add 0. notifyItemChangedAt recomputes keys with this method, so
     * renderInternal and notifyItemChangedAt must pass the same index and component.
     */
    private fun getIdentifier(index: Int, component: BaseComponent): Int {
        val type = when (component) {
            is ArticleSummary -> {
                component.type
            }
            is LiveFeedSummary -> {
                "dn_live"
            }
            is SwipeSection -> {
                component.sectionType
            }
            else -> {
                null
            }
        }
        // A null type contributes 0, leaving the key equal to the index. The Int addition wraps on
        // overflow rather than failing.
        return index + (type?.hashCode() ?: 0)
    }

    /**
     * Returns 0 for any combination with no row layout, and every render method stops on 0. The
     * choices here must match the Part classes chosen in getPart, because each Part binds to one
     * specific layout.
     */
    @LayoutRes
    private fun getLayoutId(component: BaseComponent): Int {
        return when (component) {
            is ArticleSummary -> {
                // Only the "feature" theme picks the feature variants. Non-feature "A" and "A+"
                // share one layout, and "C-Flow" ignores the theme.
                val isFeature = component.layout.theme == "feature"
                when (component.priority) {
                    "A" -> if (isFeature) {
                        R.layout.row_a_priority_feature_summary
                    } else {
                        R.layout.row_a_type_summary
                    }

                    "A+" -> if (isFeature) {
                        R.layout.row_a_plus_priority_feature_summary
                    } else {
                        R.layout.row_a_type_summary
                    }

                    "B" -> if (isFeature) {
                        R.layout.row_b_priority_feature_summary
                    } else {
                        R.layout.row_b_priority_summary
                    }

                    "C-Flow" -> R.layout.row_c_flow_priority_summary

                    else -> 0
                }
            }
            is LiveFeedSummary -> {
                R.layout.row_live_feed_summary
            }
            is SwipeSection -> {
                when (component.sectionType) {
                    "default" -> {
                        R.layout.row_default_swipe_section
                    }
                    "feature" -> {
                        R.layout.row_feature_swipe_section
                    }
                    "investor" -> {
                        R.layout.row_investor_swipe_section
                    }
                    else -> 0
                }
            }
            else -> 0
        }
    }

    /**
     * Mirrors getLayoutId and binds the matching generated binding class to the inflated view.
     * Summary and live feed parts get this holder as their click listener, while swipe sections
     * get the observer and the view holder factory for their own nested rows. Any combination
     * getLayoutId rejects returns null here.
     */
    private fun getPart(containerView: View, component: BaseComponent): Part<*, *>? {
        return when (component) {
            is ArticleSummary -> {
                val isFeature = component.layout.theme == "feature"
                if (isFeature && component.priority == "A+") {
                    APlusPriorityFeatureSummaryPart(
                        RowAPlusPriorityFeatureSummaryBinding.bind(containerView),
                        assets, displayMetrics, requestCreatorFactory, bookmarkPreferences, this
                    )
                } else if (isFeature && component.priority == "A") {
                    APriorityFeatureSummaryPart(
                        RowAPriorityFeatureSummaryBinding.bind(containerView),
                        assets, displayMetrics, requestCreatorFactory, bookmarkPreferences, this
                    )
                } else if (isFeature && component.priority == "B") {
                    BPriorityFeatureSummaryPart(
                        RowBPriorityFeatureSummaryBinding.bind(containerView),
                        assets, displayMetrics, requestCreatorFactory, bookmarkPreferences, this
                    )
                } else if ((component.priority == "A+" || component.priority == "A")) {
                    ATypeSummaryPart(
                        RowATypeSummaryBinding.bind(containerView),
                        assets, displayMetrics, requestCreatorFactory, bookmarkPreferences, this
                    )
                } else if (component.priority == "B") {
                    BPrioritySummaryPart(
                        RowBPrioritySummaryBinding.bind(containerView),
                        assets, displayMetrics, requestCreatorFactory, bookmarkPreferences, this
                    )
                } else if (component.priority == "C-Flow") {
                    CFlowPrioritySummaryPart(
                        RowCFlowPrioritySummaryBinding.bind(containerView),
                        assets, displayMetrics, requestCreatorFactory, bookmarkPreferences, this
                    )
                } else {
                    null
                }
            }
            is LiveFeedSummary -> {
                LiveFeedSummaryPart(RowLiveFeedSummaryBinding.bind(containerView), assets, this)
            }
            is SwipeSection -> {
                when (component.sectionType) {
                    "default" -> {
                        DefaultSwipeSectionPart(
                            RowDefaultSwipeSectionBinding.bind(containerView),
                            assets, displayMetrics, viewHolderFactory, observer
                        )
                    }
                    "feature" -> {
                        FeatureSwipeSectionPart(
                            RowFeatureSwipeSectionBinding.bind(containerView),
                            assets, displayMetrics, viewHolderFactory, observer
                        )
                    }
                    "investor" -> {
                        InvestorSwipeSectionPart(
                            RowInvestorSwipeSectionBinding.bind(containerView),
                            assets, displayMetrics, viewHolderFactory, observer
                        )
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> {
                null
            }
        }
    }

    private fun renderArticleSummary(articleSummary: ArticleSummary, identifier: Int, marginBottom: Int) {
        val layoutId = getLayoutId(articleSummary)
        if (layoutId == 0) {
            return
        }
        val part: SummaryPart
        // Reuse needs both the right part type and the same layout id. Otherwise a new view is
        // inflated and replaces the cache entry under this key.
        if (partsMap[identifier] is SummaryPart && partLayoutIds.get(identifier) == layoutId) {
            part = partsMap[identifier] as SummaryPart
            // The listener is set again on reuse so clicks keep coming back to this holder.
            part.listener = this
        } else {
            // If getPart yields nothing or a part that is not a SummaryPart, the row is skipped
            // and the cache is left as it was.
            val summaryPart = getPart(createChildView(layoutId), articleSummary) as? SummaryPart ?: return
            partsMap.put(identifier, summaryPart)
            partLayoutIds.put(identifier, layoutId)
            part = summaryPart
        }

        // A reused view may still have a parent. Android throws if a view that already has a
        // parent is added again, so it is removed first.
        if (part.containerView.parent is ViewGroup) {
            (part.containerView.parent as ViewGroup).removeView(part.containerView)
        }
        binding.specialBlockTeaserContainer.addView(part.containerView)

        // Uses 20dp side margins and a top margin of 0. The bottom margin comes from
        // renderInternal, which spaces consecutive article summaries.
        part.setMargins(assets.dimens.dp20, 0, assets.dimens.dp20, marginBottom)
        part.render(articleSummary)
    }

    private fun renderBlockHeader(component: SpecialBlock) {
        with(binding) {
            // Logos take precedence over the title. If either URL is valid the logo row is shown,
            // and each logo is shown only when its own URL is valid.
            if (URLUtil.isValidUrl(component.imageLeft) || URLUtil.isValidUrl(component.imageRight)) {
                tvLabel.isVisible = false
                layoutLogoContainer.isVisible = true
                viewSeparator.isVisible = true

                if (URLUtil.isValidUrl(component.imageLeft)) {
                    ivLeftLogo.isVisible = true
                    requestCreatorFactory
                        .urlRequestCreator(component.imageLeft)
                        .into(ivLeftLogo)
                } else {
                    ivLeftLogo.isVisible = false
                }

                if (URLUtil.isValidUrl(component.imageRight)) {
                    ivRightLogo.isVisible = true
                    requestCreatorFactory
                        .urlRequestCreator(component.imageRight)
                        .into(ivRightLogo)
                } else {
                    ivRightLogo.isVisible = false
                }
            } else {
                // With no valid logo, a non-empty title becomes the label. If the title is empty
                // or null, the label and the separator are hidden as well.
                if (component.title?.isNotEmpty() == true) {
                    layoutLogoContainer.isVisible = false

                    tvLabel.text = component.title
                    tvLabel.isVisible = true
                    viewSeparator.isVisible = true
                } else {
                    layoutLogoContainer.isVisible = false
                    tvLabel.isVisible = false
                    viewSeparator.isVisible = false
                }
            }
        }
    }

    /**
     * Differs from renderArticleSummary in two ways: no layout id check is made, because only one
     * live feed layout exists, and the part found is also stored in liveFeedSummaryPart.
     */
    private fun renderLiveEvent(liveFeedSummary: LiveFeedSummary, identifier: Int, marginBottom: Int) {
        val layoutId = getLayoutId(liveFeedSummary)
        if (layoutId == 0) {
            return
        }
        val part: LiveFeedSummaryPart
        if (partsMap[identifier] is LiveFeedSummaryPart) {
            part = partsMap[identifier] as LiveFeedSummaryPart
            liveFeedSummaryPart = part
            part.listener = this
        } else {
            val eventPart = getPart(createChildView(layoutId), liveFeedSummary) as? LiveFeedSummaryPart ?: return
            liveFeedSummaryPart = eventPart
            partsMap.put(identifier, eventPart)
            part = eventPart
        }
        if (part.containerView.parent is ViewGroup) {
            (part.containerView.parent as ViewGroup).removeView(part.containerView)
        }

        binding.specialBlockTeaserContainer.addView(part.containerView)
        // Unlike article summaries, the live feed row gets an 8dp top margin.
        part.setMargins(assets.dimens.dp20, assets.dimens.dp8, assets.dimens.dp20, marginBottom)
        part.render(liveFeedSummary)
    }

    /**
     * On reuse, the current observer is handed to the part again. Rendering passes this holder's
     * adapter position and the section's index within the block.
     */
    private fun renderSwipeSection(swipeSection: SwipeSection, index: Int, identifier: Int) {
        val layoutId = getLayoutId(swipeSection)
        if (layoutId == 0) {
            return
        }
        val part: SwipeSectionPart
        if (partsMap[identifier] is SwipeSectionPart) {
            part = partsMap[identifier] as SwipeSectionPart
            part.observer = observer
        } else {
            val swipeSectionPart = getPart(createChildView(layoutId), swipeSection) as? SwipeSectionPart ?: return
            partsMap.put(identifier, swipeSectionPart)
            part = swipeSectionPart
        }

        if (part.containerView.parent is ViewGroup) {
            (part.containerView.parent as ViewGroup).removeView(part.containerView)
        }

        binding.specialBlockTeaserContainer.addView(part.containerView)
        part.render(swipeSection, absoluteAdapterPosition, index)
    }

    /**
     * Refreshes one child in place. sectionPosition is the index in the block's components list,
     * and position is passed on only to swipe sections. Indexes outside the list and a holder with
     * no bound component are ignored.
     */
    fun notifyItemChangedAt(sectionPosition: Int, position: Int) {
        val specialBlock = component ?: return
        if (specialBlock.components.isEmpty() || sectionPosition < 0 || sectionPosition >= specialBlock.components.size) {
            return
        }
        val swipeSection = specialBlock.components[sectionPosition]

        // Recomputing the key with the same index and component finds the part built by
        // renderInternal. A row that was never rendered, or a cached part of another kind, matches
        // no branch, so nothing happens.
        val part = partsMap[getIdentifier(sectionPosition, swipeSection)]
        if (part is SummaryPart && swipeSection is ArticleSummary) {
            part.render(swipeSection)
        } else if (part is LiveFeedSummaryPart && swipeSection is LiveFeedSummary) {
            part.render(swipeSection)
        } else if (part is SwipeSectionPart && swipeSection is SwipeSection) {
            part.notifyItemChangedAt(position)
        }
    }

    /**
     * Finds the clicked component's index with indexOf, which uses equals, and sends that index in
     * both position arguments of the observer call.
     */
    override fun onPartClicked(component: BaseComponent, action: Int) {

        val specialBlock = this.component ?: return
        val componentPosition = specialBlock.components.indexOf(component)
        if (componentPosition >= 0 && componentPosition < specialBlock.components.size) {
            if (observer is FeedViewHolderObserver) {
                (observer as? FeedViewHolderObserver)?.onItemClicked(component, absoluteAdapterPosition, componentPosition, componentPosition, action)
            }
        }

        // The live feed part is told it is detached after every part click, whether or not the
        // click was forwarded.
        liveFeedSummaryPart?.onDetachToWindow()
    }

    /**
     * Forwards attach to the live feed row only; the other parts get no lifecycle calls from this
     * holder.
     */
    override fun onViewAttached() {
        liveFeedSummaryPart?.onAttachToWindow()
    }

    override fun onViewDetached() {
        liveFeedSummaryPart?.onDetachToWindow()
    }

    /**
     * Steps run in order: header, clear the container, forget the old live feed part, then add
     * rows in list order. Cached parts survive removeAllViews and can be reused.
     */
    override fun renderInternal(component: SpecialBlock) {
        renderBlockHeader(component)
        binding.specialBlockTeaserContainer.removeAllViews()
        // Cleared so that a block without a live feed does not forward attach and detach to a part
        // from earlier data.
        liveFeedSummaryPart = null
        component.components.forEachIndexed { index, baseComponent ->
            when (baseComponent) {
                is ArticleSummary -> {
                    // An article summary gets an 8dp bottom gap only when the next entry is also
                    // an article summary. For [Article, Article, LiveFeed] the margins are 8dp, 0
                    // and 0, and the live feed's own 8dp top margin does the spacing.
                    val marginBottom = if (index == component.components.lastIndex || component.components[index + 1] !is ArticleSummary) {
                        0
                    } else {
                        assets.dimens.dp8
                    }
                    renderArticleSummary(baseComponent, getIdentifier(index, baseComponent), marginBottom)
                }
                is LiveFeedSummary -> {
                    // A live feed row gets 8dp below it unless it is the last entry, whatever type
                    // follows.
                    val marginBottom = if (index == component.components.lastIndex) {
                        0
                    } else {
                        assets.dimens.dp8
                    }
                    renderLiveEvent(baseComponent, getIdentifier(index, baseComponent), marginBottom)
                }
                is SwipeSection -> {
                    renderSwipeSection(baseComponent, index, getIdentifier(index, baseComponent))
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }
}
