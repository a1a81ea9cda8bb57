/*
 * Volley error callback for the thumbnail track request. It logs the manager's track URL as read
 * at failure time and leaves the cues and cache untouched.
 */
package com.jwplayer.thumbnails;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ThumbnailErrorListener implements Response.ErrorListener{

    private final ThumbnailManager thumbnailManager;

    public ThumbnailErrorListener(ThumbnailManager thumbnailManager) {
        this.thumbnailManager = thumbnailManager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("JWPlayer", "Error loading webVttData for: " + ThumbnailManager.getThumbnailUrl(thumbnailManager));
    }
}
