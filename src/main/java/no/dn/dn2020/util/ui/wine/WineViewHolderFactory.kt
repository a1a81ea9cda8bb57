/*
 * Maps wine feed component objects to integer RecyclerView view types and builds the matching view
 * holder for each type. An adapter is expected to call getViewTypeForDataClass for each item, then
 * pass the returned int to getViewHolderForViewType, so both methods rely on the private constants
 * at the end of the file and must stay in agreement with each other. Each private creator inflates
 * its layout binding against the parent without attaching it, then hands the binding, the observer
 * and a subset of the injected helpers to the holder. Components that match no case, including
 * null, map to VIEW_TYPE_UNKNOWN and get the default holder.
 */
package no.dn.dn2020.util.ui.wine

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import no.dn.dn2020.data.component.AddWineToListHeader
import no.dn.dn2020.data.component.CreateNewWineListItem
import no.dn.dn2020.data.component.MySmakEmptyList
import no.dn.dn2020.data.component.MySmakHorizontalCarousel
import no.dn.dn2020.data.component.MySmakListHeader
import no.dn.dn2020.data.component.Progress
import no.dn.dn2020.data.component.WineListItem
import no.dn.dn2020.data.component.WineSearchHeader
import no.dn.dn2020.data.component.WineTeaser
import no.dn.dn2020.data.component.WineTeaserPlaceholder
import no.dn.dn2020.data.preference.WineFeedbackPreferences
import no.dn.dn2020.data.preference.WineListPreferences
import no.dn.dn2020.databinding.ColumnHorizontalWineTeaserBinding
import no.dn.dn2020.databinding.ItemProgressBinding
import no.dn.dn2020.databinding.RowAddWineToListHeaderBinding
import no.dn.dn2020.databinding.RowCreateNewWineListItemBinding
import no.dn.dn2020.databinding.RowDefaultBinding
import no.dn.dn2020.databinding.RowMySmakEmptyListBinding
import no.dn.dn2020.databinding.RowMySmakHorizontalCarouselBinding
import no.dn.dn2020.databinding.RowMySmakListHeaderBinding
import no.dn.dn2020.databinding.RowWineListItemBinding
import no.dn.dn2020.databinding.RowWineSearchHeaderBinding
import no.dn.dn2020.databinding.RowWineTeaserBinding
import no.dn.dn2020.databinding.RowWineTeaserPlaceholderBinding
import no.dn.dn2020.ui.viewholder.AddWineToListHeaderViewHolder
import no.dn.dn2020.ui.viewholder.CreateNewWineListItemViewHolder
import no.dn.dn2020.ui.viewholder.DefaultViewHolder
import no.dn.dn2020.ui.viewholder.HorizontalWineTeaserViewHolder
import no.dn.dn2020.ui.viewholder.MySmakEmptyListViewHolder
import no.dn.dn2020.ui.viewholder.MySmakHorizontalCarouselViewHolder
import no.dn.dn2020.ui.viewholder.MySmakListHeaderViewHolder
import no.dn.dn2020.ui.viewholder.PlaceholderViewHolder
import no.dn.dn2020.ui.viewholder.ProgressViewHolder
import no.dn.dn2020.ui.viewholder.WineListItemViewHolder
import no.dn.dn2020.ui.viewholder.WineSearchHeaderViewHolder
import no.dn.dn2020.ui.viewholder.WineTeaserViewHolder
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.picasso.PicassoRequestCreatorFactory
import no.dn.dn2020.util.ui.feed.ViewHolderObserver

/**
 * All constructor arguments are read-only vals, so the factory keeps no mutable state of its own.
 * It only forwards these helpers to the holders, and each holder type receives a different subset
 * of them.
 */
class WineViewHolderFactory @Inject constructor(private val picassoRequestCreatorFactory: PicassoRequestCreatorFactory,
                                                private val assets: Assets, private val displayMetrics: DisplayMetrics,
                                                private val wineListPreferences: WineListPreferences,
                                                private val wineFeedbackPreferences: WineFeedbackPreferences) {
    /**
     * Matches on the exact runtime class rather than with an is check, so a subclass of any listed
     * type does not match and falls to VIEW_TYPE_UNKNOWN (0). A null component makes
     * component?.javaClass null, which also lands in the else branch.
     */
    fun getViewTypeForDataClass(component: Any?) = when (component?.javaClass) {
        WineSearchHeader::class.java -> VIEW_TYPE_WINE_SEARCH_HEADER
        // WineTeaser is the only type that maps to two view types: isSwipeSection true gives 11
        // (horizontal column layout) and false gives 2 (row layout). The cast succeeds because
        // this branch is reached only when the exact class is WineTeaser.
        WineTeaser::class.java -> if ((component as WineTeaser).isSwipeSection) VIEW_TYPE_HORIZONTAL_WINE_TEASER else VIEW_TYPE_WINE_TEASER
        WineTeaserPlaceholder::class.java -> VIEW_TYPE_WINE_TEASER_PLACEHOLDER
        Progress::class.java -> VIEW_TYPE_PROGRESS
        AddWineToListHeader::class.java -> VIEW_TYPE_ADD_WINE_TO_LIST_HEADER
        CreateNewWineListItem::class.java -> VIEW_TYPE_CREATE_NEW_WINE_LIST_ITEM
        WineListItem::class.java -> VIEW_TYPE_WINE_LIST_ITEM
        MySmakListHeader::class.java -> VIEW_TYPE_MY_SMAK_LIST_HEADER
        MySmakEmptyList::class.java -> VIEW_TYPE_MY_SMAK_EMPTY_LIST
        MySmakHorizontalCarousel::class.java -> VIEW_TYPE_MY_SMAK_HORIZONTAL_CAROUSEL
        else -> VIEW_TYPE_UNKNOWN
    }

    /**
     * viewType should be a value from getViewTypeForDataClass. Any int without a case here,
     * including VIEW_TYPE_UNKNOWN (0), gets a DefaultViewHolder rather than an exception.
     */
    fun getViewHolderForViewType(parent: ViewGroup, viewType: Int, observer: ViewHolderObserver): RecyclerView.ViewHolder =
            when (viewType) {
                VIEW_TYPE_WINE_SEARCH_HEADER -> createWineSearchHeaderViewHolder(parent, observer)
                VIEW_TYPE_WINE_TEASER -> createWineTeaserViewHolder(parent, observer)
                VIEW_TYPE_WINE_TEASER_PLACEHOLDER -> createWineTeaserPlaceholderViewHolder(parent, observer)
                VIEW_TYPE_PROGRESS -> createProgressViewHolder(parent, observer)
                VIEW_TYPE_ADD_WINE_TO_LIST_HEADER -> createAddToWineListHeaderViewHolder(parent, observer)
                VIEW_TYPE_CREATE_NEW_WINE_LIST_ITEM -> createNewWineListItemViewHolder(parent, observer)
                VIEW_TYPE_WINE_LIST_ITEM -> createWineListItemViewHolder(parent, observer)
                VIEW_TYPE_MY_SMAK_LIST_HEADER -> createMySmakListHeaderViewHolder(parent, observer)
                VIEW_TYPE_MY_SMAK_EMPTY_LIST -> createMySmakEmptyListViewHolder(parent, observer)
                VIEW_TYPE_MY_SMAK_HORIZONTAL_CAROUSEL -> createMySmakHorizontalCarouselViewHolder(parent, observer)
                // This case is needed even though no component class maps directly to it, because
                // the WineTeaser branch above can produce this type.
                VIEW_TYPE_HORIZONTAL_WINE_TEASER -> createHorizontalWineTeaserViewHolder(parent, observer)
                else -> createDefaultViewHolder(parent, observer)
            }

    private fun createWineSearchHeaderViewHolder(parent: ViewGroup, observer: ViewHolderObserver): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself. Passing parent
        // still lets the layout's root layout parameters resolve against the list.
        val binding = RowWineSearchHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WineSearchHeaderViewHolder(binding, observer, assets, displayMetrics)
    }

    private fun createWineTeaserViewHolder(parent: ViewGroup,
                                           observer: ViewHolderObserver): RecyclerView.ViewHolder {
        val binding = RowWineTeaserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The row teaser holder gets the image request factory and both preference stores, unlike
        // the header and progress holders, which get only assets and display metrics.
        return WineTeaserViewHolder(binding, observer, assets, displayMetrics, picassoRequestCreatorFactory,
                wineListPreferences, wineFeedbackPreferences)
    }

    private fun createWineTeaserPlaceholderViewHolder(parent: ViewGroup,
                                                      observer: ViewHolderObserver): PlaceholderViewHolder {
        val binding = RowWineTeaserPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Unlike the other creators, this one passes binding.root instead of the binding, and its
        // declared return type is the narrower PlaceholderViewHolder.
        return PlaceholderViewHolder(binding.root, observer, assets, displayMetrics)
    }

    private fun createProgressViewHolder(parent: ViewGroup, observer: ViewHolderObserver): RecyclerView.ViewHolder {
        val binding = ItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProgressViewHolder(binding, observer, assets, displayMetrics)
    }

    private fun createAddToWineListHeaderViewHolder(parent: ViewGroup, observer: ViewHolderObserver): RecyclerView.ViewHolder {
        val binding = RowAddWineToListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The add-to-list header is the only holder here that receives wineListPreferences without
        // wineFeedbackPreferences.
        return AddWineToListHeaderViewHolder(binding, observer, assets, displayMetrics, wineListPreferences)
    }

    private fun createNewWineListItemViewHolder(parent: ViewGroup, observer: ViewHolderObserver): RecyclerView.ViewHolder {
        val binding = RowCreateNewWineListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CreateNewWineListItemViewHolder(binding, observer, assets, displayMetrics)
    }

    private fun createWineListItemViewHolder(parent: ViewGroup, observer: ViewHolderObserver): RecyclerView.ViewHolder {
        val binding = RowWineListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The list item holder gets the image request factory but neither preference store.
        return WineListItemViewHolder(binding, observer, assets, displayMetrics, picassoRequestCreatorFactory)
    }

    private fun createMySmakListHeaderViewHolder(parent: ViewGroup, observer: ViewHolderObserver): RecyclerView.ViewHolder {
        val binding = RowMySmakListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MySmakListHeaderViewHolder(binding, observer, assets, displayMetrics)
    }

    private fun createMySmakEmptyListViewHolder(parent: ViewGroup, observer: ViewHolderObserver): RecyclerView.ViewHolder {
        val binding = RowMySmakEmptyListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MySmakEmptyListViewHolder(binding, observer, assets, displayMetrics)
    }

    private fun createMySmakHorizontalCarouselViewHolder(parent: ViewGroup, observer: ViewHolderObserver): RecyclerView.ViewHolder {
        val binding = RowMySmakHorizontalCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Passes this factory itself to the carousel holder along with the usual helpers, so that
        // holder has access to the same view type mapping and creators.
        return MySmakHorizontalCarouselViewHolder(binding, observer, assets, displayMetrics, this)
    }

    private fun createHorizontalWineTeaserViewHolder(parent: ViewGroup,
                                                     observer: ViewHolderObserver): RecyclerView.ViewHolder {
        val binding = ColumnHorizontalWineTeaserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Receives the same dependencies as WineTeaserViewHolder; only the inflated layout
        // differs, a column binding instead of a row binding.
        return HorizontalWineTeaserViewHolder(binding, observer, assets, displayMetrics, picassoRequestCreatorFactory,
                wineListPreferences, wineFeedbackPreferences)
    }

    /**
     * This is the fallback for VIEW_TYPE_UNKNOWN and for any view type int that has no case above.
     */
    private fun createDefaultViewHolder(parent: ViewGroup, observer: ViewHolderObserver): RecyclerView.ViewHolder {
        val binding = RowDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DefaultViewHolder(binding, observer, assets, displayMetrics)
    }
}

/**
 * RecyclerView pools and reuses holders by view type, so these values must stay distinct. If two
 * types shared an int, a holder built for one component class could be rebound to another. Zero is
 * reserved for unmatched components.
 */
private const val VIEW_TYPE_UNKNOWN = 0

private const val VIEW_TYPE_WINE_SEARCH_HEADER = 1

private const val VIEW_TYPE_WINE_TEASER = 2

private const val VIEW_TYPE_WINE_TEASER_PLACEHOLDER = 3

private const val VIEW_TYPE_PROGRESS = 4

private const val VIEW_TYPE_ADD_WINE_TO_LIST_HEADER = 5

private const val VIEW_TYPE_CREATE_NEW_WINE_LIST_ITEM = 6

private const val VIEW_TYPE_WINE_LIST_ITEM = 7

private const val VIEW_TYPE_MY_SMAK_LIST_HEADER = 8

private const val VIEW_TYPE_MY_SMAK_EMPTY_LIST = 9

private const val VIEW_TYPE_MY_SMAK_HORIZONTAL_CAROUSEL = 10

/**
 * This type is produced only through the isSwipeSection branch for WineTeaser, never by a class
 * match of its own.
 */
private const val VIEW_TYPE_HORIZONTAL_WINE_TEASER = 11
