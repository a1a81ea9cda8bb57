package no.dn.dn2020.ui.viewholder

import android.util.DisplayMetrics
import android.view.View
import no.dn.dn2020.R
import no.dn.dn2020.data.component.SubscriptionComponent
import no.dn.dn2020.databinding.RowSubscriptionComponentBinding
import no.dn.dn2020.ui.favorite.FavoriteSettingsViewModel
import no.dn.dn2020.ui.theme.FavoriteSettingsThemeFactory
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.isFollowing
import no.dn.dn2020.util.picasso.PicassoRequestCreatorFactory
import no.dn.dn2020.util.ui.feed.ViewHolderObserver

/**
 * A custom ViewHolder that handles displaying a dataItem used to follow or unfollow a user's interest
 *
 * @param isSearchedComponent true if the component is shown on the search page, that is, it appears when the user
 * uses the search box
 */
class SubscriptionComponentViewHolder(
  private val binding: RowSubscriptionComponentBinding,
  observer: ViewHolderObserver,
  assets: Assets,
  displayMetrics: DisplayMetrics,
  private val requestCreatorFactory: PicassoRequestCreatorFactory,
  private val themeFactory: FavoriteSettingsThemeFactory,
  private val settingsVM: FavoriteSettingsViewModel,
  private val isSearchedComponent: Boolean,
) : RenderingViewHolder<SubscriptionComponent>(binding.root, observer, assets, displayMetrics) {

  /**
   * render the right side image on each list item, it shows a logo if present. Otherwise, it is hidden and
   * renders nothing in this space
   *
   * @param subscriptionComponent the model object that needs to be rendered on the view
   */
  private fun renderImage(subscriptionComponent: SubscriptionComponent) {
    // With no image URL the logo is hidden, and the swap icon keeps whatever renderSwapImage set.
    if (subscriptionComponent.imageUrl.isNullOrEmpty())
      binding.ivComponentImage.visibility = View.GONE
    else {
      binding.ivComponentImage.apply {
        visibility = View.VISIBLE
        requestCreatorFactory.urlRequestCreator(subscriptionComponent.imageUrl).into(this)
      }
      // A logo always hides the swap icon, so renderImage must run after renderSwapImage.
      binding.ivSwapIcon.visibility = View.GONE
    }
  }

  /**
   * render the right side image that is displayed when an item has been added to the users list
   *
   * @param component the model object that needs to be rendered on the view
   * @param isFollowing whether the object has been subscribed before or not
   */
  private fun renderSwapImage(component: SubscriptionComponent, isFollowing: Boolean){
    if (isFollowing && component.subscriptionId.toString().isNotEmpty()) {
      binding.ivSwapIcon.visibility = View.VISIBLE
    } else {
      binding.ivSwapIcon.visibility = View.GONE
    }
  }

  override fun renderInternal(component: SubscriptionComponent) {
    binding.apply {
      // On the search page, the name is wrapped in the search_plus_name string.
      val subscriptionContent: String = if (isSearchedComponent) {
        root.context.getString(R.string.search_plus_name, component.name)
      } else {
        component.name
      }

      tvComponentName.setText(subscriptionContent)
      // Follow state is read from the view model on each render, so a recycled row shows the
      // current state.
      val isFollowed = settingsVM.subscriptions.isFollowing(component)
      renderSwapImage(component, isFollowed)
      renderImage(component)
      // Setting isChecked here goes through no click listener, so no subscription change is sent.
      btnSubscription.isChecked = isFollowed
    }
  }

  init {
    // The click is handled in the companion and is passed this holder.
    binding.btnSubscription.setOnClickListener { v -> onSubscriptionClick(this, v) };
  }

  companion object {
    @JvmStatic
    fun onSubscriptionClick(
      holder: SubscriptionComponentViewHolder,
      @Suppress("UNUSED_PARAMETER") v: View
    ) {
      // Clicks that arrive before any component has been rendered are ignored.
      if (holder.component == null) return

      val isSearchedView = holder.isSearchedComponent
      // While the search popup is showing outside search, toggling back undoes the click's change
      // and nothing is sent.
      if (!isSearchedView && holder.settingsVM.showSearchPopupLiveData.getValue() == true) {
        // override checked property until the user is done
        holder.binding.btnSubscription.toggle()
      } else {
        // The checked state passed on is the one the button holds after the click.
        holder.settingsVM.onSubscriptionAddOrRemove(
          holder.component!!,
          holder.binding.btnSubscription.isChecked,
          holder.absoluteAdapterPosition
        );
      }
    }
  }
}
