/*
 * Animation that slides the layout's progress circle horizontally toward its refreshing position
 * while shrinking the arrow.
 */
package no.dn.dn2020.util.ui.swiperefreshlayout

import android.view.animation.Animation
import android.view.animation.Transformation

import kotlin.math.abs

/**
 * Animates the progress circle from [HorizontalSwipeRefreshLayout.mFrom] to its
 * final refreshing offset.
 */
class HorizontalSwipeRefreshLayoutMAnimateToCorrectPositionClosure constructor(
    private val refreshLayout: HorizontalSwipeRefreshLayout
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val targetLeft: Int
        val offsetDelta: Int
        // Without a custom start, the absolute original left offset is subtracted from the final
        // offset; with one, the final offset is used as is.
        if (!refreshLayout.mUsingCustomStart) {
            targetLeft = (refreshLayout.mSpinnerFinalOffset - abs(refreshLayout.mOriginalOffsetLeft)).toInt()
        } else {
            targetLeft = refreshLayout.mSpinnerFinalOffset.toInt()
        }
        // Linear step from mFrom to targetLeft: with mFrom 10, targetLeft 50 and time 0.5 this
        // gives 30.
        offsetDelta = refreshLayout.mFrom + ((targetLeft - refreshLayout.mFrom) * interpolatedTime).toInt()
        // The offset setter takes a relative change, so the circle's current left is subtracted.
        val change = offsetDelta - refreshLayout.mCircleView.left
        refreshLayout.setTargetOffsetLeftAndRight(change)
        refreshLayout.mProgress.setArrowScale(1 - interpolatedTime)
    }
}
