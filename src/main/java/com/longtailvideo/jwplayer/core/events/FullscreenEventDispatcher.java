/*
 * Hands FULLSCREEN events from the base dispatcher's posted task to each registered listener's
 * onFullscreen. The public Enum-typed override narrows its arguments and forwards them to the
 * typed overload.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events2.FullscreenEventType;

import java.util.Iterator;
import java.util.Set;

public final class FullscreenEventDispatcher extends BaseEventDispatcher<FullscreenEventType> {

  public FullscreenEventDispatcher(Handler handler) {
    super(handler);
  }

  /**
   * Other types reach the empty default and notify no one. A listener that isn't an
   * OnFullscreenListener throws ClassCastException mid-loop, and later listeners are then not
   * called.
   */
  void invokeListeners(FullscreenEventType type, Set<EventListener> listeners, Event event) {
    switch (type) {
      case FULLSCREEN:
        FullscreenEvent fullscreenEvent = (FullscreenEvent) event;
        Iterator fullscreenIterator = listeners.iterator();

        while (fullscreenIterator.hasNext()) {
          EventListener el = (EventListener) fullscreenIterator.next();
          VideoPlayerEvents.OnFullscreenListener listener =
              (VideoPlayerEvents.OnFullscreenListener) el;
          listener.onFullscreen(fullscreenEvent);
        }
      default:
    }
  }

  @Override
  public final void invokeListeners(Enum type, Set listeners, Event event) {
    this.invokeListeners((FullscreenEventType) type, listeners, event);
  }
}
