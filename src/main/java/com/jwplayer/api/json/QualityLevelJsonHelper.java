package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class to serialize/deserialize quality level API models
 */
public class QualityLevelJsonHelper {

    public static final String PARAM_LABEL = "label";
    public static final String PARAM_BITRATE = "bitrate";
    public static final String PARAM_HEIGHT = "height";
    public static final String PARAM_WIDTH = "width";
    public static final String PARAM_INDEX = "index";
    public static final String PARAM_PLAYLIST_POSITION = "playlistPosition";

    /**
     * Constructor
     */
    public QualityLevelJsonHelper() {}

    /**
     * Converts a JSONArray String to a list of QualityLevel objects
     *
     * @param qualityLevels the quality levels in JSONArray string format
     * @return a list of QualityLevel objects
     */
    public List<QualityLevel> listFromJson(String qualityLevels) throws JSONException {
        // Null in gives null out. A malformed string throws.
        if (qualityLevels == null) {
            return null;
        } else {
            return this.listFromJson(new JSONArray(qualityLevels));
        }
    }

    /**
     * Converts a list of QualityLevels to a JSONArray representation
     *
     * @param qualityLevels the quality levels to convert
     * @return a JSONArray representation of the quality levels
     */
    public JSONArray toJsonArray(List<QualityLevel> qualityLevels) {
        if (qualityLevels == null) {
            return null;
        } else {
            JSONArray jsonMediaList = new JSONArray();
            for (QualityLevel quality : qualityLevels) {
                jsonMediaList.put(this.toJson(quality));
            }
            return jsonMediaList;
        }
    }

    /**
     * Converts a JSONArray to a list of QualityLevel objects
     *
     * @param jsonQualityLevels the quality levels in JSONArray format
     * @return a list of QualityLevel objects
     */
    public List<QualityLevel> listFromJson(JSONArray jsonQualityLevels) throws JSONException {
        // Unlike the playlist helper, one bad entry throws and aborts the whole list instead of
        // being skipped.
        if (jsonQualityLevels == null) {
            return null;
        } else {
            List<QualityLevel> qualityLevels = new ArrayList<>();
            for (int i = 0; i < jsonQualityLevels.length(); i++) {
                qualityLevels.add(this.parseJson(jsonQualityLevels.getJSONObject(i)));
            }
            return qualityLevels;
        }
    }

    /**
     * Converts a QualityLevel to a JSONObject representation
     *
     * @param mediaItem the quality level item to convert
     * @return a JSONObject representation of the quality level
     */
    public JSONObject toJson(QualityLevel mediaItem) {
        // A null level gives null rather than an empty object.
        if (mediaItem == null) {
            return null;
        }
        JSONObject result = new JSONObject();
        try {
            result.putOpt(PARAM_LABEL, mediaItem.getLabel());
            result.putOpt(PARAM_BITRATE, mediaItem.getBitrate());
            result.putOpt(PARAM_HEIGHT, mediaItem.getHeight());
            result.putOpt(PARAM_WIDTH, mediaItem.getWidth());
            result.putOpt(PARAM_INDEX, mediaItem.getTrackIndex());
            result.putOpt(PARAM_PLAYLIST_POSITION, mediaItem.getPlaylistPosition());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Converts a JSONObject String to a QualityLevel object
     *
     * @param jsonQualityLevel Quality Level in JSON string representation
     * @return QualityLevel object represented by the given String
     * @throws JSONException if the JSON is malformed
     */
    public QualityLevel parseJson(String jsonQualityLevel) throws JSONException {
        if (jsonQualityLevel == null) {
            return null;
        }
        return this.parseJson(new JSONObject(jsonQualityLevel));
    }

    /**
     * Converts a JSONObject to a QualityLevel object
     *
     * @param jsonQualityLevel QualityLevel in JSON object representation
     * @return QualityLevel object represented by the given JSONObject
     * @throws JSONException if the JSON OBJECT is malformed
     */
    public QualityLevel parseJson(JSONObject jsonQualityLevel) throws JSONException {
        if (jsonQualityLevel == null) {
            return null;
        }

        // A missing label becomes an empty string, not null. Missing or non-numeric numeric fields
        // become -1.
        String label = jsonQualityLevel.optString(PARAM_LABEL);
        int bitrate = jsonQualityLevel.optInt(PARAM_BITRATE, -1);
        int width = jsonQualityLevel.optInt(PARAM_WIDTH, -1);
        int height = jsonQualityLevel.optInt(PARAM_HEIGHT, -1);
        int index = jsonQualityLevel.optInt(PARAM_INDEX, -1);
        int playlistPosition = jsonQualityLevel.optInt(PARAM_PLAYLIST_POSITION, -1);

        return new QualityLevel.Builder()
                .bitrate(bitrate)
                .height(height)
                .width(width)
                .trackIndex(index)
                .playlistPosition(playlistPosition)
                .label(label)
                .build();
    }
}
