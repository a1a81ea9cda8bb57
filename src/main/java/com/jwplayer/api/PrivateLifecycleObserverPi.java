/*
 * Ties a JWPlayerImpl to an androidx Lifecycle. On resume it adds the player's two event
 * dispatchers to the player host and resumes every analytics tracker. On pause it pauses those
 * trackers unless picture-in-picture is active. On destroy it deregisters from picture-in-picture,
 * prunes the player's entries from the update manager's weak reference lists, removes the
 * dispatchers, destroys the UI view models and releases the analytics listener holder. The
 * constructor registers the observer itself, and all handlers work directly on the player's
 * fields.
 */
package com.jwplayer.api;

import static androidx.lifecycle.Lifecycle.Event.ON_DESTROY;
import static androidx.lifecycle.Lifecycle.Event.ON_PAUSE;
import static androidx.lifecycle.Lifecycle.Event.ON_RESUME;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jwplayer.ui.ControlsManager;
import com.jwplayer.ui.casting.BaseViewModel;
import com.longtailvideo.jwplayer.analytics.AnalyticsTracker;
import com.longtailvideo.jwplayer.controllers.analytics.AnalyticsListenerHolder;
import com.longtailvideo.jwplayer.core.events.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.player.PlayerHost;

import java.lang.ref.WeakReference;

/**
 * Releases and restores player resources on lifecycle events of the host.
 */
public class PrivateLifecycleObserverPi implements LifecycleObserver {

    /**
     * Set only in the constructor; each handler reads and changes this player's fields.
     */
    private JWPlayerImpl player;

    public PrivateLifecycleObserverPi(Lifecycle lifecycle, JWPlayerImpl player) {
        this.player = player;
        // Registering here means no separate setup call is needed; the lifecycle also brings a
        // newly added observer up to its current state, so a resume handler can run straight away.
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(ON_RESUME)
    private void handleLifecycleResume() {
        final JWPlayerImpl jwPlayer = this.player;
        // Paired with the removeListener calls in the destroy handler.
        jwPlayer.playerHost.addListener(jwPlayer.auxDispatcher);
        jwPlayer.playerHost.addListener(jwPlayer.viewableDispatcher);
        for (AnalyticsTracker analyticsTracker : jwPlayer.listeners) {
            analyticsTracker.onResume();
        }
    }


    @OnLifecycleEvent(ON_PAUSE)
    private void handleLifecyclePause() {
        final JWPlayerImpl jwPlayer = this.player;
        // analytics keeps running while picture-in-picture is active
        if (!jwPlayer.pipManager.isPipActive()) {
            for (AnalyticsTracker analyticsTracker : jwPlayer.listeners) {
                analyticsTracker.onPause();
            }
        }
    }

    @OnLifecycleEvent(ON_DESTROY)
    private void handleLifecycleDestroy() {
        final JWPlayerImpl jwPlayer = this.player;
        jwPlayer.deregisterActivityForPip();
        /* ===== Playback Controller Cleanup ===== */
        WeakReference weakRef = null;
        // Matches by identity with the playback controller; if several references match, the last
        // one found is the one removed.
        for (WeakReference playbackReference : jwPlayer.updateManager.playbackRefs)
            if (playbackReference.get() == jwPlayer.playbackController) weakRef = playbackReference;
        // Removal is skipped when no reference pointed at the controller.
        if (weakRef != null) jwPlayer.updateManager.playbackRefs.remove(weakRef);
        /* ===== Link Controller Cleanup ===== */
        weakRef = null;
        // Same identity search as above, against the player's link handler holder.
        for (WeakReference linkReference : jwPlayer.updateManager.linkRefs)
            if (linkReference.get() == jwPlayer.linkHandlerHolder) weakRef = linkReference;
        jwPlayer.updateManager.linkRefs.remove(weakRef);
        /* ===== Analytics Cleanup ===== */
        weakRef = null;
        // Same identity search again, against the player's analytics tracker.
        for (WeakReference analyticsReference : jwPlayer.updateManager.analyticsRefs)
            if (analyticsReference.get() == jwPlayer.analyticsTracker) weakRef = analyticsReference;
        jwPlayer.updateManager.analyticsRefs.remove(weakRef);
        /* ===== Event Dispatcher Cleanup ===== */
        ViewableEventDispatcher auxDispatcher = jwPlayer.auxDispatcher;
        PlayerHost playerHost = jwPlayer.playerHost;
        // Undoes the two addListener calls made on resume.
        playerHost.removeListener(auxDispatcher);
        playerHost.removeListener(jwPlayer.viewableDispatcher);
        /* ===== UI Component Cleanup ===== */
        ControlsManager controlsManager = jwPlayer.uiController.controlsManager;
        // Each view model gets its destroy call before the map is cleared and the references are
        // lost.
        for (BaseViewModel baseViewModel : controlsManager.components.values())
            baseViewModel.destroy();
        controlsManager.components.clear();
        /* ===== Analytics Listener Cleanup ===== */
        AnalyticsListenerHolder holder = jwPlayer.analyticsListenerHolder;
        holder.release();
        // Must run before the dispatcher field is nulled, since the dispatcher is reached through
        // that field.
        holder.dispatcher.removeListener(holder);
        holder.dispatcher = null;
        holder.listener = null;
        holder.handler = null;
    }
}
