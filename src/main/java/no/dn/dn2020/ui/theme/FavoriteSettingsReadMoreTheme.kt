package no.dn.dn2020.ui.theme

import androidx.annotation.ColorInt

/**
 * Theme to control the readMore component in favorite settings
 *
 * @property backgroundColor customize the color that is behind the text "read more"
 * @property textTheme POJO used to style text
 */
data class FavoriteSettingsReadMoreTheme(
    @ColorInt
    val backgroundColor: Int? = null,
    val textTheme: TextTheme = TextTheme()
) : BaseTheme()
