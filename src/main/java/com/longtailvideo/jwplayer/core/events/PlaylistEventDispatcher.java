/*
 * Passes playlist events from the base dispatcher's posted task to their listeners. PLAYLIST,
 * PLAYLIST_ITEM and PLAYLIST_COMPLETE each cast the event to their own class and call onPlaylist,
 * onPlaylistItem or onPlaylistComplete on every listener. The public Enum-typed override narrows
 * to PlaylistEventType and forwards to the package-private typed overload.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events2.PlaylistEventType;

import java.util.Iterator;
import java.util.Set;

public final class PlaylistEventDispatcher extends BaseEventDispatcher<PlaylistEventType> {

  public PlaylistEventDispatcher(Handler handler) {
    super(handler);
  }

  /**
   * Runs on the handler's thread. The set is the one stored under this type's ordinal, captured
   * when fire posted the task.
   */
  void invokeListeners(PlaylistEventType type, Set<EventListener> listeners, Event event) {
    switch (type) {
      case PLAYLIST:
        PlaylistEvent playlistEvent = (PlaylistEvent) event;
        Iterator playlistIterator = listeners.iterator();

        while (playlistIterator.hasNext()) {
          EventListener el = (EventListener) playlistIterator.next();
          VideoPlayerEvents.OnPlaylistListener listener = (VideoPlayerEvents.OnPlaylistListener) el;
          listener.onPlaylist(playlistEvent);
        }

        // Returns so PLAYLIST doesn't fall into PLAYLIST_ITEM and recast a PlaylistEvent.
        return;
      case PLAYLIST_ITEM:
        PlaylistItemEvent playlistItemEvent = (PlaylistItemEvent) event;
        Iterator playlistItemIterator = listeners.iterator();

        while (playlistItemIterator.hasNext()) {
          EventListener el = (EventListener) playlistItemIterator.next();
          VideoPlayerEvents.OnPlaylistItemListener listener =
              (VideoPlayerEvents.OnPlaylistItemListener) el;
          listener.onPlaylistItem(playlistItemEvent);
        }

        // Same for PLAYLIST_ITEM, whose event would otherwise be cast to PlaylistCompleteEvent.
        return;
      case PLAYLIST_COMPLETE:
        PlaylistCompleteEvent playlistCompleteEvent = (PlaylistCompleteEvent) event;
        Iterator playlistCompleteIterator = listeners.iterator();

        while (playlistCompleteIterator.hasNext()) {
          EventListener el = (EventListener) playlistCompleteIterator.next();
          VideoPlayerEvents.OnPlaylistCompleteListener listener =
              (VideoPlayerEvents.OnPlaylistCompleteListener) el;
          listener.onPlaylistComplete(playlistCompleteEvent);
        }
      // PLAYLIST_COMPLETE falls into this empty default, ending the switch.
      default:
    }
  }

  @Override
  public final void invokeListeners(Enum type, Set listeners, Event event) {
    this.invokeListeners((PlaylistEventType) type, listeners, event);
  }
}
