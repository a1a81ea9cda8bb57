/*
 * Base for dispatchers that suppress events during IMA DAI ad breaks. It subscribes to playlist
 * item and ad break events from the other dispatchers to maintain one flag. While that flag is
 * set, invokeListeners passes only the types listed at construction on to the subclass's
 * notifyListeners; at all other times every type passes.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.longtailvideo.jwplayer.core.events2.AdEventType;
import com.longtailvideo.jwplayer.core.events2.EventType2;
import com.longtailvideo.jwplayer.core.events2.PlaylistEventType;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public abstract class FilteredEventDispatcher<T extends Enum<T> & EventType2> extends BaseEventDispatcher<T> implements VideoPlayerEvents.OnPlaylistItemListener, AdvertisingEvents.OnAdBreakStartListener, AdvertisingEvents.OnAdBreakEndListener {
    /**
     * True only between an ad break start whose client is IMA_DAI and the next break end or
     * playlist item.
     */
    private boolean inDaiAdBreak;
    private List<T> allowedTypes;

    public FilteredEventDispatcher(Handler handler, PlaylistEventDispatcher playlistEventDispatcher, AdEventDispatcher adEventDispatcher, T[] eventList) {
        super(handler);
        // Arrays.asList gives a fixed-size list backed by the passed array, so later writes to
        // that array change which types are allowed.
        allowedTypes = Arrays.asList(eventList);
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        adEventDispatcher.addListener(AdEventType.AD_BREAK_START, this);
        adEventDispatcher.addListener(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public final void invokeListeners(Enum eventType, Set listeners, Event event) {
        // During an IMA DAI ad break only the allowed event types are passed on
        boolean isAllowedType = allowedTypes.contains(eventType);
        if (inDaiAdBreak && !isAllowedType) {
            return;
        }
        notifyListeners(eventType, listeners, event);
    }

    /**
     * Subclasses do the actual type switch and callback calls here.
     */
    public abstract void notifyListeners(Enum eventType, Set listeners, Event event);


    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        inDaiAdBreak = false;
    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent event) {
        // A break from any other client sets the flag to false; for example, a non-DAI break
        // starting inside a DAI break lifts the filter.
        inDaiAdBreak = event.getClient() == AdClient.IMA_DAI;
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent event) {
        inDaiAdBreak = false;
    }
}
