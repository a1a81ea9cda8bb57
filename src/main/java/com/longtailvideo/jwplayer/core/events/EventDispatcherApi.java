/*
 * Declares the three operations of a typed dispatcher: fire an event for a type, and add or remove
 * a listener for a type.
 */
package com.longtailvideo.jwplayer.core.events;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.longtailvideo.jwplayer.core.events2.EventType2;

public interface EventDispatcherApi<T extends Enum<T> & EventType2> {
    void fire(T eventType, Event event);

    boolean addListener(T eventType, EventListener listener);

    boolean removeListener(T eventType, EventListener listener);
}
