package com.jwplayer.pub.api.events;

import androidx.annotation.NonNull;

import com.jwplayer.pub.api.JWPlayer;

/**
 * Event fired when the sharing view is dismissed.
 */
public class SharingCloseEvent extends Event {

    /**
     * Carries only the player, not which option, if any, was chosen.
     */
    public SharingCloseEvent(@NonNull JWPlayer player) {
        super(player);
    }
}
