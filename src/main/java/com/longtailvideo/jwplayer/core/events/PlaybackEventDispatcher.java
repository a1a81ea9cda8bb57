/*
 * Sits on FilteredEventDispatcher and covers playback-state events. The Enum-typed notifyListeners
 * hook narrows to PlaybackEventType, and the typed overload picks the case, casts the event to
 * that case's class and calls the matching callback on every listener in the set. The constructor
 * gives the superclass the handler, the playlist and ad dispatchers, and an array holding ERROR
 * and WARNING.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.WarningEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events2.PlaybackEventType;

import java.util.Iterator;
import java.util.Set;

public final class PlaybackEventDispatcher extends FilteredEventDispatcher<PlaybackEventType> {

  public PlaybackEventDispatcher(
      Handler handler, PlaylistEventDispatcher playlistDispatcher, AdEventDispatcher adDispatcher) {
    // ERROR and WARNING are the only types in this array. The meta and seek dispatchers pass empty
    // arrays here.
    super(
        handler,
        playlistDispatcher,
        adDispatcher,
        new PlaybackEventType[] {PlaybackEventType.ERROR, PlaybackEventType.WARNING});
  }

  /**
   * Has nine cases, one per callback. The event is cast before the loop, so a mismatched event
   * throws ClassCastException before any listener runs. A mismatched listener instead throws
   * partway through the loop.
   */
  protected void notifyListeners(PlaybackEventType type, Set<EventListener> listeners, Event event) {
    switch (type) {
      case PLAY:
        // For example, a PLAY call with two listeners casts the event once to PlayEvent. It then
        // calls onPlay on each listener in the set's iteration order, which for a
        // CopyOnWriteArraySet is insertion order.
        PlayEvent playEvent = (PlayEvent) event;
        Iterator playIterator = listeners.iterator();

        while (playIterator.hasNext()) {
          EventListener el = (EventListener) playIterator.next();
          VideoPlayerEvents.OnPlayListener listener = (VideoPlayerEvents.OnPlayListener) el;
          listener.onPlay(playEvent);
        }

        // Every case but the last returns, so it never falls into the next case's cast.
        return;
      case PAUSE:
        PauseEvent pauseEvent = (PauseEvent) event;
        Iterator pauseIterator = listeners.iterator();

        while (pauseIterator.hasNext()) {
          EventListener el = (EventListener) pauseIterator.next();
          VideoPlayerEvents.OnPauseListener listener = (VideoPlayerEvents.OnPauseListener) el;
          listener.onPause(pauseEvent);
        }

        return;
      case BUFFER:
        BufferEvent bufferEvent = (BufferEvent) event;
        Iterator bufferIterator = listeners.iterator();

        while (bufferIterator.hasNext()) {
          EventListener el = (EventListener) bufferIterator.next();
          VideoPlayerEvents.OnBufferListener listener = (VideoPlayerEvents.OnBufferListener) el;
          listener.onBuffer(bufferEvent);
        }

        return;
      case IDLE:
        IdleEvent idleEvent = (IdleEvent) event;
        Iterator idleIterator = listeners.iterator();

        while (idleIterator.hasNext()) {
          EventListener el = (EventListener) idleIterator.next();
          VideoPlayerEvents.OnIdleListener listener = (VideoPlayerEvents.OnIdleListener) el;
          listener.onIdle(idleEvent);
        }

        return;
      case COMPLETE:
        CompleteEvent completeEvent = (CompleteEvent) event;
        Iterator completeIterator = listeners.iterator();

        while (completeIterator.hasNext()) {
          EventListener el = (EventListener) completeIterator.next();
          VideoPlayerEvents.OnCompleteListener listener = (VideoPlayerEvents.OnCompleteListener) el;
          listener.onComplete(completeEvent);
        }

        return;
      case FIRST_FRAME:
        FirstFrameEvent firstFrameEvent = (FirstFrameEvent) event;
        Iterator firstFrameIterator = listeners.iterator();

        while (firstFrameIterator.hasNext()) {
          EventListener el = (EventListener) firstFrameIterator.next();
          VideoPlayerEvents.OnFirstFrameListener listener =
              (VideoPlayerEvents.OnFirstFrameListener) el;
          listener.onFirstFrame(firstFrameEvent);
        }

        return;
      // ERROR and WARNING, the types named in the constructor's array, are delivered here the same
      // way as the rest.
      case ERROR:
        ErrorEvent errorEvent = (ErrorEvent) event;
        Iterator errorIterator = listeners.iterator();

        while (errorIterator.hasNext()) {
          EventListener el = (EventListener) errorIterator.next();
          VideoPlayerEvents.OnErrorListener listener = (VideoPlayerEvents.OnErrorListener) el;
          listener.onError(errorEvent);
        }

        return;
      case WARNING:
        WarningEvent warningEvent = (WarningEvent) event;
        Iterator warningIterator = listeners.iterator();

        while (warningIterator.hasNext()) {
          EventListener el = (EventListener) warningIterator.next();
          VideoPlayerEvents.OnWarningListener listener = (VideoPlayerEvents.OnWarningListener) el;
          listener.onWarning(warningEvent);
        }

        return;
      // The last case falls into the empty default, and types without a case notify no one.
      case PLAYBACK_RATE_CHANGED:
        PlaybackRateChangedEvent playbackRateChangedEvent = (PlaybackRateChangedEvent) event;
        Iterator playbackRateIterator = listeners.iterator();

        while (playbackRateIterator.hasNext()) {
          EventListener el = (EventListener) playbackRateIterator.next();
          VideoPlayerEvents.OnPlaybackRateChangedListener listener =
              (VideoPlayerEvents.OnPlaybackRateChangedListener) el;
          listener.onPlaybackRateChanged(playbackRateChangedEvent);
        }
      default:
    }
  }

  @Override
  public final void notifyListeners(Enum type, Set listeners, Event event) {
    // Narrows the superclass's raw arguments. The Set stays unchecked, so the typed overload casts
    // its members one by one.
    this.notifyListeners((PlaybackEventType) type, listeners, event);
  }
}
