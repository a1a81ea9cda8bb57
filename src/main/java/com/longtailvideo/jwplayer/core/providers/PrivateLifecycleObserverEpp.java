/*
 * Ties a PlaybackController to an Android Lifecycle: a pause event marks the controller inactive,
 * and a destroy event tears it down.
 */
package com.longtailvideo.jwplayer.core.providers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class PrivateLifecycleObserverEpp implements LifecycleObserver {
    private PlaybackController controller;
    public PrivateLifecycleObserverEpp(Lifecycle lifecycle, PlaybackController playerProvider){
        super();
        controller = playerProvider;
        // Registering in the constructor means events arrive as soon as the object exists.
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause(){
        controller.active = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy(){
        controller.destroy();
    }
}
