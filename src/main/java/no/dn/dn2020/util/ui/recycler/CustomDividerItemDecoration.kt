/*
 * Draws dividers between RecyclerView items with a drawable chosen by orientation, and reserves
 * room for them. getItemOffsets adds the drawable's thickness after every item and before adapter
 * position 0. onDraw then walks the attached children and paints at their decorated bounds, with
 * dividerPosition choosing the edges. mDrawable is shared by both steps.
 */
package no.dn.dn2020.util.ui.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import no.dn.dn2020.R
import kotlin.math.roundToInt

class CustomDividerItemDecoration @JvmOverloads constructor(
    context: Context,
    private val orientation: Int = VERTICAL,
    private val dividerPosition: DividerPosition = DividerPosition.BOTH_SIDE
) : DividerItemDecoration(context, orientation) {

    /**
     * This replaces the parent class's drawable, and getDrawable and setDrawable read and write
     * it. When it is null, no offsets are added and nothing is drawn.
     */
    private var mDrawable: Drawable?
    private val mBounds = Rect()

    init {
        // A vertical list stacks its items, so its dividers are horizontal lines; a horizontal
        // list uses the vertical drawable.
        mDrawable = if (orientation == VERTICAL) {
            ContextCompat.getDrawable(context, R.drawable.list_divider_horizontal)
        } else {
            ContextCompat.getDrawable(context, R.drawable.list_divider_vertical)
        }
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        // With clipToPadding, dividers span only the padded area and the clip keeps them out of
        // the padding; otherwise they run the full height.
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }

        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)

            // These bounds include margins and the offsets from getItemOffsets, so the dividers
            // land in the space reserved there.
            parent.layoutManager!!.getDecoratedBoundsWithMargins(
                child,
                mBounds
            )

            // START_SIDE paints a leading divider on every child. BOTH_SIDE paints it only on
            // child index 0, the first attached view, which after scrolling need not be adapter
            // position 0.
            if (dividerPosition == DividerPosition.START_SIDE || (index == 0 && dividerPosition == DividerPosition.BOTH_SIDE)) {
                val left = mBounds.left
                val right = left + (mDrawable?.intrinsicWidth ?: 0)
                mDrawable?.setBounds(left, top, right, bottom)
                mDrawable?.draw(canvas)
            }
            if (dividerPosition == DividerPosition.BOTH_SIDE || dividerPosition == DividerPosition.END_SIDE) {
                // The trailing divider follows translationX so it moves with an animating item.
                // For example, right 500, translationX 3.6 and width 2 give a divider from 502 to
                // 504.
                val right = mBounds.right + child.translationX.roundToInt()
                val left = right - (mDrawable?.intrinsicWidth ?: 0)
                mDrawable?.setBounds(left, top, right, bottom)
                mDrawable?.draw(canvas)
            }
        }
        // restore undoes the clipRect so the clip does not affect later drawing.
        canvas.restore()
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int

        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop,
                right, parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            // This follows the same rules as drawHorizontal on the other axis: a leading divider
            // at the top edge, and a trailing one at the bottom shifted by translationY.
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            if (dividerPosition == DividerPosition.START_SIDE || (i == 0 && dividerPosition == DividerPosition.BOTH_SIDE)) {
                val top = mBounds.top
                val bottom = top + (mDrawable?.intrinsicHeight ?: 0)
                mDrawable?.setBounds(left, top, right, bottom)
                mDrawable?.draw(canvas)
            }
            if (dividerPosition == DividerPosition.BOTH_SIDE || dividerPosition == DividerPosition.END_SIDE) {
                val bottom = mBounds.bottom + child.translationY.roundToInt()
                val top = bottom - (mDrawable?.intrinsicHeight ?: 0)
                mDrawable?.setBounds(left, top, right, bottom)
                mDrawable?.draw(canvas)
            }
        }
        canvas.restore()
    }

    override fun setDrawable(drawable: Drawable) {
        mDrawable = drawable
    }

    override fun getDrawable(): Drawable? {
        return mDrawable
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (mDrawable == null) {
            outRect.set(0, 0, 0, 0)
            return
        }

        if (orientation == VERTICAL) {
            outRect.left = 0
            // Gaps are the same whatever dividerPosition is. For example, a 2px drawable gives
            // adapter position 0 a gap of 2 above and below, and every other item a gap of 2 below
            // only.
            outRect.top =
                if (parent.getChildAdapterPosition(view) == 0) mDrawable!!.intrinsicHeight else 0
            outRect.right = 0
            outRect.bottom = mDrawable!!.intrinsicHeight
        } else {
            outRect.left =
                if (parent.getChildAdapterPosition(view) == 0) mDrawable!!.intrinsicWidth else 0
            outRect.top = 0
            outRect.right = mDrawable!!.intrinsicWidth
            outRect.bottom = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || mDrawable == null) {
            return
        }

        if (orientation == VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }
}
