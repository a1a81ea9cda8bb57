package com.longtailvideo.jwplayer.core.events2;

import com.jwplayer.pub.api.events.EventListener;

/**
 * Interface implemented by the event type enums.
 * */
public interface EventType2 {

    /**
     * Get event name
     *
     * @return name of the event
     * */
    String getEventName();

    /**
     * Get listener class associated with this event
     *
     * @return listener interface class
     * */
    Class<? extends EventListener> getListenerClass();
}
