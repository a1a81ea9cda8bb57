/*
 * Reads ad settings out of JSON objects. String fields map to ad client, position and companion
 * enums, with fixed defaults for empty or missing values, and a helper returns an integer only
 * when the stored value really is an Integer.
 */
package com.longtailvideo.jwplayer.utils;

import android.text.TextUtils;

import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdCompanionType;
import com.jwplayer.pub.api.media.ads.AdPosition;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigParser {
    public static final AdClient DEFAULT_CLIENT = AdClient.VAST;
    public static final AdPosition DEFAULT_POSITION = AdPosition.UNKNOWN;
    public static final AdCompanionType DEFAULT_COMPANION_TYPE =
            AdCompanionType.HTML;

    public static AdClient parseAdClient(JSONObject jsonObject) {
        // optString yields an empty string for a missing key, so an absent field and a blank field
        // both fall back to VAST.
        String client = jsonObject.optString("client");
        if (TextUtils.isEmpty(client)) {
            return DEFAULT_CLIENT;
        }
        return AdClient.valueByName(client);
    }

    public static AdPosition parseAdPosition(JSONObject jsonObject) {
        String adposition = jsonObject.optString("adposition");
        // When adposition is empty the offset field is tried, so {"offset":"pre"} is read as if
        // adposition were "pre"; UNKNOWN applies only when both are empty.
        if (adposition.isEmpty()) {
            adposition = jsonObject.optString("offset");
        }
        if (adposition.isEmpty()) {
            return DEFAULT_POSITION;
        }
        return AdPosition.fromString(adposition);
    }

    public static AdCompanionType parseCompanionType(
            JSONObject jsonObject
    ) {
        String type = jsonObject.optString("type");
        if (type.isEmpty()) {
            return DEFAULT_COMPANION_TYPE;
        }
        // Enum.valueOf throws IllegalArgumentException for a name with no matching constant;
        // Locale.US keeps the upper-casing independent of the device language.
        return AdCompanionType.valueOf(
                type.toUpperCase(Locale.US));
    }

    public static Integer getOptionalInt(
            JSONObject jsonObject,
            String key
    ) throws JSONException {
        // get throws JSONException if the key is absent, and a present value that is not an
        // Integer, such as the string "5" or 5.5, yields null.
        return jsonObject.get(key) instanceof Integer
                ? jsonObject.getInt(key) : null;
    }
}
