/*
 * Maps related-content open, close and play types to their events, using the
 * PlaylistItemJsonHelper passed in to parse items; other constants give null.
 */
package com.longtailvideo.jwplayer.core.events.mapping;

import androidx.annotation.Nullable;

import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.RelatedCloseEvent;
import com.jwplayer.pub.api.events.RelatedOpenEvent;
import com.jwplayer.pub.api.events.RelatedPlayEvent;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import com.longtailvideo.jwplayer.core.events2.RelatedEventType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RelatedEventMapper extends EventMapper {
    private PlaylistItemJsonHelper parser;

    public RelatedEventMapper(PlaylistItemJsonHelper parser) {
        this.parser = parser;
    }

    @Nullable
    @Override
    public final Event toEvent(Enum type, JSONObject params) throws JSONException {
        switch ((RelatedEventType) type) {
            case OPEN:
                // When items is absent, an empty array is parsed instead, so OPEN never throws for
                // a missing list; an items value that is present but not an array still makes
                // getJSONArray throw.
                JSONArray defaultItemsArray = new JSONArray();
                JSONArray itemsArray = params.has("items") ? params.getJSONArray("items") : defaultItemsArray;
                List<PlaylistItem> items = parser.listFromJson(itemsArray);
                String method = params.optString("method", "");
                String playlistUrl = params.optString("relatedFile", "");
                return new RelatedOpenEvent(getPlayer(), method, playlistUrl, items);
            case CLOSE:
                method = params.optString("method", "");
                return new RelatedCloseEvent(getPlayer(), method);
            case PLAY:
                // PLAY requires an item object and throws JSONException without it. auto defaults
                // to true and position to 0, so a payload holding only an item yields isAuto true
                // at index 0.
                JSONObject itemJson = params.getJSONObject("item");
                PlaylistItem item = parser.parseJson(itemJson);
                boolean isAuto = params.optBoolean("auto", true);
                int index = params.optInt("position", 0);
                return new RelatedPlayEvent(getPlayer(), item, isAuto, index);
            default:
                return null;
        }
    }
}
