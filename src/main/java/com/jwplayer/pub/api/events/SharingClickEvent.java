package com.jwplayer.pub.api.events;

import androidx.annotation.NonNull;

import com.jwplayer.pub.api.JWPlayer;

/**
 * Event fired when the user clicks on one of the social sharing options.
 */
public class SharingClickEvent extends Event {
    
    private final String method;

    /**
     * method is the chosen option's name, returned unchanged by getMethod and not checked for
     * null.
     */
    public SharingClickEvent(@NonNull JWPlayer player, @NonNull String method) {
        super(player);
        this.method = method;
    }

    /** Returns the selected social sharing option. */
    @NonNull
    public String getMethod() {
        return method;
    }
}
