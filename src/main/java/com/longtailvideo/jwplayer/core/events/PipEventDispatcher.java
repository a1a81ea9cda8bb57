/*
 * Routes picture-in-picture OPEN and CLOSE events from the base dispatcher's posted task to
 * onPipOpen or onPipClose on each listener in that type's set. The public Enum-typed override
 * narrows to PipEventType and forwards to the typed overload.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.PipCloseEvent;
import com.jwplayer.pub.api.events.PipOpenEvent;
import com.jwplayer.pub.api.events.listeners.PipPluginEvents;
import com.longtailvideo.jwplayer.core.events2.PipEventType;

import java.util.Iterator;
import java.util.Set;

public final class PipEventDispatcher extends BaseEventDispatcher<PipEventType> {

  public PipEventDispatcher(Handler handler) {
    super(handler);
  }

  void invokeListeners(PipEventType type, Set<EventListener> listeners, Event event) {
    switch (type) {
      // Braces keep each case's locals scoped to that case alone.
      case OPEN:
        {
          PipOpenEvent pipOpenEvent = (PipOpenEvent) event;
          Iterator openIterator = listeners.iterator();

          while (openIterator.hasNext()) {
            EventListener el = (EventListener) openIterator.next();
            PipPluginEvents.OnPipOpenListener listener = (PipPluginEvents.OnPipOpenListener) el;
            listener.onPipOpen(pipOpenEvent);
          }

          // Returns so OPEN doesn't run into CLOSE and recast a PipOpenEvent as PipCloseEvent.
          return;
        }
      case CLOSE:
        {
          PipCloseEvent pipCloseEvent = (PipCloseEvent) event;
          Iterator closeIterator = listeners.iterator();

          while (closeIterator.hasNext()) {
            EventListener el = (EventListener) closeIterator.next();
            PipPluginEvents.OnPipCloseListener listener = (PipPluginEvents.OnPipCloseListener) el;
            listener.onPipClose(pipCloseEvent);
          }
        }
      // CLOSE ends by falling into this empty default, and types with no case notify nobody.
      default:
    }
  }

  @Override
  public final void invokeListeners(Enum type, Set listeners, Event event) {
    this.invokeListeners((PipEventType) type, listeners, event);
  }
}
