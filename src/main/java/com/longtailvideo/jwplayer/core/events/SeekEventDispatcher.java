/*
 * Handles SEEK, SEEKED and TIME on top of FilteredEventDispatcher, which receives the playlist and
 * ad dispatchers. The Enum-typed notifyListeners hook narrows to SeekEventType. The typed overload
 * casts the event and each listener, then calls onSeek, onSeeked or onTime.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events2.SeekEventType;

import java.util.Iterator;
import java.util.Set;

public final class SeekEventDispatcher extends FilteredEventDispatcher<SeekEventType> {

  public SeekEventDispatcher(
      Handler handler, PlaylistEventDispatcher playlistDispatcher, AdEventDispatcher adDispatcher) {
    // An empty SeekEventType array goes to the superclass, as in the meta dispatcher.
    super(handler, playlistDispatcher, adDispatcher, new SeekEventType[0]);
  }

  /**
   * A TIME event with three listeners makes three onTime calls with the same TimeEvent object,
   * since the event is cast once before the loop.
   */
  protected void notifyListeners(SeekEventType type, Set<EventListener> listeners, Event event) {
    switch (type) {
      case SEEK:
        SeekEvent seekEvent = (SeekEvent) event;
        Iterator seekIterator = listeners.iterator();

        while (seekIterator.hasNext()) {
          EventListener el = (EventListener) seekIterator.next();
          VideoPlayerEvents.OnSeekListener listener = (VideoPlayerEvents.OnSeekListener) el;
          listener.onSeek(seekEvent);
        }

        // Returns so SEEK doesn't fall into SEEKED's cast.
        return;
      case SEEKED:
        SeekedEvent seekedEvent = (SeekedEvent) event;
        Iterator seekedIterator = listeners.iterator();

        while (seekedIterator.hasNext()) {
          EventListener el = (EventListener) seekedIterator.next();
          VideoPlayerEvents.OnSeekedListener listener = (VideoPlayerEvents.OnSeekedListener) el;
          listener.onSeeked(seekedEvent);
        }

        // Returns so SEEKED doesn't fall into TIME's cast.
        return;
      case TIME:
        TimeEvent timeEvent = (TimeEvent) event;
        Iterator timeIterator = listeners.iterator();

        while (timeIterator.hasNext()) {
          EventListener el = (EventListener) timeIterator.next();
          VideoPlayerEvents.OnTimeListener listener = (VideoPlayerEvents.OnTimeListener) el;
          listener.onTime(timeEvent);
        }
      // TIME, the last case, falls into this empty default.
      default:
    }
  }

  @Override
  public final void notifyListeners(Enum type, Set listeners, Event event) {
    this.notifyListeners((SeekEventType) type, listeners, event);
  }
}
