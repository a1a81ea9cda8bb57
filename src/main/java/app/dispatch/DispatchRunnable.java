/*
 * A Runnable that holds an int selector and three untyped slots. When run() is called, it casts
 * the slots to the types one static method expects and calls that method. The selector is chosen
 * at construction and every field is final, so an instance makes the same call on every run. Types
 * are only checked by the casts inside run(). A slot whose type does not match its kind therefore
 * throws ClassCastException on the thread running it, not when the instance is built.
 */
package app.dispatch;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.core.util.Consumer;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.EventHistoryRequest;
import com.adobe.marketing.mobile.EventHistoryResultHandler;
import com.adobe.marketing.mobile.internal.eventhub.history.AndroidEventHistory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.jwplayer.playersetup.d_2;
import com.longtailvideo.jwplayer.core.events.mapping.i_2;
import com.longtailvideo.jwplayer.core.a.d.c;
import com.longtailvideo.jwplayer.utils.r_2;
import com.urbanairship.job.JobInfo;
import com.urbanairship.job.JobRunner;

import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;

import no.dn.dn2020.data.component.Progress;
import no.dn.dn2020.data.component.SwipeSection;
import no.dn.dn2020.databinding.LayoutSearchFilterOptionBinding;
import no.dn.dn2020.databinding.LayoutWineSearchFilterDateRangeOptionBinding;
import no.dn.dn2020.ui.login.RegistrationFragment;
import no.dn.dn2020.ui.part.SwipeSectionPart;
import no.dn.dn2020.ui.viewholder.SearchFilterItemViewHolder;
import no.dn.dn2020.ui.viewholder.WineSearchFilterItemViewHolder;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the call made in run(). Kinds 0 through 13 have explicit cases. Any other value,
     * including negatives, falls to the default WebView case.
     */
    public final int kind;
    /**
     * The slots are passed by position, and the type each must hold depends only on kind. For
     * example, kind 0 needs a LinkedList in value and a CountDownLatch in extra.
     */
    public final Object owner;
    public final Object value;
    public final Object extra;

    /**
     * The parameters are in the order (owner, kind, value, extra), which differs from the field
     * order, so call sites must follow this order.
     */
    public DispatchRunnable(Object owner, int kind, Object value, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object extra = this.extra;
        Object value = this.value;
        Object owner = this.owner;
        switch (kind) {
            // The latch is passed through to r_2.a and is not counted down in this class.
            case 0:
                r_2.a((r_2) owner, (LinkedList) value, (CountDownLatch) extra);
                return;
            // Cases 1 and 2 share a callee type and a handler type. They differ only in whether
            // owner holds a single Event or an array of EventHistoryRequest.
            case 1:
                AndroidEventHistory.b((Event) owner, (AndroidEventHistory) value, (EventHistoryResultHandler) extra);
                return;
            case 2:
                AndroidEventHistory.c((EventHistoryRequest[]) owner, (AndroidEventHistory) value, (EventHistoryResultHandler) extra);
                return;
            // Case 3 is the audio counterpart of case 8. Both pass a Format and a
            // DecoderReuseEvaluation to their dispatcher.
            case 3:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) owner, (Format) value, (DecoderReuseEvaluation) extra);
                return;
            case 4:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) owner, (DrmSessionEventListener) value, (Exception) extra);
                return;
            case 5:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) owner, (MediaSourceEventListener) value, (MediaLoadData) extra);
                return;
            case 6:
                Util.e((ListenableFuture) owner, (SettableFuture) value, (AsyncFunction) extra);
                return;
            // extra is passed without a cast, so any object, including null, reaches Util.c
            // unchanged.
            case 7:
                SettableFuture settableFuture = (SettableFuture) owner;
                Util.c(settableFuture, (Runnable) value, extra);
                return;
            case 8:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) owner, (Format) value, (DecoderReuseEvaluation) extra);
                return;
            case 9:
                JobRunner.DefaultRunner.b((JobRunner.DefaultRunner) owner, (JobInfo) value, (Consumer) extra);
                return;
            // Cases 10 to 13 use owner as the fragment, section or view holder and pass the
            // binding or view objects in value and extra.
            case 10:
                RegistrationFragment.scrollToView((RegistrationFragment) owner, (ScrollView) value, (View) extra);
                return;
            case 11:
                SwipeSectionPart.removeComponent((SwipeSection) owner, (Progress) value, (SwipeSectionPart) extra);
                return;
            case 12:
                SearchFilterItemViewHolder.FilterOptionView.runExpandDatePicker((SearchFilterItemViewHolder) owner, (LayoutSearchFilterOptionBinding) value, (SearchFilterItemViewHolder.FilterOptionView) extra);
                return;
            case 13:
                WineSearchFilterItemViewHolder.DateRangeOptionView.scrollToDatePicker((WineSearchFilterItemViewHolder) owner, (LayoutWineSearchFilterDateRangeOptionBinding) value, (WineSearchFilterItemViewHolder.DateRangeOptionView) extra);
                return;
            // Every kind not listed above lands here. A wrong kind therefore shows up as a
            // ClassCastException on the WebView cast, not as an error about the kind itself.
            default:
                d_2.c((WebView) owner, (i_2.c) value, (c) extra);
                return;
        }
    }
}
