/*
 * Turns the fullscreen event type and its JSON parameters into a FullscreenEvent for the player,
 * returning null for any other constant of that enum.
 */
package com.longtailvideo.jwplayer.core.events.mapping;

import androidx.annotation.Nullable;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.FullscreenEvent;

import com.longtailvideo.jwplayer.core.events2.FullscreenEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class FullscreenEventMapper extends EventMapper {
    @Nullable
    @Override
    public final Event toEvent(Enum type, JSONObject params) throws JSONException {
        switch ((FullscreenEventType) type) {
            case FULLSCREEN:
                // A missing fullscreen key gives false rather than throwing.
                boolean status = params.optBoolean("fullscreen", false);
                return new FullscreenEvent(getPlayer(), status);
            default:
                return null;
        }
    }
}
