/*
 * Maps the ready and setup-error types to events, reading the setup time, or the message and code,
 * from JSON with defaults; other constants map to null.
 */
package com.longtailvideo.jwplayer.core.events.mapping;

import androidx.annotation.Nullable;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;

import com.longtailvideo.jwplayer.core.events2.SetupEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetupEventMapper extends EventMapper {

    @Nullable
    @Override
    public final Event toEvent(Enum type, JSONObject params) throws JSONException {
        switch ((SetupEventType) type) {
            case READY:
                // setupTime falls back to 0.0 when absent.
                double setupTime = params.optDouble("setupTime", 0.0);
                return new ReadyEvent(getPlayer(), setupTime);
            case SETUP_ERROR:
                String message = params.optString("message", "");
                // A missing code becomes -1, as in the playback error mapping, and neither field
                // is required.
                int code = params.optInt("code", -1);
                return new SetupErrorEvent(getPlayer(), message, code);
            default:
                return null;
        }
    }
}
