/*
 * Turns sharing open, close and click types into events; only CLICK reads the JSON parameters, and
 * other constants yield null.
 */
package com.longtailvideo.jwplayer.core.events.mapping;

import androidx.annotation.Nullable;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.SharingClickEvent;
import com.jwplayer.pub.api.events.SharingCloseEvent;
import com.jwplayer.pub.api.events.SharingOpenEvent;

import com.longtailvideo.jwplayer.core.events2.SharingEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class SharingEventMapper extends EventMapper {
    @Nullable
    @Override
    public final Event toEvent(Enum type, JSONObject params) throws JSONException {
        // A null type throws NullPointerException at the switch.
        switch ((SharingEventType) type) {
            case CLOSE:
                return new SharingCloseEvent(getPlayer());
            case OPEN:
                return new SharingOpenEvent(getPlayer());
            case CLICK:
                // When method is missing, optString returns the given default, so a click event is
                // still built from a bare payload.
                String method = params.optString("method", "");
                return new SharingClickEvent(getPlayer(), method);
            default:
                return null;
        }
    }
}
