/*
 * Registers itself with the given Android lifecycle and, when that lifecycle reaches ON_DESTROY,
 * calls onDestroy on each callback registered for the destroy event. Registrations for any other
 * event are dropped.
 */
package com.longtailvideo.jwplayer.utils.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

public class LifecycleEventDispatcher implements LifecycleObserver {

    private List<LifecycleCallback> observers;

    public LifecycleEventDispatcher(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        observers = new ArrayList<>();
    }

    public final void registerCallback(int lifecycleEvent, LifecycleAction callback) {
        // Only callbacks for the destroy event are kept
        if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            // The callback must be a LifecycleCallback, or this cast throws ClassCastException.
            observers.add((LifecycleCallback) callback);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        for (LifecycleCallback observer : observers) {
            observer.onDestroy();
        }
    }
}
