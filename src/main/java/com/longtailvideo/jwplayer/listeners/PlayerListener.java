package com.longtailvideo.jwplayer.listeners;

/**
 * Callbacks for player state, errors, completion and video size changes. playbackState arrives as
 * a plain int.
 */
public interface PlayerListener {
    /**
     * Called when the player's state changes.
     *
     * @param playWhenReady Whether playback will proceed when ready.
     * @param playbackState The new playback state.
     */
    void onStateChanged(boolean playWhenReady, int playbackState);

    /**
     * Called when an error occurs.
     *
     * @param error The error.
     */
    void onError(Exception error);

    /**
     * Called on completion. It carries no arguments, so any end position must be read elsewhere.
     */
    void onCompleted();

    /**
     * Called when a video frame size changed.
     *
     * @param width The video frame width in pixels.
     * @param height The video frame height in pixels.
     * @param unappliedRotationDegrees The clockwise rotation in degrees that the application
     *     should apply for the video to be rendered in the correct orientation.
     * @param pixelWidthHeightRatio The ratio of width over height for each pixel.
     */
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
            float pixelWidthHeightRatio);
}
