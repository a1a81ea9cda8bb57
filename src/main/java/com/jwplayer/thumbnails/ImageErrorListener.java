/*
 * Volley error callback for one thumbnail image request. It only logs the failing image URL, so
 * that image never reaches the manager's cache.
 */
package com.jwplayer.thumbnails;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ImageErrorListener implements Response.ErrorListener{

    private final String imageUrl;

    public ImageErrorListener(String imageUrl) { this.imageUrl = imageUrl; }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("JWPlayer", "Error requesting image for thumbnails from url: " + imageUrl);
    }
}
