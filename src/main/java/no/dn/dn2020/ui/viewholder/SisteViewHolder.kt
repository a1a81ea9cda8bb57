/*
 * Binds a Siste component to a row that shows its formatted publish date and its title, and
 * reports a tap on the title to the observer as an item click.
 */
package no.dn.dn2020.ui.viewholder

import android.util.DisplayMetrics
import android.view.View
import no.dn.dn2020.data.component.Siste
import no.dn.dn2020.databinding.RowSisteBinding
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.formatSisteDate
import no.dn.dn2020.util.ui.feed.FeedViewHolderObserver
import no.dn.dn2020.util.ui.feed.ViewHolderObserver

/**
 * A
 * [RecyclerView.ViewHolder][androidx.recyclerview.widget.RecyclerView.ViewHolder]
 * used to display the Siste component.
 */
class SisteViewHolder(
  private val binding: RowSisteBinding,
  observer: ViewHolderObserver,
  assets: Assets,
  displayMetrics: DisplayMetrics
) : RenderingViewHolder<Siste>(binding.getRoot(), observer, assets, displayMetrics) {
  /**
   * Reports action 0 with the holder's current adapter position; an observer that isn't a
   * FeedViewHolderObserver is not notified.
   */
  private val onTitleClick: View.OnClickListener = View.OnClickListener {
    if (observer is FeedViewHolderObserver) {
      (observer as FeedViewHolderObserver).onItemClicked(absoluteAdapterPosition, 0)
    }
  }

  /**
   * Set once at construction, so the same listener serves every component later bound to this
   * holder.
   */
  init {
    binding.tvTitle.setOnClickListener(onTitleClick)
  }

  override fun renderInternal(component: Siste) {

    // Set date
    binding.tvTime.setText(formatSisteDate(component.published_at))

    // Set title
    binding.tvTitle.setText(component.title)
  }
}
