/*
 * Reads an AdScheduleFromEvent from JSON with item, breakid, tags and offset keys. It always
 * returns an object: a field that is not reached keeps its default of -1, an empty string or an
 * empty list.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.events.AdScheduleFromEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parse {@link AdScheduleFromEvent} from json.
 */
public class AdScheduleJsonParser {
    public static final String PARAM_ITEM = "item";
    public static final String PARAM_BREAK_ID = "breakid";
    public static final String PARAM_OFFSET = "offset";
    public static final String PARAM_TAGS = "tags";

    public AdScheduleFromEvent parseJson(JSONObject json) throws JSONException {
        int item = -1;
        String breakId = "";
        List<String> tags = new ArrayList<String>();
        String offset = "";

        // Reads happen in the order item, breakid, tags, offset, and the first failure stops the
        // rest. For example, a missing tags key leaves both tags and offset empty even when offset
        // is present, while item and breakId keep their parsed values.
        try {
            item = json.getInt(PARAM_ITEM);
            breakId = json.getString(PARAM_BREAK_ID);
            JSONArray tagsArray = json.getJSONArray(PARAM_TAGS);
            offset = json.getString(PARAM_OFFSET);
            // Tags are copied only after offset has been read, so a bad offset also leaves the tag
            // list empty.
            for (int i = 0; i < tagsArray.length(); i++) {
                String tag = tagsArray.getString(i);
                tags.add(tag);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new AdScheduleFromEvent(item, breakId, tags, offset);
    }

    public AdScheduleFromEvent parseJson(String json) throws JSONException {
        AdScheduleFromEvent adSchedule = null;
        if (json != null) {
            JSONObject jsonObject;
            // A malformed string throws from the constructor instead of being caught like the
            // field reads.
            jsonObject = new JSONObject(json);
            adSchedule = this.parseJson(jsonObject);
        }
        return adSchedule;
    }
}
