/*
 * Styles a feature swipe section row from its edition style. The background blends the style's
 * background with a contrast color, and the header shows an edition icon with a section-page link,
 * a text label, or nothing. renderInternal sets the background before the header. Tapping the link
 * maps the bound section's request type to an action code and reports it to the feed observer.
 */
package no.dn.dn2020.ui.part

import android.util.DisplayMetrics
import android.view.View

import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat

import no.dn.dn2020.R
import no.dn.dn2020.data.component.SwipeSection
import no.dn.dn2020.databinding.RowFeatureSwipeSectionBinding
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.ui.feed.FeedViewHolderFactory
import no.dn.dn2020.util.ui.feed.FeedViewHolderObserver
import no.dn.dn2020.util.ui.feed.ViewHolderObserver

class FeatureSwipeSectionPart(
    private val binding: RowFeatureSwipeSectionBinding,
    assets: Assets,
    displayMetrics: DisplayMetrics,
    viewHolderFactory: FeedViewHolderFactory,
    observer: ViewHolderObserver
): SwipeSectionPart(binding.root, assets, displayMetrics, viewHolderFactory, observer) {

    init {
        // Clicks do nothing without a bound section, a known request type and a
        // FeedViewHolderObserver.
        binding.tvShowSectionPage.setOnClickListener {
            val clickAction = clickActionFromRequestType
            val clickedSwipeSection = swipeSection
            if (clickedSwipeSection != null && clickAction != null && observer is FeedViewHolderObserver) {
                observer.onItemClicked(
                        clickedSwipeSection,
                        blockPosition,
                        sectionPosition,
                        sectionPosition,
                        clickAction
                )
            }
        }
    }

    /**
     * Recomputed on each read from the bound section. Only section, tag and edition give a code;
     * anything else, or no section, yields null.
     */
    private val clickActionFromRequestType : Int?
        get() {
            val requestType = swipeSection?.requestType
            return when(requestType) {
                "section" -> 3
                "tag" -> 2
                "edition" -> 4
                else -> null
            }
        }

    /**
     * Labels match ignoring case, so DN and dn give the same icon; 0 means there is no icon for
     * that label.
     */
    private fun getHeaderIconResourceFromLabel(label: String): Int {
        return when {
            label.equals("dn", ignoreCase = true) -> R.drawable.ic_edition_dn
            label.equals("d2", ignoreCase = true) -> R.drawable.ic_edition_d2
            label.equals("magasinet", ignoreCase = true) -> R.drawable.ic_edition_magasin
            label.equals("smak", ignoreCase = true) -> R.drawable.ic_edition_smak
            label.equals("investor", ignoreCase = true) -> R.drawable.ic_edition_investoren
            else -> 0
        }
    }

    private fun RowFeatureSwipeSectionBinding.renderHeader(swipeSection: SwipeSection) {
        // An empty or null label yields 0 and skips the icon lookup.
        val iconResource = when {
            !swipeSection.label.isNullOrEmpty() -> getHeaderIconResourceFromLabel(swipeSection.label)
            else -> 0
        }
        when {
            // In the icon case the label group is hidden, and the icon and link text are tinted
            // white on a light contrast and gray otherwise.
            iconResource != 0 -> {
                layoutHeader.visibility = View.VISIBLE
                groupLabel.visibility = View.GONE

                // Tint header icon.
                ivSectionIcon.setImageResource(iconResource)
                if (swipeSection.editionStyle.contrastColor == "light") {
                    ivSectionIcon.imageTintList = assets.colors.colorStateListWhite
                    tvShowSectionPage.setTextColor(assets.colors.colorWhite)
                    TextViewCompat.setCompoundDrawableTintList(tvShowSectionPage, assets.colors.colorStateListWhite)
                } else {
                    ivSectionIcon.imageTintList = assets.colors.colorStateListGray1
                    tvShowSectionPage.setTextColor(assets.colors.colorGray1)
                    TextViewCompat.setCompoundDrawableTintList(tvShowSectionPage, assets.colors.colorStateListGray1)
                }

                groupIcon.visibility = View.VISIBLE
            }
            // A label with no matching icon is drawn as text, with the separator colored to match.
            !swipeSection.label.isNullOrEmpty() -> {
                layoutHeader.visibility = View.VISIBLE
                groupIcon.visibility = View.GONE

                // Set colors.
                if (swipeSection.editionStyle.contrastColor == "light") {
                    tvLabel.setTextColor(assets.colors.colorWhite)
                    viewSeparator.setBackgroundColor(assets.colors.colorWhite)
                } else {
                    tvLabel.setTextColor(assets.colors.colorGray1)
                    viewSeparator.setBackgroundColor(assets.colors.colorGray8)
                }

                // Set typeface.
                tvLabel.typeface = if (swipeSection.isMediumLabel) {
                    assets.fonts.guardianSansMedium
                } else {
                    assets.fonts.guardianSansSemiBold
                }
                tvLabel.text = swipeSection.label

                groupLabel.visibility = View.VISIBLE
            }
            else -> {
                groupLabel.visibility = View.GONE
                groupIcon.visibility = View.GONE
                layoutHeader.visibility = View.GONE
            }
        }
    }

    private fun RowFeatureSwipeSectionBinding.setBackground(swipeSection: SwipeSection) {
        // White and pink backgrounds both render as plain white and skip blending.
        when(swipeSection.editionStyle.background) {
            assets.colors.colorWhite,
            assets.colors.colorPinkBg -> root.setBackgroundColor(assets.colors.colorWhite)
            else -> run {
                // Any contrast name other than light falls back to gray4.
                val contrastColorName = swipeSection.editionStyle.contrastColor
                val contrastColor = when(contrastColorName) {
                    "light" -> assets.colors.colorBlack
                    else -> assets.colors.colorGray4
                }
                // Blend 35% of the contrast color into the edition style background color.
                val mixedColor = ColorUtils.blendARGB(swipeSection.editionStyle.background, contrastColor, 0.35f)
                root.setBackgroundColor(mixedColor)
            }
        }
    }

    /**
     * The background is set first; renderHeader then reads the same contrast setting for its text
     * and tint colors.
     */
    override fun renderInternal(swipeSection: SwipeSection) = with(binding) {
        setBackground(swipeSection)
        renderHeader(swipeSection)
    }
}
