/*
 * Relays related-content OPEN, CLOSE and PLAY events from the base dispatcher's posted task. Each
 * event is cast to its own class, and onRelatedOpen, onRelatedClose or onRelatedPlay is called on
 * every listener in that type's set. The public Enum-typed override narrows to RelatedEventType
 * and forwards.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.RelatedCloseEvent;
import com.jwplayer.pub.api.events.RelatedOpenEvent;
import com.jwplayer.pub.api.events.RelatedPlayEvent;
import com.jwplayer.pub.api.events.listeners.RelatedPluginEvents;
import com.longtailvideo.jwplayer.core.events2.RelatedEventType;

import java.util.Iterator;
import java.util.Set;

public final class RelatedEventDispatcher extends BaseEventDispatcher<RelatedEventType> {

  public RelatedEventDispatcher(Handler handler) {
    super(handler);
  }

  /**
   * Each loop sees the set as it was when its iterator was made. A listener added by a callback
   * during the loop is therefore not called in that pass.
   */
  void invokeListeners(RelatedEventType type, Set<EventListener> listeners, Event event) {
    switch (type) {
      case OPEN:
        RelatedOpenEvent relatedOpenEvent = (RelatedOpenEvent) event;
        Iterator openIterator = listeners.iterator();

        while (openIterator.hasNext()) {
          EventListener el = (EventListener) openIterator.next();
          RelatedPluginEvents.OnRelatedOpenListener listener =
              (RelatedPluginEvents.OnRelatedOpenListener) el;
          listener.onRelatedOpen(relatedOpenEvent);
        }

        // Returns so OPEN doesn't run into CLOSE's cast.
        return;
      case CLOSE:
        RelatedCloseEvent relatedCloseEvent = (RelatedCloseEvent) event;
        Iterator closeIterator = listeners.iterator();

        while (closeIterator.hasNext()) {
          EventListener el = (EventListener) closeIterator.next();
          RelatedPluginEvents.OnRelatedCloseListener listener =
              (RelatedPluginEvents.OnRelatedCloseListener) el;
          listener.onRelatedClose(relatedCloseEvent);
        }

        // Returns so CLOSE doesn't run into PLAY's cast.
        return;
      case PLAY:
        RelatedPlayEvent relatedPlayEvent = (RelatedPlayEvent) event;
        Iterator playIterator = listeners.iterator();

        while (playIterator.hasNext()) {
          EventListener el = (EventListener) playIterator.next();
          RelatedPluginEvents.OnRelatedPlayListener listener =
              (RelatedPluginEvents.OnRelatedPlayListener) el;
          listener.onRelatedPlay(relatedPlayEvent);
        }
      // PLAY, the last case, falls into this empty default.
      default:
    }
  }

  @Override
  public final void invokeListeners(Enum type, Set listeners, Event event) {
    this.invokeListeners((RelatedEventType) type, listeners, event);
  }
}
