package com.jwplayer.pub.api.events;

import androidx.annotation.NonNull;

/**
 * Event fired when the user clicks on custom button with the given {@code id}.
 */
public class CustomButtonClickEvent {

    private final String id;

    /**
     * This class does not extend Event and carries no player.
     */
    public CustomButtonClickEvent(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }
}
