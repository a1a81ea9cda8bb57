/*
 * Maps the META event type to a MetaEvent by parsing the nested metadata object with a serializer
 * shared by all instances; other constants return null.
 */
package com.longtailvideo.jwplayer.core.events.mapping;

import androidx.annotation.Nullable;

import com.jwplayer.api.json.JsonSerializer;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.media.meta.Metadata;

import com.longtailvideo.jwplayer.core.events2.MetaEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetaEventMapper extends EventMapper {
    private static final JsonSerializer serializer = new JsonSerializer();

    @Nullable
    @Override
    public final Event toEvent(Enum type, JSONObject params) throws JSONException {
        switch ((MetaEventType) type) {
            case META:
                // getJSONObject throws JSONException if metadata is missing or not an object, so
                // the caller gets an error rather than an empty Metadata.
                Metadata meta = serializer.parseJson(params.getJSONObject("metadata"));
                return new MetaEvent(getPlayer(), meta);
            default:
                return null;
        }
    }
}
