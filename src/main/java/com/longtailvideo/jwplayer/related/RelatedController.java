/*
 * Drives the related-content feed for a player. start registers for error, playlist and
 * playlist-item events, and a started item triggers one Volley fetch of a feed URL per playlist.
 * The response returns through RelatedResponseListener into the static callbacks, where it is
 * parsed as XML or JSON, filtered against items already played and handed to RelatedFeedListener
 * instances. When the last playlist item plays, the feed becomes a discovery playlist and is sent
 * to the player bridge. The report methods forward UI events to RelatedEventReporter with the
 * current feed data, URL and feed-shown ID.
 */
package com.longtailvideo.jwplayer.related;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.api.json.PlaylistItemJsonHelperProvider;
import com.jwplayer.playersetup.PlayerSetupDefaults;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.core.events.errors.ErrorReporter;
import com.longtailvideo.jwplayer.core.events.handlers.PlayerEventHandler;
import com.longtailvideo.jwplayer.core.events.handlers.PlaylistEventHandler;
import com.longtailvideo.jwplayer.core.events.types.PlayerEventType;
import com.longtailvideo.jwplayer.core.events2.PlaylistEventType;
import com.longtailvideo.jwplayer.related.model.FeedItemsInfo;
import com.longtailvideo.jwplayer.related.model.PlaylistItemInfo;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public final class RelatedController implements VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener {
    /**
     * Feed listeners, notified in the order they were added; being a plain list, it can hold the
     * same listener twice.
     */
    private final List<RelatedFeedListener> listeners;
    public List<PlaylistItem> relatedItems = new ArrayList<>();
    public JSONObject feedData;
    public PlaylistItem currentItem;
    public RelatedConfig relatedConfig;
    /**
     * Empty until reportFeedShown generates an ID, and reset to empty when the feed is hidden.
     */
    public String feedShownId = "";
    public RelatedEventReporter eventReporter;
    public String currentUrl;
    public String playlistType;
    private final PlayerEventHandler eventDispatcher;
    private String reason;
    private List<PlaylistItem> eventPlaylist;
    private String configUrl;
    private final PlaylistEventHandler playerEvents;
    /**
     * Media IDs of every item started so far, or file URLs for items without an ID;
     * filterDuplicates checks feed items against this set.
     */
    private final Set<String> mediaIds = new HashSet<>();
    /**
     * Set when the last item starts before any fetch has begun, so the response from the fetch
     * started right after goes straight to discovery instead of only being stored.
     */
    private boolean awaitingEnd = false;
    /**
     * Set by fetchFeed and cleared only by onPlaylist, so at most one fetch runs between playlist
     * events and later items reuse relatedItems.
     */
    private boolean loading = false;
    private final Context context;
    private ErrorReporter errorReporter;
    private PlayerSetupDefaults provider;

    public RelatedController(@NonNull Context context,
            @NonNull PlayerEventHandler eventDispatcher,
            @NonNull PlaylistEventHandler playerEvents,
            @NonNull ErrorReporter errorReporter,
            @NonNull RelatedEventReporter eventReporter,
            @NonNull PlayerSetupDefaults provider) {
        this.context = context;
        this.eventDispatcher = eventDispatcher;
        this.playerEvents = playerEvents;
        this.errorReporter = errorReporter;
        this.eventReporter = eventReporter;
        this.listeners = new ArrayList<>();
        this.playlistType = "playlist";
        this.provider = provider;
    }

    /**
     * RelatedResponseListener calls these four static entry points; each one passes the queue and
     * the response or error to the matching private handler.
     */
    public static void onJsonError(RelatedController controller, RequestQueue requestQueue, VolleyError error) {
        controller.handleFeedError(requestQueue, error);
    }

    public static void onFeedJson(RelatedController controller, RequestQueue requestQueue, JSONObject response) {
        controller.parseJsonFeed(requestQueue, response);
    }

    public static void onXmlError(RelatedController controller, RequestQueue requestQueue, VolleyError error) {
        controller.handleRequestError(requestQueue, error);
    }

    public static void onFeedXml(RelatedController controller, RequestQueue requestQueue, String response) {
        controller.parseXmlFeed(requestQueue, response);
    }

    /**
     * On a player error, stops listening to all three event sources until start registers them
     * again.
     */
    @Override
    public final void onError(ErrorEvent error) {
        eventDispatcher.removeListener(PlayerEventType.ERROR, this);
        playerEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playerEvents.removeListener(PlaylistEventType.PLAYLIST, this);
    }

    /**
     * A new playlist resets loading and awaitingEnd, so the next item can start a fresh fetch.
     */
    @Override
    public final void onPlaylist(PlaylistEvent playlistEvent) {
        eventPlaylist = playlistEvent.getPlaylist();
        loading = false;
        awaitingEnd = false;
    }

    /**
     * Records the started item, announces the next playlist item or, on the last one, switches to
     * the related feed, then fetches the feed if none has started. The URL is the item's
     * recommendations value, else the config file; with neither, it returns after recording the
     * ID. Example with three items: index 0 sends item 1 to listeners as a playlist next-up. Index
     * 2 uses the stored related items at once if a fetch has started; otherwise it sets
     * awaitingEnd and the coming response is used.
     */
    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // Items without a media ID are tracked by file URL, so filterDuplicates can still match
        // them.
        if (event.getPlaylistItem().getMediaId() != null) {
            mediaIds.add(event.getPlaylistItem().getMediaId());
        } else {
            mediaIds.add(event.getPlaylistItem().getFile());
        }
        if (event.getPlaylistItem().mRecommendations == null && relatedConfig == null) {
            return;
        }

        String file = null;
        if (event.getPlaylistItem().mRecommendations != null) {
            file = event.getPlaylistItem().mRecommendations;
        } else {
            file = relatedConfig.getFile();
        }

        int playlistSize = eventPlaylist.size();
        int eventIndex = event.getIndex();
        if (eventIndex == playlistSize - 1) {
            if (loading) {
                useRelatedItems();
            } else {
                awaitingEnd = true;
            }
        } else {
            try {
                currentItem = eventPlaylist.get(eventIndex + 1);
                playlistType = "playlist";
                PlaylistItemInfo playlistItemInfo =
                        new PlaylistItemInfo(currentItem, playlistType);
                for (RelatedFeedListener listener : listeners) {
                    listener.onRelatedItem(playlistItemInfo);
                }
            } catch (Exception e) {
            }
        }

        // Once fetchFeed has run, loading stays true until the next playlist, so later items skip
        // the fetch.
        if (!loading) {
            if (file != null && !file.isEmpty()) {
                // A protocol-relative URL gets an https scheme before the request.
                String httpsFile = RelatedUtils.toHttps(file);
                fetchFeed(httpsFile);
            }
            // if the PlaylistItem file/config file not available, check the default configUrl
            else if (configUrl != null && !configUrl.isEmpty()) {
                String httpsConfig = RelatedUtils.toHttps(configUrl);
                fetchFeed(httpsConfig);
            } else {
                errorReporter.reportWarning("Related file URI unavailable");
            }
        }
    }

    public final void addListener(RelatedFeedListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(RelatedFeedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Drops feed items whose media ID, or file when the ID is null, has already been played; a
     * null list or an empty ID set returns the input unchanged. Example: played {a} and feed [a,
     * b] give [b]. A feed of [a] alone filters to nothing, so the IDs are cleared and [a] is
     * returned, restarting the history.
     */
    private List<PlaylistItem> filterDuplicates(@Nullable List<PlaylistItem> items) {
        if (items == null || mediaIds.isEmpty()) {
            return items;
        }

        List<PlaylistItem> distinct = new ArrayList<>();
        for (PlaylistItem item : items) {
            if ((item.getMediaId() != null && !mediaIds.contains(item.getMediaId()))
                    || (item.getMediaId() == null && !mediaIds.contains(item.getFile()))) {
                distinct.add(item);
            }
        }

        // If all items have been filtered out, go ahead and show them
        if (distinct.isEmpty()) {
            mediaIds.clear();
            return items;
        } else {
            return distinct;
        }
    }

    /**
     * Installs the config and notifies the bridge; the controller gets no player events until this
     * runs. Removing the listeners before adding them keeps a repeated start from registering them
     * twice. loading is not reset here.
     */
    public final void start(RelatedConfig config) {
        eventReporter.notifyUpdate();
        relatedConfig = config;
        configUrl = relatedConfig.getFile();
        currentUrl = configUrl;

        // May already be running
        eventDispatcher.removeListener(PlayerEventType.ERROR, this);
        playerEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playerEvents.removeListener(PlaylistEventType.PLAYLIST, this);

        eventDispatcher.addListener(PlayerEventType.ERROR, this);
        playerEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playerEvents.addListener(PlaylistEventType.PLAYLIST, this);

        awaitingEnd = false;
    }

    /**
     * Records the URL, marks loading and sends one GET on a new Volley queue, which the handlers
     * below stop after processing. A URL whose last extension contains .xml goes through a string
     * request and the SAX parser; any other goes through a JSON request.
     */
    private void fetchFeed(String source) {
        currentUrl = source;
        loading = true;
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        if (RelatedUtils.isXmlUrl(source)) {
            StringRequest stringRequest = this.createXmlRequest(source, requestQueue);
            requestQueue.add(stringRequest);
        } else {
            JsonObjectRequest jsonRequest = createJsonRequest(source, requestQueue);
            requestQueue.add(jsonRequest);
        }
    }

    /**
     * Types 2 and 3 make RelatedResponseListener route success to onFeedJson and failure to
     * onJsonError.
     */
    private JsonObjectRequest createJsonRequest(String source, RequestQueue requestQueue) {
        Response.Listener<JSONObject> successListener =
                new RelatedResponseListener(this, requestQueue, 2);
        Response.ErrorListener errorListener =
                new RelatedResponseListener(this, requestQueue, 3);
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.GET, source, null, successListener, errorListener);
        return jsonObjectRequest;
    }

    /**
     * Types 0 and 1 route the string body to onFeedXml and failures to onXmlError.
     */
    private StringRequest createXmlRequest(String source, RequestQueue requestQueue) {
        Response.Listener<String> successListener =
                new RelatedResponseListener(this, requestQueue, 0);
        Response.ErrorListener errorListener =
                new RelatedResponseListener(this, requestQueue, 1);
        StringRequest stringRequest =
                new StringRequest(Request.Method.GET, source, successListener, errorListener);
        return stringRequest;
    }

    private void reportMalformedUrl() {
        errorReporter.reportError("Error code: 302003 Related malformed URL", 302003);
    }

    private void reportEmptyPlaylist() {
        errorReporter.reportError("Error code: 302602 Related playlist returned is empty", 302602);
    }

    /**
     * A RuntimeException cause with a message containing "Bad URL" is reported as a malformed URL;
     * other errors are classified by status. The queue is stopped either way because it served
     * only this request.
     */
    private void handleFeedError(RequestQueue requestQueue, VolleyError error) {
        if (error.getCause() instanceof RuntimeException && error.getMessage() != null && error.getMessage().contains("Bad URL")) {
            reportMalformedUrl();
        } else {
            logNetworkError(error);
        }
        requestQueue.stop();
    }

    /**
     * Parses the body with PlaylistXmlHandler, stores the items as a JSON array under feed_data in
     * feedData, then applies them. A null or empty body reports an empty playlist, a parser
     * failure reports code 302601, and finally stops the queue in all of these cases.
     */
    private void parseXmlFeed(RequestQueue requestQueue, String response) {
        try {
            if (response != null && !response.isEmpty()) {
                SAXParserFactory parserFactory = SAXParserFactory.newInstance();
                SAXParser parser = parserFactory.newSAXParser();
                XMLReader reader = parser.getXMLReader();
                // The feed comes from the network; never resolve external entities
                reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                PlaylistXmlHandler xmlHandler = new PlaylistXmlHandler();
                reader.setContentHandler(xmlHandler);
                InputSource source = new InputSource(new StringReader(response));
                source.setEncoding("UTF-8");
                reader.parse(source);
                ArrayList<PlaylistItem> xmlItems = xmlHandler.items;
                PlaylistItemJsonHelper playlistItemJsonHelper =
                        PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
                try {
                    // If conversion fails, feedData keeps its previous value, but the items are
                    // still applied.
                    feedData = new JSONObject().put("feed_data", playlistItemJsonHelper.toJsonArray(xmlItems));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                applyFeedItems(xmlItems);
            } else {
                reportEmptyPlaylist();
            }
        } catch (ParserConfigurationException | SAXException | IOException ex) {
            errorReporter.reportError("Error code: 302601 Related Feed XML Parsing Error", 302601);
        } finally {
            requestQueue.stop();
        }
    }

    /**
     * Keeps the whole response as feedData and reads the items from its playlist array; a missing
     * or malformed array reports code 302611.
     */
    private void parseJsonFeed(RequestQueue requestQueue, JSONObject response) {
        if (response != null) {
            feedData = response;
            PlaylistItemJsonHelper playlistItemJsonHelper =
                    PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
            List<PlaylistItem> playlistItemList;
            try {
                playlistItemList = playlistItemJsonHelper.listFromJson(feedData.getJSONArray("playlist"));
                applyFeedItems(playlistItemList);
            } catch (JSONException e) {
                errorReporter.reportError("Error code: 302611 Related Feed JSON Parsing Error", 302611);
            } finally {
                requestQueue.stop();
            }
        }
    }

    private void handleRequestError(RequestQueue requestQueue, VolleyError error) {
        if (error.getCause() instanceof RuntimeException && error.getMessage() != null && error.getMessage().contains("Bad URL")) {
            reportMalformedUrl();
        } else {
            logNetworkError(error);
        }
        requestQueue.stop();
    }

    /**
     * Maps a failure to a report code: a 4xx status gives 302400, a 5xx status gives 302599, and a
     * TimeoutError gives 302001. For example, a 404 reports only 302400, and a non-timeout error
     * with no response reports nothing.
     */
    private void logNetworkError(VolleyError error) {
        if (error.networkResponse != null
                && error.networkResponse.statusCode >= 400
                && error.networkResponse.statusCode <= 499) {
            errorReporter.reportError("Error code: 302400 Related Feed NetworkError", 302400);
        }
        if (error.networkResponse != null
                && error.networkResponse.statusCode >= 500
                && error.networkResponse.statusCode <= 599) {
            errorReporter.reportError("Error code: 302599 Related Feed NetworkError", 302599);
        }
        if (error instanceof TimeoutError) {
            errorReporter.reportError("Error code: 302001 Related Feed NetworkError", 302001);
        }
    }

    /**
     * If the last item is already waiting, the feed becomes the discovery playlist at once.
     * Otherwise the filtered feed replaces relatedItems, and only listeners that also implement
     * RelatedItemsListener hear of it through onFeedItems; the discovery switch happens later
     * through useRelatedItems.
     */
    private void applyFeedItems(List<PlaylistItem> items) {
        List<PlaylistItem> distinctItems;
        if (awaitingEnd) {
            useDiscoveryItems(items);
        } else {
            if (relatedItems != null) {
                relatedItems.clear();
            }
            relatedItems.addAll(items);

            distinctItems = filterDuplicates(items);
            relatedItems = distinctItems;
            FeedItemsInfo feedItemsInfo = new FeedItemsInfo(relatedItems);
            for (RelatedFeedListener listener : listeners) {
                if (listener instanceof RelatedItemsListener) {
                    ((RelatedItemsListener) listener).onFeedItems(feedItemsInfo);
                }
            }
        }
    }

    /**
     * onPlaylistItem calls this when the last item starts after a fetch has begun, and it reuses
     * the stored related items.
     */
    public final void useRelatedItems() {
        useDiscoveryItems(relatedItems);
    }

    /**
     * Filters the items and makes the first one the next item in discovery mode. It sends the list
     * with feedData to the bridge as a playlist event, then gives every listener both the list and
     * the next item. A null or empty list reports an empty playlist instead.
     */
    private void useDiscoveryItems(List<PlaylistItem> items) {
        List<PlaylistItem> distinctItems = filterDuplicates(items);
        relatedItems = distinctItems;
        if (relatedItems != null && relatedItems.size() > 0) {
            currentItem = relatedItems.get(0);

            playlistType = "discovery";
            PlaylistItemInfo playlistItemInfo =
                    new PlaylistItemInfo(currentItem, playlistType);
            FeedItemsInfo feedItemsInfo = new FeedItemsInfo(relatedItems);
            // notify the bridge when the discovery feedList is set
            RelatedEventReporter relatedEventReporter = eventReporter;
            List<PlaylistItem> relatedPlaylist = relatedItems;
            JSONObject relatedFeedData = feedData;
            JSONObject json = new JSONObject();
            PlaylistItemJsonHelper playlistItemJsonHelper =
                    PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
            try {
                json.put("playlist", playlistItemJsonHelper.toJsonArray(relatedPlaylist));
                json.put("feedData", relatedFeedData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // With a null file, toPlayJson adds only the onclick field before the string is sent.
            relatedEventReporter.bridge.sendRelatedEvent("playlist", RelatedEventReporter.toPlayJson(json, null));
            for (RelatedFeedListener listener : listeners) {
                listener.onRelatedItems(feedItemsInfo);
                listener.onRelatedItem(playlistItemInfo);
            }
        } else {
            reportEmptyPlaylist();
        }
    }

    /**
     * Reports the feed opening or closing; autoplay is true only when the config's onComplete
     * value equals "autoplay". Hiding clears feedShownId, so IDs sent with later events stay empty
     * until the feed is shown again.
     */
    public final void reportVisibility(boolean visible, String autoPlay) {
        RelatedConfig config = relatedConfig;
        boolean complete = config != null && config.getOnComplete().equals("autoplay");
        if (!visible) {
            feedShownId = "";
        }
        RelatedEventReporter eventReporter = this.eventReporter;
        List<PlaylistItem> list = relatedItems;
        JSONObject feedData = this.feedData;
        String uri = currentUrl;

        eventReporter.sendVisibility(autoPlay, list, feedData, uri, visible, complete);
    }

    /**
     * Stores the reason for later click reports and gives this showing a fresh 12-character ID
     * before sending it with the current mode, feed data and URL.
     */
    public final void reportFeedShown(
            String reason,
            String feedType,
            int page,
            List<PlaylistItem> items,
            boolean viewable,
            int autoPlay) {
        this.reason = reason;
        this.feedShownId = RelatedUtils.generateFeedId();
        eventReporter.sendFeedShown(this.reason, this.playlistType, feedType, page, items, viewable,
                feedData, currentUrl, feedShownId, autoPlay);
    }

    /**
     * Reuses the reason and feed-shown ID from the last reportFeedShown, so the click is linked to
     * that showing.
     */
    public final void reportFeedClick(
            String ui,
            int page,
            List<PlaylistItem> items,
            PlaylistItem target,
            boolean viewable) {
        eventReporter.sendFeedClick(this.reason,
            this.playlistType,
            ui,
            page,
            items,
            target,
            viewable,
            this.feedData,
            this.currentUrl,
            this.feedShownId);
    }

    public final void reportPlayNext(int autoplayTimer, PlaylistItem target, int targetIndex) {
        eventReporter.sendPlay(autoplayTimer, target, targetIndex, feedData, currentUrl);
    }

    /**
     * Listeners get the next item and the discovery list; RelatedItemsListener implementations
     * also get the feed list when it loads outside discovery mode.
     */
    public interface RelatedFeedListener {
        void onRelatedItem(PlaylistItemInfo playlistItemInfo);

        void onRelatedItems(FeedItemsInfo feedItemsInfo);
    }

    public interface RelatedItemsListener extends RelatedFeedListener {
        void onFeedItems(FeedItemsInfo feedItemsInfo);
    }
}
