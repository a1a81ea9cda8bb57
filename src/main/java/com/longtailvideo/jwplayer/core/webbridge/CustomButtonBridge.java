/*
 * Lets page JavaScript report a custom button click by id; the click is forwarded as a
 * CustomButtonClickEvent to the listener stored under that id.
 */
package com.longtailvideo.jwplayer.core.webbridge;

import android.webkit.JavascriptInterface;

import com.jwplayer.pub.api.events.CustomButtonClickEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.HashMap;
import java.util.Map;

public final class CustomButtonBridge {
    private Map<String, VideoPlayerEvents.OnCustomButtonClickListener> listeners = new HashMap();

    @JavascriptInterface
    public final void onButtonClick(String id) {
        VideoPlayerEvents.OnCustomButtonClickListener listener = this.listeners.get(id);
        // Clicks for ids with no stored listener are dropped.
        if (listener != null) {
            listener.onCustomButtonClick(new CustomButtonClickEvent(id));
        }
    }
}
