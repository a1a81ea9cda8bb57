/*
 * Page-view input for logMBLPageView, requiring both a URL and a page type.
 */
package no.dn.dn2020.usecase.analytics

data class LPMblPageViewModel(
    override val pageUrl: String,
    override val pageType: String
) : LPPageViewModel(
    pageUrl = pageUrl
)
