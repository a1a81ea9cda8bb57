/*
 * Callback interface that receives new ExoPlayer PlaybackParameters when they change; the value
 * may be null.
 */
package com.longtailvideo.jwplayer.listeners;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.PlaybackParameters;

public interface PlaybackParametersListener {
    void onPlaybackParametersChanged(@Nullable PlaybackParameters playbackParameters);
}
