package com.longtailvideo.jwplayer.listeners;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Timeline;

/**
 * Receives timeline refreshes. Implementers must handle a null manifest.
 */
public interface TimelineListener {
    /**
     * Called when the timeline and/or manifest has been refreshed.
     *
     * @param timeline The latest timeline.
     * @param manifest The latest manifest. May be null.
     */
    void onTimelineChanged(Timeline timeline, @Nullable Object manifest);
}
