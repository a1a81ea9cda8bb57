/*
 * Renders a newsletter sign-up row with no data to draw; its only behaviour is passing button taps
 * to a feed observer along with the row's adapter position.
 */
package no.dn.dn2020.ui.viewholder

import android.util.DisplayMetrics
import no.dn.dn2020.data.component.NewsletterSignUp
import no.dn.dn2020.databinding.RowNewsletterSignUpBinding
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.ui.feed.FeedViewHolderObserver
import no.dn.dn2020.util.ui.feed.ViewHolderObserver

class NewsletterSignUpViewHolder(
    binding: RowNewsletterSignUpBinding,
    observer: ViewHolderObserver,
    assets: Assets,
    displayMetrics: DisplayMetrics
) : RenderingViewHolder<NewsletterSignUp>(binding.root, observer, assets, displayMetrics) {

    init {
        binding.btnNewsletterSignUp.setOnClickListener {
            // With any other observer type the button does nothing.
            if (observer !is FeedViewHolderObserver) {
                return@setOnClickListener
            }

            observer.onItemClicked(absoluteAdapterPosition, 0)
        }

    }

    override fun renderInternal(component: NewsletterSignUp) = Unit
}
