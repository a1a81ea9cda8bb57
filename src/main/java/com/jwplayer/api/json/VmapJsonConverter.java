/*
 * Converts VmapAdBreak to and from JSON. A break has optional type and offset strings and an
 * optional vmap value, which is handed to VmapInfoJsonConverter. listFromJson reads the "adbreaks"
 * array from a wrapping object and parses each element, printing and skipping any element that
 * fails. It returns an empty list rather than null when the string is malformed or the array is
 * missing.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.VmapAdBreak;
import com.jwplayer.pub.api.media.ads.VmapInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles Json Conversion of Vmap Ad Breaks.
 */
public class VmapJsonConverter {
    public static final String PARAM_VMAP = "vmap";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_OFFSET = "offset";
    public static final String PARAM_AD_BREAKS = "adbreaks";

    public VmapAdBreak parseJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        return parseJson(jsonObject);
    }

    public VmapAdBreak parseJson(JSONObject json) throws JSONException {
        // The null fallback makes missing type or offset keys null rather than an empty string.
        String type = json.optString(PARAM_TYPE, null);
        String offset = json.optString(PARAM_OFFSET, null);
        VmapInfo vmapInfo = null;
        if (json.has(PARAM_VMAP)) {
            VmapInfoJsonConverter vc = new VmapInfoJsonConverter();
            // Parsed only when the key exists; otherwise the break carries a null vmapInfo.
            vmapInfo = vc.parseJson(json.getString(PARAM_VMAP));
        }
        return new VmapAdBreak(type, offset, vmapInfo);
    }

    public List<VmapAdBreak> listFromJson(String json) {
        JSONObject jsonObject;
        JSONArray jsonAdBreaks = null;
        try {
            jsonObject = new JSONObject(json);
            jsonAdBreaks = jsonObject.optJSONArray(PARAM_AD_BREAKS);
        } catch (JSONException e) {
            // A malformed string is printed and leaves jsonAdBreaks null; a missing or non-array
            // adbreaks key also gives null. Both cases end as an empty list below.
            e.printStackTrace();
        }
        return listFromJson(jsonAdBreaks);
    }

    public List<VmapAdBreak> listFromJson(JSONArray jsonAdBreaks) {
        List<VmapAdBreak> breaks = new ArrayList<VmapAdBreak>();
        if (jsonAdBreaks == null) {
            return breaks;
        }
        for (int i = 0; i < jsonAdBreaks.length(); i++) {
            try {
                // A bad element is printed and skipped while later ones still parse, so the result
                // can be shorter than the array.
                VmapAdBreak vmapAdBreak = parseJson(jsonAdBreaks.getJSONObject(i));
                breaks.add(vmapAdBreak);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return breaks;
    }

    public JSONObject toJson(VmapAdBreak vmapAdBreak) {
        JSONObject json = new JSONObject();
        try {
            // putOpt drops a null type or offset, mirroring the null fallbacks in parseJson.
            json.putOpt(PARAM_TYPE, vmapAdBreak.mType);
            json.putOpt(PARAM_OFFSET, vmapAdBreak.mOffset);
            if (vmapAdBreak.mVmapInfo != null) {
                // Uses put rather than putOpt because the null check above already guards the
                // value.
                json.put(PARAM_VMAP, new VmapInfoJsonConverter().toJson(vmapAdBreak.mVmapInfo));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}
