/*
 * Small helpers build strings with StringBuilder, fetch resource strings with a null check, and
 * handle a few Compose composer steps and Rx subscription wiring. The helpers are independent and
 * share no state. Most create a fresh builder; the receiver variants mutate the caller's builder
 * and then read it back. Helpers that take a message pass it to
 * Intrinsics.checkNotNullExpressionValue, so a null result throws a NullPointerException carrying
 * that text instead of being returned.
 */
package app.rest.mapping

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewConfiguration
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import no.dn.dn2020.DNApplication
import no.dn.dn2020.util.rest.DnDisposableSingleObserver

/**
 * Applies configuration through the SetViewConfiguration setter using composer, turns on reuse for
 * reusingComposer, then wraps owner in a SkippableUpdater. The three composers may be the same
 * instance or different ones.
 */
fun createSkippableUpdater(
    companion: ComposeUiNode.Companion,
    composer: Composer,
    configuration: ViewConfiguration,
    reusingComposer: Composer,
    owner: Composer
): SkippableUpdater<ComposeUiNode> {
    val applierSymbol = companion.SetViewConfiguration

        // Updater.set runs the setter only while the node is being inserted or when configuration
        // differs from the value remembered for this slot.
        Updater<ComposeUiNode>(composer).set(
            configuration,
            applierSymbol
        )

    reusingComposer.enableReusing()

    return SkippableUpdater<ComposeUiNode>(owner)
}

@OptIn(InternalComposeApi::class)
fun consumeDensity(composer: Composer, key: Int): Any? {
    // The group opened here is still open on return, so the caller must close it with a matching
    // endReplaceableGroup.
    composer.startReplaceableGroup(key)
    // Reads the density provided at this point of the composition and returns it untyped as Any?.
    return composer.consume(LocalDensity)
}

inline infix fun <T> ArrayList<T>.getFromEnd(n: Int): T
{
    // n counts from the end starting at 1. For a list of size 5, n = 1 reads index 4 and n = 5
    // reads index 0. An n of 0 or greater than size throws IndexOutOfBoundsException.
    return this[this.size - n]
}

fun appendCharAndGet(char: Char, message: String, builder: StringBuilder): String {
    // Mutates the caller's builder, so the returned string includes every earlier append as well
    // as char.
    builder.append(char)
    val result = builder.toString()
    Intrinsics.checkNotNullExpressionValue(result, message)
    return result
}

@Suppress("NOTHING_TO_INLINE")
inline fun Int.concatTwoStrings(other: Int, prefix: String, separator: String?, suffix: String?): String {
    // A null separator or suffix is appended as the text "null". For example,
    // 3.concatTwoStrings(4, "(", ", ", ")") gives "(3, 4)".
    return StringBuilder(prefix).append(this).append(separator).append(other).append(suffix).toString()
}

inline fun Int.concatIntToString(prefix: String): String {
    return StringBuilder(prefix).append(this).toString()
}

/**
 * Concat a prefix and a suffix string with given int using StringBuilder.
 */
inline fun concatIntBetween(value: Int, prefix: String, suffix: String?): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

@Suppress("NOTHING_TO_INLINE")
inline fun concatLongToString(value: Long, prefix: String): String {
    return StringBuilder(prefix).append(value).toString()
}

fun View.getViewString(id1: Int, message: String): String {
    // Resolves the id through the view's own context, so the text follows that context's resources
    // and locale.
    val string = context.getString(id1)
    Intrinsics.checkNotNullExpressionValue(string, message)
    return string
}

inline fun concatFloatBetween2(prefix: String, value: Float, suffix: String?): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

inline fun concatMixedFields(prefix: String, i: Int, separator: String?, i2: Int, suffix: Char): String =
    StringBuilder(prefix).append(i).append(separator).append(i2).append(suffix).toString()

@Suppress("NOTHING_TO_INLINE")
inline fun Float.scaleAndOffset(offset: Float, scale: Float, base: Float): Float {
    // Shifts, then scales, then adds base: 5f.scaleAndOffset(1f, 2f, 10f) gives (5 - 1) * 2 + 10 =
    // 18.
    return (this - offset) * scale + base
}

@Suppress("NOTHING_TO_INLINE")
inline fun CoroutineScope.rememberScopeCanceller(composer: Composer): CompositionScopedCoroutineScopeCanceller {
    val ret = CompositionScopedCoroutineScopeCanceller(this)
    // Stores the canceller as the current slot's remembered value so the composer can notify it
    // when that slot leaves the composition. The same instance is returned to the caller.
    composer.updateRememberedValue(ret)
    return ret
}

 inline fun concatStringsThree(first: String, second: String?, third: String?): String =
    (first + second + third)

@Suppress("NOTHING_TO_INLINE")
inline infix fun ULong.uLongUMultiply(
    other: ULong
): ULong = (this.toLong().times(other.toLong())).toULong()

/**
 * This helper and the four after it append to the caller's builder, so its earlier contents appear
 * at the front of the returned string.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun StringBuilder.appendFloatAndChar(value: Float, char: Char): String =
    (this.append(value).append(char).toString())

@Suppress("NOTHING_TO_INLINE")
inline fun StringBuilder.appendIntAndChar(value: Int, char: Char): String =
    (this.append(value).append(char).toString())

@Suppress("NOTHING_TO_INLINE")
inline fun StringBuilder.appendIntAndString(value: Int, suffix: String?): String =
    (this.append(value).append(suffix).toString())

@Suppress("NOTHING_TO_INLINE")
inline fun StringBuilder.appendTwoStrings(first: String?, second: String?): String =
    (this.append(first).append(second).toString())

@Suppress("NOTHING_TO_INLINE")
inline fun StringBuilder.appendLongAndString(value: Long, suffix: String?): String =
    (this.append(value).append(suffix).toString())

@Suppress("NOTHING_TO_INLINE")
inline fun buildIntBuilder(value: Int, prefix: String, suffix: String?): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

@Suppress("NOTHING_TO_INLINE")
inline fun buildMixedBuilder(
    origin: Int,
    other: Int,
    prefix: String,
    separator: String?,
    suffix: String?
): StringBuilder = (StringBuilder(prefix)
    .append(origin).append(separator).append(other)
    .append(suffix))

inline fun <T: Any> Single<T>.subscribeOnMainThread(subscriber: DnDisposableSingleObserver<T>, message: String): SingleObserver<*> {
    // observeOn moves only the delivery of success and error to the Android main thread.
    // subscribeWith returns the given subscriber, so the returned observer is that same object.
    val observer = observeOn(AndroidSchedulers.mainThread()).subscribeWith(subscriber)
    Intrinsics.checkNotNullExpressionValue(observer, message)
    return observer
}

@Suppress("NOTHING_TO_INLINE")
fun Int.invokeWithSum(other: Int, function: (Int) -> Any?) {
    // The sum wraps on Int overflow, so Int.MAX_VALUE.invokeWithSum(1, f) calls f with
    // Int.MIN_VALUE. The function's result is discarded.
    function(this + other)
}

fun DNApplication.Companion.getApplicationString(resId: Int, message: String): String {
    // Reads through instance on the DNApplication companion, so no View or Context is needed by
    // the caller.
    val string = instance.getString(resId)
    Intrinsics.checkNotNullExpressionValue(string, message)
    return string
}

fun builderOfTwo(first: String?, second: String?): StringBuilder =
    StringBuilder().append(first).append(second)

fun builderOfThree(first: String, second: String?, third: String?): StringBuilder =
    StringBuilder(first).append(second).append(third)

// Checks both arguments for null, naming them by the given strings, then starts a builder with [start].
fun newBuilderCheckingFunction2(
    sequence: CharSequence?,
    sequenceName: String,
    function: Function2<*, *, *>?,
    functionName: String,
    start: CharSequence?
): StringBuilder {
    // The checked arguments serve only this check. Their names appear only in the exception thrown
    // when one of them is null, and a null start is appended as "null".
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return StringBuilder().append(start)
}

// Checks both arguments for null, naming them by the given strings, then starts a builder with [start].
fun newBuilderCheckingSequences(
    sequence: CharSequence?,
    sequenceName: String,
    other: CharSequence?,
    otherName: String,
    start: CharSequence?
): StringBuilder {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(other, otherName)
    return StringBuilder().append(start)
}

// Checks both arguments for null, naming them by the given strings, then starts a builder with [start].
fun newBuilderCheckingFunction1(
    sequence: CharSequence?,
    sequenceName: String,
    function: Function1<*, *>?,
    functionName: String,
    start: CharSequence?
): StringBuilder {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return StringBuilder().append(start)
}
