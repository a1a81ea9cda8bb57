/*
 * Casts SEEK_RANGE events from the base dispatcher's posted task to SeekRangeEvent and calls
 * onSeekRange on each SeekRangeListener. The public Enum-typed override narrows to
 * SeekRangeEventType and forwards.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.internal.player.events.InternalPlayerEvents.SeekRangeListener;
import com.jwplayer.internal.player.events.SeekRangeEvent;
import com.jwplayer.internal.player.events.SeekRangeEventType;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;

import java.util.Iterator;
import java.util.Set;

public final class SeekRangeEventDispatcher extends BaseEventDispatcher<SeekRangeEventType> {

  public SeekRangeEventDispatcher(Handler handler) {
    super(handler);
  }

  /**
   * The only case falls into the empty default, so any other constant notifies no one.
   */
  void invokeListeners(SeekRangeEventType type, Set<EventListener> listeners, Event event) {
    switch(type) {
      case SEEK_RANGE:
        SeekRangeEvent seekRangeEvent = (SeekRangeEvent)event;
        Iterator seekRangeIterator = listeners.iterator();

        while(seekRangeIterator.hasNext()) {
          EventListener el = (EventListener)seekRangeIterator.next();
          SeekRangeListener listener = (SeekRangeListener)el;
          listener.onSeekRange(seekRangeEvent);
        }
      default:
    }
  }

  @Override
  public final void invokeListeners(Enum type, Set listeners, Event event) {
    // fire's type parameter here is SeekRangeEventType, so the enum passed back by the base class
    // is of that type.
    this.invokeListeners((SeekRangeEventType)type, listeners, event);
  }
}
