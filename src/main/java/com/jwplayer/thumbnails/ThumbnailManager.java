/*
 * Loads thumbnail previews for each playlist item. The manager registers itself for playlist item
 * events on construction. For each item it clears the bitmap cache and requests, as text, every
 * track whose kind is THUMBNAILS. ThumbnailResponseListener then parses that text into cues and
 * fetches the sheet images, and ImageResponseListener fills thumbnailCache. As a result, cues and
 * the cache are public state written by those listeners.
 */
package com.jwplayer.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.longtailvideo.jwplayer.core.events.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events2.PlaylistEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ThumbnailManager implements
        VideoPlayerEvents.OnPlaylistItemListener {

    private Context context;
    private String thumbnailUrl;
    private ThumbnailParser parser;
    private PlaylistEventDispatcher eventDispatcher;
    /**
     * Starts empty and is replaced as a whole by ThumbnailResponseListener after each track is
     * parsed.
     */
    public List<ThumbnailCue> cues;
    /**
     * Bitmaps are keyed by image URL, matching ThumbnailCue.url.
     */
    public HashMap<String, Bitmap> thumbnailCache;
    /**
     * Created lazily on the first thumbnail track and reused for later track requests.
     */
    private RequestQueue requestQueue;

    public ThumbnailManager(@NonNull Context context, @NonNull PlaylistEventDispatcher eventDispatcher) {
        this.context = context;
        this.parser = new ThumbnailParser();
        this.thumbnailCache = new HashMap<>();
        this.cues = new ArrayList<>();
        this.eventDispatcher = eventDispatcher;

        eventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    public static String getThumbnailUrl(ThumbnailManager thumbnailManager) {
        return thumbnailManager.thumbnailUrl;
    }

    public static Context getContext(ThumbnailManager thumbnailManager) {
        return thumbnailManager.context;
    }

    @Override
    public void onPlaylistItem(@NonNull PlaylistItemEvent playlistItemEvent) {
        List<Caption> captionTracks = playlistItemEvent.getPlaylistItem().getTracks();

        // Clear thumbnails from current media range
        thumbnailCache.clear();

        // The cache is cleared above so bitmaps from the previous item do not linger. Each
        // THUMBNAILS track found below starts its own request, and thumbnailUrl holds the file of
        // the latest one.
        for(int t = 0; t < captionTracks.size(); t++){
            if (captionTracks.get(t).getKind() == CaptionType.THUMBNAILS){
                thumbnailUrl = captionTracks.get(t).getFile();
                if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
                RequestQueue queue = requestQueue;
                StringRequest stringRequest = new StringRequest(Request.Method.GET, thumbnailUrl,
                        new ThumbnailResponseListener(this),
                        new ThumbnailErrorListener(this));
                // Load the thumbnailTrack
                queue.add(stringRequest);
            }
        }
    }
}
