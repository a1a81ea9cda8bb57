/*
 * Receives key information from page JavaScript, saves each key's expiration through KeyInfoStore
 * and forwards a KeyInformation to the callback. It also tells the callback when the setup
 * dispatcher fires READY.
 */
package com.longtailvideo.jwplayer.core.webbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.core.events.SetupEventDispatcher;
import com.longtailvideo.jwplayer.core.events2.SetupEventType;
import com.longtailvideo.jwplayer.licensing.KeyInformation;
import com.longtailvideo.jwplayer.licensing.keys.KeyInfoStore;
import com.longtailvideo.jwplayer.licensing.keys.KeyProduct;

import java.util.Locale;

public final class KeyInfoBridge implements VideoPlayerEvents.OnReadyListener {
    private final Context context;
    /**
     * Must be assigned before READY fires or JavaScript calls storeKeyInformation, because both
     * call it without a null check.
     */
    public KeyInfoCallback callback;

    public KeyInfoBridge(Context context, SetupEventDispatcher setupDispatcher) {
        this.context = context;
        setupDispatcher.addListener(SetupEventType.READY, this);
    }

    @Override
    public final void onReady(ReadyEvent event) {
        this.callback.onKeysReady();
    }

    @JavascriptInterface
    public final void storeWebplayerVersion(String version) {
    }
    
    @JavascriptInterface
    public final void storeKeyInformation(String product, String key, long expiration) {
        // The "ADS" product is mapped to LEGACY_ADS
        if (product.toUpperCase(Locale.US).equals("ADS")){
            product = "LEGACY_ADS";
        }
        // The product must name a KeyProduct constant in any letter case. For example, "ads"
        // becomes LEGACY_ADS, and "legacy_ads" also becomes LEGACY_ADS. Any other unknown name
        // makes valueOf throw IllegalArgumentException before anything is saved.
        KeyProduct eproduct = KeyProduct.valueOf(product.toUpperCase(Locale.US));
        KeyInformation info = new KeyInformation(eproduct, key, expiration);
        KeyInfoStore.saveKeyExpiration(context, eproduct, expiration);
        this.callback.onKeyInformation(info);
    }



    public interface KeyInfoCallback {
        void onKeysReady();
        void onKeyInformation(KeyInformation info);
    }
}
