/*
 * Builds an image URL for a requested pixel width by adding an image_version query parameter of
 * 360, 720 or 1080 to one stored representation. Each bestFil method passes its own representation
 * to a shared helper. The carousel URL is returned unchanged. A missing or invalid URL gives an
 * empty string, not null.
 */
package no.dn.dn2020.data.component

import android.webkit.URLUtil
import kotlin.math.abs
import kotlin.math.min

data class Representation(
    private val squareRepresentation: String?,
    private val landscapeRepresentation: String?,
    private val carouselLandscapeRepresentation: String?,
    private val portraitRepresentation: String?,
    private val portraitWideRepresentation: String?
) {

    fun bestFilLandscape(width: Int): String {
        return getBestFitImageUrl(landscapeRepresentation, width)
    }

    fun bestFilPortrait(width: Int): String {
        return getBestFitImageUrl(portraitRepresentation, width)
    }

    fun bestFilPortraitWide(width: Int): String {
        return getBestFitImageUrl(portraitWideRepresentation, width)
    }

    fun carouselLandscapeRepresentation(): String? {
        return carouselLandscapeRepresentation
    }

    companion object {

        private const val VERSION_360 = 360
        private const val VERSION_720 = 720
        private const val VERSION_1080 = 1080

        // Appends the image_version closest to the given width; empty for an invalid URL.
        private fun getBestFitImageUrl(url: String?, width: Int): String {
            return when {
                // The !! below relies on this check having already rejected a null url.
                !URLUtil.isValidUrl(url) -> ""
                else -> {
                    val distance360 = abs(width - VERSION_360)
                    val distance720 = abs(width - VERSION_720)
                    val distance1080 = abs(width - VERSION_1080)
                    // Strips one trailing ? and then one trailing &, so that "a?b=1&" becomes
                    // "a?b=1" before the parameter is joined.
                    val sanitizedURL = url!!.removeSuffix("?").removeSuffix("&")
                    // Ties go to the larger version. For example, width 900 is 180 from both 720
                    // and 1080, so it picks 1080. Width 500 is 140 from 360 and 220 from 720, so
                    // it gets 360. Zero or negative widths get 360.
                    val imageQuality = when {
                        min(distance1080, distance720) == distance1080 -> "image_version=" + VERSION_1080
                        min(distance720, distance360) == distance720 -> "image_version=" + VERSION_720
                        else -> "image_version=" + VERSION_360
                    }

                    // A URL that already has a query gets & as the separator, giving
                    // "a?b=1&image_version=720". Otherwise ? starts a new query.
                    return if (sanitizedURL.contains("?")) "$sanitizedURL&$imageQuality"
                    else "$sanitizedURL?$imageQuality"
                }
            }
        }
    }
}
