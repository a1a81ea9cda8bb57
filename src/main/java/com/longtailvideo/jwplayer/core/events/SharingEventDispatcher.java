/*
 * Sends sharing OPEN, CLOSE and CLICK events from the base dispatcher's posted task to listeners.
 * The event is cast to SharingOpenEvent, SharingCloseEvent or SharingClickEvent, and
 * onSharingOpen, onSharingClose or onSharingClick is called on every listener in the type's set.
 * The public Enum-typed override narrows to SharingEventType and forwards.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.SharingClickEvent;
import com.jwplayer.pub.api.events.SharingCloseEvent;
import com.jwplayer.pub.api.events.SharingOpenEvent;
import com.jwplayer.pub.api.events.listeners.SharingPluginEvents;
import com.longtailvideo.jwplayer.core.events2.SharingEventType;

import java.util.Iterator;
import java.util.Set;

public final class SharingEventDispatcher extends BaseEventDispatcher<SharingEventType> {

  public SharingEventDispatcher(Handler handler) {
    super(handler);
  }

  /**
   * A callback that throws stops the loop, so listeners after it in the set miss that event. The
   * exception surfaces on the handler's thread, not in fire's caller.
   */
  void invokeListeners(SharingEventType type, Set<EventListener> listeners, Event event) {
    switch (type) {
      case OPEN:
        SharingOpenEvent sharingOpenEvent = (SharingOpenEvent) event;
        Iterator openIterator = listeners.iterator();

        while (openIterator.hasNext()) {
          EventListener el = (EventListener) openIterator.next();
          SharingPluginEvents.OnSharingOpenListener listener =
              (SharingPluginEvents.OnSharingOpenListener) el;
          listener.onSharingOpen(sharingOpenEvent);
        }

        // Returns so OPEN doesn't run into CLOSE's cast.
        return;
      case CLOSE:
        SharingCloseEvent sharingCloseEvent = (SharingCloseEvent) event;
        Iterator closeIterator = listeners.iterator();

        while (closeIterator.hasNext()) {
          EventListener el = (EventListener) closeIterator.next();
          SharingPluginEvents.OnSharingCloseListener listener =
              (SharingPluginEvents.OnSharingCloseListener) el;
          listener.onSharingClose(sharingCloseEvent);
        }

        // Returns so CLOSE doesn't run into CLICK's cast.
        return;
      case CLICK:
        SharingClickEvent sharingClickEvent = (SharingClickEvent) event;
        Iterator clickIterator = listeners.iterator();

        while (clickIterator.hasNext()) {
          EventListener el = (EventListener) clickIterator.next();
          SharingPluginEvents.OnSharingClickListener listener =
              (SharingPluginEvents.OnSharingClickListener) el;
          listener.onSharingClick(sharingClickEvent);
        }
      // CLICK, the last case, falls into this empty default.
      default:
    }
  }

  @Override
  public final void invokeListeners(Enum type, Set listeners, Event event) {
    this.invokeListeners((SharingEventType) type, listeners, event);
  }
}
