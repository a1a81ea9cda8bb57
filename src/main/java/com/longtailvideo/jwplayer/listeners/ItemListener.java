/*
 * Callback interface through which a listener receives a PlayerEngine in onItem.
 */
package com.longtailvideo.jwplayer.listeners;

import com.longtailvideo.jwplayer.player.PlayerEngine;

public interface ItemListener {
    void onItem(PlayerEngine item);
}
