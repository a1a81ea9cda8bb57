/*
 * Top-level extension helpers that animate view height and scroll position with one-off Animation
 * objects, pull article ids, topics, sections and authors out of URL strings, and run linear
 * lookups over wine lists, filter items, sections and subscription components. The lookup helpers
 * follow one pattern: return -1, null, false or an empty string for an empty receiver or a missing
 * key, and otherwise scan the list in order, often comparing labels or types while ignoring case.
 * The text helpers register a pre-draw listener that removes itself on its first call, so they
 * read sizes only after layout has run. The MainActivity helpers post visibility and status bar
 * state to the activity's view model LiveData and keep the activity's isFullScreen flag in step
 * with the current navigation destination.
 */
package no.dn.dn2020.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat

import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.android.schedulers.AndroidSchedulers

import java.lang.ref.WeakReference
import java.net.URI
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import no.dn.dn2020.DNApplication
import no.dn.dn2020.R
import no.dn.dn2020.data.component.BaseComponent
import no.dn.dn2020.data.component.CFlowBlock
import no.dn.dn2020.data.component.FilterItem
import no.dn.dn2020.data.component.FilterOption
import no.dn.dn2020.data.component.Section
import no.dn.dn2020.data.component.SelectedFilterItem
import no.dn.dn2020.data.component.SelectedWineFilterItem
import no.dn.dn2020.data.component.SpecialBlock
import no.dn.dn2020.data.component.SubscriptionComponent
import no.dn.dn2020.data.component.WineFilterConfig
import no.dn.dn2020.data.component.WineFilterItem
import no.dn.dn2020.data.component.WineFilterOption
import no.dn.dn2020.domain.wine.Wine
import no.dn.dn2020.domain.wine.WineFeedback
import no.dn.dn2020.domain.wine.WineList
import no.dn.dn2020.ui.MainActivity
import no.dn.dn2020.ui.StatusBarTheme
import no.dn.dn2020.util.ui.web.isAuthorUrl

fun View.collapse(duration: Long) {
    // The starting height is captured once, so each frame shrinks from the same base. For example,
    // 200 px at interpolatedTime 0.25 gives 200 - 50 = 150 px.
    val initialHeight = measuredHeight
    val a: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
            // On the final frame the view is hidden and not set to 0 height. layoutParams.height
            // keeps its last interpolated value, so expand() re-measures before it reuses the
            // view.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.height =
                    initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        // Returning true tells the framework that this animation changes the view's bounds, so the
        // parent lays out again on each frame.
        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    a.duration = duration
    startAnimation(a)
}

fun View.expand(duration: Long) {
    // The view is measured before anything is hidden, to learn the full height it will grow to.
    // Only then is its height forced to 0 and the view made visible, so it starts fully closed.
    measure(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    val initialHeight = measuredHeight
    layoutParams.height = 0
    visibility = View.VISIBLE
    val a: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
            // Intermediate frames use a fixed pixel height that grows linearly, for example 300 px
            // at 0.5 gives 150. The last frame switches to WRAP_CONTENT, so later content changes
            // can still resize the view.
            layoutParams.height =
                if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (initialHeight * interpolatedTime).toInt()
            requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    a.duration = duration
    startAnimation(a)
}

fun String?.decodedBase64(): String =
    if (this.isNullOrEmpty()) {
        ""
    } else {
        // Null or empty input returns "" before decoding. Text that is not valid Base64 makes
        // Base64.decode throw IllegalArgumentException, and that exception is not caught here.
        val decodedBytes = Base64.decode(this, Base64.DEFAULT)
        String(decodedBytes, Charset.forName("UTF-8"))
    }

/**
 * Disable Dark Mode.
 */
fun Activity.disableNightMode() {
    // This sets the app-wide default night mode, not just this activity's. Setting the theme
    // afterwards on both the application and the activity applies AppTheme to views inflated from
    // then on.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    application.setTheme(R.style.AppTheme)
    setTheme(R.style.AppTheme)
}

val Activity?.statusBarHeight: Int
    get() {
        if (this == null) return 0
        val rectangle = Rect()
        val window = window
        // The top of the window's visible display frame is used as the status bar height. A null
        // activity gives 0, and a window whose content starts at the screen top also gives 0.
        window.decorView.getWindowVisibleDisplayFrame(rectangle)
        return rectangle.top
    }

val Activity?.bottomNavigationHeight: Int
    get() {
        // Only an initialized MainActivity has a bottom navigation to measure. Any other activity,
        // or null, yields 0, as does a hidden bar. The bar's height is 0 until it has been laid
        // out.
        if (this !is MainActivity || !isInitialized) return 0
        val activity = this as MainActivity
        val binding = activity.binding
        val bottomNav = binding?.bottomNavigation
        return if (bottomNav != null && bottomNav.visibility == View.VISIBLE) {
            bottomNav.height
        } else {
            0
        }
    }

val Activity?.actionBarSize: Int
    get() {
        if (this == null) return 0
        val typedValue = TypedValue()
        // The theme attribute is resolved to a complex dimension, then converted to pixels using
        // the application's display metrics, not this activity's.
        theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
        return TypedValue.complexToDimensionPixelSize(
            typedValue.data,
            DNApplication.instance.resources.displayMetrics
        )
    }

fun String.getArticleId(): String {
    // The pattern is a slash, one word character, a hyphen, one word character, a hyphen, then
    // word characters. For example, "/news/1-1-5436789" yields "1-1-5436789", and a path with no
    // such segment yields "".
    val regex = "/(\\w-\\w-\\w+)"
    val pattern = Pattern.compile(regex)
    // The search starts at the first '/'. A string without any '/' makes indexOf return -1, and
    // substring(-1) then throws StringIndexOutOfBoundsException.
    val uriPath = this.substring(this.indexOf("/"))
    val matcher = pattern.matcher(uriPath)
    if (matcher.find()) {
        val result = matcher.group()
        return result.removePrefix("/")
    }
    return ""
}

fun String.getTopic(): String {
    // The ".+" part is greedy, so the match runs to the last word boundary in the string.
    // Splitting on '/' and taking index 1 keeps the first segment after the keyword. For example,
    // "x/topic/oil/prices" matches "topic/oil/prices" and returns "oil".
    val regex = "topic/\\b.+\\b|tag/\\b.+\\b"
    val pattern = Pattern.compile(regex)
    val matcher = pattern.matcher(this)
    if (matcher.find()) {
        val topic = matcher.group().split("/")
        if (topic.size > 1) {
            return topic[1]
        }
    }
    return ""
}

fun String.getSection(): String {
    return try {
        val uri = URI(this)
        val uriPath = uri.path
        // Only single-segment paths count as a section. "/markets" splits to ["", "markets"] and
        // "/markets/" to ["", "markets", ""], and both give "markets". Deeper paths like "/a/b"
        // give "". Any exception, including an unparsable URI, also gives "".
        val pathArray = uriPath.split("/")
        val section =
            when {
                pathArray.size == 2 && pathArray[0].isEmpty() -> {
                    pathArray[1]
                }
                pathArray.size == 3 && pathArray[0].isEmpty() && pathArray[2].isEmpty() -> {
                    pathArray[1]
                }
                else -> {
                    ""
                }
            }
        section
    } catch (e: Exception) {
        ""
    }
}

fun String.getAuthor(): String {
    return try {
        if (this.isAuthorUrl()) {
            val uri = URI(this)
            val uriPath = uri.path
            // The last path segment is returned, but only when isAuthorUrl accepts the string. For
            // example, "/author/some-name" gives "some-name". A trailing slash leaves an empty
            // final element, so the result is then "".
            val pathArray = uriPath.split("/")
            val author =
                when {
                    pathArray.isNotEmpty() -> {
                        pathArray[pathArray.size - 1]
                    }
                    else -> {
                        ""
                    }
                }
            return author
        }
        ""
    } catch (e: Exception) {
        ""
    }
}

fun List<Wine>?.getWineIds(): List<String> {
    val wineIds: MutableList<String> = mutableListOf()
    // A null or empty receiver yields a new empty list. Otherwise the ids are copied in list
    // order, and duplicates are kept.
    if (this.isNullOrEmpty()) return wineIds

    forEach { wine ->
        wineIds.add(wine.wineId)
    }
    return wineIds
}

fun List<Wine>?.getWineByWineId(wineId: String?): Wine? {
    // Returns the first wine with an exactly equal id. A null or empty id short-circuits to null.
    if (this.isNullOrEmpty() || wineId.isNullOrEmpty()) return null

    forEach { wine ->
        if (wine.wineId == wineId) {
            return wine
        }
    }
    return null
}

fun List<WineFeedback>?.getWineFeedbackByWineId(id: String?): WineFeedback? {
    if (this.isNullOrEmpty() || id.isNullOrEmpty()) return null

    forEach { wf ->
        if (wf.wineId.isNotEmpty() && wf.wineId == id) {
            return wf
        }
    }
    return null
}

fun ArrayList<WineList>.getById(listId: Int?): WineList? {
    if (this.isEmpty() || listId == null) return null

    // The loop never stops early, so when several lists share an id the last one wins.
    var wineList: WineList? = null
    forEach { list ->
        if (list.id == listId) {
            wineList = list
        }
    }
    return wineList
}

fun ArrayList<WineList>.getByWineId(wineId: String?): WineList? {
    if (this.isEmpty()) return null

    var list: WineList? = null
    forEach { l ->
        if (l.name != DNApplication.instance.getString(R.string.action_favorite) &&
            l.wines.getWineByWineId(wineId) != null
        ) {
            list = l
        }
    }
    return list
}

fun ArrayList<WineList>.getByName(listName: String): WineList? {
    if (this.isEmpty()) return null

    // Names are compared case-sensitively, and the last list with that name is returned.
    var list: WineList? = null
    forEach { l ->
        if (l.name == listName) {
            list = l
        }
    }
    return list
}

fun ArrayList<WineList>.getIndexById(listId: Int?): Int {
    if (this.isEmpty() || listId == null) return -1

    // Unlike getById, this returns the index of the first matching list, or -1 when none matches.
    forEachIndexed { index, wineList ->
        if (wineList.id == listId) {
            return index
        }
    }
    return -1
}

fun ArrayList<WineFilterOption>.getIndexOfWineFilterOption(label: String): Int {
    if (this.isEmpty()) return -1

    forEachIndexed { index, option ->
        if (label.equals(option.label, true)) {
            return index
        }
    }
    return -1
}

fun ArrayList<WineFilterConfig>.getIndexOfWineFilterConfig(id: Int?, label: String?): Int {
    if (this.isEmpty() || id == null || label.isNullOrEmpty()) return -1

    // A config matches only when its id is equal and its label is equal ignoring case. A null id
    // or an empty label gives -1 at once.
    forEachIndexed { index, config ->
        if (id == config.id && label.equals(config.label, true)) {
            return index
        }
    }
    return -1
}

fun ArrayList<SelectedWineFilterItem>.getIndexOfSelectedWineFilterItem(label: String?): Int {
    if (this.isNullOrEmpty() || label.isNullOrEmpty()) return -1

    forEachIndexed { index, swfi ->
        if (label.equals(swfi.label, true)) {
            return index
        }
    }
    return -1
}

fun ArrayList<SelectedWineFilterItem>.getIndexOfSelectedWineFilterItemByType(type: String): Int {
    if (this.isEmpty()) return -1

    // Returns the index of the first selected item whose type matches ignoring case, or -1.
    forEachIndexed { index, swfi ->
        if (type.equals(swfi.type, true)) {
            return index
        }
    }
    return -1

}

fun ArrayList<SelectedWineFilterItem>.getSelectedWineFilterItem(label: String?): SelectedWineFilterItem? {
    if (this.isNullOrEmpty() || label.isNullOrEmpty()) return null

    forEach { swfi ->
        if (label.equals(swfi.label, true)) {
            return swfi
        }
    }
    return null
}

fun List<BaseComponent>.getIndexOfSpecialBlock(groupId: String): Int {
    if (this.isEmpty()) return -1

    // Only SpecialBlock components are checked, with groupId compared ignoring case. The returned
    // index counts all components, not only the special blocks.
    forEachIndexed { index, baseComponent ->
        if (baseComponent is SpecialBlock && baseComponent.groupId.equals(groupId, true)) {
            return index
        }
    }
    return -1
}

fun List<BaseComponent>.getIndexOfCFlowBlock(groupId: String): Int {
    if (this.isEmpty()) return -1

    // Same as getIndexOfSpecialBlock, but for CFlowBlock components.
    forEachIndexed { index, baseComponent ->
        if (baseComponent is CFlowBlock && baseComponent.groupId.equals(groupId, true)) {
            return index
        }
    }
    return -1
}

fun ArrayList<FilterOption>.getIndexOfFilterOption(label: String): Int {
    if (this.isEmpty()) return -1

    forEachIndexed { index, filterOption ->
        if (label.equals(filterOption.label, true)) {
            return index
        }
    }
    return -1
}

fun ArrayList<SelectedFilterItem>.getSelectedFilterItem(label: String?): SelectedFilterItem? {
    if (this.isNullOrEmpty() || label.isNullOrEmpty()) return null

    forEach { selectedFilterItem ->
        if (label.equals(selectedFilterItem.label, true)) {
            return selectedFilterItem
        }
    }
    return null
}

fun ArrayList<SelectedFilterItem>.getIndexOfSelectedFilterItem(label: String): Int {
    if (this.isNullOrEmpty()) return -1

    forEachIndexed { index, selectedFilterItem ->
        if (label.equals(selectedFilterItem.label, true)) {
            return index
        }
    }
    return -1
}

fun ArrayList<BaseComponent>.getIndexOfFilterItem(type: String): Int {
    if (this.isEmpty()) return -1

    // Components that are neither FilterItem nor WineFilterItem are compared as "". An empty type
    // therefore matches the first such component.
    forEachIndexed { index, baseComponent ->
        if (type.equals(
                when (baseComponent) {
                    is FilterItem -> baseComponent.type
                    is WineFilterItem -> baseComponent.type
                    else -> ""
                }, true
            )
        ) {
            return index
        }
    }
    return -1
}

fun List<BaseComponent>.getIndexOfSubscriptionComponent(component: SubscriptionComponent): Int {
    if (this.isEmpty()) return -1

    forEachIndexed { index, baseComponent ->
        if (baseComponent is SubscriptionComponent) {
            // A component matches only when both identifier and type are equal ignoring case.
            if (component.identifier.equals(baseComponent.identifier, true) &&
                component.type.equals(baseComponent.type, true)
            ) {
                return index
            }
        }
    }
    return -1
}

fun List<SubscriptionComponent>.isFollowing(component: SubscriptionComponent): Boolean {
    if (this.isEmpty()) {
        return false
    }

    // Applies the same test as getIndexOfSubscriptionComponent: identifier and type are both
    // compared ignoring case.
    return any {
        component.identifier.equals(it.identifier, true) &&
            component.type.equals(it.type, true)
    }
}

fun List<SubscriptionComponent>.getIndexOf(identifier: String, type: String): Int {
    if (this.isEmpty()) {
        return -1
    }

    // Returns the first element whose identifier equals the given one ignoring case, or -1.
    forEachIndexed { index, subscriptionComponent ->
        if (identifier.equals(subscriptionComponent.identifier, true)) {
            return index
        }
    }

    return -1
}

fun List<SubscriptionComponent>.getIndexOf(component: SubscriptionComponent): Int {
    return getIndexOf(component.identifier, component.type)
}

fun ArrayList<WineList>.has(listName: String): Boolean {
    if (this.isEmpty()) {
        return false
    }

    // The name comparison is exact and case-sensitive.
    return any { it.name == listName }
}

fun Context.getLollipopFixWebView(): Context {
    // On API 22 and below, a context is created from a fresh default Configuration. Newer versions
    // return the receiver unchanged.
    return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
        createConfigurationContext(Configuration())
    } else {
        this
    }
}

fun String?.isEquals(strValue: String?): Boolean {
    // Two nulls or two empty strings count as not equal. Otherwise the comparison is exact and
    // case-sensitive.
    return !this.isNullOrEmpty() && !strValue.isNullOrEmpty() && this == strValue
}

fun <T> List<T>.lastItem(): T? {
    if (this.isEmpty()) return null
    val listSize = this.size
    val lastIndexOfList = this.lastIndex

    val isValidIndex = lastIndexOfList in 0 until listSize
    // A non-empty list returns its last element, and an empty list returns null.
    if (isValidIndex) return this[lastIndexOfList]
    return null
}

fun Toolbar.setNavigationIconColor(@ColorInt color: Int): Unit? =
    navigationIcon?.mutate()?.let { drawable ->
        drawable.setTint(color)
        navigationIcon = drawable
    }

@SuppressLint("CheckResult")
fun View.setOnViewClickListener(listener: (View) -> Unit) {
    // throttleFirst lets the first click through, then drops further clicks for 500 ms. The
    // listener runs on the main thread, and stream errors are only printed.
    WeakReference(this).get()?.let { view ->
        RxView.clicks(view)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .map { view }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.invoke(it) }, { it.printStackTrace() })
    }
}


fun String.md5(): String {
    if (this.isEmpty()) return ""
    return try {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(this.toByteArray(Charsets.UTF_8))
        digest.fold("") { str, it -> str + "%02x".format(it) }
    } catch (e: Exception) {
        return ""
    }
}

fun View.smoothScrollBy(targetX: Int, targetY: Int) {
    val maxMsDuration = 800

    val startX = scrollX
    val deltaX = targetX - startX
    val startY = scrollY
    val deltaY = targetY - startY

    // The duration is 0.25 ms per pixel of the larger axis distance, capped at 800 ms. For
    // example, deltas of 100 and -2000 give 500 ms, and a 4000 px jump is capped at 800 ms. No
    // movement gives 0 ms.
    val duration =
        (Math.max(Math.abs(deltaX), Math.abs(deltaY)) * .25f).toLong()

    val a: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
            if (interpolatedTime == 1f) {
                // The last frame jumps exactly to the target, because the toInt() truncation on
                // earlier frames can leave the view a pixel short.
                scrollTo(targetX, targetY)
            } else {
                scrollTo(
                    startX + (deltaX * interpolatedTime).toInt(),
                    startY + (deltaY * interpolatedTime).toInt()
                )
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    a.duration = Math.min(duration, maxMsDuration.toLong())
    a.interpolator = DecelerateInterpolator(1.25F)
    startAnimation(a)
}

fun TextView.setTextWithSpan(
    stringText: String,
    @DrawableRes
    drawableId: Array<Int> = emptyArray(),
    startIndex: Int = -1,
    endIndex: Int = -1,
    typeface: Typeface? = null
) {
    // The work is launched as a coroutine on the main dispatcher, so the text is applied after
    // this call returns, not synchronously. All arguments are handed to
    // ExtensionsSetTextWithSpanClosure1x1.
    WeakReference(this).get()?.let { textView ->
        GlobalScope.launch(
            Dispatchers.Main,
            block = ExtensionsSetTextWithSpanClosure1x1(
                stringText,
                drawableId,
                startIndex,
                typeface,
                endIndex,
                textView
            )
        )
    }
}

fun TextView.setTextByMeasuringHeight(
    text: String,
    setCalculatedHeight: (Int) -> Unit
) {
    WeakReference(this).get()?.let { textView ->
        textView.text = text
        // The listener waits for the next pre-draw, when the new text has been measured, and
        // removes itself so it fires only once. Returning true lets that frame draw.
        textView.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    textView.viewTreeObserver.removeOnPreDrawListener(this)
                    if (textView.measuredHeight > 0) {
                        setCalculatedHeight.invoke(textView.measuredHeight)
                    } else {
                        // A height of 0 is reported as -2, the WRAP_CONTENT value, so callers get
                        // a usable layout height.
                        setCalculatedHeight.invoke(-2) // ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    return true
                }
            }
        )
    }
}

fun TextView.setTextByCalculatingMaxLines(
    text: String,
    setCalculatedMaxLines: (Int) -> Unit
) {
    WeakReference(this).get()?.let { textView ->
        val textMetrics = TextViewCompat.getTextMetricsParams(textView)
        // The listener is attached before the text is set, so the pre-draw it waits for follows
        // layout of the new text.
        textView.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    textView.viewTreeObserver.removeOnPreDrawListener(this)
                    // Get nr of lines and their height
                    if (textView.lineCount > 0) {
                        val lineHeight = max( // Line height using textMetrics (get text size)
                            textMetrics.textPaint.fontSpacing, // Lineheight using lineBounds
                            textView.getLineBounds(0, null).toFloat() // Get height of line 1
                        )

                        // Height of all lines
                        val textHeight = textView.lineCount * lineHeight

                        // Use max height if set, otherwise the measured height
                        val textLayoutHeight: Int
                        textLayoutHeight = if (textView.maxHeight <= 0) {
                            textView.measuredHeight
                        } else {
                            textView.maxHeight
                        }

                        if (textLayoutHeight > 0) {
                            val maxLines = when {
                                // Not even one line fits
                                textLayoutHeight < lineHeight -> {
                                    0
                                }

                                // Only some of the lines fit
                                textHeight > textLayoutHeight -> {
                                    // Example: with a line height of 20, 5 lines need 100 px. A
                                    // layout height of 70 gives floor(3.5) = 3 lines, 15 gives 0,
                                    // and 120 gives -1, meaning no limit.
                                    floor(textLayoutHeight / lineHeight).roundToInt()
                                }

                                else -> {
                                    // All lines fit
                                    -1
                                }
                            }
                            setCalculatedMaxLines.invoke(maxLines)
                        } else {
                            // -2 is reported when there is no usable layout height, or, in the
                            // outer branch, when there are no lines yet.
                            setCalculatedMaxLines.invoke(
                                -2
                            )
                        }
                    } else {
                        setCalculatedMaxLines.invoke(-2)
                    }

                    return true
                }
            }
        )
        textView.text = text
    }
}

fun MainActivity.showOrHideBottomNavigation(showBottomNavigation: Boolean) {
    // The bar is shown only when requested, the current destination is not the full-screen web
    // fragment, and it is not componentListFragment. postValue delivers asynchronously, and only
    // the last value posted before delivery reaches observers.
    val shouldShowBottomNavigation = !isFullScreenFragment() && showBottomNavigation &&
        navController?.currentDestination?.id != R.id.componentListFragment

    mainVM.bottomNavigationVisibilityLiveData.postValue(shouldShowBottomNavigation)
}

fun MainActivity.showOrHideStatusBar() {
    if (!isInitialized) return
    // isFullScreen records the state already applied, so the window is changed only on a
    // transition. Entering the web fragment hides the status bar, and leaving it shows the bar
    // again.
    if (!this.isFullScreen && isFullScreenFragment()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above, a null insetsController returns early. The flag is then left
            // unchanged and none of the LiveData updates below are posted.
            if (window.insetsController != null) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                return
            }
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        isFullScreen = true
    } else if (this.isFullScreen && !isFullScreenFragment()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (window.insetsController != null) {
                window.insetsController?.show(WindowInsets.Type.statusBars())
            } else {
                return
            }
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        isFullScreen = false
    }

    // While the web fragment is shown, every call posts the same state: no app bar, no action bar,
    // no bottom navigation, and a status bar theme using the pink background color with "dark".
    if (isFullScreenFragment()) {
        mainVM.appBarLiveData.postValue(null)
        mainVM.showActionBarLiveData.postValue(false)
        mainVM.bottomNavigationVisibilityLiveData.postValue(false)
        mainVM.statusBarColorLiveData.postValue(
            StatusBarTheme(
                assets.colors.colorPinkBg,
                "dark"
            )
        )
    }
}

private fun MainActivity.isFullScreenFragment(): Boolean {
    // A null navController or destination compares unequal, so the result is false.
    return R.id.componentContentWebFragment == navController?.currentDestination?.id
}

fun EditText.transformIntoDatePicker(
    context: Context,
    style: Int = R.style.DialogTheme,
    setDate: (Date) -> Unit
) {
    // The field is made non-focusable but clickable, so a tap fires the click listener instead of
    // opening the keyboard.
    isFocusableInTouchMode = false
    isClickable = true
    isFocusable = false

    // This single Calendar instance is handed to both the date-set closure and the click closure,
    // so both work on the same object.
    val calendar = Calendar.getInstance()
    val dateSetListener =
        ExtensionsTransformIntoDatePickerDatePickerOnDataSetListenerClosure(
            calendar,
            this,
            setDate
        )

    setOnClickListener(
        ExtensionsTransformIntoDatePickerClosure(
            context,
            style,
            dateSetListener,
            calendar
        )
    )
}

fun Int.stateList(): ColorStateList {
    // The returned ColorStateList uses this color for every state.
    return ColorStateList.valueOf(this)
}

fun List<Section>.isContainSection(sectionId: String): Boolean {
    if (this.isEmpty()) return false
    return any {
        it.id == sectionId
    }
}

fun List<Section>.getSectionName(sectionId: String): String {
    if (this.isEmpty()) return ""
    forEach { sec ->
        if (sec.id == sectionId) {
            // A section with a null name yields "". A missing section also yields "", so the two
            // cases cannot be told apart.
            return sec.name ?: ""
        }
    }
    return ""
}

fun List<String>.isSsoUser(user: String): Boolean {
    if (this.isEmpty()) return false
    // The comparison is exact and case-sensitive, and isSsoDomain uses the same rule.
    return any { it == user }
}

fun List<String>.isSsoDomain(domain: String): Boolean {
    if (this.isEmpty()) return false
    return any { it == domain }
}
