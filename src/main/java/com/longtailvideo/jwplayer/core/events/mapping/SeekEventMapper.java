/*
 * Converts seek, seeked and time event types into events that carry positions read from JSON; any
 * other constant returns null.
 */
package com.longtailvideo.jwplayer.core.events.mapping;

import androidx.annotation.Nullable;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.TimeEvent;

import com.longtailvideo.jwplayer.core.events2.SeekEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class SeekEventMapper extends EventMapper {
    @Nullable
    @Override
    public final Event toEvent(Enum type, JSONObject params) throws JSONException {
        switch ((SeekEventType) type) {
            case SEEK:
                double position = params.optDouble("position", 0);
                // The offset key feeds the second SeekEvent argument. Like every numeric field
                // here, it defaults to 0 when missing or not numeric, so these cases never throw
                // for absent data.
                double until = params.optDouble("offset", 0);
                return new SeekEvent(getPlayer(), position, until);
            case SEEKED:
                position = params.optDouble("position", 0);
                return new SeekedEvent(getPlayer(), position);
            case TIME:
                position = params.optDouble("position", 0);
                double duration = params.optDouble("duration", 0);
                return new TimeEvent(getPlayer(), position, duration);
            default:
                return null;
        }
    }
}
