/*
 * Adds two-finger zoom to a view. A touch listener on the interceptor view tracks the pointers.
 * Once exactly two fingers land inside the zoomable view's frame, it scales and moves that view
 * with the fingers while a black overlay in the parent darkens. Before the view grows, clipping is
 * switched off and elevation raised up its ancestor chain, with the old clip settings saved in
 * three maps. When a finger lifts or the scale gesture ends, an AnimatorSet eases scale,
 * translation and overlay alpha back, and its end callback restores the saved clipping. All of
 * this state is shared by the raw touch handler, the ScaleGestureDetector callbacks and the
 * animator listener, and onTouch drives every one of them.
 */
package no.dn.dn2020.util.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PointF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import no.dn.dn2020.R

class PinchZoomManager private constructor(
  private val zoomableView: View,
  private val touchInterceptorView: View
) : View.OnTouchListener, View.OnAttachStateChangeListener, ScaleGestureDetector.OnScaleGestureListener, Animator.AnimatorListener {

  /**
   * mode uses NONE and ZOOM; gestureMode uses NONE, STARTED and RUNNING.
   */
  companion object {
    private const val NONE = 0
    private const val ZOOM = 1
    private const val STARTED = 2
    private const val RUNNING = 3

    /**
     * Returns nothing, because init registers the new instance as the interceptor's touch
     * listener, which keeps it reachable.
     */
    fun create(zoomableView: View, touchInterceptorView: View) {
      PinchZoomManager(zoomableView, touchInterceptorView)
    }
  }

  // Animation
  private var animatorSet: AnimatorSet? = null

  /**
   * Set by the first startScaling call with a non-unit scale. From then on, startScaling moves the
   * view with the finger midpoint. stopScaling clears it.
   */
  private var isDraggingStarted = false
  /**
   * Stops onScaleBegin from applying a frame again once startScaling has run. stopScaling clears
   * it.
   */
  private var isInitialScaleSet = false
  /**
   * Latches on the first two-finger down so onTouch keeps claiming the gesture until ACTION_UP or
   * the next ACTION_DOWN.
   */
  private var isPinchTouchDetected = false

  // Gesture
  private var gestureMode: Int = 0
  /**
   * Added to the finger spread in ACTION_MOVE before it is compared with the view's scaled size.
   */
  private val dimensionOffset: Float = resources.getDimension(R.dimen.dimen_zoom_touch_offset)
  /**
   * Added to the elevations of the zoomed view and its ancestors during a zoom, and taken off
   * again afterwards.
   */
  private val defaultElevation: Float = resources.getDimension(R.dimen.elevation_picture_module)
  /**
   * Raw-touch state: ZOOM only while exactly two fingers went down inside the view. onScale and
   * onScaleBegin refuse to work while it is NONE.
   */
  private var mode: Int = 0

  // Scaling
  private val scaleGestureDetector = ScaleGestureDetector(context, this)
  /**
   * Kept within 1 to 20 by both onScale and ACTION_MOVE, and reset to 1 when the reset animation
   * ends.
   */
  private var scaleFactor: Float = 1.0f
  private var translateX: Float = 0f
  private var translateY: Float = 0f

  /**
   * Distance from the view's centre to the finger midpoint when dragging began, so the view keeps
   * its offset under the fingers.
   */
  private var xDistanceOffset: Float = 0f
  private var yDistanceOffset: Float = 0f

  /**
   * Original clip values of each altered ancestor, saved by removeClip and written back and
   * emptied by addClip.
   */
  private val clipChildrenHashMap = HashMap<View, Boolean>()
  private val clipToOutlineHashMap = HashMap<View, ViewOutlineProvider?>()
  private val clipToPaddingHashMap = HashMap<View, Boolean?>()

  /**
   * Finger positions from the latest POINTER_DOWN or two-finger MOVE.
   */
  private val midPointer = PointF()
  private val firstPointer = PointF()
  private val secondPointer = PointF()

  /**
   * The interceptor must be clickable so it consumes the down event and keeps receiving the rest
   * of the gesture.
   */
  init {
    this.zoomableView.isClickable = false
    this.zoomableView.isFocusable = false
    this.touchInterceptorView.isClickable = true
    this.touchInterceptorView.isFocusable = true
    this.touchInterceptorView.setOnTouchListener(this)
  }

  // Dimmed overlay shown behind the zoomed view
  private val shadowView: View = View(context).apply {
    // A ConstraintLayout parent needs a 0x0 size with all edges pinned to the parent; other
    // parents take MATCH_PARENT.
    layoutParams =
      if (zoomableView.parentView is ConstraintLayout) {
        ConstraintLayout.LayoutParams(0, 0).apply {
          startToStart = ConstraintLayout.LayoutParams.PARENT_ID
          endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
          topToTop = ConstraintLayout.LayoutParams.PARENT_ID
          bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
      } else {
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      }

    setBackgroundColor(Color.BLACK)
    // Stays invisible until startScaling raises its alpha along with the zoom.
    alpha = 0.0f
    scaleX = 25.0f
    scaleY = 50.0f
  }

  // Private

  private fun addClip(v: View?) {
    // Past the root: drops the saved state, takes the overlay out of the parent and removes the
    // extra elevation from the zoomed view.
    if (v == null) {
      clearAllStateMaps()
      shadowView.alpha = 0.0f
      if (parentView is ViewGroup) {
        (parentView as ViewGroup).removeView(shadowView)
      }
      setElevation(max(elevation, 0.0f) - defaultElevation)
      return
    }
    // Writes back only the values removeClip saved, and removes each entry so a later restore
    // cannot apply it twice.
    if (v is ViewGroup) {
      if (clipChildrenHashMap.containsKey(v)) {
        v.clipChildren = clipChildrenHashMap[v] ?: false
        clipChildrenHashMap.remove(v)
      }

      if (clipToOutlineHashMap.containsKey(v)) {
        v.outlineProvider = clipToOutlineHashMap[v]
        v.clipToOutline = clipToOutlineHashMap[v] != null
        clipToOutlineHashMap.remove(v)
      }

      if (clipToPaddingHashMap.containsKey(v) && clipToPaddingHashMap[v] != null) {
        v.clipToPadding = clipToPaddingHashMap[v]!!
        clipToPaddingHashMap.remove(v)
      }

      if (v is SwipeRefreshLayout) {
        v.isEnabled = true
      } else if (v is CardView) {
        // The floor keeps the result from going negative. For example, 6 with defaultElevation 2
        // returns to 4, and 1 becomes max(1,2)-2 = 0.
        v.cardElevation = max(v.cardElevation, defaultElevation) - defaultElevation
      } else {
        v.elevation = max(v.elevation, defaultElevation) - defaultElevation
      }
    }
    // Recurses up the parent chain until parentView is null.
    addClip(v.parentView)
  }

  private fun animate(): ViewPropertyAnimator {
    return zoomableView.animate()
  }

  /**
   * Cancels the reset set, detaches this listener, and clears any view animation on the zoomed
   * view and the overlay.
   */
  private fun clearAllAnimations() {
    animatorSet?.cancel()
    animatorSet?.removeListener(this)
    animatorSet = null
    zoomableView.clearAnimation()
    shadowView.clearAnimation()
  }

  private fun clearAllStateMaps() {
    clipChildrenHashMap.clear()
    clipToOutlineHashMap.clear()
    clipToPaddingHashMap.clear()
  }

  /**
   * These getters forward to zoomableView so the code below reads like code inside a View.
   */
  private val context: Context
    get() = zoomableView.context

  private val elevation: Float
    get() = if (zoomableView is CardView) zoomableView.cardElevation else zoomableView.elevation

  private val height: Int
    get() = zoomableView.height

  private val parentView: View?
    get() = zoomableView.parentView

  private val resources: Resources
    get() = zoomableView.resources

  private val scaleX: Float
    get() = zoomableView.scaleX

  private val scaleY: Float
    get() = zoomableView.scaleY

  private val translationX: Float
    get() = zoomableView.translationX

  private val translationY: Float
    get() = zoomableView.translationY

  private val width: Int
    get() = zoomableView.width

  private val x: Float
    get() = zoomableView.x

  private val y: Float
    get() = zoomableView.y

  /**
   * A zero coordinate counts as unset. Fingers moving opposite ways count as a pinch and give 0.
   * Otherwise it returns the larger displacement: -10 and -5 give -5.
   */
  private fun getXDragDistance(event: MotionEvent): Float {
    if (firstPointer.x == 0f || secondPointer.x == 0f) {
      return 0f
    }
    val firstDistance = firstPointer.x - event.getX(0)
    val secondDistance = secondPointer.x - event.getX(1)
    if ((firstDistance < 0 && secondDistance > 0) || (firstDistance > 0 && secondDistance < 0)) {
      return 0f
    }
    return max(firstDistance, secondDistance)
  }

  private fun getYDragDistance(event: MotionEvent): Float {
    if (firstPointer.y == 0f || secondPointer.y == 0f) {
      return 0f
    }
    val firstDistance = firstPointer.y - event.getY(0)
    val secondDistance = secondPointer.y - event.getY(1)
    if ((firstDistance < 0 && secondDistance > 0) || (firstDistance > 0 && secondDistance < 0)) {
      return 0f
    }
    return max(firstDistance, secondDistance)
  }

  /**
   * True while the clip-children map holds entries, that is, while removeClip's changes are not
   * yet restored.
   */
  private val isAnyStateSetMissing: Boolean
    get() = clipChildrenHashMap.isNotEmpty() || clipChildrenHashMap.isNotEmpty() || clipChildrenHashMap.isNotEmpty()

  /**
   * Any of these means a zoom is live: two pointers, a ZOOM state, a non-identity transform, the
   * reset animation or an active detector.
   */
  private fun isScaling(event: MotionEvent): Boolean {
    return (event.pointerCount == 2 || gestureMode == ZOOM || mode == ZOOM
      || scaleX != 1.0f || scaleY != 1.0f || translationX != 0f || translationY != 0f
      || (animatorSet?.isRunning == true) || scaleGestureDetector.isInProgress)
  }

  /**
   * Compares interceptor-relative event coordinates with the view's position in its parent, with a
   * 2px inset on the left and top edges.
   */
  private fun isTouchInBounds(event: MotionEvent): Boolean {
    return x + 2 <= event.getX(0) && event.getX(0) <= x + width
      && x + 2 <= event.getX(1) && event.getX(1) <= x + width
      && y + 2 <= event.getY(0) && event.getY(0) <= y + height
      && y + 2 <= event.getY(1) && event.getY(1) <= y + height
  }

  private fun midPoint(event: MotionEvent) {
    if (event.pointerCount == 2) {
      val xSum = event.getX(0) + event.getX(1)
      val ySum = event.getY(0) + event.getY(1)
      val midX = xSum / 2
      val midY = ySum / 2
      midPointer.set(midX, midY)

      // Re-anchors until dragging starts. With width 400, height 300 and midpoint (250,100), the
      // offsets are (-50,50).
      if (xDistanceOffset == 0f || yDistanceOffset == 0f || !isDraggingStarted) {
        xDistanceOffset = (width / 2f) - midX
        yDistanceOffset = (height / 2f) - midY
      }
    }
  }

  /**
   * Walks from v to the root, saving and disabling clipping so the scaled view can draw past its
   * ancestors.
   */
  private fun removeClip(v: View?) {
    // Past the root: re-adds the invisible overlay to the zoomed view's parent and raises the
    // view's elevation so it draws above the overlay.
    if (v == null) {
      if (parentView is ViewGroup) {
        (parentView as ViewGroup).removeView(shadowView)
        if (shadowView.parentView is ViewGroup) {
          (shadowView.parentView as ViewGroup).removeView(shadowView)
        }
        shadowView.alpha = 0.0f
        (parentView as ViewGroup).addView(shadowView)
      }

      setElevation(max(elevation, 0.0f) + defaultElevation)
      return
    }

    // Saves the current values first so addClip can put them back.
    if (v is ViewGroup) {
      clipChildrenHashMap[v] = v.clipChildren
      clipToOutlineHashMap[v] = v.outlineProvider
      clipToPaddingHashMap[v] = v.clipToPadding

      v.clipChildren = false
      v.outlineProvider = null
      v.clipToOutline = false
      v.clipToPadding = false

      // Disabled so its pull gesture cannot start while the view is zoomed.
      if (v is SwipeRefreshLayout) {
        v.isEnabled = false
      } else if (v is CardView) {
        v.cardElevation = max(v.cardElevation, 0.0f) + defaultElevation
      } else {
        v.elevation = max(v.elevation, 0.0f) + defaultElevation
      }
    }

    removeClip(v.parentView)
  }

  /**
   * Asks every ancestor not to steal the event stream while a pinch is active.
   */
  private fun requestDisallowInterceptTouch(view: View?, disallow: Boolean) {
    if (view == null || view.parent == null)
      return
    view.parent.requestDisallowInterceptTouchEvent(disallow)
    if (view.parent is View)
      requestDisallowInterceptTouch(view.parent as View, disallow)
  }

  private fun setElevation(value: Float) {
    if (zoomableView is CardView) {
      zoomableView.cardElevation = value
    } else {
      zoomableView.elevation = value
    }
  }

  private fun setScaleX(value: Float) {
    zoomableView.scaleX = value
  }

  private fun setScaleY(value: Float) {
    zoomableView.scaleY = value
  }

  private fun setTranslationX(value: Float) {
    zoomableView.translationX = value
  }

  private fun setTranslationY(value: Float) {
    zoomableView.translationY = value
  }

  private fun setX(value: Float) {
    zoomableView.x = value
  }

  private fun setY(value: Float) {
    zoomableView.y = value
  }

  /**
   * Applies scaleFactor and the translation to the view, and the matching alpha to the overlay, at
   * once.
   */
  private fun startScaling() {
    // Only the first enlarged frame saves clip state; a repeat would overwrite the originals with
    // the already-disabled values.
    if (scaleFactor != 1.0f && !isAnyStateSetMissing) {
      removeClip(zoomableView)
    }
    if (isDraggingStarted) {
      // With the offsets from midPoint (-50 for width 400), a midpoint moving from 250 to 280
      // gives a translation of 30.
      translateX = midPointer.x - (width / 2f) + xDistanceOffset
      translateY = midPointer.y - (height / 2f) + yDistanceOffset
    } else if (scaleFactor != 1.0f || scaleX != 1.0f) {
      isDraggingStarted = true
    }

    // A zero duration applies the values at once and replaces any pending property animation.
    animate()
      .scaleX(scaleFactor)
      .scaleY(scaleFactor)
      .translationX(translateX)
      .translationY(translateY)
      .setDuration(0)
      .setInterpolator(DecelerateInterpolator())
      .start()

    // Alpha is (scale - 1) * 0.6 clamped to 0..0.5: scale 1.5 gives 0.3, and scale 2 gives 0.5.
    shadowView.animate()
      .alpha(max(0.0f, min((scaleFactor - 1f) * 0.6f, 0.5f)))
      .setDuration(0)
      .setInterpolator(DecelerateInterpolator())
      .start()

    isInitialScaleSet = true
  }

  /**
   * Only when no reset is running and neither state machine still reports ZOOM.
   */
  private fun stopScaling() {
    if ((animatorSet?.isRunning != true) && mode != ZOOM && gestureMode != ZOOM) {
      isInitialScaleSet = false
      isDraggingStarted = false

      translateX = 0f
      translateY = 0f
      xDistanceOffset = 0f
      yDistanceOffset = 0f

      // ObjectAnimator reaches these properties through their setter names on the view.
      val animators: MutableList<Animator> =
        mutableListOf(
          ObjectAnimator.ofFloat(zoomableView, "scaleX", 1f),
          ObjectAnimator.ofFloat(zoomableView, "scaleY", 1f),
          ObjectAnimator.ofFloat(zoomableView, "translationX", 0f),
          ObjectAnimator.ofFloat(zoomableView, "translationY", 0f),

          ObjectAnimator.ofFloat(shadowView, "alpha", 0.0f)
        )
      // Any earlier set is cancelled before the new one takes its place.
      clearAllAnimations()
      animatorSet = AnimatorSet()
      animatorSet?.let {
        it.interpolator = AccelerateInterpolator()
        it.addListener(this)
        it.playTogether(animators)
        it.start()
      }
    }
  }

  // Overrides

  override fun onAnimationCancel(animation: Animator) {}

  /**
   * Snaps to identity in case the animation was cut short, then restores the ancestors' clipping
   * if it is still altered.
   */
  override fun onAnimationEnd(animation: Animator) {
    if (scaleX != 1.0f) {
      setScaleX(1f)
      setScaleY(1f)
      setTranslationX(0f)
      setTranslationY(0f)
    }
    scaleFactor = 1f
    if (isAnyStateSetMissing) {
      addClip(zoomableView)
    }
  }

  override fun onAnimationRepeat(animation: Animator) {}

  override fun onAnimationStart(animation: Animator) {}

  /**
   * Multiplies the running scale and clamps it: a scale of 3 times a detector factor of 1.1 gives
   * 3.3.
   */
  override fun onScale(detector: ScaleGestureDetector): Boolean {
    if (animatorSet?.isRunning == true || mode == NONE || gestureMode == NONE) {
      return false
    }
    gestureMode = RUNNING
    scaleFactor *= detector.scaleFactor
    scaleFactor = max(1.0f, min(scaleFactor, 20.0f))
    startScaling()
    return true
  }

  /**
   * Refused while resetting or when the touch did not start a ZOOM.
   */
  override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
    if (animatorSet?.isRunning == true || mode == NONE)
      return false
    gestureMode = STARTED
    if (!isInitialScaleSet)
      startScaling()
    return true
  }

  /**
   * Ignored when the detector gesture was never accepted.
   */
  override fun onScaleEnd(detector: ScaleGestureDetector) {
    if (gestureMode == NONE)
      return
    gestureMode = NONE
    stopScaling()
  }

  /**
   * Returning true consumes the event. The pinch flag is computed before the event updates any
   * state.
   */
  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(v: View, event: MotionEvent): Boolean {
    // Swallows every touch until the reset animation finishes.
    if (animatorSet?.isRunning == true) {
      return true
    }

    var isPinchToScaleTouch = isScaling(event) || isPinchTouchDetected

    // Disallow parents to intercept touch if zoom
    requestDisallowInterceptTouch(touchInterceptorView, isPinchToScaleTouch)

    // Fed before the switch, so for a MOVE the finger-spread scale below is computed from the
    // value onScale just set.
    scaleGestureDetector.onTouchEvent(event)

    when (event.action and MotionEvent.ACTION_MASK) {
      MotionEvent.ACTION_DOWN -> {
        mode = NONE
        isPinchTouchDetected = false
      }

      // A third finger or an out-of-bounds finger sets mode to NONE and ends zooming.
      MotionEvent.ACTION_POINTER_DOWN -> {
        midPoint(event)

        if (event.pointerCount > 0) {
          firstPointer.set(event.getX(0), event.getY(0))
        } else {
          firstPointer.set(0f, 0f)
        }
        if (event.pointerCount > 1) {
          secondPointer.set(event.getX(1), event.getY(1))
        } else {
          secondPointer.set(0f, 0f)
        }

        if (event.pointerCount == 2 && !isPinchTouchDetected) {
          isPinchTouchDetected = true
        }

        if (event.pointerCount == 2 && isTouchInBounds(event)) {
          mode = ZOOM
        } else {
          mode = NONE
        }
      }

      // Lifting either finger ends the zoom and starts the animation back.
      MotionEvent.ACTION_POINTER_UP -> {
        if (mode == ZOOM) {
          mode = NONE
          stopScaling()
        }
      }

      MotionEvent.ACTION_MOVE ->
        if (event.pointerCount == 2 && mode == ZOOM) {
          midPoint(event)

          firstPointer.set(event.getX(0), event.getY(0))
          secondPointer.set(event.getX(1), event.getY(1))
          // If the fingers are wider than the scaled view, the scale grows so the view matches
          // them: with width 200, scale 1 and a distance of 260, it becomes 1.3. This branch never
          // shrinks it.
          val xDistance = abs(firstPointer.x - secondPointer.x) + dimensionOffset

          val xScaleFactor =
            if (width * scaleFactor < xDistance) scaleFactor * xDistance / (width * scaleFactor) else scaleFactor

          val yDistance = abs(firstPointer.y - secondPointer.y) + dimensionOffset

          val yScaleFactor =
            if (height * scaleFactor < yDistance) scaleFactor * yDistance / (height * scaleFactor) else scaleFactor

          scaleFactor = max(1.0f, min(max(xScaleFactor, yScaleFactor), 20.0f))
          startScaling()
        }


      // Recomputed before the flag clears so the final up event is still consumed when it ends a
      // pinch.
      MotionEvent.ACTION_UP -> {
        isPinchToScaleTouch = isScaling(event) || isPinchTouchDetected
        isPinchTouchDetected = false
      }
    }

    return isPinchToScaleTouch
  }

  override fun onViewAttachedToWindow(v: View) {}

  /**
   * Stops the reset animation so it no longer runs on a detached view.
   */
  override fun onViewDetachedFromWindow(v: View) {
    clearAllAnimations()
  }
}

/**
 * Null at the top of the hierarchy or when detached, which ends the recursions in addClip and
 * removeClip.
 */
val View.parentView: View?
  get() = parent as? View
