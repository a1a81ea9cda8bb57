package no.dn.dn2020.ui.part

import android.net.Uri
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import no.dn.dn2020.R
import no.dn.dn2020.data.component.BaseComponent
import no.dn.dn2020.data.component.DfpAd
import no.dn.dn2020.data.component.Progress
import no.dn.dn2020.data.component.SwipeSection
import no.dn.dn2020.data.component.TargetLocation
import no.dn.dn2020.ui.feed.FeedAdapter
import no.dn.dn2020.ui.feed.FeedView
import no.dn.dn2020.ui.theme.BaseTheme
import no.dn.dn2020.usecase.feed.SectionFeedLoaderObserver
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.ui.feed.FeedViewHolderFactory
import no.dn.dn2020.util.ui.feed.FeedViewHolderObserver
import no.dn.dn2020.util.ui.feed.ViewHolderObserver
import no.dn.dn2020.util.ui.recycler.SpaceItemDecoration
import no.dn.dn2020.util.ui.recycler.WrapContentLinearLayoutManager
import no.dn.dn2020.util.ui.swiperefreshlayout.HorizontalSwipeRefreshLayout
import no.dn.dn2020.util.ui.swiperefreshlayout.OnRefreshListener

/**
 * Base for a horizontally swiping feed section: it binds a SwipeSection to a horizontal
 * RecyclerView with pull-to-refresh, acts as the FeedView for its own FeedAdapter and as the
 * observer of the section's loader. Subclasses supply renderInternal.
 */
abstract class SwipeSectionPart(
        containerView: View,
        val assets: Assets,
        val displayMetrics: DisplayMetrics,
        private val viewHolderFactory: FeedViewHolderFactory,
        var observer: ViewHolderObserver
) : Part<SwipeSection, BaseTheme>(containerView), FeedView, SectionFeedLoaderObserver<SwipeSection> {

    override val uri: Uri?
        get() = null

    /**
     * Reads through to the currently bound section, so the adapter always sees the live list; with
     * no section it returns a new empty list on every access.
     */
    override val components: ArrayList<BaseComponent>
        get() = swipeSection?.components ?: arrayListOf()

    /**
     * A new empty list is built on each access, so this part never exposes ad or target-location
     * components.
     */
    override val dfpAdComponents: ArrayList<DfpAd>
        get() = arrayListOf()

    override val targetLocations: ArrayList<TargetLocation>
        get() = arrayListOf()

    override val feedViewHolderFactory: FeedViewHolderFactory
        get() = viewHolderFactory

    /**
     * Looks up the camelCase id first and falls back to the snake_case id, so layouts using either
     * naming work.
     */
    private val recyclerFeedHorizontal: RecyclerView = containerView.findViewById(R.id.recyclerFeedHorizontal)
        ?: containerView.findViewById(R.id.recycler_feed_horizontal)

    private val srlFeedHorizontal: HorizontalSwipeRefreshLayout = containerView.findViewById(R.id.srlFeedHorizontal)
        ?: containerView.findViewById(R.id.srl_feed_horizontal)

    var swipeSection: SwipeSection? = null

    /**
     * Stays RecyclerView.NO_POSITION unless render is given a position; clicks forward this value
     * instead of the one the item reports.
     */
    var blockPosition: Int = RecyclerView.NO_POSITION

    var sectionPosition: Int = RecyclerView.NO_POSITION

    private var feedAdapter: FeedAdapter? = null

    /**
     * Property initializers run in declaration order, so both views are already found when
     * setRecyclerView runs here.
     */
    init {
        setRecyclerView()
    }

    override fun render(viewData: SwipeSection, theme: BaseTheme?) {
        render(viewData)
    }

    abstract fun renderInternal(swipeSection: SwipeSection)

    /**
     * The loader observer is registered before the feed is loaded, so load callbacks reach this
     * part. Scroll state is restored last, after the adapter is attached.
     */
    fun render(swipeSection: SwipeSection,
               blockPosition: Int = RecyclerView.NO_POSITION,
               sectionPosition: Int = RecyclerView.NO_POSITION) {
        this.swipeSection = swipeSection
        this.blockPosition = blockPosition
        this.sectionPosition = sectionPosition
        initObserverAndScrollListener()
        renderInternal(swipeSection)
        initAdapterAndLoadFeed(swipeSection)
        onRestoreInstantState()
    }

    /**
     * The adapter is created once and reused across re-renders. When the part is rebound, the
     * adapter is pointed back at this view and reattached, or refreshed if it is already attached.
     */
    private fun initAdapterAndLoadFeed(swipeSection: SwipeSection) {
        if (feedAdapter == null) {
            feedAdapter = FeedAdapter(this)
            recyclerFeedHorizontal.adapter = feedAdapter
        } else {
            if (feedAdapter?.feedView != this) {
                feedAdapter?.feedView = this
            }

            if (recyclerFeedHorizontal.adapter != feedAdapter) {
                recyclerFeedHorizontal.adapter = feedAdapter
            } else {
                notifyDataSetChanged()
            }
        }
        // An empty section first gets placeholders, and the feed load follows from
        // onPlaceholderLoaded. A section holding only placeholders loads its feed directly. A
        // section with real content loads nothing.
        if (swipeSection.components.isEmpty()) {
            swipeSection.swipeSectionLoader?.loadPlaceholders(swipeSection)
        } else if (swipeSection.hasOnlyPlaceHolders()) {
            swipeSection.swipeSectionLoader?.loadFeed(swipeSection)
        }
    }

    fun onAttach() {

    }

    /**
     * Saving on detach keeps the horizontal scroll offset in the section model, so a recycled part
     * can restore it on the next render.
     */
    fun onDetach() {
        onSavedInstantState()
    }

    override fun onSavedInstantState() {
        swipeSection?.recyclerState = recyclerFeedHorizontal.layoutManager?.onSaveInstanceState()
    }

    override fun onRestoreInstantState() {
        // Restores only when a state was saved earlier; otherwise the layout manager keeps its
        // current position.
        swipeSection?.recyclerState?.also {
            recyclerFeedHorizontal.layoutManager?.onRestoreInstanceState(swipeSection?.recyclerState)
        }
    }

    /**
     * Does nothing unless the observer is a FeedViewHolderObserver. Scroll state is saved first so
     * the list returns to the same offset afterwards.
     */
    override fun onItemClicked(selectedComponent: BaseComponent, blockPosition: Int, sectionPosition: Int, position: Int, action: Int) {
        if (observer is FeedViewHolderObserver) {
            onSavedInstantState()
            (observer as FeedViewHolderObserver).onItemClicked(selectedComponent, this.blockPosition, this.sectionPosition, position, action)
        }

    }

    override fun notifyItemChangedAt(position: Int) {
        // Posting defers the adapter update until the RecyclerView is out of its current layout or
        // scroll pass.
        recyclerFeedHorizontal.post { scheduleItemChange(this, position) }
    }

    override fun notifyDataSetChanged() {
        notifyDataSetChanged(loadFeed = false, swipeSection = null)
    }

    /**
     * A null section skips the validity check in scheduleDataSetChange; a non-null one is dropped
     * if it no longer matches the bound section.
     */
    private fun notifyDataSetChanged(loadFeed: Boolean, swipeSection: SwipeSection?) {
        recyclerFeedHorizontal.post { scheduleDataSetChange(swipeSection, this, loadFeed) }
    }

    override fun onLoadFailed(e: Exception, section: SwipeSection, type: Int) {
        recyclerFeedHorizontal.post { scheduleLoadFailed(this, section, type) }
    }

    override fun onPlaceholderLoaded(section: SwipeSection) {
        // Passing loadFeed = true keeps the refresh indicator running and starts the real feed
        // load once placeholders are shown.
        notifyDataSetChanged(true, section)
    }

    override fun onSectionLoadMoreStarted(section: SwipeSection) {
        recyclerFeedHorizontal.post { scheduleLoadMoreStarted(this, section) }
    }

    /**
     * The trailing progress item sits at startPosition, so it is removed and the new items are
     * inserted in its place. For example, with 10 items plus progress at index 10 and 5 new items,
     * index 10 is removed and indices 10 to 14 are inserted.
     */
    override fun onSectionLoadMoreSuccess(section: SwipeSection, startPosition: Int, itemCount: Int) {
        recyclerFeedHorizontal.post {
            if (!isValidSection(section)) return@post
            feedAdapter?.notifyItemRemoved(startPosition)
            if (itemCount > 0) {
                feedAdapter?.notifyItemRangeInserted(startPosition, itemCount)
            }
        }
    }

    override fun onSectionLoadSuccess(section: SwipeSection) {
        notifyDataSetChanged(loadFeed = false, swipeSection = section)
    }

    /**
     * Identifiers are compared ignoring case, and the request type must also match, so callbacks
     * for a section no longer bound to this part are ignored.
     */
    private fun isValidSection(swipeSection: SwipeSection): Boolean {
        return (this.swipeSection?.identifier.equals(swipeSection.identifier, true) &&
                this.swipeSection?.requestType == swipeSection.requestType)
    }

    /**
     * The pagination listener is removed before it is added so repeated renders do not register it
     * twice. Only the four listed request types paginate.
     */
    private fun initObserverAndScrollListener() {
        swipeSection?.swipeSectionLoader?.observer = this
        if (swipeSection?.requestType == "tag" ||
                swipeSection?.requestType == "favorite_topic" ||
                swipeSection?.requestType == "favorite_author" ||
                swipeSection?.requestType == "favorite_search_query") {
            swipeSection?.swipeSectionLoader?.paginationListener?.also {
                recyclerFeedHorizontal.removeOnScrollListener(it)
                recyclerFeedHorizontal.addOnScrollListener(swipeSection?.swipeSectionLoader?.paginationListener!!)
            }
        }
    }

    companion object {
        /**
         * Positions outside 0 until itemCount, or an empty or missing adapter, are ignored.
         */
        private fun scheduleItemChange(it: SwipeSectionPart, position: Int) {
            if (it.swipeSection != null) {
                val feedAdapter = it.feedAdapter
                if (feedAdapter == null || feedAdapter.itemCount == 0) return
                if (!(position < 0 || position >= feedAdapter.itemCount)) {
                    feedAdapter.notifyItemChanged(position)
                }
            }
        }

        private fun scheduleDataSetChange(swipeSection: SwipeSection?, view: SwipeSectionPart, loadFeed: Boolean) {
            if (swipeSection != null && !view.isValidSection(swipeSection)) {
                return
            }
            // Keep the refresh indicator only while a feed load follows
            view.srlFeedHorizontal.isRefreshing = loadFeed && view.srlFeedHorizontal.isRefreshing
            // Every data change fully rebinds the adapter, including placeholder loads and full
            // section loads.
            view.feedAdapter?.notifyDataSetChanged()
            if (loadFeed) {
                view.swipeSection?.let {
                    it.swipeSectionLoader?.loadFeed(it)
                }
            }
        }

        private fun scheduleLoadMoreStarted(it: SwipeSectionPart, swipeSection: SwipeSection) {
            if (it.isValidSection(swipeSection)) {
                // Insertion is signalled only when the loader has appended a Progress item at the
                // end.
                if (swipeSection.components.last() is Progress) {
                    val feedAdapter = it.feedAdapter
                    feedAdapter?.notifyItemInserted(swipeSection.components.lastIndex)
                }
            }
        }

        private fun scheduleLoadFailed(view: SwipeSectionPart, swipeSection: SwipeSection, type: Int) {
            if (!(view.isValidSection(swipeSection))) return
            view.srlFeedHorizontal.isRefreshing = false
            // A failed load-more leaves a trailing progress item that has to be removed
            if (type == 2) {
                val component = swipeSection.components.last()
                if (component is Progress) {
                    // The removal is posted a second time so it runs after the current callbacks
                    // have finished.
                    view.recyclerFeedHorizontal.post {
                        removeComponent(swipeSection, component, view)
                    }
                }
            }
        }

        private fun removeComponent(it: SwipeSection, item: Progress, view: SwipeSectionPart) {
            it.components.remove(item)
            // After the trailing item is removed, the list size equals its former index. For
            // example, with 11 items and progress at index 10, the size becomes 10 and position 10
            // is notified.
            view.feedAdapter?.notifyItemRemoved(it.components.size)
        }
    }

    private fun setRecyclerView() {
        recyclerFeedHorizontal
                .apply {
                    setHasFixedSize(false)
                    // The decoration adds dp16 of spacing around the horizontal items.
                    val space = assets.dimens.dp16
                    addItemDecoration(SpaceItemDecoration(space, 0, true))
                    (itemAnimator as DefaultItemAnimator).apply {
                        // Change animations are disabled so the frequent notifyItemChanged calls
                        // redraw in place without cross-fading.
                        changeDuration = 0
                        supportsChangeAnimations = false
                    }
                    layoutManager = WrapContentLinearLayoutManager(containerView.context, LinearLayoutManager.HORIZONTAL)
                }
        srlFeedHorizontal.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // forceRefresh is set before placeholders are reloaded. onPlaceholderLoaded then
                // triggers loadFeed while the refresh indicator is kept running.
                swipeSection?.swipeSectionLoader?.forceRefresh = true
                swipeSection?.swipeSectionLoader?.loadPlaceholders(swipeSection!!)
            }
        })
    }
}
