/*
 * Builds playlist events from JSON parameters and hands item parsing to the PlaylistItemJsonHelper
 * supplied at construction. PLAYLIST parses a whole array, PLAYLIST_ITEM parses one item plus its
 * index, PLAYLIST_COMPLETE reads nothing, and other constants give null.
 */
package com.longtailvideo.jwplayer.core.events.mapping;

import androidx.annotation.Nullable;

import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import com.longtailvideo.jwplayer.core.events2.PlaylistEventType;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistEventMapper extends EventMapper {
    private PlaylistItemJsonHelper parser;

    /**
     * The helper is stored as given; a null one fails only once a PLAYLIST or PLAYLIST_ITEM event
     * is mapped.
     */
    public PlaylistEventMapper(PlaylistItemJsonHelper parser) {
        this.parser = parser;
    }

    @Nullable
    @Override
    public final Event toEvent(Enum type, JSONObject params) throws JSONException {
        switch ((PlaylistEventType) type) {
            case PLAYLIST:
                List<PlaylistItem> playlist = parser.listFromJson(params.getJSONArray("playlist"));
                return new PlaylistEvent(getPlayer(), playlist);
            case PLAYLIST_ITEM:
                // Both index and item are required: getInt and getJSONObject throw JSONException
                // when either key is missing.
                int index = params.getInt("index");
                PlaylistItem item = parser.parseJson(params.getJSONObject("item"));
                return new PlaylistItemEvent(getPlayer(), index, item);
            case PLAYLIST_COMPLETE:
                return new PlaylistCompleteEvent(getPlayer());
            default:
                return null;
        }
    }
}
