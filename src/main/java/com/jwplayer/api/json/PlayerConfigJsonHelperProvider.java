/*
 * Builds a PlayerConfigJsonHelper together with new instances of every helper it needs. Each call
 * builds a new graph, so no helper instance is shared between callers. The playlist item helper is
 * assembled the same way as in PlaylistItemJsonHelperProvider.
 */
package com.jwplayer.api.json;

import com.jwplayer.api.serialization.json.ads.AdvertisingConfigJsonHelperProvider;

public class PlayerConfigJsonHelperProvider {
    public static PlayerConfigJsonHelper providePlayerConfigJsonHelperInstance() {
        return new PlayerConfigJsonHelper(
                new PlaylistItemJsonHelper(
                        new ImaDaiSettingsJsonHelper(),
                        new MediaJsonParser(),
                        new TrackJsonHelper(),
                        new ExternalMetadataJsonHelper(),
                        new AdBreakJsonConverter()
                ),
                new RelatedConfigJsonHelper(),
                new SharingConfigJsonHelper(),
                AdvertisingConfigJsonHelperProvider.provideAdvertisingConfigJsonHelperInstance(),
                new UiConfigJsonHelper()
        );
    }
}
