/*
 * Dispatches caption events: after casting the event to its class, a list event goes to
 * onCaptionsList and a change event goes to onCaptionsChanged on every listener in the given set;
 * unknown constants do nothing.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events2.CaptionsEventType;

import java.util.Set;

public final class CaptionsEventDispatcher extends BaseEventDispatcher<CaptionsEventType> {
    @Override
    public final void invokeListeners(Enum eventType, Set listeners, Event event) {
        // The raw Enum is cast to CaptionsEventType first, so a constant of another enum throws
        // before any listener runs.
        switch ((CaptionsEventType) eventType) {
            case CAPTIONS_LIST:
                CaptionsListEvent captionslist = (CaptionsListEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnCaptionsListListener) listener).onCaptionsList(captionslist);
                }
                return;
            // Change and list events go to separate listener interfaces, so a listener for one
            // type is not called for the other.
            case CAPTIONS_CHANGED:
                CaptionsChangedEvent captionschanged = (CaptionsChangedEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnCaptionsChangedListener) listener).onCaptionsChanged(captionschanged);
                }
                return;
            default:
                return;
        }
    }

    /**
     * The handler is handed to the base class unchanged.
     */
    public CaptionsEventDispatcher(Handler handler) {
        super(handler);
    }
}
