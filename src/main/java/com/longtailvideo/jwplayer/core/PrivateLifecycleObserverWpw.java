/*
 * Forwards changes of the given Lifecycle to a LifecycleHelper: resume goes to handleResume, both
 * pause and stop go to handlePause, and destroy goes to handleDestroy.
 */
package com.longtailvideo.jwplayer.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * This class receives lifecycle events and notifies the host listener
 */
public class PrivateLifecycleObserverWpw implements LifecycleObserver {
    private LifecycleHelper host;

    public PrivateLifecycleObserverWpw(Lifecycle lifecycle, LifecycleHelper host) {
        this.host = host;
        // Registering in the constructor means events start arriving as soon as the object exists;
        // a pause followed by a stop calls handlePause twice.
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        host.handleResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void handleLifecycleStop() {
        host.handlePause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        host.handlePause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        host.handleDestroy();
    }

}
