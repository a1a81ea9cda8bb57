package com.longtailvideo.jwplayer.media.mime;

import android.net.Uri;

import java.util.Locale;

/**
 * Utility to help work with MimeTypes
 */
public final class MimeTypeUtil {

    /**
     * User configured media type to stream type.
     */
    public static int toStreamType(String mediaType) {
        // Matching ignores case, so "MPD" maps like "mpd". A null mediaType throws, and any
        // unlisted value, such as "mp4", gives 3.
        switch (mediaType.toLowerCase()) {
            case "mpd":
            case "application/dash+xml":
                return 1;
            case "hls":
            case "application/x-mpegurl":
                return 2;
            case "ism":
                return 0;
            default:
                return 3;
        }
    }

    /**
     * Derives the MIME type from the last path segment of the given uri.
     *
     * @return the type of the content, or "UNKNOWN".
     */
    public static String getMimeType(Uri uri) {
        // Only the last path segment is checked, so query parameters never affect the result.
        String path = uri.getLastPathSegment();

        // A uri with no path segments, such as a bare host, gives null here.
        if (path == null)
            return "UNKNOWN";

        // The checks run in this order and match substrings, so the first hit wins:
        // "clip.mp4.m3u8" gives HLS because m3u8 is tested before mp4.
        if (path.toLowerCase(Locale.US).contains("mpd")) {
            return "application/dash+xml";
        } else if (path.toLowerCase(Locale.US).contains("m3u8")) {
            return "application/x-mpegurl";
        } else if (path.toLowerCase(Locale.US).contains("ism")) {
            return "application/vnd.ms-sstr+xml";
        } else if (path.toLowerCase(Locale.US).contains("webm")) {
            return "video/webm";
        } else if (path.toLowerCase(Locale.US).contains("mp4")) {
            return "video/mp4";
        } else if (path.toLowerCase(Locale.US).contains("m4a")) {
            return "audio/m4a";
        } else if (path.toLowerCase(Locale.US).contains("mpa")) {
            return "audio/mpeg";
        } else if (path.toLowerCase(Locale.US).contains("mp3")) {
            return "audio/mp3";
        } else {
            return "UNKNOWN";
        }
    }

}
