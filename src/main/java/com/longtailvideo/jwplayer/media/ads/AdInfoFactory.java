/*
 * Builds an AdInfo from a tag, with a fixed label and key.
 */
package com.longtailvideo.jwplayer.media.ads;

public final class AdInfoFactory {
    public static AdInfo create(String tag) {
        return new AdInfo(tag, "Advertisement", "ads");
    }
}
