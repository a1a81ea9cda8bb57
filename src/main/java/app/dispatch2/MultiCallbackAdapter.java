/*
 * Lets one small class stand in for many single-method callback interfaces at once. It keeps a
 * target object and a kind, and each interface method casts the target to the type that method
 * needs and forwards to one handler. Only the no-argument execute, onConfigureTab, onRefresh and
 * the Canvas run read kind to choose between handlers; the rest ignore it. An instance works only
 * through an interface its target fits, because calling any other method fails with a
 * ClassCastException at the cast.
 */
package app.dispatch2;

import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.ExtensionEventListener;
import com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension;
import com.adobe.marketing.mobile.launch.rulesengine.json.HistoricalCondition;
import com.adobe.marketing.mobile.rulesengine.FunctionBlock;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import com.longtailvideo.jwplayer.pip.b;
import com.longtailvideo.jwplayer.player.b_2;
import com.urbanairship.job.AirshipWorker;
import com.urbanairship.json.JsonList;
import com.urbanairship.permission.PermissionsActivity;
import com.urbanairship.reactive.Function;
import com.urbanairship.remotedata.RemoteData;
import com.urbanairship.remotedata.RemoteDataApiClient;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import no.dn.dn2020.domain.update.AppUpdateManager;
import no.dn.dn2020.ui.favorite.FavoritePagerFragment;
import no.dn.dn2020.ui.feed.FeedFragment;
import no.dn.dn2020.ui.front.DnWebFrontFragment;
import no.dn.dn2020.ui.smak.SmakPagerFragment;
import no.dn.dn2020.ui.web.DnWebViewFragment;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class MultiCallbackAdapter implements OnSuccessListener, TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener, InputConnectionCompat.OnCommitContentListener, ReadOnlyProperty, ExtensionEventListener, FunctionBlock, SynchronizationGuard.CriticalSection, BinarySearchSeeker.SeekTimestampConverter, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, AccessibilityViewCommand, CanvasCompat.CanvasOperation, b_2.a_2, CallbackToFutureAdapter.Resolver, ActivityResultCallback, RemoteDataApiClient.PayloadParser, Function, EventListener.Factory, NavigationBarView.OnItemSelectedListener, OnCompleteListener, b.b_2 {
    /**
     * Held as Object so one field can serve every interface. Its runtime type must match the
     * callback method the instance is invoked through, e.g. a NavController for navigation
     * selection or a View for committed content.
     */
    public final Object cb;
    /**
     * Fixed after construction. A value meant for one branching method also steers the others,
     * e.g. kind 17 makes onRefresh refresh the web front page.
     */
    public final int kind;

    public MultiCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.cb = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // The target is read as a collection and the incoming value as a map, and both are passed
        // straight through.
        return RemoteData.h((Collection) this.cb, (Map) obj);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The completer and the worker target go to one static helper, and the helper's return
        // value becomes this method's result unchanged.
        return AirshipWorker.a((AirshipWorker) this.cb, completer);
    }

    @Override
    public final void callbackTimeHit(ExternalMetadata externalMetadata) {
        com.longtailvideo.jwplayer.b_2.a((com.longtailvideo.jwplayer.b_2) this.cb, externalMetadata);
    }

    @Override
    public final EventListener create(Call call) {
        // The stored listener and each call go to one static helper, and the helper's result
        // becomes the listener for that call.
        return Util.b((EventListener) this.cb, call);
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.cb, definition);
    }

    @Override
    public final Object execute() {
        // Kinds 9, 10 and 11 pick the event store cleanup, the client metrics load and the
        // uploader helper. Every other kind, not just one value, falls to the work initializer
        // helper.
        switch (this.kind) {
            case 9:
                return ((EventStore) this.cb).cleanUp();
            case 10:
                return ((ClientHealthMetricsStore) this.cb).loadClientMetrics();
            case 11:
                return Uploader.c((Uploader) this.cb);
            default:
                return WorkInitializer.a((WorkInitializer) this.cb);
        }
    }

    @Override
    public final Object getValue(Object obj, KProperty kProperty) {
        // Unlike the other callbacks, the target is passed uncast, so any type is accepted here
        // and type checking is left to the helper.
        return SavedStateHandleSaverKt.d(this.cb, obj, kProperty);
    }

    @Override
    public final void hear(Event event) {
        AnalyticsExtension.f((AnalyticsExtension) this.cb, event);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The activity result must be a Boolean. A different type throws at the cast, while null
        // is passed on as is.
        PermissionsActivity.k((PermissionsActivity) this.cb, (Boolean) obj);
    }

    @Override
    public final boolean onClickedPipIcon() {
        return ((b) this.cb).b();
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // The target must be a View. The flags and extras bundle are forwarded untouched, and the
        // helper's boolean tells the input method whether the content was handled.
        return InputConnectionCompat.a((View) this.cb, inputContentInfoCompat, i, bundle);
    }

    @Override
    public final void onComplete(Task task) {
        // The target must be a CompletableDeferred, and every finished task is forwarded together
        // with it.
        TasksKt.a((CompletableDeferred) this.cb, task);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Kind 1 uses the favorites pager, and any other kind configures tabs for the other pager,
        // so the target type must match that choice.
        switch (this.kind) {
            case 1:
                FavoritePagerFragment.onConfigureTab((FavoritePagerFragment) this.cb, tab, i);
                return;
            default:
                SmakPagerFragment.onConfigureTab((SmakPagerFragment) this.cb, tab, i);
                return;
        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.cb, display);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // The boolean result goes back to the navigation bar, which uses it to decide whether to
        // show the item as selected.
        return NavigationUI.a((NavController) this.cb, menuItem);
    }

    @Override
    public final void onRefresh() {
        // Kind 2 refreshes the feed and kind 4 the web view screen. Any other kind, including
        // kinds meant for other interfaces, refreshes the web front page.
        switch (this.kind) {
            case 2:
                FeedFragment.onSwipeRefresh((FeedFragment) this.cb);
                return;
            case 4:
                DnWebViewFragment.onSwipeRefresh((DnWebViewFragment) this.cb);
                return;
            default:
                DnWebFrontFragment.onSwipeRefresh((DnWebFrontFragment) this.cb);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success value must be an AppUpdateInfo. It is cast and passed with the update
        // manager to its loaded handler.
        AppUpdateManager.onAppUpdateInfoLoaded((AppUpdateManager) this.cb, (AppUpdateInfo) obj);
    }

    @Override
    public final Set parse(Map map, Uri uri, JsonList jsonList) {
        // The map, URI and JSON list are handed unchanged to a static helper together with the
        // stored RemoteData, and the helper builds the resulting set.
        return RemoteData.i((RemoteData) this.cb, map, uri, jsonList);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.cb, view, commandArguments);
    }

    @Override
    public final void run(Canvas canvas) {
        // Kind 17 draws through the maskable frame layout, and every other kind draws through the
        // navigation view helper.
        switch (this.kind) {
            case 17:
                MaskableFrameLayout.b((MaskableFrameLayout) this.cb, canvas);
                return;
            default:
                NavigationView.b((NavigationView) this.cb, canvas);
                return;
        }
    }

    @Override
    public final long timeUsToTargetTime(long j) {
        // The microsecond time is converted to a sample number by the stream metadata, and that
        // sample number is the target value returned.
        return ((FlacStreamMetadata) this.cb).getSampleNumber(j);
    }

    @Override
    public final Object execute(Object[] objArr) {
        // This overload takes an argument array and, unlike the no-argument execute, ignores kind
        // and always forwards to the historical condition helper.
        return HistoricalCondition.a((HistoricalCondition) this.cb, objArr);
    }
}
