/*
 * Calls onMeta on each listener for META events. It is built on FilteredEventDispatcher, which
 * receives the playlist and ad dispatchers.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events2.MetaEventType;

import java.util.Iterator;
import java.util.Set;

public final class MetaEventDispatcher extends FilteredEventDispatcher<MetaEventType> {

  public MetaEventDispatcher(
      Handler handler, PlaylistEventDispatcher playlistDispatcher, AdEventDispatcher adDispatcher) {
    // Passes an empty MetaEventType array as the fourth constructor argument. The playback
    // dispatcher passes ERROR and WARNING in that position instead.
    super(handler, playlistDispatcher, adDispatcher, new MetaEventType[0]);
  }

  protected void notifyListeners(MetaEventType type, Set<EventListener> listeners, Event event) {
    switch(type) {
      case META:
        MetaEvent metaEvent = (MetaEvent)event;
        Iterator metaIterator = listeners.iterator();

        while(metaIterator.hasNext()) {
          EventListener el = (EventListener)metaIterator.next();
          VideoPlayerEvents.OnMetaListener listener = (VideoPlayerEvents.OnMetaListener)el;
          listener.onMeta(metaEvent);
        }
      default:
    }
  }

  @Override
  public final void notifyListeners(Enum type, Set listeners, Event event) {
    // Implements the superclass's Enum-typed notifyListeners hook and narrows the arguments to
    // MetaEventType before dispatching.
    this.notifyListeners((MetaEventType)type, listeners, event);
  }
}
