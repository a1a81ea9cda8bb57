/*
 * Converts AdBreak objects to and from JSON objects, strings and arrays. parseJson reads the tag
 * either from a nested "ad" object or from the break object itself. It then reads offset, skip
 * offset, ad type and custom params and feeds them all to AdBreak.Builder. toJson writes the same
 * keys back at top level, with the tag as either a string or an array. The list methods map each
 * array element through the single-object methods. A null input yields null from every parse and
 * serialise method here.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdBreakJsonConverter {

    public static final String PARAM_AD = "ad";
    public static final String PARAM_TAG = "tag";
    public static final String PARAM_OFFSET = "offset";
    public static final String PARAM_SKIP_OFFSET = "skipoffset";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_CUST_PARAMS = "custParams";
    /**
     * Used when "type" is missing or empty.
     */
    private static final AdType DEFAULT_AD_TYPE = AdType.LINEAR;

    /**
     * Both forms end in one builder.tag call: an array becomes a list, and anything else goes
     * through optString, so a missing tag becomes an empty string.
     */
    private static void parseTag(JSONObject json, AdBreak.Builder builder)
            throws JSONException {
        // the tag is either an array of tags or a single tag
        // "tag" : ["url_tag1", "url_tag2",...]
        JSONArray jsTagArray = json.optJSONArray(PARAM_TAG);
        if (jsTagArray != null) {
            List<String> tagArray = new ArrayList<>();
            for (int i = 0; i < jsTagArray.length(); i++) {
                tagArray.add(jsTagArray.getString(i));
            }

            builder.tag(tagArray);
        } else {
            builder.tag(json.optString(PARAM_TAG));
        }
    }

    public AdBreak parseJson(JSONObject json) throws JSONException {
        AdBreak adBreak = null;

        if (json != null) {
            AdBreak.Builder builder = new AdBreak.Builder();
            if (json.has(PARAM_AD)) {
                // getJSONObject throws if "ad" is present but not an object, and that exception
                // leaves parseJson.
                AdBreakJsonConverter.parseTag(json.getJSONObject(PARAM_AD), builder);
            } else {
                AdBreakJsonConverter.parseTag(json, builder);
            }
            // The null fallback makes a missing offset null rather than an empty string.
            builder.offset(json.optString(PARAM_OFFSET, null));
            Integer skipOffset = null;
            // skipOffset stays null when the key is absent, so "not set" stays distinct from 0.
            if (json.has(PARAM_SKIP_OFFSET)) {
                skipOffset = json.getInt(PARAM_SKIP_OFFSET);
            }
            builder.skipOffset(skipOffset);

            String adTypeStr = json.optString(PARAM_TYPE);
            // For example, "linear" as written by toJson goes through valueByName, while "" or a
            // missing key gives LINEAR.
            AdType adType = !adTypeStr.isEmpty() ? AdType.valueByName(adTypeStr) : DEFAULT_AD_TYPE;
            builder.adType(adType);

            if (json.has(PARAM_CUST_PARAMS)) {
                final JSONObject customParamsJson = json.getJSONObject(PARAM_CUST_PARAMS);
                final JSONArray names = customParamsJson.names();

                // names() is null for an empty object, so "custParams":{} leaves custom params
                // unset instead of passing an empty map.
                if (names != null) {
                    final Map<String, String> customParams = new HashMap<>();
                    for (int i = 0; i < names.length(); i++) {
                        final String key = names.getString(i);
                        // Values are read with getString, so the builder receives a map of
                        // strings.
                        customParams.put(key, customParamsJson.getString(key));
                    }

                    builder.customParams(customParams);
                }

            }
            adBreak = builder.build();
        }
        return adBreak;
    }

    public AdBreak parseJson(String json) throws JSONException {
        AdBreak adBreak = null;
        if (json != null) {
            JSONObject jsonObject;
            // A malformed string throws JSONException from the constructor to the caller.
            jsonObject = new JSONObject(json);
            adBreak = this.parseJson(jsonObject);
        }

        return adBreak;
    }

    public JSONObject toJson(AdBreak adBreak) {
        if (adBreak == null) {
            return null;
        }

        JSONObject json = new JSONObject();
        try {
            if (adBreak.getTag() != null) {
                // With tags ["a","b"] a JSON array is written; with ["a"] the plain string "a" is
                // written, which parseTag reads back as a single tag. The list must hold at least
                // one entry, because the else branch reads get(0).
                if (adBreak.getTag().size() > 1) {
                    final JSONArray tagArray = new JSONArray();
                    for (final String s : adBreak.getTag()) {
                        tagArray.put(s);
                    }
                    json.putOpt(PARAM_TAG, tagArray);
                } else {
                    json.putOpt(PARAM_TAG, adBreak.getTag().get(0));
                }

            }

            json.putOpt(PARAM_OFFSET, adBreak.getOffset());
            // putOpt skips nulls, so an unset offset or skip offset writes no key, which matches
            // the null defaults in parseJson.
            json.putOpt(PARAM_SKIP_OFFSET, adBreak.getSkipOffset());

            // Lowercased with Locale.US so the text does not change with the device locale.
            json.putOpt(PARAM_TYPE, adBreak.getAdType().toString().toLowerCase(Locale.US));

            if(adBreak.getCustomParams() != null) {
                JSONObject customParamsObject = new JSONObject();
                for (final String customKey : adBreak.getCustomParams().keySet()) {
                    customParamsObject.putOpt(customKey, adBreak.getCustomParams().get(customKey));
                }
                json.putOpt(PARAM_CUST_PARAMS, customParamsObject);
            }
        } catch (JSONException e) {
            // On failure the exception is printed and the partly filled object is still returned.
            e.printStackTrace();
        }
        return json;
    }

    public List<AdBreak> listFromJson(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) {
            return null;
        }
        List<AdBreak> adBreaks = new ArrayList<AdBreak>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws for a non-object element, which stops the whole list.
            JSONObject adBreakObj = jsonArray.getJSONObject(i);
            adBreaks.add(parseJson(adBreakObj));
        }
        return adBreaks;
    }

    public List<AdBreak> listFromJson(String json) throws JSONException {
        if (json == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray(json);
        return listFromJson(jsonArray);
    }

    public JSONArray toJsonArray(List<AdBreak> adBreaks){
        if(adBreaks == null){
            return null;
        }
        JSONArray array = new JSONArray();
        for(AdBreak adBreak : adBreaks){
            array.put(toJson(adBreak));
        }
        return array;
    }
}
