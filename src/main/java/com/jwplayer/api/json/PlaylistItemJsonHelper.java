/*
 * Converts playlist items between PlaylistItem objects and JSON, and between lists of items and
 * JSON arrays, using the constructor's helpers for sources, tracks, ad breaks, IMA DAI settings
 * and external metadata. The list methods loop over the single-item methods. Parsing goes through
 * a PlaylistItem.Builder, while serializing reads the item's fields directly.
 * listFromJson(JSONArray) skips entries that fail to parse, while the single-item parseJson passes
 * a JSONException on to its caller.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class to handle the parsing of PlaylistItem classes from Strings and JSONObjects
 */
public class PlaylistItemJsonHelper {
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_DESCRIPTION = "description";
    public static final String PARAM_FILE = "file";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_MEDIAID = "mediaid";
    public static final String PARAM_SOURCES = "sources";
    public static final String PARAM_TRACKS = "tracks";
    public static final String PARAM_FEEDID = "feedid";
    /**
     * Read only as a fallback for "adschedule" during parsing; toJson never writes it.
     */
    public static final String PARAM_SCHEDULE = "schedule";
    public static final String PARAM_ADSCHEDULE = "adschedule";
    public static final String PARAM_HTTPHEADERS = "httpheaders";
    public static final String PARAM_RECOMMENDATIONS = "recommendations";
    public static final String PARAM_IMA_DAI_SETTINGS = "imaDaiSettings";
    public static final String PARAM_START_TIME = "starttime";
    public static final String PARAM_DURATION = "duration";
    public static final String PARAM_EXTERNAL_METADATA = "externalMetadata";
    /**
     * Written by toJson but never read back by parseJson.
     */
    public static final String PARAM_USESWIDEVINE = "useswidevine";

    private final ImaDaiSettingsJsonHelper imaDaiSettingsJsonHelper;
    /**
     * Used for the "sources" array in both directions.
     */
    private final MediaJsonParser sourceJsonHelper;
    private final TrackJsonHelper trackJsonHelper;
    private final ExternalMetadataJsonHelper externalMetadataJsonHelper;
    private final AdBreakJsonConverter adBreakJsonHelper;

    public PlaylistItemJsonHelper(ImaDaiSettingsJsonHelper imaDaiSettingsJsonHelper,
                                  MediaJsonParser sourceJsonHelper,
                                  TrackJsonHelper trackJsonHelper,
                                  ExternalMetadataJsonHelper externalMetadataJsonHelper,
                                  AdBreakJsonConverter adBreakJsonHelper) {
        this.imaDaiSettingsJsonHelper = imaDaiSettingsJsonHelper;
        this.sourceJsonHelper = sourceJsonHelper;
        this.trackJsonHelper = trackJsonHelper;
        this.externalMetadataJsonHelper = externalMetadataJsonHelper;
        this.adBreakJsonHelper = adBreakJsonHelper;
    }

    /**
     * Converts a JSONArray String to a list of PlaylistItem objects
     *
     * @param jsonPlaylist the playlist in JSONArray string format
     * @return a list of PlaylistItem objects
     */
    public List<PlaylistItem> listFromJson(String jsonPlaylist) throws JSONException {
        // A null string gives null rather than an exception, but malformed text still throws a
        // JSONException.
        if (jsonPlaylist == null) {
            return null;
        } else {
            return listFromJson(new JSONArray(jsonPlaylist));

        }
    }

    /**
     * Converts a List of PlaylistItems to a JSONArray representation
     *
     * @param playlistItemList The list of playlist items to convert
     * @return a JSONArray representation of the playlist items
     */
    public JSONArray toJsonArray(List<PlaylistItem> playlistItemList) {
        // Null gives null, so a caller's putOpt leaves the key out; an empty list gives an empty
        // array.
        if (playlistItemList == null) {
            return null;
        } else {
            JSONArray jsonPlaylist = new JSONArray();
            for (PlaylistItem item : playlistItemList) {
                jsonPlaylist.put(toJson(item));
            }
            return jsonPlaylist;
        }
    }

    /**
     * Converts a JSONArray to a list of PlaylistItem objects
     *
     * @param jsonPlaylist the playlist in JSONArray format
     * @return a list of PlaylistItem objects
     */
    public List<PlaylistItem> listFromJson(JSONArray jsonPlaylist) throws JSONException {
        // Null gives null, and an empty array gives an empty list.
        if (jsonPlaylist == null) {
            return null;
        } else {
            List<PlaylistItem> playlist = new ArrayList<>();
            for (int i = 0; i < jsonPlaylist.length(); i++) {
                try {
                    // An element that is not an object, or that fails to parse, is printed and
                    // skipped. For example, [item, 5, item] gives two items, so result indexes can
                    // differ from input indexes.
                    playlist.add(this.parseJson(jsonPlaylist.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return playlist;
        }
    }

    /**
     * Converts a PlaylistItem to a JSONObject representation
     *
     * @param playlistItem the playlist item to convert
     * @return a JSONObject representation of the playlist item
     */
    public JSONObject toJson(PlaylistItem playlistItem) {
        JSONObject result = new JSONObject();
        try {
            // putOpt leaves out null fields, so absent titles, ids and the like produce no key
            // instead of a JSON null.
            result.putOpt(PlaylistItemJsonHelper.PARAM_TITLE, playlistItem.mTitle);
            result.putOpt(PlaylistItemJsonHelper.PARAM_DESCRIPTION, playlistItem.mDescription);
            result.putOpt(PlaylistItemJsonHelper.PARAM_FILE, playlistItem.mFile);
            result.putOpt(PlaylistItemJsonHelper.PARAM_IMAGE, playlistItem.mImage);
            result.putOpt(PlaylistItemJsonHelper.PARAM_MEDIAID, playlistItem.mMediaId);
            result.putOpt(PlaylistItemJsonHelper.PARAM_FEEDID, playlistItem.mFeedId);
            result.putOpt(PlaylistItemJsonHelper.PARAM_START_TIME, playlistItem.mStartTime);
            result.putOpt(PlaylistItemJsonHelper.PARAM_DURATION, playlistItem.mDuration);
            result.putOpt(PlaylistItemJsonHelper.PARAM_RECOMMENDATIONS, playlistItem.mRecommendations);
            // When a nested helper returns null for a missing list, putOpt omits that key.
            result.putOpt(PlaylistItemJsonHelper.PARAM_SOURCES, this.sourceJsonHelper.toJsonArray(playlistItem.mSources));
            result.putOpt(PlaylistItemJsonHelper.PARAM_TRACKS, this.trackJsonHelper.listToJson(playlistItem.mTracks));
            result.putOpt(PlaylistItemJsonHelper.PARAM_ADSCHEDULE, this.adBreakJsonHelper.toJsonArray(playlistItem.mAdSchedule));
            if (playlistItem.mHttpHeaders != null) {
                // The header map is copied into a nested JSON object keyed by header name.
                result.put(PlaylistItemJsonHelper.PARAM_HTTPHEADERS, new JSONObject(playlistItem.mHttpHeaders));
            }
            // Always written: true exactly when a media DRM callback is set. The callback itself
            // is not serialized, and parseJson does not read this key.
            result.put(PlaylistItemJsonHelper.PARAM_USESWIDEVINE, playlistItem.mMediaDrmCallback != null);
            ImaDaiSettings imaDaiSettings = playlistItem.mImaDaiSettings;
            if (imaDaiSettings != null) {
                result.putOpt(PlaylistItemJsonHelper.PARAM_IMA_DAI_SETTINGS, this.imaDaiSettingsJsonHelper.toJson(imaDaiSettings));
            }
            // Null or empty metadata lists are both left out of the output.
            if (playlistItem.mExternalMetadata != null && playlistItem.mExternalMetadata.size() > 0) {
                List<ExternalMetadata> externalMetadata = playlistItem.mExternalMetadata;
                result.putOpt(PlaylistItemJsonHelper.PARAM_EXTERNAL_METADATA, this.externalMetadataJsonHelper.toJsonArray(externalMetadata));
            }
        } catch (JSONException e) {
            // The exception is only printed, and the fields written so far are returned.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Converts a JSONObject String to a PlaylistItem object
     *
     * @param jsonPlaylistItem PlaylistItem in JSON string representation
     * @return PlaylistItem object represented by the given String
     * @throws JSONException if the JSON is malformed
     */
    public PlaylistItem parseJson(String jsonPlaylistItem) throws JSONException {
        // Malformed text throws a JSONException to the caller instead of giving null.
        return this.parseJson(new JSONObject(jsonPlaylistItem));
    }

    /**
     * Converts a JSONObject to a PlaylistItem object
     *
     * @param jsonPlaylistItem PlaylistItem in JSON object representation
     * @return PlaylistItem object represented by the given JSONObject
     * @throws JSONException if the JSON OBJECT is malformed
     */
    public PlaylistItem parseJson(JSONObject jsonPlaylistItem) throws JSONException {
        // Absent keys give null, and optString turns non-string values into text, so 12 becomes
        // "12".
        String title = jsonPlaylistItem.optString(PlaylistItemJsonHelper.PARAM_TITLE, null);
        String description = jsonPlaylistItem.optString(PlaylistItemJsonHelper.PARAM_DESCRIPTION, null);
        String file = jsonPlaylistItem.optString(PlaylistItemJsonHelper.PARAM_FILE, null);
        String image = jsonPlaylistItem.optString(PlaylistItemJsonHelper.PARAM_IMAGE, null);
        String mediaId = jsonPlaylistItem.optString(PlaylistItemJsonHelper.PARAM_MEDIAID, null);
        String feedId = jsonPlaylistItem.optString(PlaylistItemJsonHelper.PARAM_FEEDID, null);
        String recommendations = jsonPlaylistItem.optString(PlaylistItemJsonHelper.PARAM_RECOMMENDATIONS, null);
        // Absent or non-numeric values fall back to 0.0 and 0.
        double startTime = jsonPlaylistItem.optDouble(PlaylistItemJsonHelper.PARAM_START_TIME, 0.0);
        int duration = jsonPlaylistItem.optInt(PlaylistItemJsonHelper.PARAM_DURATION, 0);
        List tracks = null;
        // An absent key leaves the list null rather than empty, and a present but non-array value
        // throws.
        if (jsonPlaylistItem.has(PlaylistItemJsonHelper.PARAM_TRACKS)) {
            tracks = this.trackJsonHelper.listFromJson(jsonPlaylistItem.getJSONArray(PlaylistItemJsonHelper.PARAM_TRACKS));
        }
        List sources = null;
        if (jsonPlaylistItem.has(PlaylistItemJsonHelper.PARAM_SOURCES)) {
            sources = this.sourceJsonHelper.listFromJson(jsonPlaylistItem.getJSONArray(PlaylistItemJsonHelper.PARAM_SOURCES));
        }
        List<ExternalMetadata> externalMetadata = null;
        if (jsonPlaylistItem.has(PlaylistItemJsonHelper.PARAM_EXTERNAL_METADATA)) {
            externalMetadata = this.externalMetadataJsonHelper
                    .listFromJson(jsonPlaylistItem.getJSONArray(PlaylistItemJsonHelper.PARAM_EXTERNAL_METADATA));
        }
        ArrayList<AdBreak> adSchedule = null;
        // Either key starts the schedule, and "adschedule" wins over "schedule" separately for the
        // array shape and the object shape. With {"adschedule":[a], "schedule":{"pre":b}}, both
        // shapes are used, giving [a, b]. If the key holds neither an array nor an object, the
        // schedule is an empty list, not null.
        if (jsonPlaylistItem.has(PARAM_ADSCHEDULE) || jsonPlaylistItem.has(PARAM_SCHEDULE)) {
            adSchedule = new ArrayList<>();
            JSONArray adScheduleArray = jsonPlaylistItem.optJSONArray(PARAM_ADSCHEDULE);
            if (adScheduleArray == null) {
                adScheduleArray = jsonPlaylistItem.optJSONArray(PARAM_SCHEDULE);
            }
            JSONObject adScheduleObject = jsonPlaylistItem.optJSONObject(PARAM_ADSCHEDULE);
            if (adScheduleObject == null) {
                adScheduleObject = jsonPlaylistItem.optJSONObject(PARAM_SCHEDULE);
            }

            // Array entries are added first, in order; a non-object entry makes getJSONObject
            // throw, which fails the whole item.
            if (adScheduleArray != null) {
                for (int i = 0; i < adScheduleArray.length(); i++) {
                    AdBreak adBreak = this.adBreakJsonHelper.parseJson(adScheduleArray.getJSONObject(i));
                    adSchedule.add(adBreak);
                }
            }
            if (adScheduleObject != null) {
                // Only the values become ad breaks, in the object's key iteration order; the keys
                // themselves are discarded.
                for (Iterator<String> it = adScheduleObject.keys(); it.hasNext(); ) {
                    String key = it.next();
                    AdBreak adBreak = this.adBreakJsonHelper.parseJson(adScheduleObject.getJSONObject(key));
                    adSchedule.add(adBreak);
                }
            }
        }

        ImaDaiSettings imaDaiSettings = null;
        if (jsonPlaylistItem.has(PlaylistItemJsonHelper.PARAM_IMA_DAI_SETTINGS)) {
            imaDaiSettings = this.imaDaiSettingsJsonHelper.parseJson(jsonPlaylistItem.getJSONObject(PlaylistItemJsonHelper.PARAM_IMA_DAI_SETTINGS));
        }

        HashMap<String, String> httpHeaders = null;
        // Each header value is read with getString under its own name; a non-object "httpheaders"
        // value throws.
        if (jsonPlaylistItem.has(PlaylistItemJsonHelper.PARAM_HTTPHEADERS)) {
            httpHeaders = new HashMap<>();
            JSONObject headers = jsonPlaylistItem.getJSONObject(PlaylistItemJsonHelper.PARAM_HTTPHEADERS);
            Iterator<String> headersIterator = headers.keys();
            while (headersIterator.hasNext()) {
                String headerName = headersIterator.next();
                httpHeaders.put(headerName, headers.getString(headerName));
            }
        }

        return new PlaylistItem.Builder()
                .title(title)
                .description(description)
                .file(file)
                .image(image)
                .mediaId(mediaId)
                .feedId(feedId)
                .sources(sources)
                .tracks(tracks)
                .adSchedule(adSchedule)
                .httpHeaders(httpHeaders)
                .recommendations(recommendations)
                .imaDaiSettings(imaDaiSettings)
                .startTime(startTime)
                .externalMetadata(externalMetadata)
                .duration(duration)
                .build();
    }
}
