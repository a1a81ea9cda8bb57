package com.longtailvideo.jwplayer.listeners;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Listener for CC cue(s) changes
 */
public interface CueListener {
    /**
     * CC cue (display text) updated event
     * @param cues text and associated metadata
     */
    void onCues(@NonNull List<Cue> cues);
}
