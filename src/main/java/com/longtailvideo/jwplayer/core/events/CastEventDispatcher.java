/*
 * Dispatches casting events, casting each CAST event to CastEvent and calling onCast on each
 * listener in the given set; every other constant is ignored.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.longtailvideo.jwplayer.core.events2.CastEventType;

import java.util.Set;

public final class CastEventDispatcher extends BaseEventDispatcher<CastEventType> {
    @Override
    public final void invokeListeners(Enum eventType, Set listeners, Event event) {
        switch ((CastEventType) eventType) {
            case CAST:
                CastEvent aceventcast = (CastEvent) event;
                // Listeners must implement CastingEvents.OnCastListener, not a VideoPlayerEvents
                // interface, or the cast fails.
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((CastingEvents.OnCastListener) listener).onCast(aceventcast);
                }
                return;
            default:
                return;
        }
    }

    /**
     * The handler goes straight to the base class.
     */
    public CastEventDispatcher(Handler handler) {
        super(handler);
    }
}
