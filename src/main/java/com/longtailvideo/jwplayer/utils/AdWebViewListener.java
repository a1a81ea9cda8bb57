/*
 * Switches an ad WebView to software rendering when certain ad events arrive. The constructor
 * registers the instance with the ad dispatcher for break-end and skipped events and with the
 * setup dispatcher for ready, so callbacks can arrive as soon as it is built. The only change the
 * handlers ever make is to the layer type of the WebView given at construction.
 */
package com.longtailvideo.jwplayer.utils;

import android.view.View;
import android.webkit.WebView;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.longtailvideo.jwplayer.core.PlayerCore;
import com.longtailvideo.jwplayer.core.events.AdEventDispatcher;
import com.longtailvideo.jwplayer.core.events.SetupEventDispatcher;
import com.longtailvideo.jwplayer.core.events2.AdEventType;
import com.longtailvideo.jwplayer.core.events2.SetupEventType;

public final class AdWebViewListener implements
        AdvertisingEvents.OnAdBreakEndListener,
        AdvertisingEvents.OnAdSkippedListener,
        VideoPlayerEvents.OnReadyListener {
    private final PlayerCore playerCore;
    private final WebView webView;

    public AdWebViewListener(
            WebView webView,
            PlayerCore playerCore,
            AdEventDispatcher adEventDispatcher,
            SetupEventDispatcher setupEventDispatcher
    ) {
        this.playerCore = playerCore;
        this.webView = webView;

        adEventDispatcher.addListener(AdEventType.AD_BREAK_END, this);
        adEventDispatcher.addListener(AdEventType.AD_SKIPPED, this);
        setupEventDispatcher.addListener(SetupEventType.READY, this);
    }

    /**
     * Passing null as the paint keeps the default paint for the software layer.
     */
    private void useSoftwareLayer() {
        this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Only breaks whose client is VAST trigger the switch; other clients leave the layer type
        // as it is.
        if (adBreakEndEvent.getClient() == AdClient.VAST) {
            useSoftwareLayer();
        }
    }

    @Override
    public final void onAdSkipped(AdSkippedEvent adSkippedEvent) {
        String creativeType = adSkippedEvent.getCreativeType();
        // Creative types are compared exactly, so "VPAID-JS" in upper case is not matched; calling
        // equals on the literal also copes with a null type.
        if ("application/javascript".equals(creativeType) ||
                "vpaid-js".equals(creativeType)) {
            useSoftwareLayer();
        }
    }

    @Override
    public final void onReady(ReadyEvent readyEvent) {
    }
}
