/*
 * Applies a Spacing component's optional background color and height to the root view of a spacer
 * row.
 */
package no.dn.dn2020.ui.viewholder

import android.util.DisplayMetrics
import no.dn.dn2020.data.component.Spacing
import no.dn.dn2020.databinding.PartSpacingBinding
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.ui.feed.ViewHolderObserver

/**
 * A
 * [RecyclerView.ViewHolder][androidx.recyclerview.widget.RecyclerView.ViewHolder]
 * used to display the Spacing component.
 */
class SpacingViewHolder(
  private val binding: PartSpacingBinding,
  observer: ViewHolderObserver,
  assets: Assets,
  displayMetrics: DisplayMetrics
) : RenderingViewHolder<Spacing>(binding.root, observer, assets, displayMetrics) {

  /**
   * Each value is applied only when it is non-null, so a missing value leaves whatever the reused
   * view last had.
   */
  override fun renderInternal(component: Spacing) {
    component.backgroundColor?.let { binding.root.setBackgroundColor(it) }
    component.height?.let { binding.root.layoutParams.height = it }
  }
}
