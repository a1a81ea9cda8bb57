package com.longtailvideo.jwplayer.player.captions;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.jwplayer.pub.api.media.captions.Caption;
import com.longtailvideo.jwplayer.player.LiveDataObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds media sources that merge sideloaded captions with a primary source.
 */
public final class CaptionMediaSources {

    /**
     * Merges {@link MediaSource}s of sideloaded captions with a primary source.
     *
     * @param context Context used to create the data sources
     * @param sourceMediaSource Primary MediaSource (audio/video source)
     * @param captions List of sideloaded JW captions
     * @return A merged MediaSource containing the original primary source and all provided captions,
     *         or null if there are no captions
     */
    public static MergingMediaSource merge(Context context, MediaSource sourceMediaSource, List<Caption> captions) {
        MergingMediaSource mergedSource = null;
        // Null is returned only for null or empty captions. The primary source is always first in
        // the merge.
        if (captions != null && !captions.isEmpty()) {
            ArrayList<MediaSource> captionSources = new ArrayList<>();
            captionSources.add(sourceMediaSource);

            for (int t = 0; t < captions.size(); t++) {
                Caption caption = captions.get(t);
                // Captions without a file are skipped; if all are skipped, the merge holds only
                // the primary source.
                if (caption.getFile() == null || caption.getFile().isEmpty())
                  continue;

                // The factory is chosen from the file before asset conversion. An "http" prefix
                // also covers https; anything else goes through DefaultDataSourceFactory.
                DataSource.Factory trackSourceFactory = caption.getFile().startsWith("http") ?
                    new DefaultHttpDataSourceFactory(LiveDataObserver.getUserAgent(context)) :
                    new DefaultDataSourceFactory(context, LiveDataObserver.getUserAgent(context));

                // Conversion comes before building the format, so both the id JSON and the URI
                // carry the asset path.
                caption = CaptionFormats.toAssetCaption(caption);
                Format format = CaptionFormats.toSideloadedFormat(caption);

                MediaSource source = new SingleSampleMediaSource
                        .Factory(trackSourceFactory)
                        .createMediaSource(Uri.parse(caption.getFile()), format, C.TIME_UNSET);
                captionSources.add(source);
            }
            mergedSource = new MergingMediaSource(captionSources.toArray(new MediaSource[0]));
        }
        return mergedSource;
    }
}
