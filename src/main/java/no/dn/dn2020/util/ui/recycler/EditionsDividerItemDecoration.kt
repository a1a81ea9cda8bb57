/*
 * Shows or hides a divider view inside each item instead of painting on the canvas. On each onDraw
 * pass it walks the attached children in index order. A child's R.id.divider view is made visible
 * and given the color chosen once from the edition style, but only when that child and the next
 * attached child are both A or B priority feature summary holders. The last attached child always
 * hides its divider, and no item offsets are added.
 */
package no.dn.dn2020.util.ui.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import no.dn.dn2020.R
import no.dn.dn2020.data.component.EditionStyle
import no.dn.dn2020.ui.viewholder.APriorityFeatureSummaryViewHolder
import no.dn.dn2020.ui.viewholder.BPriorityFeatureSummaryViewHolder

class EditionsDividerItemDecoration(
    context: Context,
    style: EditionStyle = EditionStyle()
) : RecyclerView.ItemDecoration() {
    private var color: Int

    init {
        // Only "light" gives white; "default", "dark" and any other value give R.color.black.
        color = when (style.contrastColor) {
            "default" -> {
                ContextCompat.getColor(context, R.color.black)
            }
            "light" -> {
                Color.WHITE
            }
            "dark" -> {
                ContextCompat.getColor(context, R.color.black)
            }
            else -> {
                ContextCompat.getColor(context, R.color.black)
            }
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()

        val childCount = parent.childCount
        var i = 0
        while (i < childCount) {

            val child = parent.getChildAt(i)
            val nextChild = if (i + 1 < childCount) parent.getChildAt(i + 1) else null
            // An item whose layout has no R.id.divider view gets null here and is left untouched.
            val divider: View? = child.findViewById(R.id.divider)

            // Visibility is set again on every pass, so a reused view takes the state that matches
            // its current neighbour.
            if (shouldDrawDivider(parent, child, nextChild)) {
                divider?.setBackgroundColor(color)
                divider?.visibility = View.VISIBLE
            } else {
                divider?.visibility = View.GONE
            }

            i++
        }
        canvas.restore()
    }

    private fun shouldDrawDivider(parent: RecyclerView, child: View, nextChild: View?): Boolean {

        // nextChild is not null -> child is not the last item of list.
        if (nextChild == null) {
            return false
        }

        // Current view holder must be an A or B priority feature summary.
        val child_vh = parent.getChildViewHolder(child)
        if (child_vh !is APriorityFeatureSummaryViewHolder &&
            child_vh !is BPriorityFeatureSummaryViewHolder) {
            return false
        }

        // Next view holder must be an A or B priority feature summary.
        val next_vh = parent.getChildViewHolder(nextChild)
        if (next_vh !is APriorityFeatureSummaryViewHolder &&
            next_vh !is BPriorityFeatureSummaryViewHolder) {
            return false
        }
        return true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // No space is reserved around any item; the divider view sits inside the item's own
        // layout.
        outRect.set(0, 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        drawVertical(c, parent)
    }
}
