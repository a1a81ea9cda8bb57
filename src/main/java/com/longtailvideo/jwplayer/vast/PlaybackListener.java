/*
 * Receives the overlay's button and tap actions: fullscreen, play, pause, skip and ad clicks.
 */
package com.longtailvideo.jwplayer.vast;

public interface PlaybackListener {
    void onFullscreenClicked();

    void onPlayClicked();

    void onPauseClicked();

    void onSkipClicked();

    void onAdClicked();
}
