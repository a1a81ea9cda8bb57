package com.jwplayer.pub.api.events;

import androidx.annotation.NonNull;

import com.jwplayer.pub.api.JWPlayer;

/**
 * Event fired when the sharing view is opened.
 */
public class SharingOpenEvent extends Event {

    /**
     * Carries only the player whose sharing view opened.
     */
    public SharingOpenEvent(@NonNull JWPlayer player) {
        super(player);
    }
}
