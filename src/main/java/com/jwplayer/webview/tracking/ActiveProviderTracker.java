/*
 * Tracks which of a fixed list of media providers is active, starting with the first one, and lets
 * page script change it through setActiveProvider. The constructor posts a PlayerDispatchRunnable
 * with this tracker and the WebView. The static attachWebView and dispatchActiveProvider let code
 * outside the class reach the private registration and notification steps. Each setActiveProvider
 * call posts a ScreenActionRunnable, and listeners hear of the current provider when
 * notifyActiveProviderListeners runs.
 */
package com.jwplayer.webview.tracking;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.core.providers.MediaProvider;

import app.tasks.ScreenActionRunnable;
import app.player.dispatch.PlayerDispatchRunnable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ActiveProviderTracker implements ActiveProviderRegistry {
    private final List<MediaProvider> providers;
    private final Handler handler;
    /**
     * Adding a listener twice keeps one entry. Iteration works on a snapshot, so listeners can be
     * added or removed during notification without error.
     */
    private final CopyOnWriteArraySet<ActiveProviderRegistry.ProviderListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Written by setActiveProvider, read by getActiveProvider and by notification.
     */
    private MediaProvider activeProvider;

    public ActiveProviderTracker(List<MediaProvider> providers, Handler handler, WebView webView) {
        this.providers = providers;
        this.handler = handler;
        // The providers list must not be empty, since get(0) on an empty list throws
        // IndexOutOfBoundsException.
        this.activeProvider = providers.get(0);
        handler.post(new PlayerDispatchRunnable(0, this, webView));
    }

    public static void attachWebView(ActiveProviderTracker tracker, WebView webView) {
        tracker.registerJavascriptInterface(webView);
    }

    public static void dispatchActiveProvider(ActiveProviderTracker tracker) {
        tracker.notifyActiveProviderListeners();
    }

    @JavascriptInterface
    public final void setActiveProvider(String providerId) {
        // If no id matches, the active provider stays the same, but the post below still happens.
        // If several ids match, the last one in list order wins. Providers with a null id are
        // skipped, and a null providerId matches none.
        for (MediaProvider provider : this.providers) {
            String id = provider.getProviderId();

            if (id != null && id.equals(providerId)) {
                this.activeProvider = provider;
            }
        }

        this.handler.post(new ScreenActionRunnable(this, 28));
    }

    private void registerJavascriptInterface(WebView webView) {
        webView.addJavascriptInterface(this, "activeProviderTracker");
    }

    @Override
    public final MediaProvider getActiveProvider() {
        return this.activeProvider;
    }

    @Override
    public final void addListener(ActiveProviderRegistry.ProviderListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void removeListener(ActiveProviderRegistry.ProviderListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Every listener receives the provider that is active when this runs, which may differ from
     * the one set by the call that caused the post.
     */
    private void notifyActiveProviderListeners() {
        for (ActiveProviderRegistry.ProviderListener listener : this.listeners) {
            listener.onActiveProviderChanged(this.activeProvider);
        }

    }
}
