/*
 * Adapter callbacks that allow drag and swipe per position and apply the results.
 */
package no.dn.dn2020.util.ui.recycler

interface ItemTouchHelperAdapter {

    fun isDragPossible(position: Int): Boolean

    fun isSwipePossible(position: Int): Boolean

    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemSwiped(position: Int, direction: Int)
}
