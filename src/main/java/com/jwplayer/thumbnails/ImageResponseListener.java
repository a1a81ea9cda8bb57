/*
 * Volley success callback for one thumbnail image. It stores the decoded bitmap in the manager's
 * shared cache, keyed by the same URL that the cues hold.
 */
package com.jwplayer.thumbnails;

import android.graphics.Bitmap;

import com.android.volley.Response;

final class ImageResponseListener implements Response.Listener<Bitmap> {

    private final ThumbnailManager thumbnailManager;
    private final String imageUrl;

    public ImageResponseListener(ThumbnailManager thumbnailManager, String imageUrl) {
        this.thumbnailManager = thumbnailManager;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onResponse(final Bitmap imageBitmap) {
        // Put image in cache
        thumbnailManager.thumbnailCache.put(imageUrl, imageBitmap);
    }
}
