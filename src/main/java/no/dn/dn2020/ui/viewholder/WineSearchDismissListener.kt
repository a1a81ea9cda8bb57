/*
 * Forwards a popup's dismissal to WineSearchHeaderViewHolder.resetDropDownIcon, passing the header
 * view, shared flag box and runnable it was built with.
 */
package no.dn.dn2020.ui.viewholder

import android.widget.PopupWindow
import android.widget.TextView
import kotlin.jvm.internal.Ref

class WineSearchDismissListener(
    val headerView: TextView,
    val flag: Ref.BooleanRef,
    val dismissRunnable: WineSearchRunnable
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {

        WineSearchHeaderViewHolder.resetDropDownIcon(headerView, flag, dismissRunnable)
    }
}
