package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.SharingClickEvent;
import com.jwplayer.pub.api.events.SharingCloseEvent;
import com.jwplayer.pub.api.events.SharingOpenEvent;

/**
 * Groups the three sharing listener interfaces and declares no methods of its own, so a class
 * implements only the callbacks it needs.
 */
public interface SharingPluginEvents {

    /**
     * Sharing plugin events.
     */
    interface OnSharingOpenListener extends EventListener {
        /**
         * Called when the sharing view is opened.
         * @param event A {@link SharingOpenEvent}.
         */
        void onSharingOpen(SharingOpenEvent event);
    }

    interface OnSharingCloseListener extends EventListener {
        /**
         * Called when the sharing view is closed.
         * @param event A {@link SharingCloseEvent}.
         */
        void onSharingClose(SharingCloseEvent event);
    }

    /**
     * The chosen option's name arrives through SharingClickEvent.getMethod.
     */
    interface OnSharingClickListener extends EventListener {
        /**
         * Called when the user clicks a sharing option.
         * @param event A {@link SharingClickEvent}.
         */
        void onSharingClick(SharingClickEvent event);
    }
}
