/*
 * Returns the average bitrate when it is positive; otherwise it returns the peak bitrate
 * unchanged.
 */
package com.longtailvideo.jwplayer.utils;

import com.google.android.exoplayer2.Format;

public final class BitrateUtils {
    public static int getBitrate(Format format) {
        return format.averageBitrate > 0 ? format.averageBitrate : format.peakBitrate;
    }
}
