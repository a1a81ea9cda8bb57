/*
 * Holds one loaded feed: its components, ad components, target locations, live feed loaders,
 * filters and paging counts.
 */
package no.dn.dn2020.data.component

import java.util.ArrayList

import no.dn.dn2020.usecase.feed.LiveFeedLoader

/**
 * Each list defaults to a new empty ArrayList for every instance, and the nullable paging counts
 * start at zero.
 */
data class NewsFeed(
    var updated_at: String? = null,
    val components: ArrayList<BaseComponent> = arrayListOf(),
    val targetLocations: ArrayList<TargetLocation> = arrayListOf(),
    val dfpAdComponents: ArrayList<DfpAd> = arrayListOf(),
    val liveFeedLoaders: ArrayList<LiveFeedLoader> = arrayListOf(),
    var total: Int? = 0,
    var offset: Int? = 0,
    var size: Int? = 0,
    var authorTitle: String? = null,
    val filters: ArrayList<FilterItem> = arrayListOf(),
    val wineFilters: ArrayList<WineFilterItem> = arrayListOf(),
)
