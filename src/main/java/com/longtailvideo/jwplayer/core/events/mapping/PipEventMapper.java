/*
 * Maps picture-in-picture open and close types to their matching events for the player; neither
 * reads the JSON parameters, and any other constant yields null.
 */
package com.longtailvideo.jwplayer.core.events.mapping;

import androidx.annotation.Nullable;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.PipCloseEvent;
import com.jwplayer.pub.api.events.PipOpenEvent;

import com.longtailvideo.jwplayer.core.events2.PipEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class PipEventMapper extends EventMapper {

    @Nullable
    @Override
    public final Event toEvent(Enum type, JSONObject params) throws JSONException {
        // The cast throws ClassCastException if a constant from another enum is passed in.
        switch ((PipEventType) type) {
            case OPEN:
                return new PipOpenEvent(getPlayer());
            case CLOSE:
                return new PipCloseEvent(getPlayer());
            default:
                return null;
        }
    }
}
