/*
 * Shows one newsletter entry styled as read or unread, and marks it read when tapped.
 * NewsletterPreferences holds the read state: the click listener writes it and renderInternal
 * reads it, so the styling only changes once the row is rendered again.
 */
package no.dn.dn2020.ui.viewholder

import android.util.DisplayMetrics
import no.dn.dn2020.R
import no.dn.dn2020.data.component.Newsletter
import no.dn.dn2020.data.preference.NewsletterPreferences
import no.dn.dn2020.databinding.RowNewsletterBinding
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.formatNewsletterDate
import no.dn.dn2020.util.ui.feed.FeedViewHolderObserver
import no.dn.dn2020.util.ui.feed.ViewHolderObserver

class NewsletterViewHolder(
    private val binding: RowNewsletterBinding,
    observer: ViewHolderObserver,
    assets: Assets,
    displayMetrics: DisplayMetrics,
    private val newsletterPreferences: NewsletterPreferences
) : RenderingViewHolder<Newsletter>(binding.root, observer, assets, displayMetrics) {

    init {
        binding.summaryContentView.setOnClickListener {
            if (observer !is FeedViewHolderObserver || component == null) {
                return@setOnClickListener
            }

            // Recording comes before notifying the observer, so whatever the observer does next
            // already finds this newsletter among the read ones.
            newsletterPreferences.addToReadNewsletters(component!!)
            observer.onItemClicked(absoluteAdapterPosition, 0)
        }
    }

    override fun renderInternal(component: Newsletter) {
        // This single lookup drives all styling below: read rows get a white card with gray name
        // and time, unread rows a blue card with blue text.
        val readNewsletter = newsletterPreferences.isReadNewsletter(component)

        binding.root.setCardBackgroundColor(
            if (readNewsletter) assets.colors.colorWhite
            else assets.colors.colorBlue4
        )

        binding.tvNewsletterName.setTextColor(
            if (readNewsletter) assets.colors.colorGray2
            else assets.colors.colorBlue1
        )

        binding.tvNewsletterTime.setTextColor(
            if (readNewsletter) assets.colors.colorGray2
            else assets.colors.colorBlue1
        )

        // Read / unread status drawables
        binding.ivNewsLetterReadStatus.setImageResource(
            if (readNewsletter) R.drawable.ic_newsletter_read
            else R.drawable.ic_newsletter_unread
        )

        binding.tvNewsletterName.text = component.name
        // The publish date goes through the shared newsletter date formatter instead of being
        // shown raw.
        binding.tvNewsletterTime.text = component.publishedAt.formatNewsletterDate()
        binding.tvNewsletterTitle.text = component.title
    }
}
