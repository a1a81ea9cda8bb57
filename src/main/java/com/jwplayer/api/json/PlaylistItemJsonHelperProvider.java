/*
 * Builds a new PlaylistItemJsonHelper with fresh instances of its five helpers on each call.
 */
package com.jwplayer.api.json;

public class PlaylistItemJsonHelperProvider {
    public static PlaylistItemJsonHelper providePlaylistItemJsonHelperInstance() {
        return new PlaylistItemJsonHelper(new ImaDaiSettingsJsonHelper(), new MediaJsonParser(), new TrackJsonHelper(), new ExternalMetadataJsonHelper(), new AdBreakJsonConverter());
    }
}
