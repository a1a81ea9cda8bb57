/*
 * Adapts two captured values to a dozen callback interfaces by forwarding each callback to a
 * static helper. Every override casts first and second to the types its helper expects and passes
 * them along with the callback's own arguments. Where one override covers several cases, tag
 * chooses the helper, so a delegate must be built with the tag that matches the call it will
 * receive. A cast that does not fit the stored value throws ClassCastException when the callback
 * fires, not when the delegate is built.
 */
package dispatch

import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.MenuItem
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.EventHistoryResultHandler
import com.adobe.marketing.mobile.launch.rulesengine.HistoricalEventsQueryingKt
import com.adobe.marketing.mobile.services.HitProcessingResult
import com.adobe.marketing.mobile.services.HttpConnecting
import com.adobe.marketing.mobile.services.NetworkCallback
import com.adobe.marketing.mobile.services.NetworkRequest
import com.adobe.marketing.mobile.signal.internal.SignalHitProcessor
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.material.navigation.NavigationView
import com.urbanairship.http.ResponseParser
import com.urbanairship.reactive.Supplier
import com.urbanairship.remotedata.RemoteData
import com.urbanairship.remotedata.RemoteDataApiClient
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import no.dn.dn2020.data.component.TargetLocation
import no.dn.dn2020.usecase.target.TargetLocationLoader
import no.dn.htmlprocessor.HtmlParser
import org.htmlcleaner.HtmlNode
import org.htmlcleaner.TagNode
import org.htmlcleaner.TagNodeVisitor
import payload.RemoteDataPayloadParser

// One class serving many callback interfaces; where interfaces share a method, [tag] picks the call made.
class TaggedDelegate(val tag: Int,
    val first: Any?,
    val second: Any?) : AdobeCallback<Any?>, CallbackToFutureAdapter.Resolver<Any?>, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any>, ListenerSet.IterationFinishedEvent<Any>, DefaultTrackSelector.TrackInfo.Factory<Nothing>, Supplier<Any?>, ResponseParser<Any?>, NavigationView.OnNavigationItemSelectedListener, EventHistoryResultHandler<Any?>, NetworkCallback, TagNodeVisitor {

    /**
     * Supplier entry point. It does not consult tag, so first must be a RemoteData or null and
     * second a Collection or null.
     */
    override fun apply(): Any? {
        return RemoteData.l(first as RemoteData?, second as Collection<*>?)
    }


    /**
     * CallbackToFutureAdapter.Resolver entry point. It forwards the completer, first as a Deferred
     * and second untyped to CoroutineAdapterKt.a, whose return value becomes the resolver's
     * result.
     */
    override fun attachCompleter(completer: Completer<Any?>): Any? {
        return CoroutineAdapterKt.a(first as Deferred<*>?, second, completer)
    }

    /**
     * NetworkCallback entry point, forwarding the open connection after first as a
     * HitProcessingResult and second as a NetworkRequest.
     */
    override fun call(connecting: HttpConnecting) {
        SignalHitProcessor.a(first as HitProcessingResult?, second as NetworkRequest?, connecting)
    }


    @Suppress("UNCHECKED_CAST")
    override fun create(i: Int, trackGroup: TrackGroup?, array: IntArray): List<Nothing> {
        // Tag 15 passes second as an IntArray to DefaultTrackSelector.b, and every other tag
        // passes it as a String to DefaultTrackSelector.e. The result is cast to List<Nothing>
        // unchecked, so its element types are not verified here.
        return if (tag != 15) {
            DefaultTrackSelector.e(
                first as Parameters?,
                second as String?,
                i,
                trackGroup,
                array
            ) as List<Nothing>
        } else DefaultTrackSelector.b(
            first as Parameters?,
            second as IntArray?,
            i,
            trackGroup,
            array
        ) as List<Nothing>
    }

    override fun execute(): Any? {
        // SynchronizationGuard.CriticalSection entry point, always with first as the Uploader. Tag
        // 2 treats second as an Iterable and calls Uploader.e. Any other tag treats second as a
        // HashMap and calls Uploader.h.
        return if (tag != 2) {
            Uploader.h(
                first as Uploader?,
                second as HashMap<*, *>?
            )
        } else Uploader.e(first as Uploader?, second as Iterable<*>?)
    }


    override fun invoke(listener: Any) {
        // ListenerSet.Event entry point. Tag chooses both the type second is cast to and the
        // DefaultAnalyticsCollector helper that receives it, while first is always an EventTime
        // and listener always an AnalyticsListener. For example, tag 5 expects PlaybackParameters
        // and tag 13 expects Metadata.
        when (tag) {
            9 -> {
                DefaultAnalyticsCollector.i0(
                    first as EventTime?,
                    second as TrackSelectionParameters?,
                    listener as AnalyticsListener
                )
            }

            10 -> {
                DefaultAnalyticsCollector.h0(
                    first as EventTime?,
                    second as List<*>?,
                    listener as AnalyticsListener
                )
            }

            12 -> {
                DefaultAnalyticsCollector.w(
                    first as EventTime?,
                    second as DeviceInfo?,
                    listener as AnalyticsListener
                )
            }

            5 -> {
                DefaultAnalyticsCollector.Y(
                    first as EventTime?,
                    second as PlaybackParameters?,
                    listener as AnalyticsListener
                )
            }

            7 -> {
                DefaultAnalyticsCollector.d0(
                    first as EventTime?,
                    second as CueGroup?,
                    listener as AnalyticsListener
                )
            }

            8 -> {
                DefaultAnalyticsCollector.C(
                    first as EventTime?,
                    second as Player.Commands?,
                    listener as AnalyticsListener
                )
            }

            4 -> {
                DefaultAnalyticsCollector.U(
                    first as EventTime?,
                    second as AudioAttributes?,
                    listener as AnalyticsListener
                )
            }

            11 -> {
                DefaultAnalyticsCollector.R(
                    first as EventTime?,
                    second as Tracks?,
                    listener as AnalyticsListener
                )
            }

            13 -> {
                DefaultAnalyticsCollector.W(
                    first as EventTime?,
                    second as Metadata?,
                    listener as AnalyticsListener
                )
            }

            else -> {
                // Any tag other than 4, 5 and 7 through 13 lands here and expects second to be a
                // VideoSize or null.
                DefaultAnalyticsCollector.E(
                    first as EventTime?,
                    second as VideoSize?,
                    listener as AnalyticsListener
                )
            }
        }
    }

    /**
     * ListenerSet.IterationFinishedEvent entry point. Unlike the single-argument invoke it ignores
     * tag, and it expects first to be the collector and second the Player.
     */
    override fun invoke(listener: Any, flags: FlagSet) {
        DefaultAnalyticsCollector.V(
            first as DefaultAnalyticsCollector?,
            second as Player?,
            listener as AnalyticsListener,
            flags
        )
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // NavigationView listener entry point. The Boolean from NavigationUI.b is returned
        // unchanged as the listener's answer for item.
        return NavigationUI.b(
            first as NavController?, second as NavigationView?, item

        )
    }

    override fun parseResponse(responseStatus: Int, responseHeaders: Map<String, List<String>>?, responseBody: String?): Any? {
       // ResponseParser entry point, with first as a Uri and second as a RemoteDataPayloadParser.
       // Status, headers and body are passed on unchanged, including when headers or body are
       // null.
       return RemoteDataApiClient.a(
           first as Uri?,
           second as RemoteDataPayloadParser?,
           responseStatus, responseHeaders, responseBody
       )
    }


    override fun visit(node: TagNode, htmlNode: HtmlNode): Boolean {
        // TagNodeVisitor entry point. Both values are cast to non-null SpannableStringBuilder, so
        // a null first or second throws here instead of being forwarded.
        return HtmlParser.Companion.visitNode(
            first as SpannableStringBuilder,
            second as SpannableStringBuilder, node, htmlNode
        )
    }

    override fun call(response: Any?) {
        // AdobeCallback and EventHistoryResultHandler both declare a one-argument call, so this
        // single override serves both, and tag tells them apart. Tag 0 expects response to be a
        // non-null String; any other tag expects an Int or null.
        if (tag != 0) {
            HistoricalEventsQueryingKt.a(
                first as Ref.IntRef?,
                second as CountDownLatch?, response as Int?
            )
        } else {
            // Because these casts are non-null, a null loader, location or response throws before
            // onTargetResponse is reached.
            TargetLocationLoader.onTargetResponse(
                first as TargetLocationLoader,
                second as TargetLocation, response as String
            )
        }
    }

}
