/*
 * Starts loading the next page when a list using a LinearLayoutManager is scrolled forward to its
 * end. Callers keep pageSize, pageOffset and totalItems current so that isLastPage stops further
 * requests.
 */
package no.dn.dn2020.util.ui.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationListener : RecyclerView.OnScrollListener() {

    private val loadMoreRunnable: Runnable = Runnable { loadMoreItems() }

    var pageSize: Int = 0
    var pageIndex: Int = 0
    var pageOffset: Int = 0
    var totalItems: Int = 0

    abstract fun hasLoadMoreSupport(): Boolean

    abstract fun loadMoreItems()


    abstract fun isLoading(): Boolean

    fun isLastPage(): Boolean {
        // For example, totalItems 45, pageOffset 40 and pageSize 10 give 45 <= 50, so there are no
        // more pages.
        return totalItems <= pageOffset + pageSize
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)

        val layoutManager = recyclerView.layoutManager
        if (!hasLoadMoreSupport() || isLoading() || isLastPage() || layoutManager !is LinearLayoutManager) {
            return
        }

        val lm = layoutManager as LinearLayoutManager

        // Only forward scrolling (down or right) can trigger a load; zero or backward deltas
        // return.
        if (lm.canScrollVertically() && dy <= 0 || lm.canScrollHorizontally() && dx <= 0) {
            return
        }

        val visibleItemCount = lm.childCount
        val totalItemCount = lm.itemCount
        val pastVisibleItems = lm.findFirstVisibleItemPosition()

        // If scroll has reached the bottom of view
        if (pastVisibleItems >= 0 && pageSize > 0) {
            if (totalItemCount >= pageSize) {
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    // Removing before posting merges repeated scroll events into one pending
                    // loadMoreItems call.
                    recyclerView.removeCallbacks(loadMoreRunnable)
                    recyclerView.post(loadMoreRunnable)
                }
            }
        }
    }
}
