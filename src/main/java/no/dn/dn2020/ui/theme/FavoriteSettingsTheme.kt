package no.dn.dn2020.ui.theme

import androidx.annotation.ColorInt

/**
 * Theme for the favorite settings page
 *
 * @property headerBackgroundColor customize header color
 * @property subscriptionComponentSeparatorMarginEnd Adjust the end margin of the subscriptionComponentSeparator
 *                                                   within the page
 * @property notificationSettings Theme for the section notification settings in the page
 */
class FavoriteSettingsTheme(
    @ColorInt
    val headerBackgroundColor: Int?,
    var subscriptionComponentSeparatorMarginStart: Int?,
    var subscriptionComponentSeparatorMarginEnd: Int?,
    val message: MessageTheme,
    val readMore: FavoriteSettingsReadMoreTheme,
    val notificationSettings: NotificationSettingsTheme
) : BaseTheme()
