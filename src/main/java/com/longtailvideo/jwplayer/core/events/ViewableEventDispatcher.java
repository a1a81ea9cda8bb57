/*
 * Passes on VIEWABLE events from the base dispatcher's posted task only when they fit the
 * viewability last given to setViewability through the ViewabilityListener interface. Both the
 * gate and the listener calls run on the handler's thread. The value that counts is therefore the
 * one stored when the task runs, not when fire was called.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events2.ViewableEventType;
import com.longtailvideo.jwplayer.player.PlayerHost.ViewabilityListener;

import java.util.Iterator;
import java.util.Set;

public final class ViewableEventDispatcher extends BaseEventDispatcher<ViewableEventType> implements
    ViewabilityListener {

  /**
   * Null until setViewability is first called, and while it is null no VIEWABLE event is
   * delivered. For example, after setViewability(true), an event reporting true reaches listeners
   * and one reporting false is dropped.
   */
  private Boolean viewability = null;

  public ViewableEventDispatcher(Handler handler) {
    super(handler);
  }

  @Override
  public final void setViewability(boolean viewability) {
    this.viewability = viewability;
  }

  void invokeListeners(ViewableEventType type, Set<EventListener> listeners, Event event) {
    switch(type) {
      case VIEWABLE:
        ViewableEvent viewableEvent = (ViewableEvent)event;
        // only events matching the last reported viewability are delivered
        if (this.viewability != null
            && viewableEvent.getViewability() == this.viewability.booleanValue()) {
          Iterator viewableIterator = listeners.iterator();

          while(viewableIterator.hasNext()) {
            EventListener el = (EventListener)viewableIterator.next();
            VideoPlayerEvents.OnViewableListener listener =
                (VideoPlayerEvents.OnViewableListener)el;
            listener.onViewable(viewableEvent);
          }
        }
      // Other types reach this empty default and are not delivered.
      default:
    }
  }

  @Override
  public final void invokeListeners(Enum type, Set listeners, Event event) {
    this.invokeListeners((ViewableEventType)type, listeners, event);
  }
}
