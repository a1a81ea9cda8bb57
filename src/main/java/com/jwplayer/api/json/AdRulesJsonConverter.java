/*
 * Converts AdRules to and from JSON with four optional keys: startOn, frequency, timeBetweenAds
 * and startOnSeek. A key that is absent reaches AdRules.Builder as null. toJson's putOpt leaves
 * null values out, so a missing field stays missing across a round trip. A null input gives a null
 * result from each parse and serialise method.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.configuration.ads.AdRules;
import com.longtailvideo.jwplayer.utils.AdConfigParser;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRulesJsonConverter {
    public static final String PARAM_START_ON = "startOn";
    public static final String PARAM_FREQUENCY = "frequency";
    public static final String PARAM_TIME_BETWEEN_ADS = "timeBetweenAds";
    public static final String PARAM_START_ON_SEEK = "startOnSeek";

    public AdRules parseJson(JSONObject json) throws JSONException {
        AdRules adRules = null;
        if (json != null) {
            AdRules.Builder builder = new AdRules.Builder();
            Integer startOn = null;
            Integer frequency = null;
            Integer timeBetweenAds = null;
            String startOnSeek = null;
            if (json.has(PARAM_START_ON)) {
                // getInt throws when the key is present but not a number, and the exception leaves
                // parseJson.
                startOn = json.getInt(PARAM_START_ON);
            }
            builder.startOn(startOn);
            if (json.has(PARAM_FREQUENCY)) {
                // Unlike the other two integers, frequency is read through
                // AdConfigParser.getOptionalInt rather than getInt.
                frequency = AdConfigParser.getOptionalInt(json, PARAM_FREQUENCY);
            }
            builder.frequency(frequency);
            if (json.has(PARAM_TIME_BETWEEN_ADS)) {
                timeBetweenAds = json.getInt(PARAM_TIME_BETWEEN_ADS);
            }
            builder.timeBetweenAds(timeBetweenAds);
            if (json.has(PARAM_START_ON_SEEK)) {
                startOnSeek = json.getString(PARAM_START_ON_SEEK);
            }
            builder.startOnSeek(startOnSeek);

            adRules = builder.build();
        }
        return adRules;
    }

    public AdRules parseJson(String json) throws JSONException {
        AdRules adRules = null;
        if (json != null) {
            JSONObject jsonObject;
            // A malformed string throws JSONException from the constructor.
            jsonObject = new JSONObject(json);
            adRules = this.parseJson(jsonObject);
        }

        return adRules;
    }

    public JSONObject toJson(AdRules adRules) {
        if (adRules == null) {
            return null;
        }

        JSONObject json = new JSONObject();
        try {
            // putOpt writes nothing for a null value, so only the rules that are set appear in the
            // output.
            json.putOpt(PARAM_START_ON, adRules.getStartOn());
            json.putOpt(PARAM_FREQUENCY, adRules.getFrequency());
            json.putOpt(PARAM_TIME_BETWEEN_ADS, adRules.getTimeBetweenAds());
            json.putOpt(PARAM_START_ON_SEEK, adRules.getStartOnSeek());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
