/*
 * Carries setup events from the base dispatcher's posted task. SETUP goes to
 * SetupCompleteListener.onSetupComplete with a PlayerSetupEvent, READY goes to onReady and
 * SETUP_ERROR goes to onSetupError, each on every listener in that type's set. The public
 * Enum-typed override narrows to SetupEventType and forwards.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.internal.player.events.InternalPlayerEvents.SetupCompleteListener;
import com.jwplayer.internal.player.events.PlayerSetupEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events2.SetupEventType;

import java.util.Iterator;
import java.util.Set;

public final class SetupEventDispatcher extends BaseEventDispatcher<SetupEventType> {

  public SetupEventDispatcher(Handler handler) {
    super(handler);
  }

  /**
   * The listener interfaces differ by case: one comes from InternalPlayerEvents and two from
   * VideoPlayerEvents. The cast therefore requires listeners stored under SETUP to implement the
   * internal interface.
   */
  void invokeListeners(SetupEventType type, Set<EventListener> listeners, Event event) {
    switch (type) {
      case SETUP:
        {
          PlayerSetupEvent setupEvent = (PlayerSetupEvent) event;
          Iterator setupIterator = listeners.iterator();

          while (setupIterator.hasNext()) {
            EventListener el = (EventListener) setupIterator.next();
            SetupCompleteListener listener = (SetupCompleteListener) el;
            listener.onSetupComplete(setupEvent);
          }

          // Returns so SETUP doesn't fall into READY and recast its event.
          return;
        }
      case READY:
        {
          ReadyEvent readyEvent = (ReadyEvent) event;
          Iterator readyIterator = listeners.iterator();

          while (readyIterator.hasNext()) {
            EventListener el = (EventListener) readyIterator.next();
            VideoPlayerEvents.OnReadyListener listener = (VideoPlayerEvents.OnReadyListener) el;
            listener.onReady(readyEvent);
          }

          // Returns so READY doesn't fall into SETUP_ERROR's cast.
          return;
        }
      case SETUP_ERROR:
        {
          SetupErrorEvent setupErrorEvent = (SetupErrorEvent) event;
          Iterator setupErrorIterator = listeners.iterator();

          while (setupErrorIterator.hasNext()) {
            EventListener el = (EventListener) setupErrorIterator.next();
            VideoPlayerEvents.OnSetupErrorListener listener =
                (VideoPlayerEvents.OnSetupErrorListener) el;
            listener.onSetupError(setupErrorEvent);
          }
        }
      // SETUP_ERROR leaves its block and falls into this empty default.
      default:
    }
  }

  @Override
  public final void invokeListeners(Enum type, Set listeners, Event event) {
    this.invokeListeners((SetupEventType) type, listeners, event);
  }
}
