/*
 * Builds JSON payloads for related-feed events and sends them through a PlayerBridge as named
 * events. Each send method fills a JSONObject, passes it through toPlayJson to add relatedFile and
 * onclick, and sends the string as play, open or close, feedShown or feedClick. A failing JSON put
 * is only printed, so a payload can go out without the fields after the failure.
 */
package com.longtailvideo.jwplayer.related;

import androidx.annotation.Nullable;

import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.api.json.PlaylistItemJsonHelperProvider;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.core.PlayerBridge;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelatedEventReporter {
    public PlayerBridge bridge;

    public RelatedEventReporter(PlayerBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Describes playback of a chosen related item; in this payload auto is always true, method is
     * always manual, and the item index goes under position.
     */
    public final void sendPlay(
            int autoplayTimer,
            PlaylistItem target,
            int targetIndex,
            JSONObject feedData,
            String relatedFile) {
        PlaylistItemJsonHelper playlistItemJsonHelper =
                PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
        JSONObject data = new JSONObject();
        try {
            data.put("item", playlistItemJsonHelper.toJson(target));
            data.put("feedData", feedData);
            data.put("auto", true);
            data.put("autoplaytimer", autoplayTimer);
            data.put("position", targetIndex);
            data.put("method", "manual");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        bridge.sendRelatedEvent("play", toPlayJson(data, relatedFile));
    }

    /**
     * A hidden feed sends only visible and method, under close; an open event adds the feed URL,
     * items, autoplay flag and feed data.
     */
    public final void sendVisibility(String method, final List<PlaylistItem> items, JSONObject feedData, String relatedFile, boolean visible, boolean autoplay) {
        JSONObject data = new JSONObject();

        try {
            data.put("visible", visible);
            data.put("method", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (visible) {
            PlaylistItemJsonHelper playlistItemJsonHelper =
                    PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();

            try {
                data.put("feed", relatedFile);
                data.put("items", playlistItemJsonHelper.toJsonArray(items));
                data.put("autoplay", autoplay);
                data.put("feedData", feedData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String json = toPlayJson(data, relatedFile);
        String bridgeMethod = (visible) ? "open" : "close";
        bridge.sendRelatedEvent(bridgeMethod, json);
    }

    /**
     * RelatedController passes its playlist type as feedType, written to mode, and its own feed
     * type as ui.
     */
    public final void sendFeedShown(final String reason,
            String feedType,
            final String ui,
            final int page,
            final List<PlaylistItem> items,
            final boolean viewable,
            JSONObject feedData,
            String relatedFile,
            final String feedShownId,
            final int autoplayTimer) {
        JSONObject json = new JSONObject();
        PlaylistItemJsonHelper playlistItemJsonHelper  = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
        try {
            json.put("mode", feedType);
            json.put("feedData",feedData);
            json.put("feedShownId", feedShownId);
            json.put("itemsShown", playlistItemJsonHelper.toJsonArray(items));
            json.put("page", page);
            json.put("reason", reason);
            json.put("autoTimer", autoplayTimer);
            json.put("ui", ui);
            json.put("viewable", viewable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bridge.sendRelatedEvent("feedShown", toPlayJson(json, relatedFile));
    }

    /**
     * Carries the same fields as sendFeedShown except autoTimer, plus the clicked target and its
     * position.
     */
    public final void sendFeedClick(final String reason,
            String feedType,
            final String ui,
            final int page,
            final List<PlaylistItem> items,
            final PlaylistItem target,
            final boolean viewable,
            JSONObject feedData,
            String relatedFile,
            final String feedShownId) {
        final JSONObject json = new JSONObject();
        PlaylistItemJsonHelper playlistItemJsonHelper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();

        try {
            json.put("mode", feedType);
            json.put("feedData",feedData);
            json.put("feedShownId", feedShownId);
            json.put("itemsShown", playlistItemJsonHelper.toJsonArray(items));
            json.put("page", page);
            json.put("reason", reason);
            json.put("ui", ui);
            json.put("viewable", viewable);
            json.put("target",playlistItemJsonHelper.toJson(target));
            // The index is one-based: the first shown item gives 1, and a target missing from
            // items gives 0 because indexOf returns -1.
            json.put("index", items.indexOf(target) + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bridge.sendRelatedEvent("feedClick", toPlayJson(json, relatedFile));
    }

    /**
     * RelatedController calls this at start so the bridge refreshes its related state.
     */
    public final void notifyUpdate() {
        bridge.notifyRelatedUpdate();
    }

    /**
     * Adds relatedFile when it is given and always sets onclick to play, changing the passed
     * object before serializing it.
     */
    public static String toPlayJson(JSONObject json, @Nullable String relatedFile) {
        try {
            if (relatedFile != null) {
                json.put("relatedFile", relatedFile);
            }
            json.put("onclick", "play");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
