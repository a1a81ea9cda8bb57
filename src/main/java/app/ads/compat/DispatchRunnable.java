/*
 * Defers one static call that takes two arguments until the runnable is executed, so a single
 * class can serve many posting sites. The kind picks the target call, and first and second hold
 * its arguments, which are cast back to the types that call expects. Kinds 0 and 1 deliver a
 * loaded list to DfpAdLoader or TargetLocationLoader. The other kinds hand player, media, window,
 * cache, camera and framework callbacks to their owners. A kind paired with arguments of the wrong
 * types is not caught at construction and only fails with ClassCastException when run executes.
 */
package app.ads.compat;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.net.Uri;
import android.webkit.WebView;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.DispatchQueue;
import androidx.lifecycle.Lifecycle;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.adobe.marketing.mobile.internal.configuration.ConfigurationExtension;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.CameraParametersCallback;
import com.jwplayer.api.b_2;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;
import com.jwplayer.ui.casting.g;
import com.jwplayer.ui.casting.j_2;
import com.jwplayer.ui.c_2;
import com.jwplayer.ui.i_2;
import com.longtailvideo.jwplayer.core.n;

import java.util.ArrayList;
import java.util.List;

import no.dn.dn2020.usecase.dfpad.DfpAdLoader;
import no.dn.dn2020.usecase.target.TargetLocationLoader;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the call made by run. Values 0 to 28 have their own branches, and any other value,
     * including negatives and 29 or more, takes the default branch.
     */
    public final int kind;
    /**
     * Argument order is not uniform. For kinds 0, 1 and 6 the list sits in first and its receiver
     * in second. Kinds 20 and 26 pass the Lifecycle held here ahead of the object in first.
     */
    public final Object second;
    public final Object first;

    /**
     * Stores both arguments without checking them against the kind. For example, kind 0 needs a
     * List as object and a DfpAdLoader as object2, or run throws when it casts them.
     */
    public DispatchRunnable(int n2, Object object, Object object2) {
        this.kind = n2;
        this.first = object;
        this.second = object2;
    }

    /**
     * Fixes kind 6 and stores the wrapper in second and the list in first, which is the layout
     * case 6 reads back. Building kind 6 through the general constructor requires the same
     * placement.
     */
    public DispatchRunnable(ExtensionEmbeddingBackend.SplitListenerWrapper splitListenerWrapper, ArrayList arrayList) {
        this.kind = 6;
        this.second = splitListenerWrapper;
        this.first = arrayList;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Reached by every kind that has no case below. It casts first to the provider type
            // and second to String, so a stray kind with other arguments fails here.
            default: {
                com.longtailvideo.jwplayer.core.providers.b.b((com.longtailvideo.jwplayer.core.providers.b)this.first, (String)this.second);
                return;
            }
            case 28: {
                n.a((n)this.first, (WebView)this.second);
                return;
            }
            case 27: {
                com.longtailvideo.jwplayer.core.a.d.a_2.a((com.longtailvideo.jwplayer.core.a.d.a_2)this.first, (WebView)this.second);
                return;
            }
            // Unlike most cases, this one passes second before first in the call.
            case 26: {
                com.longtailvideo.jwplayer.analytics.j_2.a((Lifecycle)this.second, (com.longtailvideo.jwplayer.analytics.j_2)this.first);
                return;
            }
            case 25: {
                com.jwplayer.ui.j_2.c((com.jwplayer.ui.j_2)this.first, (PlayerConfig)this.second);
                return;
            }
            case 24: {
                g.l((g)this.first, (j_2)this.second);
                return;
            }
            case 23: {
                c_2.a((c_2)this.first, (i_2)this.second);
                return;
            }
            case 22: {
                SystemUiDelegate.a((SystemUiDelegate)this.first, (Lifecycle)this.second);
                return;
            }
            case 21: {
                DeviceOrientationDelegate.a((DeviceOrientationDelegate)this.first, (Lifecycle)this.second);
                return;
            }
            // Like case 26, this passes the Lifecycle from second as the first argument.
            case 20: {
                b_2.a((Lifecycle)this.second, (b_2)this.first);
                return;
            }
            case 19: {
                CameraInstance.d((CameraInstance)this.first, (CameraParametersCallback)this.second);
                return;
            }
            // Delivers the RemovalNotification held in second to the RemovalListener held in
            // first.
            case 18: {
                RemovalListeners.a((RemovalListener)this.first, (RemovalNotification)this.second);
                return;
            }
            case 17: {
                SphericalGLSurfaceView.b((SphericalGLSurfaceView)this.first, (SurfaceTexture)this.second);
                return;
            }
            case 16: {
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher)this.first, (Exception)this.second);
                return;
            }
            case 15: {
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher)this.first, (String)this.second);
                return;
            }
            case 14: {
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher)this.first, (VideoSize)this.second);
                return;
            }
            case 13: {
                Util.a((SettableFuture)this.first, (ListenableFuture)this.second);
                return;
            }
            case 12: {
                NetworkTypeObserver.a((NetworkTypeObserver)this.first, (NetworkTypeObserver.Listener)this.second);
                return;
            }
            case 11: {
                DefaultAudioSink.a((AudioTrack)this.first, (ConditionVariable)this.second);
                return;
            }
            case 10: {
                AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher)this.first, (String)this.second);
                return;
            }
            case 9: {
                JobInfoSchedulerService.a((JobInfoSchedulerService)this.first, (JobParameters)this.second);
                return;
            }
            case 8: {
                ConfigurationExtension.f((ConfigurationExtension)this.first, (String)this.second);
                return;
            }
            case 7: {
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper)this.first, (WindowLayoutInfo)this.second);
                return;
            }
            // Reads the wrapper from second and the list from first, matching the dedicated
            // constructor's assignments.
            case 6: {
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper)this.second, (ArrayList)this.first);
                return;
            }
            case 5: {
                ProfileInstallerInitializer.a((ProfileInstallerInitializer)this.first, (Context)this.second);
                return;
            }
            case 4: {
                DispatchQueue.a((DispatchQueue)this.first, (Runnable)this.second);
                return;
            }
            case 3: {
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback)this.first, (Typeface)this.second);
                return;
            }
            case 2: {
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool)this.first, (Uri)this.second);
                return;
            }
            // Hands the list in first to the TargetLocationLoader in second.
            case 1: {
                TargetLocationLoader.applyLocationList((List)this.first, (TargetLocationLoader)this.second);
                return;
            }
            // Case 0 has no body and falls out of the switch into the DfpAdLoader call below. No
            // other case reaches that call, because each one returns.
            case 0: 
        }
        // Only kind 0 gets here, so first must be the List of ads and second the DfpAdLoader that
        // applies it.
        DfpAdLoader.applyAdList((List)this.first, (DfpAdLoader)this.second);
    }
}
