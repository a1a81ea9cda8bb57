/*
 * Receives cue data from page JavaScript as a JSON string, moves it onto the handler's thread, and
 * hands each registered CuesListener a list of AdInfo parsed from it.
 */
package com.longtailvideo.jwplayer.core.webbridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.jwplayer.api.json.CueJsonParser;
import com.longtailvideo.jwplayer.core.webbridge.CueListeners.CuesListener;

import java.util.HashSet;
import java.util.Set;

public final class CueBridge {
    /**
     * Public and a plain HashSet, so callers add listeners directly; it is iterated on the
     * handler's thread.
     */
    public Set<CuesListener> cueListeners;
    private Handler handler;

    public CueBridge(Handler webViewHandler) {
        this.handler = webViewHandler;
        cueListeners = new HashSet<>();
    }

    public static void dispatchCues(CueBridge bridge, String cues) {
        bridge.notifyListeners(cues);
    }

    private void notifyListeners(String cues) {
        CueJsonParser cueParser = new CueJsonParser();
        for (CuesListener listener : cueListeners) {
            // The JSON is parsed again for every listener, so each listener receives its own list.
            listener.onCuesReceived(cueParser.listFromJson(cues));
        }
    }

    @JavascriptInterface
    public final void getCues(String cues) {
        // Called from the JavaScript thread; listeners are notified on the handler's thread
        handler.post(() -> dispatchCues(this, cues));
    }
}
