/*
 * Ties the ControlsVisibilityManager's event subscriptions to an Android lifecycle. The
 * constructor registers this observer at once. On ON_DESTROY it unregisters the manager from every
 * dispatcher and from the accessibility manager, mirroring each registration the manager's
 * constructor makes.
 */
package com.jwplayer.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.longtailvideo.jwplayer.core.events2.AdEventType;
import com.longtailvideo.jwplayer.core.events2.CastEventType;
import com.longtailvideo.jwplayer.core.events2.PlaybackEventType;
import com.longtailvideo.jwplayer.core.events2.PlaylistEventType;

public class PrivateLifecycleObserverChh implements LifecycleObserver {
    private ControlsVisibilityManager manager;

    public PrivateLifecycleObserverChh(Lifecycle lifecycle, ControlsVisibilityManager visibilityManager) {
        this.manager = visibilityManager;
        lifecycle.addObserver(this);
    }

    /**
     * The event types removed here must match those added in the manager's constructor; a type
     * added there but missing here would keep delivering events to the manager after destroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        ControlsVisibilityManager visibilityManager = manager;
        visibilityManager.playerEvents.removeListener(PlaybackEventType.PLAY, visibilityManager);
        visibilityManager.playerEvents.removeListener(PlaybackEventType.ERROR, visibilityManager);
        visibilityManager.playerEvents.removeListener(PlaybackEventType.PAUSE, visibilityManager);
        visibilityManager.playerEvents.removeListener(PlaybackEventType.IDLE, visibilityManager);
        visibilityManager.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, visibilityManager);
        visibilityManager.adEvents.removeListener(AdEventType.AD_BREAK_START, visibilityManager);
        visibilityManager.adEvents.removeListener(AdEventType.AD_BREAK_END, visibilityManager);
        visibilityManager.castEvents.removeListener(CastEventType.CAST, visibilityManager);
        visibilityManager.accessibilityManager.removeAccessibilityStateChangeListener(visibilityManager);
    }
}
