package com.longtailvideo.jwplayer.listeners;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Listener for player metadata changes
 */
public interface MetadataListener {
    /**
     * Video metadata updated
     * @param metadata associated with video
     * @see Metadata
     */
    void onMetadata(Metadata metadata);
}
