/*
 * Converts a PlayerConfig to a JSONObject and back, using the constructor's helpers for playlist
 * items and for the related, sharing, UI and advertising sections. toJson first writes seven fixed
 * default keys and then adds each config field that is set. parseJson reads only the keys that are
 * present and passes their values to a PlayerConfig.Builder. A JSONException is printed: parseJson
 * then returns null, and toJson returns whatever it had written so far. When "sources" appears
 * without "playlist", parseJson(JSONObject) rewrites the caller's object before it parses it.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.configuration.SharingConfig;
import com.jwplayer.pub.api.configuration.UiConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to convert a json String/JSON object into a PlayerConfig object and back
 */
public class PlayerConfigJsonHelper {
    /**
     * Key names shared by toJson and parseJson; renaming one changes both the output and which
     * input key is read.
     */
    public static final String PARAM_FILE = "file";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_MUTE = "mute";
    public static final String PARAM_USE_TEXTURE_VIEW = "useTextureView";
    public static final String PARAM_AUTO_START = "autostart";
    public static final String PARAM_NEXT_UP_OFFSET = "nextupoffset";
    /**
     * A preload value rather than a key: toJson writes it for preload false, and parseJson turns
     * only this exact string into false.
     */
    public static final String PARAM_NONE = "none";
    public static final String PARAM_REPEAT = "repeat";
    public static final String PARAM_DISPLAY_TITLE = "displaytitle";
    public static final String PARAM_DISPLAY_DESCRIPTION = "displaydescription";
    public static final String PARAM_BACKGROUND_LOADING = "backgroundLoading";
    public static final String PARAM_MOBILE_SDK = "mobileSdk";
    public static final String PARAM_STRETCHING = "stretching";
    public static final String PARAM_PRELOAD = "preload";
    public static final String PARAM_AUTO = "auto";
    public static final String PARAM_SOURCES = "sources";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_PLAYLIST = "playlist";
    public static final String PARAM_DESCRIPTION = "description";
    public static final String PARAM_BASE = "base";
    public static final String PARAM_PLAYLIST_INDEX = "playlistIndex";
    public static final String PARAM_RELATED = "related";
    public static final String PARAM_SHARING = "sharing";
    public static final String PARAM_UI_CONFIG = "uiConfig";
    public static final String PARAM_ADVERTISING = "advertising";
    public static final String PARAM_ALLOW_CROSS_PROTOCOL_REDIRECTS_SUPPORT = "allowCrossProtocolRedirectsSupport";
    public static final String PARAM_PLAYBACK_RATES = "playbackRates";
    public static final String PARAM_THUMBNAIL_PREVIEW = "thumbnailPreview";

    /**
     * Defaults from here to DEFAULT_BASE_VALUE are written by every toJson call, whatever the
     * config holds; parseJson never reads them.
     */
    public static final String DEFAULT_WIDTH_VALUE = "100%";
    public static final String DEFAULT_HEIGHT_VALUE = "100%";
    public static final String PARAM_WIDTH = "width";
    public static final String PARAM_HEIGHT = "height";
    public static final String PARAM_SDK_PLATFORM = "sdkplatform";
    public static final String PARAM_COOKIES = "cookies";

    public static final boolean DEFAULT_BACKGROUND_LOADING_VALUE = true;
    public static final boolean DEFAULT_COOKIES_VALUE = false;
    public static final boolean DEFAULT_MOBILE_SDK_VALUE = true;
    public static final String DEFAULT_SDK_PLATFORM_VALUE = "1";
    public static final String DEFAULT_BASE_VALUE = ".";

    /**
     * Helpers supplied by the constructor with no null check; toJson calls the playlist helper on
     * every run, and calls the others only when their section is set.
     */
    private PlaylistItemJsonHelper playlistItemJsonHelper;
    private RelatedConfigJsonHelper relatedConfigJsonHelper;
    private SharingConfigJsonHelper sharingConfigJsonHelper;
    private AdvertisingConfigJsonHelper advertisingConfigJsonHelper;
    private UiConfigJsonHelper uiConfigJsonHelper;

    public PlayerConfigJsonHelper(PlaylistItemJsonHelper playlistItemJsonHelper,
                                  RelatedConfigJsonHelper relatedConfigJsonHelper,
                                  SharingConfigJsonHelper sharingConfigJsonHelper,
                                  AdvertisingConfigJsonHelper advertisingConfigJsonHelper,
                                  UiConfigJsonHelper uiConfigJsonHelper) {
        this.playlistItemJsonHelper = playlistItemJsonHelper;
        this.relatedConfigJsonHelper = relatedConfigJsonHelper;
        this.sharingConfigJsonHelper = sharingConfigJsonHelper;
        this.advertisingConfigJsonHelper = advertisingConfigJsonHelper;
        this.uiConfigJsonHelper = uiConfigJsonHelper;
    }

    /**
     * Method to parse a List of Floats from a JSONArray, keeping only numbers between 0.25 and 4
     *
     * @param playbackRates A JSONArray to pull the elements from
     */
    private static List<Float> parsePlaybackRates(JSONArray playbackRates) throws JSONException {
        // Keeps the input order and any duplicates; an empty array gives an empty list, never
        // null.
        final ArrayList<Float> result = new ArrayList<>();
        for (int i = 0; i < playbackRates.length(); ++i) {
            final Object obj = playbackRates.get(i);
            // Only Double or Integer elements are kept, so a numeric string such as "1.5" or a
            // nested value is dropped without error. The value is cast to float before both bounds
            // are checked, and the bounds are inclusive: 0.25 and 4 are kept, while 0.2 and 4.5
            // are dropped.
            if ((obj instanceof Double || obj instanceof Integer) &&
                    (float) playbackRates.getDouble(i) <= 4 &&
                    (float) playbackRates.getDouble(i) >= 0.25) {
                result.add((float) playbackRates.getDouble(i));
            }
        }
        return result;
    }

    /**
     * Builds a JSONObject from the given PlayerConfig object
     *
     * @param playerConfig PlayerConfig object to process
     * @return JSONObject representation of a PlayerConfig object
     */
    public JSONObject toJson(PlayerConfig playerConfig) {
        JSONObject result = new JSONObject();
        try {
            // These defaults are written unconditionally, so even an empty config produces an
            // object with these seven keys.
            result.put(PARAM_MOBILE_SDK, DEFAULT_MOBILE_SDK_VALUE);
            result.put(PARAM_BACKGROUND_LOADING, DEFAULT_BACKGROUND_LOADING_VALUE);
            result.put(PARAM_BASE, DEFAULT_BASE_VALUE);
            result.put(PARAM_SDK_PLATFORM, DEFAULT_SDK_PLATFORM_VALUE);
            result.put(PARAM_HEIGHT, DEFAULT_HEIGHT_VALUE);
            result.put(PARAM_WIDTH, DEFAULT_WIDTH_VALUE);
            result.put(PARAM_COOKIES, DEFAULT_COOKIES_VALUE);

            // putOpt skips null, so a Boolean field that was never set leaves its key out, and the
            // reader then falls back to its own default.
            result.putOpt(PARAM_MUTE, playerConfig.mMute);
            result.putOpt(PARAM_AUTO_START, playerConfig.mAutostart);
            // A percentage offset takes priority over the plain offset. If both are null, the key
            // is omitted.
            if (playerConfig.mNextUpOffsetPercentage == null) {
                result.putOpt(PARAM_NEXT_UP_OFFSET, playerConfig.mNextUpOffset);
            } else {
                // The percentage is written as text, for example 10 becomes "10%", which parseJson
                // detects by the "%" and turns back into 10.
                result.putOpt(PARAM_NEXT_UP_OFFSET, String.valueOf(playerConfig.mNextUpOffsetPercentage).concat("%"));
            }
            result.putOpt(PARAM_REPEAT, playerConfig.mRepeat);
            result.putOpt(PARAM_DISPLAY_TITLE, playerConfig.mDisplayTitle);
            result.putOpt(PARAM_DISPLAY_DESCRIPTION, playerConfig.mDisplayDescription);
            result.putOpt(PARAM_STRETCHING, playerConfig.mStretching);
            result.putOpt(PARAM_THUMBNAIL_PREVIEW, playerConfig.mThumbnailPreview);
            Boolean preload = playerConfig.mPreload;
            // Always written: "none" only when preload is explicitly false. Both null and true
            // give "auto".
            result.put(PARAM_PRELOAD, (preload != null && !preload) ? PARAM_NONE : PARAM_AUTO);

            // toJsonArray returns null for a null playlist, so putOpt omits the key.
            result.putOpt(PARAM_PLAYLIST, this.playlistItemJsonHelper.toJsonArray(playerConfig.mPlaylist));
            String playlistUrl = playerConfig.mPlaylistUrl;
            // A playlist URL replaces the array written just above under the same key, so the
            // output holds the URL and not the items.
            if (playlistUrl != null) {
                result.putOpt(PARAM_PLAYLIST, playlistUrl);
            }

            result.putOpt(PARAM_PLAYLIST_INDEX, playerConfig.mPlaylistIndex);

            result.put(PARAM_USE_TEXTURE_VIEW, playerConfig.useTextureView());

            // The rates are written as they are, without the 0.25 to 4 filter that parseJson
            // applies on the way back in.
            if (playerConfig.mPlaybackRates != null) {
                JSONArray jsonPlaybackRates = new JSONArray();
                for (double playbackRate : playerConfig.mPlaybackRates) {
                    jsonPlaybackRates.put(playbackRate);
                }
                result.putOpt(PARAM_PLAYBACK_RATES, jsonPlaybackRates);
            }

            RelatedConfig relatedConfig = playerConfig.mRelatedConfig;
            if (relatedConfig != null) {
                JSONObject jsonRelated = relatedConfigJsonHelper.toJson(relatedConfig);
                // An empty related object is left out, so the key exists only when the helper
                // produced at least one field; the sharing and UI sections below follow the same
                // rule.
                if (jsonRelated.length() > 0) {
                    result.putOpt(PARAM_RELATED, jsonRelated);
                }
            }

            SharingConfig sharingConfig = playerConfig.mSharingConfig;
            if (sharingConfig != null) {
                JSONObject jsonSharing = this.sharingConfigJsonHelper.toJson(sharingConfig);
                if (jsonSharing.length() > 0) {
                    result.putOpt(PARAM_SHARING, jsonSharing);
                }
            }

            UiConfig uiConfig = playerConfig.mUiConfig;
            if (uiConfig != null) {
                JSONObject jsonUiConfig = this.uiConfigJsonHelper.toJson(uiConfig);
                if (jsonUiConfig.length() > 0) {
                    result.putOpt(PARAM_UI_CONFIG, jsonUiConfig);
                }
            }

            AdvertisingConfig advertisingConfig = playerConfig.mAdvertisingConfig;
            // Unlike the related, sharing and UI sections, advertising is written even when its
            // helper returns an empty object; only a null config leaves the key out.
            result.putOpt(PARAM_ADVERTISING, advertisingConfig != null ? this.advertisingConfigJsonHelper.toJson(advertisingConfig) : null);
            result.putOpt(PARAM_ALLOW_CROSS_PROTOCOL_REDIRECTS_SUPPORT, playerConfig.mAllowCrossProtocolRedirects);

        } catch (JSONException e) {
            // The exception is only printed, and the object as filled up to the failing put is
            // still returned.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Converts a JSONObject String to a PlayerConfig object
     *
     * @param jsonConfig PlayerConfig in JSON string representation
     * @return PlayerConfig object represented by the given String
     */
    public PlayerConfig parseJson(String jsonConfig) {
        // Malformed JSON text is printed and gives null instead of an exception; a null can also
        // come from the JSONObject overload.
        try {
            return parseJson(new JSONObject(jsonConfig));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Converts a JSONObject to a PlayerConfig object
     *
     * @param jsonConfig PlayerConfig in JSON object representation
     * @return PlayerConfig object represented by the given JSONObject
     */
    public PlayerConfig parseJson(JSONObject jsonConfig) throws JSONException {
        // Any JSONException raised inside, such as a wrong-typed value read with a get* method, is
        // printed and turns the whole result into null. Other runtime exceptions, such as a
        // NumberFormatException from the offset parsing, are not caught here.
        try {
            PlayerConfig.Builder builder = new PlayerConfig.Builder();

            // A top-level "file" together with a "title" or "description" is treated as a single
            // playlist item and parsed from the whole object. Otherwise file and image go to the
            // builder directly, and are null when absent. A later "playlist" or "sources" key
            // calls builder.playlist again after this.
            if (jsonConfig.has(PARAM_FILE) && (jsonConfig.has(PARAM_TITLE) || jsonConfig.has(PARAM_DESCRIPTION))) {
                List<PlaylistItem> playlist = new ArrayList<>();
                playlist.add(this.playlistItemJsonHelper.parseJson(jsonConfig));
                builder.playlist(playlist);
            } else {
                builder.file(jsonConfig.optString(PARAM_FILE, null));
                builder.image(jsonConfig.optString(PARAM_IMAGE, null));
            }
            if (jsonConfig.has(PARAM_MUTE)) {
                // getBoolean accepts a boolean or the strings "true"/"false", and any other value
                // throws, which ends the parse with null.
                builder.mute(jsonConfig.getBoolean(PARAM_MUTE));
            }
            if (jsonConfig.has(PARAM_USE_TEXTURE_VIEW)) {
                // optBoolean falls back to false for an unreadable value instead of failing the
                // parse like the getBoolean keys do.
                builder.useTextureView(jsonConfig.optBoolean(PARAM_USE_TEXTURE_VIEW, false));
            }
            if (jsonConfig.has(PARAM_AUTO_START)) {
                builder.autostart(jsonConfig.getBoolean(PARAM_AUTO_START));
            }
            if (jsonConfig.has(PARAM_NEXT_UP_OFFSET)) {
                // The offset is read as text so that a "%" suffix can be detected before the value
                // is treated as a number.
                String nextUpOffset = jsonConfig.getString(PARAM_NEXT_UP_OFFSET);
                if (nextUpOffset.contains("%")) {
                    // Everything before the first "%" is parsed as an int: "25%" gives 25, and
                    // "25%x" also gives 25.
                    builder.nextUpOffsetPercentage(Integer.parseInt(nextUpOffset.substring(0, nextUpOffset.indexOf("%"))));
                } else {
                    // Without "%" the same key is reread as an int, so both 10 and "10" give 10.
                    builder.nextUpOffset(jsonConfig.getInt(PARAM_NEXT_UP_OFFSET));
                }
            }
            if (jsonConfig.has(PARAM_REPEAT)) {
                builder.repeat(jsonConfig.getBoolean(PARAM_REPEAT));
            }
            if (jsonConfig.has(PARAM_ALLOW_CROSS_PROTOCOL_REDIRECTS_SUPPORT)) {
                builder.allowCrossProtocolRedirects(jsonConfig.getBoolean(PARAM_ALLOW_CROSS_PROTOCOL_REDIRECTS_SUPPORT));
            }
            if (jsonConfig.has(PARAM_DISPLAY_TITLE)) {
                builder.displayTitle(jsonConfig.getBoolean(PARAM_DISPLAY_TITLE));
            }
            if (jsonConfig.has(PARAM_DISPLAY_DESCRIPTION)) {
                builder.displayDescription(jsonConfig.getBoolean(PARAM_DISPLAY_DESCRIPTION));
            }
            if (jsonConfig.has(PARAM_STRETCHING)) {
                builder.stretching(jsonConfig.optString(PARAM_STRETCHING, null));
            }
            if (jsonConfig.has(PARAM_THUMBNAIL_PREVIEW)) {
                // When the value cannot be read as an int, 103 is used instead.
                builder.thumbnailPreview(jsonConfig.optInt(PARAM_THUMBNAIL_PREVIEW, 103));
            }
            if (jsonConfig.has(PARAM_PRELOAD)) {
                // Only the exact string "none" gives false. "auto", any other string, or a
                // non-string value converted to text all give true.
                builder.preload(!jsonConfig.optString(PARAM_PRELOAD, PARAM_AUTO).equals(PARAM_NONE));
            }

            // Holds the media id of the last item of an array playlist. It stays null for a URL
            // playlist, an empty array, no playlist, or a playlist built only from "sources". It
            // is passed to the related config parser below.
            String playlistId = null;
            if (jsonConfig.has(PARAM_PLAYLIST)) {
                Object playlistKey = jsonConfig.get(PARAM_PLAYLIST);
                // Any value that is not a String is treated as an array; an object or a number
                // makes getJSONArray throw, and the parse returns null.
                if (!(playlistKey instanceof String)) {
                    JSONArray arrayPlaylist = jsonConfig.getJSONArray(PARAM_PLAYLIST);
                    List<PlaylistItem> playlist = this.playlistItemJsonHelper.listFromJson(arrayPlaylist);
                    if (playlist.size() > 0) {
                        // For items with media ids "a", "b" and "c", playlistId becomes "c". The
                        // id comes from the parsed items, so entries that the playlist helper
                        // skipped do not count.
                        playlistId = playlist.get(playlist.size() - 1).getMediaId();
                    }
                    builder.playlist(playlist);
                } else {
                    builder.playlistUrl(jsonConfig.getString(PARAM_PLAYLIST));
                }
            }

            // "sources" is used only when "playlist" is absent. It is wrapped as [{"sources":
            // [...]}] and stored back into the caller's jsonConfig in place of "sources". A second
            // parse of the same object therefore takes the "playlist" branch.
            if (jsonConfig.has(PARAM_SOURCES) && !jsonConfig.has(PARAM_PLAYLIST)) {
                JSONObject newItem = new JSONObject();
                newItem.put(PARAM_SOURCES, jsonConfig.getJSONArray(PARAM_SOURCES));
                JSONArray newPlaylist = new JSONArray();
                newPlaylist.put(newItem);
                jsonConfig.put(PARAM_PLAYLIST, newPlaylist);
                jsonConfig.remove(PARAM_SOURCES);
                // The generated item holds only the sources; top-level title, image and the like
                // are not copied into it.
                builder.playlist(this.playlistItemJsonHelper.listFromJson(jsonConfig.getJSONArray(PARAM_PLAYLIST)));
            }

            if (jsonConfig.has(PARAM_PLAYLIST_INDEX)) {
                builder.playlistIndex(jsonConfig.getInt(PARAM_PLAYLIST_INDEX));
            }

            if (jsonConfig.has(PARAM_RELATED)) {
                builder.relatedConfig(this.relatedConfigJsonHelper.parseJson(jsonConfig.getJSONObject(PARAM_RELATED), playlistId));
            }

            if (jsonConfig.has(PARAM_SHARING)) {
                builder.sharingConfig(this.sharingConfigJsonHelper.parseJson(jsonConfig.getJSONObject(PARAM_SHARING)));
            }

            if (jsonConfig.has(PARAM_UI_CONFIG)) {
                builder.uiConfig(this.uiConfigJsonHelper.parseJson(jsonConfig.getJSONObject(PARAM_UI_CONFIG)));
            }

            // optJSONObject gives null both when the key is absent and when its value is not an
            // object, so a wrong-typed advertising value is ignored instead of failing the parse.
            JSONObject advertisingObj = jsonConfig.optJSONObject(PARAM_ADVERTISING);
            if (advertisingObj != null) {
                builder.advertisingConfig(this.advertisingConfigJsonHelper.parseJson(advertisingObj));
            }

            List<Float> playbackRates = null;
            if (jsonConfig.has(PARAM_PLAYBACK_RATES)) {
                playbackRates = parsePlaybackRates(jsonConfig.getJSONArray(PARAM_PLAYBACK_RATES));
            }
            // The null check tells an absent key apart from a list that filtering emptied; an
            // array with no valid rates still passes an empty array to the builder.
            if (playbackRates != null) {
                double[] conversion = new double[playbackRates.size()];
                for (int i = 0; i < playbackRates.size(); i++) {
                    // Each Float is widened to double, so 1.5f stays 1.5, while a rate such as 0.3
                    // carries float precision into the double.
                    conversion[i] = playbackRates.get(i);
                }
                builder.playbackRates(conversion);
            }

            return builder.build();
        } catch (JSONException e) {
            e.printStackTrace();
            // Printed and turned into null, the same result that the String overload gives for
            // malformed text.
            return null;
        }
    }
}
