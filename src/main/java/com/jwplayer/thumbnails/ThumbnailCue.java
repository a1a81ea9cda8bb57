package com.jwplayer.thumbnails;

import androidx.constraintlayout.solver.widgets.Rectangle;

/**
 * The ThumbnailCue object maps a rectangle within an individual thumbnail image to a time range
 * within the video
 */

public final class ThumbnailCue {
    // Bounds within the grid
    public Rectangle bounds;

    public double startTime;
    public double endTime;
    // Image url read from the thumbnail track, downloaded in the ThumbnailManager class
    public String url;

    /**
     * Times are in seconds from ThumbnailParser. bounds is null for single-tile tracks, where the
     * whole image at url is the thumbnail.
     */
    public ThumbnailCue(double startTime, double endTime, Rectangle bounds, String url) {
        this.bounds = bounds;
        this.startTime = startTime;
        this.endTime = endTime;
        this.url = url;
    }
}
