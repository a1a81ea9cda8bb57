/*
 * Animation listener that, when the animation ends, either starts the spinner at full opacity and
 * possibly calls the refresh listener while refreshing, or resets the layout otherwise.
 */
package no.dn.dn2020.util.ui.swiperefreshlayout

import android.view.animation.Animation

class HorizontalSwipeRefreshLayoutMRefreshListenerClosure constructor(
    private val refreshLayout: HorizontalSwipeRefreshLayout
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        if (refreshLayout.mRefreshing) {
            // Make sure the progress view is fully visible
            refreshLayout.mProgress.alpha = 255
            refreshLayout.mProgress.start()
            // The refresh callback runs only when mNotify is set and a listener is present.
            if (refreshLayout.mNotify and (refreshLayout.mListener != null)) {
                refreshLayout.mListener!!.onRefresh()
            }
            // Stores the circle's resting left so later offset changes start from where the
            // animation left it.
            refreshLayout.mCurrentTargetOffsetLeft = refreshLayout.mCircleView.left
        } else {
            refreshLayout.reset()
        }
    }
}
