/*
 * Holds the callback interface through which parsed cues, as AdInfo lists, reach their consumers.
 */
package com.longtailvideo.jwplayer.core.webbridge;

import com.longtailvideo.jwplayer.media.ads.AdInfo;

import java.util.List;

public final class CueListeners {
    

    public interface CuesListener {
        void onCuesReceived(List<AdInfo> cues);
    }
}
