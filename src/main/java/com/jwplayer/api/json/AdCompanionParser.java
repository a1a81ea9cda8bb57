/*
 * Builds one AdCompanion from a JSON object. The object needs click, resource, height and width
 * keys, has a companion type read through AdConfigParser, and may carry a creativeview string
 * array. Any JSONException inside, such as one from a missing required key, is caught and becomes
 * a null result instead of reaching the caller.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.AdCompanion;
import com.jwplayer.pub.api.media.ads.AdCompanionType;
import com.longtailvideo.jwplayer.utils.AdConfigParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdCompanionParser {

    public static AdCompanion parseAdCompanion(JSONObject object) throws JSONException {
        try {
            AdCompanion companion = null;
            String clickThroughUrl = object.getString("click");
            String resourceUrl = object.getString("resource");
            AdCompanionType creativeType = AdConfigParser.parseCompanionType(object);
            int height = object.getInt("height");
            int width = object.getInt("width");
            Object creativeViews;
            if (object.has("creativeview")) {
                creativeViews = new ArrayList();

                JSONArray creativeViewArray = object.getJSONArray("creativeview");

                for (int index = 0; index < creativeViewArray.length(); index++) {
                    ((List) creativeViews).add(creativeViewArray.getString(index));
                }
            } else {
                // Without a creativeview key the companion gets an empty, immutable list rather
                // than null.
                creativeViews = Collections.emptyList();
            }

            // Height is passed before width, which is the order the AdCompanion constructor takes
            // them.
            companion = new AdCompanion(clickThroughUrl, height, width, resourceUrl, creativeType,
                    (List) creativeViews);

            return companion;
        } catch (JSONException e) {
            // a companion with missing fields yields null
            return null;
        }
    }
}
