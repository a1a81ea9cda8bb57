/*
 * Packs every argument of WineSearchHeaderViewHolder.showSortPopup so the call can run later as a
 * Runnable; the Ref index and flag are mutable boxes shared by reference with whoever else holds
 * them.
 */
package no.dn.dn2020.ui.viewholder

import android.graphics.Rect
import android.widget.ListPopupWindow
import android.widget.TextView
import kotlin.jvm.internal.Ref

class WineSearchRunnable(
    val items: List<*>,
    val headerView: TextView,
    val rect: Rect,
    val popup: ListPopupWindow,
    val adapter: CheckedWineSortAdapter,
    val index: Ref.IntRef,
    val flag: Ref.BooleanRef
): Runnable {

    override fun run() {

        WineSearchHeaderViewHolder.showSortPopup(items,headerView, rect, popup, adapter,  index,  flag)

    }
}
