/*
 * Dispatches buffer change events by casting each one to BufferChangeEvent and calling
 * onBufferChange on every listener in the supplied set; other constants are ignored.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events2.BufferEventType;

import java.util.Set;

public final class BufferEventDispatcher extends BaseEventDispatcher<BufferEventType> {
    @Override
    public final void invokeListeners(Enum eventType, Set listeners, Event event) {
        switch ((BufferEventType) eventType) {
            case BUFFER_CHANGE:
                // The cast happens before the loop, so a wrong event class throws even with no
                // listeners, and a listener that does not implement OnBufferChangeListener throws
                // inside the loop.
                BufferChangeEvent bcevent = (BufferChangeEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnBufferChangeListener) listener).onBufferChange(bcevent);
                }
                return;
            default:
                return;
        }
    }

    public BufferEventDispatcher(Handler handler) {
        super(handler);
    }
}
