/*
 * Dispatches audio track events: for AUDIO_TRACKS and AUDIO_TRACK_CHANGED it casts the event to
 * its class and calls the matching VideoPlayerEvents callback on each listener in the given set,
 * and it ignores any other constant.
 */
package com.longtailvideo.jwplayer.core.events;

import android.os.Handler;

import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events2.AudioTrackEventType;

import java.util.Set;

public final class AudioEventDispatcher extends BaseEventDispatcher<AudioTrackEventType> {
    @Override
    public final void invokeListeners(Enum eventType, Set listeners, Event event) {
        switch ((AudioTrackEventType) eventType) {
            case AUDIO_TRACKS:
                AudioTracksEvent tractracks = (AudioTracksEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnAudioTracksListener) listener).onAudioTracks(tractracks);
                }
                return;
            case AUDIO_TRACK_CHANGED:
                AudioTrackChangedEvent trackschanged = (AudioTrackChangedEvent) event;
                for (EventListener listener : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnAudioTrackChangedListener) listener).onAudioTrackChanged(trackschanged);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Only forwards the handler to the base dispatcher.
     */
    public AudioEventDispatcher(Handler handler) {
        super(handler);
    }
}
