/*
 * Models a feed section that is itself a BaseComponent and carries its own child components,
 * paging counters, a loader and saved recycler state.
 */
package no.dn.dn2020.data.component

import android.os.Parcelable
import no.dn.dn2020.usecase.feed.SwipeSectionLoader

/**
 * The counters are nullable but default to 0, and components is a fixed list that is filled in
 * place.
 */
data class SwipeSection(
        var total: Int? = 0,
        var size: Int? = 0,
        var offset: Int? = 0,
        val identifier: String,
        val label: String?,
        val name: String?,
        var isMediumLabel: Boolean = false,
        val sectionType: String = "default",
        val requestType: String = "tag",
        var swipeSectionLoader: SwipeSectionLoader? = null,
        val components: ArrayList<BaseComponent> = ArrayList(),
        var editionStyle: EditionStyle = EditionStyle(),
        var recyclerState: Parcelable? = null
) : BaseComponent() {

    /**
     * Only the first component is checked, so an empty list gives false and a placeholder followed
     * by real items still gives true.
     */
    fun hasOnlyPlaceHolders(): Boolean =
            components.isNotEmpty() &&
                    (components.first() is FeatureHorizontalSummaryPlaceholder ||
                    components.first() is InvestorHorizontalSummaryPlaceholder ||
                    components.first() is DefaultHorizontalSummaryPlaceholder)


}
