package no.dn.dn2020.ui.viewholder

import android.annotation.SuppressLint
import android.util.DisplayMetrics
import no.dn.dn2020.data.component.BaseComponent
import no.dn.dn2020.data.component.SearchResultSummary
import no.dn.dn2020.data.preference.BookmarkPreferences
import no.dn.dn2020.databinding.RowSearchResultSummaryBinding
import no.dn.dn2020.ui.part.BPrioritySummaryPart
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.formatSearchResultSummaryDate
import no.dn.dn2020.util.picasso.PicassoRequestCreatorFactory
import no.dn.dn2020.util.ui.PinchZoomManager
import no.dn.dn2020.util.ui.feed.FeedViewHolderObserver
import no.dn.dn2020.util.ui.feed.PartClickListener
import no.dn.dn2020.util.ui.feed.ViewHolderObserver

/**
 * A RecyclerView.ViewHolder used to display the SearchResultSummary component.
 * The content is rendered by a [BPrioritySummaryPart].
 */

@SuppressLint("ClickableViewAccessibility")
class SearchResultSummaryViewHolder(
  private val binding: RowSearchResultSummaryBinding,
  observer: ViewHolderObserver,
  assets: Assets,
  displayMetrics: DisplayMetrics,
  requestCreatorFactory: PicassoRequestCreatorFactory,
  bookmarkPreferences: BookmarkPreferences
) : RenderingViewHolder<SearchResultSummary>(binding.root, observer, assets, displayMetrics), PartClickListener {

  /**
   * The part draws into the included layout and reports clicks back here, because this holder is
   * its PartClickListener.
   */
  private val part: BPrioritySummaryPart = BPrioritySummaryPart(
    binding.includes,
    assets,
    displayMetrics,
    requestCreatorFactory,
    bookmarkPreferences,
    this
  )

  init {
    // Pinch zoom is set up on the article image, with the included layout's root passed as the
    // second argument.
    PinchZoomManager.create(binding.includes.ivArticleImage, binding.includes.root)
  }

  /**
   * Observe click events from the subviews of the component and dispatch the
   * onItemClicked method on the parent observer of the ViewHolder
   *
   * @param component the Component that originated the event
   * @param action the action such as Share, Comment, etc.
   */
  override fun onPartClicked(component: BaseComponent, action: Int) {
    // Clicks reach the observer only when it is a FeedViewHolderObserver; any other observer drops
    // them. The position is read when the click happens.
    observer.apply {
      if (this is FeedViewHolderObserver) {
        this.onItemClicked(absoluteAdapterPosition, action)
      }
    }
  }

  override fun renderInternal(component: SearchResultSummary) {
    // Only the time row is set here; the rest of the row comes from the part.
    binding.tvTime.text = formatSearchResultSummaryDate(component.published_at)

    part.render(component)
  }
}
