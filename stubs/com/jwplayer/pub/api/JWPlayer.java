// Stand-in for JW Player's public API (com.jwplayer.pub), which no registry serves: the player interface
// with the members LiveFeedPlayerFragment, LiveFeedSummaryPart and util/jwplayer call. The implementation
// (JWPlayerView's player) keeps the player's state and fires the events; it plays and draws nothing.
package com.jwplayer.pub.api;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.EventType;

public interface JWPlayer {

    /** Loads the playlist of {@code config}; fires READY, or ERROR when it has nothing to play. */
    void setup(PlayerConfig config);

    /** The configuration of the last setup; null before the first. */
    PlayerConfig getConfig();

    /** Starts or resumes playback; fires PLAY. */
    void play();

    /** Pauses playback; fires PAUSE. */
    void pause();

    /** Stops playback; fires IDLE. */
    void stop();

    PlayerState getState();

    boolean getFullscreen();

    /** Enters or leaves fullscreen; fires FULLSCREEN when it changes. */
    void setFullscreen(boolean fullscreen, boolean allowRotation);

    boolean getMute();

    void setMute(boolean mute);

    boolean getControls();

    void setControls(boolean controls);

    void allowBackgroundAudio(boolean allowBackgroundAudio);

    /**
     * Adds {@code listener} for the events of {@code type}.
     *
     * @throws IllegalArgumentException when the listener does not implement the listener interface of the type
     */
    void addListener(EventType type, EventListener listener);

    void removeListener(EventType type, EventListener listener);
}
