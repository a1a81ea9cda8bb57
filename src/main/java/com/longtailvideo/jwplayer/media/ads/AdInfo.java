/*
 * Immutable holder for an ad's name, label and key. The constructor takes no description, so
 * description is always null.
 */
package com.longtailvideo.jwplayer.media.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdInfo {
    public final String name;
    public final String description;
    public final String label;
    public final String key;

    public AdInfo(@NonNull String name, @Nullable String label, @Nullable String key) {
        this.name = name;
        this.description = null;
        this.label = label;
        this.key = key;
    }
}
