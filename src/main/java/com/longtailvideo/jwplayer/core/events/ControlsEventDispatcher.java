/*
 * Dispatches control-related events: CONTROLS, DISPLAY_CLICK and CONTROLBAR_VISIBILITY each cast
 * the event to its own class and call the matching VideoPlayerEvents callback on every listener in
 * the supplied set. Other constants fall through to the default, and nothing is called.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events2.ControlsEventType;

import java.util.Set;

public final class ControlsEventDispatcher extends BaseEventDispatcher<ControlsEventType> {
    @Override
    public final void invokeListeners(Enum eventType, Set listeners, Event event) {
        switch ((ControlsEventType) eventType) {
            case CONTROLS:
                ControlsEvent ctrlevent = (ControlsEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnControlsListener) listener).onControls(ctrlevent);
                }
                return;
            // Display clicks are dispatched separately from CONTROLS, so a controls listener is
            // not called for clicks by this method.
            case DISPLAY_CLICK:
                DisplayClickEvent dcevent = (DisplayClickEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnDisplayClickListener) listener).onDisplayClick(dcevent);
                }
                return;
            case CONTROLBAR_VISIBILITY:
                ControlBarVisibilityEvent cbevent = (ControlBarVisibilityEvent) event;
                // The callback here is onControlBarVisibilityChanged, a name that does not follow
                // the constant the way the other cases do.
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnControlBarVisibilityListener) listener).onControlBarVisibilityChanged(cbevent);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Passes the handler to the base class and keeps no state.
     */
    public ControlsEventDispatcher(Handler handler) {
        super(handler);
    }
}
