package com.longtailvideo.jwplayer.player.captions;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;

import com.google.android.exoplayer2.Format;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.longtailvideo.jwplayer.core.events.CaptionsEventDispatcher;
import com.longtailvideo.jwplayer.core.events2.CaptionsEventType;
import com.longtailvideo.jwplayer.player.PlayerEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles caption tracks and changing their selected track by referencing
 * jw {@link Caption} index to exoplayer track index mapping.
 */
public final class CaptionTracks {

    public PlayerEngine player;

    public final List<Caption> captions;

    private CaptionsEventDispatcher internalEvents;
    private CaptionsEventDispatcher externalEvents;
    private JWPlayer jwPlayer;

    /**
     * Maps a position in {@link CaptionTracks#captions} to the index of the player's track
     */
    private SparseArrayCompat<Integer> indexMap;
    /**
     * playerTrackIndex and ccTrackIndex are -1 when there is no such track. selectedIndex is a
     * position in captions, where 0 is the "Off" entry once any caption has been added.
     */
    public int playerTrackIndex = -1;
    public int selectedIndex = 0;
    public int ccTrackIndex = -1;
    public boolean hasDefaultTrack = false;

    public CaptionTracks(@NonNull PlayerEngine player,
                         @NonNull CaptionsEventDispatcher internalEvents,
                         @NonNull CaptionsEventDispatcher externalEvents,
                         @NonNull JWPlayer jwPlayer) {
        this.player = player;
        this.internalEvents = internalEvents;
        this.externalEvents = externalEvents;
        this.captions = new ArrayList<>();
        this.indexMap = new SparseArrayCompat<>();
        this.jwPlayer = jwPlayer;
    }

    /**
     * Converts the given text track formats to {@link Caption}s and adds the new ones to the
     * caption list, remembering the track index of each added caption.
     *
     * @param tracks List of {@link Format} Exoplayer tracks to convert and add
     */
    public final void addFormats(List<Format> tracks) {
        // t is the player's track index, which is what indexMap stores.
        for (int t = 0; t < tracks.size(); t++) {
            Format format = tracks.get(t);
            Caption caption = CaptionFormats.toCaption(format);
            // Duplicates are detected through Caption equality.
            if (caption == null || captions.contains(caption)) {
                // Text track is not captions or the track has already been added skip
                continue;
            }

            boolean captionsIsEnabledByDefault = caption.isDefault();
            boolean captionsIsCC = CaptionFormats.isClosedCaptionFormat(format);

            if (captionsIsCC) {
                // The last CC track seen wins.
                ccTrackIndex = t;
            }
            if (captionsIsCC && captionsIsEnabledByDefault) {
                hasDefaultTrack = true;
            }
            // hasDefaultTrack is set just above and only by CC tracks. A default CC track is
            // therefore listed and selected. Non-default CC tracks seen before it become the
            // fallback selection but are not listed.
            if (captionsIsCC && !hasDefaultTrack) {
                // Select CC by default if no default caption tracks are available
                playerTrackIndex = ccTrackIndex;
            }
            if (captionsIsCC && !hasDefaultTrack) {
                // Don't add CC tracks unless a CC track is enabled by default
                continue;
            }

            // If this is the first caption, add a placeholder for disabled captions
            if (captions.isEmpty()) {
                Caption offCCTrack = new Caption.Builder()
                        .file("off")
                        .kind(CaptionType.CAPTIONS)
                        .label("Off")
                        .isDefault(false)
                        .build();
                captions.add(offCCTrack);
            }

            captions.add(caption);
            int index = captions.size() - 1;
            indexMap.put(index, t);

            // A later default track overrides an earlier one.
            if (captionsIsEnabledByDefault) {
                this.selectedIndex = index;
                playerTrackIndex = t;
            }
        }
    }

    /**
     * Change the selected Caption by its position in the caption list
     * @param position Indice of position in {@link CaptionTracks#captions}
     */
    public final void selectCaption(int position) {
        // Out-of-range positions are ignored and fire no event.
        if (position < 0 || position >= captions.size())
            return;

        this.selectedIndex = position;

        if (position == 0) {
            // Index 0 is reserved for disabled caption track
            player.hideCaptions();
            // If a default CC track exists, no text track stays selected. Otherwise the CC track
            // stays selected while captions are hidden.
            playerTrackIndex = hasDefaultTrack ? -1 : ccTrackIndex;
            player.selectTrack(2, playerTrackIndex);
        } else {

            // Get captions from the index mapping
            playerTrackIndex = indexMap.get(position, -1);
            // Select
            player.selectTrack(2, playerTrackIndex);
            player.showCaptions();
        }
        dispatchCaptionsChanged(this.selectedIndex);
    }

    /**
     * Dispatch a CaptionsListEvent
     * @param captions a list of tracks
     * @param selectedIndex the externally facing index of the selected track
     */
    public final void dispatchCaptionsList(List<Caption> captions, int selectedIndex) {
        // The same event goes to the internal dispatcher first, then the external one.
        CaptionsListEvent capList = new CaptionsListEvent(jwPlayer, captions, selectedIndex);
        this.internalEvents.fire(CaptionsEventType.CAPTIONS_LIST, capList);
        this.externalEvents.fire(CaptionsEventType.CAPTIONS_LIST, capList);
    }

    /**
     * Dispatch a CaptionsChangedEvent
     * @param id the externally facing index of the selected track
     */
    private void dispatchCaptionsChanged(int id) {
        CaptionsChangedEvent capChanged = new CaptionsChangedEvent(jwPlayer, id);
        this.internalEvents.fire(CaptionsEventType.CAPTIONS_CHANGED, capChanged);
        this.externalEvents.fire(CaptionsEventType.CAPTIONS_CHANGED, capChanged);
    }
}
