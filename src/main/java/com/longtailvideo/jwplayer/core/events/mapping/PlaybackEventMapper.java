/*
 * Translates playback event types and their JSON payloads into public player events. Play, pause,
 * buffer and idle all read the previous state through parsePlayerState. First-frame, error and
 * warning read optional fields with defaults, while the rate change requires its field. Constants
 * without a case return null.
 */
package com.longtailvideo.jwplayer.core.events.mapping;

import androidx.annotation.Nullable;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.WarningEvent;

import com.longtailvideo.jwplayer.core.events2.CodedErrorEvent;
import com.longtailvideo.jwplayer.core.events2.PlaybackEventType;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaybackEventMapper extends EventMapper {

    @Nullable
    @Override
    public final Event toEvent(Enum type, JSONObject params) throws JSONException {
        switch ((PlaybackEventType) type) {
            case PLAY:
                PlayerState oldstate = parsePlayerState(params);
                return new PlayEvent(getPlayer(), oldstate);
            case PAUSE:
                oldstate = parsePlayerState(params);
                return new PauseEvent(getPlayer(), oldstate);
            case BUFFER:
                oldstate = parsePlayerState(params);
                return new BufferEvent(getPlayer(), oldstate);
            case IDLE:
                oldstate = parsePlayerState(params);
                return new IdleEvent(getPlayer(), oldstate);
            case COMPLETE:
                return new CompleteEvent(getPlayer());
            case FIRST_FRAME:
                double loadTime = params.optDouble("loadTime", 0.0);
                return new FirstFrameEvent(getPlayer(), loadTime);
            case ERROR:
                // Absent fields fall back to an empty message and -1 for both the exception
                // identifier and the code, so a bare payload still builds an error event.
                String message = params.optString("message", "");
                int exceptionIdentifier = params.optInt("exceptionIdentifier", -1);
                int code = params.optInt("code", -1);
                return new CodedErrorEvent(getPlayer(), message, exceptionIdentifier, code);
            case WARNING:
                message = params.optString("message", "");
                return new WarningEvent(getPlayer(), message);
            case PLAYBACK_RATE_CHANGED:
                // Unlike the other cases, getDouble throws JSONException when playbackRate is
                // missing or not numeric.
                double playbackRate = params.getDouble("playbackRate");
                return new PlaybackRateChangedEvent(getPlayer(), playbackRate);
            default:
                return null;
        }
    }

    /**
     * Reads oldstate and upper-cases it with Locale.US, so "buffering" becomes "BUFFERING"
     * whatever the device locale, including locales with special i rules such as Turkish. A
     * missing key throws JSONException, and a name with no matching constant throws
     * IllegalArgumentException from valueOf.
     */
    private static PlayerState parsePlayerState(JSONObject params) throws JSONException {
        return PlayerState.valueOf(params.getString("oldstate").toUpperCase(Locale.US));
    }
}
