/*
 * Builds the SDK version string by appending build metadata to a fixed release number.
 */
package com.longtailvideo.jwplayer.utils;

public final class VersionInfo {
    public static String getVersion() {
        return "4.1.0+" + com.longtailvideo.jwplayer.BuildInfo.BUILD_METADATA;
    }
}
