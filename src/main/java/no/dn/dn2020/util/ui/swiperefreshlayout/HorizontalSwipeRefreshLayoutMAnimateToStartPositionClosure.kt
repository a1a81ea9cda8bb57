/*
 * Animation that hands each frame's interpolated time to the layout's moveToStart method, which
 * does all the movement.
 */
package no.dn.dn2020.util.ui.swiperefreshlayout

import android.view.animation.Animation
import android.view.animation.Transformation

class HorizontalSwipeRefreshLayoutMAnimateToStartPositionClosure constructor(
    private val refreshLayout: HorizontalSwipeRefreshLayout
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        refreshLayout.moveToStart(interpolatedTime)
    }
}
