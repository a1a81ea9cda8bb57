/*
 * Maps a media URL or a type name to a MediaType, with HLS names handled specially and other names
 * matched against the enum constants.
 */
package com.longtailvideo.jwplayer.utils;

import com.jwplayer.pub.api.media.playlists.MediaType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaTypeResolver {
    public static MediaType fromUrl(String mediaUrl) {
        // The greedy prefix stops at the first ? or #, so the group is the text after the last dot
        // before it: "video.m3u8?t=1" gives m3u8, and a URL without a file extension may yield its
        // host suffix, such as com.
        String pattern = "^[^?#]+\\.([a-zA-Z0-9_]+).*$";
        Pattern compile = Pattern.compile(pattern);
        Matcher matcher = compile.matcher(mediaUrl);
        if (!matcher.find()) {
            return null;
        }
        String mediaTypeName = matcher.group(1).toUpperCase();
        return fromName(mediaTypeName);
    }

    public static MediaType fromName(String mediaTypeName) {
        // HLS is matched by its playlist extension or MIME type before the name scan; any name
        // left unmatched returns null.
        if ("m3u8".equalsIgnoreCase(mediaTypeName) ||
                "application/x-mpegurl".equalsIgnoreCase(mediaTypeName)) {
            return MediaType.HLS;
        }
        for (MediaType mediaType : MediaType.values()) {
            if (mediaType.name().equalsIgnoreCase(mediaTypeName)) {
                return mediaType;
            }
        }
        return null;
    }
}
