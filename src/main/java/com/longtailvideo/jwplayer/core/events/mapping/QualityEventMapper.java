/*
 * Converts quality-level event types and their JSON parameters into levels, levels-changed and
 * visual-quality events, parsing level objects through one QualityLevelJsonHelper shared by all
 * instances. Every field is read with opt accessors, so missing keys become defaults rather than
 * JSONException; unknown constants return null.
 */
package com.longtailvideo.jwplayer.core.events.mapping;

import androidx.annotation.Nullable;

import com.jwplayer.api.json.QualityLevelJsonHelper;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import com.longtailvideo.jwplayer.core.events2.QualityEventType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QualityEventMapper extends EventMapper {
    private static final QualityLevelJsonHelper qualityLevelHelper = new QualityLevelJsonHelper();

    @Nullable
    @Override
    public final Event toEvent(Enum type, JSONObject params) throws JSONException {
        switch ((QualityEventType) type) {
            case LEVELS:
                JSONArray qualityLevels = params.optJSONArray("levels");
                // Here a missing currentQuality becomes -1, while LEVELS_CHANGED below uses 0, so
                // the same absent key yields different values in the two cases.
                int defaultQuality = params.optInt("currentQuality", -1);
                List<QualityLevel> qualities = qualityLevelHelper.listFromJson(qualityLevels);
                return new LevelsEvent(getPlayer(), qualities, defaultQuality);
            case LEVELS_CHANGED:
                int currentQuality = params.optInt("currentQuality", 0);
                return new LevelsChangedEvent(getPlayer(), currentQuality);
            case VISUAL_QUALITY:
                // Only a case-insensitive "manual" selects MANUAL, so a missing or unrecognised
                // mode falls to AUTO.
                VisualQualityEvent.Mode mode = params.optString("mode").equalsIgnoreCase("manual") ? VisualQualityEvent.Mode.MANUAL : VisualQualityEvent.Mode.AUTO;
                String reasonString = params.optString("reason");
                // Compared case-insensitively in order: "API" gives API, while "manual" gives
                // UNKNOWN, because only initial choice, api and auto are recognised.
                VisualQualityEvent.Reason reason =
                        reasonString.equalsIgnoreCase("initial choice") ? VisualQualityEvent.Reason.INITIAL :
                                reasonString.equalsIgnoreCase("api") ? VisualQualityEvent.Reason.API :
                                        reasonString.equalsIgnoreCase("auto") ? VisualQualityEvent.Reason.AUTO :
                                                VisualQualityEvent.Reason.UNKNOWN;

                JSONObject qualityLevel = params.optJSONObject("level");
                QualityLevel parsedLevel = qualityLevelHelper.parseJson(qualityLevel);
                return new VisualQualityEvent(getPlayer(), mode, reason, parsedLevel);
            default:
                return null;
        }
    }
}
