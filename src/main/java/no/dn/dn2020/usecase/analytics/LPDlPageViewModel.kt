/*
 * Page-view model with optional type, title and image; subscribedUser starts at 1 and only this
 * class can change it.
 */
package no.dn.dn2020.usecase.analytics

data class LPDlPageViewModel(
    override val pageUrl: String,
    override val pageType: String? = null,
    override val pageTitle: String? = null,
    override val imageUrl: String? = null
) : LPPageViewModel(
    pageUrl = pageUrl
) {
    var subscribedUser: Int = 1
        private set
}
