/*
 * Keeps a PlayerHost in step with an Android lifecycle: once the constructor registers the
 * observer, pause suspends the host and resume resumes it. Destroy suspends it and removes it as
 * listener for ad-play and setup-ready events.
 */
package com.longtailvideo.jwplayer.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.longtailvideo.jwplayer.core.events2.AdEventType;
import com.longtailvideo.jwplayer.core.events2.SetupEventType;

public class PrivateLifecycleObserverPnvh implements LifecycleObserver {

    private PlayerHost controller;

    public PrivateLifecycleObserverPnvh(Lifecycle lifecycle, PlayerHost controller) {
        this.controller = controller;
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        // The lifecycle sends ON_PAUSE before ON_DESTROY, so suspend normally runs twice at
        // teardown.
        controller.suspend();

        controller.adEventDispatcher.removeListener(AdEventType.AD_PLAY, controller);
        controller.setupEventDispatcher.removeListener(SetupEventType.READY, controller);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        this.controller.suspend();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        this.controller.resume();
    }
}
