/*
 * Handles the text of a thumbnail track. It parses the text into cues resolved against the
 * manager's track URL and publishes them on the manager. It then requests each distinct image once
 * so that ImageResponseListener can cache it.
 */
package com.jwplayer.thumbnails;

import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

final class ThumbnailResponseListener implements Response.Listener<String> {

    private final ThumbnailManager thumbnailManager;

    public ThumbnailResponseListener(ThumbnailManager thumbnailManager) {
        this.thumbnailManager = thumbnailManager;
    }

    @Override
    public void onResponse(String response) {
        // Parse thumbnailTrack for cues
        final ArrayList<ThumbnailCue> cues = new ArrayList<>();
        ThumbnailParser.parseCues(response, ThumbnailManager.getThumbnailUrl(thumbnailManager), cues);
        // Swapping in a fresh list, rather than adding to the old one, keeps cues from an earlier
        // track out of the result.
        thumbnailManager.cues = cues;
        List<String> imgUrls = new ArrayList<>();

        // Find all urls to image grids for thumbnails
        for(final ThumbnailCue cue: thumbnailManager.cues){
            // Several tiles of one sprite sheet share a URL, so this keeps one request per sheet.
            // For example, cues with a.jpg, a.jpg and b.jpg yield two requests.
            if(!imgUrls.contains(cue.url)){
                imgUrls.add(cue.url);
            }
        }

        // No cues means no images. Returning here avoids creating a queue that the counter below
        // would never stop, since a count starting at zero only goes negative.
        if (imgUrls.isEmpty()) {
            return;
        }

        // Load all image urls
        final RequestQueue requestQueue = Volley.newRequestQueue(ThumbnailManager.getContext(thumbnailManager));
        // Counts the image requests still open. The finished listener fires for success and error
        // alike, and it stops this queue's threads once the count reaches zero.
        final AtomicInteger pending = new AtomicInteger(imgUrls.size());
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                if (pending.decrementAndGet() == 0) {
                    requestQueue.stop();
                }
            }
        });
        for(final String imgUrl: imgUrls){
            ImageRequest imageRequest = new ImageRequest(
                    imgUrl,
                    new ImageResponseListener(thumbnailManager, imgUrl),
                    0,
                    0,
                    ImageView.ScaleType.CENTER,
                    null,
                    new ImageErrorListener(imgUrl));
            // Request for each image is added to the requestQueue
            // The image is sent to onResponse
            requestQueue.add(imageRequest);
        }
    }
}
