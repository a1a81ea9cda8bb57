/*
 * Dispatches quality-related events from the base dispatcher's posted task. LEVELS, LEVELS_CHANGED
 * and VISUAL_QUALITY each cast the event to its own class and call the matching callback on every
 * listener in the set. The public Enum-typed override narrows its arguments to QualityEventType
 * and forwards them here.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events2.QualityEventType;

import java.util.Iterator;
import java.util.Set;

public final class LevelsEventDispatcher extends BaseEventDispatcher<QualityEventType> {

  public LevelsEventDispatcher(Handler handler) {
    super(handler);
  }

  /**
   * The set holds only listeners stored under this one type's ordinal, so each case casts every
   * member to that type's interface.
   */
  void invokeListeners(QualityEventType type, Set<EventListener> listeners, Event event) {
    switch (type) {
      case LEVELS:
        LevelsEvent levelsEvent = (LevelsEvent) event;
        Iterator levelsIterator = listeners.iterator();

        while (levelsIterator.hasNext()) {
          EventListener el = (EventListener) levelsIterator.next();
          VideoPlayerEvents.OnLevelsListener listener = (VideoPlayerEvents.OnLevelsListener) el;
          listener.onLevels(levelsEvent);
        }

        // Returns rather than falling into the next case, which would recast the same event to
        // LevelsChangedEvent.
        return;
      case LEVELS_CHANGED:
        LevelsChangedEvent levelsChangedEvent = (LevelsChangedEvent) event;
        Iterator levelsChangedIterator = listeners.iterator();

        while (levelsChangedIterator.hasNext()) {
          EventListener el = (EventListener) levelsChangedIterator.next();
          VideoPlayerEvents.OnLevelsChangedListener listener =
              (VideoPlayerEvents.OnLevelsChangedListener) el;
          listener.onLevelsChanged(levelsChangedEvent);
        }

        // Same reason: without it a LevelsChangedEvent would be cast to VisualQualityEvent.
        return;
      case VISUAL_QUALITY:
        VisualQualityEvent visualQualityEvent = (VisualQualityEvent) event;
        Iterator visualQualityIterator = listeners.iterator();

        while (visualQualityIterator.hasNext()) {
          EventListener el = (EventListener) visualQualityIterator.next();
          VideoPlayerEvents.OnVisualQualityListener listener =
              (VideoPlayerEvents.OnVisualQualityListener) el;
          listener.onVisualQuality(visualQualityEvent);
        }
      // VISUAL_QUALITY is the last case and falls into this empty default, so it needs no return.
      default:
    }
  }

  @Override
  public final void invokeListeners(Enum type, Set listeners, Event event) {
    this.invokeListeners((QualityEventType) type, listeners, event);
  }
}
