/*
 * Drives a PlayerDisplay from an Android lifecycle: once the constructor registers the observer,
 * pause deactivates the display, resume refreshes view visibility and then reactivates it, and
 * destroy marks the display destroyed, deactivates it and releases it.
 */
package com.longtailvideo.jwplayer.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jwplayer.pub.api.PlayerState;

public class PrivateLifecycleObserverEmpc implements LifecycleObserver {

    private PlayerDisplay controller;

    public PrivateLifecycleObserverEmpc(Lifecycle lifecycle, PlayerDisplay controller) {
        this.controller = controller;
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        // The flag is set first, so it is already true when setActive and release run.
        this.controller.destroyed = true;
        this.controller.setActive(false);
        this.controller.release(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        this.controller.setActive(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        // The reason passed to updateVisibility is 0 when the player state is IDLE and 4 for any
        // other state.
        int videoVisibilityChangedReason = (this.controller.player.state == PlayerState.IDLE) ? 0 : 4;
        this.controller.view.updateVisibility(videoVisibilityChangedReason);
        this.controller.setActive(true);
    }
}
