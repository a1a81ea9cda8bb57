/*
 * Prepares a player WebView. configure sets a transparent background at once, then posts a fixed
 * series of setup runnables to the handler, and a Handler runs posted runnables in the order they
 * were posted. It creates the key-info and cue bridges, a PlayerState, a DefaultPlayerUiState and
 * a PlayerWebViewClient, posts the steps that pass the bridges and client with the WebView to
 * StaticCallRunnable, and returns all five objects in WebViewComponents. The public static methods
 * each apply one WebView setting through a private helper.
 */
package com.jwplayer.playersetup;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import com.adobe.marketing.mobile.internal.util.IndexedRunnable;
import com.longtailvideo.jwplayer.PlayerFlags;
import com.longtailvideo.jwplayer.analytics.AnalyticsTracker;
import com.longtailvideo.jwplayer.core.DefaultPlayerUiState;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.core.PlayerUiState;
import com.longtailvideo.jwplayer.core.webbridge.CueBridge;
import com.longtailvideo.jwplayer.core.webbridge.CustomButtonBridge;
import com.longtailvideo.jwplayer.core.webbridge.KeyInfoBridge;
import com.longtailvideo.jwplayer.core.events.handlers.FilteredEventSource;
import com.longtailvideo.jwplayer.core.events.handlers.LinkHandlerHolder;
import com.longtailvideo.jwplayer.core.events.mapping.PlayerEventMappers;
import com.longtailvideo.jwplayer.core.providers.StaticCallRunnable;
import com.longtailvideo.jwplayer.core.web.PlayerWebChromeClient;
import com.longtailvideo.jwplayer.core.web.PlayerWebViewClient;
import com.longtailvideo.jwplayer.player.UserAgentBuilder;

import app.dispatch.DispatchRunnable;
import app.webview.WebViewRunnable;

import java.util.List;

public final class WebViewConfigurator {
    /**
     * The returned objects are built on the calling thread, but the steps that use them only run
     * when the handler processes them. They may not be applied to the WebView yet when configure
     * returns.
     */
    public static WebViewComponents configure(
            WebView webView,
            Context context,
            Handler handler,
            PlayerEventMappers.MapperBundle mapperBundle,
            CustomButtonBridge customButtonBridge,
            AnalyticsTracker analyticsTracker,
            LinkHandlerHolder linkHandlerHolder) {
        // Color 0 is fully transparent in ARGB, so whatever is behind the WebView shows through
        // until the page draws.
        webView.setBackgroundColor(0);
        // The remaining settings are applied later on the handler's thread.
        if (PlayerFlags.debugMode || !PlayerFlags.releaseMode) {
            // These two extra steps are posted only when debugMode is true or releaseMode is
            // false. With releaseMode true and debugMode false they are skipped, and the sequence
            // starts at step 6.
            handler.post(new IndexedRunnable(2));
            handler.post(new WebViewRunnable(webView, 5));
        }

        // The numbers select the step each runnable runs, and the order of these posts is the
        // order in which the steps run.
        handler.post(new WebViewRunnable(webView, 6));
        handler.post(new WebViewRunnable(webView, 7));
        handler.post(new StaticCallRunnable(25, webView, context));
        handler.post(new WebViewRunnable(webView, 0));
        handler.post(new WebViewRunnable(webView, 1));
        handler.post(new WebViewRunnable(webView, 2));
        handler.post(new WebViewRunnable(webView, 3));
        handler.post(new WebViewRunnable(webView, 4));
        // The runnable gets both the mapper bundle and the link handler holder along with the
        // WebView.
        handler.post(new DispatchRunnable(webView, 14, mapperBundle, linkHandlerHolder));
        // The KeyInfoBridge maps through the main set's webViewMapper, the same mapper the chrome
        // client uses.
        KeyInfoBridge keyInfoBridge = new KeyInfoBridge(context, mapperBundle.mainMappers.webViewMapper);
        CueBridge cueBridge = new CueBridge(handler);
        // Each bridge is handed to its own StaticCallRunnable together with the WebView. These
        // three posts run after all the WebViewRunnable steps above.
        handler.post(new StaticCallRunnable(26, webView, keyInfoBridge));
        handler.post(new StaticCallRunnable(27, webView, customButtonBridge));
        handler.post(new StaticCallRunnable(28, webView, cueBridge));
        PlayerState playerState = new PlayerState();
        DefaultPlayerUiState playerUIState = new DefaultPlayerUiState();
        List<FilteredEventSource> eventSources = mapperBundle.setupMappers.eventSources;
        // The tags are concatenated with no separator, so tags "x" and "yz" give "xyz", the same
        // string as tags "xy" and "z".
        StringBuilder builder = new StringBuilder();
        for (FilteredEventSource filter : eventSources) {
            builder.append(filter.getTag());
        }

        String filterTags = builder.toString();
        // The client is built from the tag string, so event sources added to the bundle after this
        // point do not change it.
        PlayerWebViewClient webViewClient = new PlayerWebViewClient(context, analyticsTracker, filterTags);
        // This is the last step posted, so the client is passed on only after all other setup
        // steps have run.
        handler.post(new StaticCallRunnable(29, webView, webViewClient));
        // The DefaultPlayerUiState is returned through its PlayerUiState type.
        return new WebViewComponents(webViewClient, keyInfoBridge, playerState, playerUIState, cueBridge);
    }

    // Public entry points that each apply a single setting.

    public static void enableDebugging() {
        // WebView.setWebContentsDebuggingEnabled is static, so this affects every WebView in the
        // process, not one instance.
        enableContentsDebugging();
    }

    /**
     * Each call makes a new PlayerWebChromeClient from the main webViewMapper and the holder,
     * replacing any chrome client set before.
     */
    public static void attachWebChromeClient(WebView webView, PlayerEventMappers.MapperBundle mapperBundle, LinkHandlerHolder linkHandlerHolder) {
        setChromeClient(webView, mapperBundle, linkHandlerHolder);
    }

    public static void useHardwareLayer(WebView webView) {
        // 2 is the value of View.LAYER_TYPE_HARDWARE, and the helper passes a null Paint.
        setLayerType(webView, 2);
    }

    public static void allowUniversalAccess(WebView webView) {
        allowUniversalFileAccess(webView);
    }

    public static void allowDomStorage(WebView webView) {
        enableDomStorage(webView);
    }

    /**
     * Page script reaches the bridge under the name "InitializationHandler", so renaming it breaks
     * scripts that use that name. As with any addJavascriptInterface call, the object appears to
     * pages loaded after it is added.
     */
    public static void addInitializationHandler(WebView webView, KeyInfoBridge keyInfoBridge) {
        addInitializationInterface(webView, keyInfoBridge);
    }

    /**
     * The user agent string comes from UserAgentBuilder.build and replaces the WebView's current
     * one.
     */
    public static void setUserAgent(WebView webView, Context context) {
        applyUserAgent(webView, context);
    }

    public static void hideHorizontalScrollBar(WebView webView) {
        disableHorizontalScrollBar(webView);
    }

    /**
     * The CueBridge is exposed to script as "WebResultHandler", which matches the field name
     * resultHandler in WebViewComponents.
     */
    public static void addWebResultHandler(WebView webView, CueBridge cueBridge) {
        addWebResultInterface(webView, cueBridge);
    }

    public static void hideVerticalScrollBar(WebView webView) {
        disableVerticalScrollBar(webView);
    }

    public static void configureWideViewPort(WebView webView) {
        enableWideViewPort(webView);
    }

    /**
     * Setting setMediaPlaybackRequiresUserGesture to false lets page media start without a tap.
     */
    public static void disableMediaGestureRequirement(WebView webView) {
        allowPlaybackWithoutGesture(webView);
    }

    public static void configureJavaScript(WebView webView) {
        enableJavaScript(webView);
    }

    public static void setWebViewClient(WebView webView, PlayerWebViewClient webViewClient) {
        setWebClient(webView, webViewClient);
    }

    /**
     * Exposed to script as "CustomButtonHandler".
     */
    public static void addCustomButtonHandler(WebView webView, CustomButtonBridge customButtonBridge) {
        addCustomButtonInterface(webView, customButtonBridge);
    }

    private static void enableContentsDebugging() {
        WebView.setWebContentsDebuggingEnabled(true);
    }

    private static void setLayerType(WebView webView, int layerType) {
        webView.setLayerType(layerType, null);
    }

    private static void allowUniversalFileAccess(WebView webView) {
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
    }

    private static void enableDomStorage(WebView webView) {
        webView.getSettings().setDomStorageEnabled(true);
    }

    private static void applyUserAgent(WebView webView, Context context) {
        webView.getSettings().setUserAgentString(UserAgentBuilder.build(context));
    }

    private static void disableVerticalScrollBar(WebView webView) {
        webView.setVerticalScrollBarEnabled(false);
    }

    private static void disableHorizontalScrollBar(WebView webView) {
        webView.setHorizontalScrollBarEnabled(false);
    }

    private static void enableWideViewPort(WebView webView) {
        webView.getSettings().setUseWideViewPort(true);
    }

    private static void allowPlaybackWithoutGesture(WebView webView) {
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    private static void enableJavaScript(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
    }

    private static void setChromeClient(WebView webView, PlayerEventMappers.MapperBundle mapperBundle, LinkHandlerHolder linkHandlerHolder) {
        webView.setWebChromeClient(new PlayerWebChromeClient(mapperBundle.mainMappers.webViewMapper, linkHandlerHolder));
    }

    private static void addInitializationInterface(WebView webView, KeyInfoBridge keyInfoBridge) {
        webView.addJavascriptInterface(keyInfoBridge, "InitializationHandler");
    }

    private static void addCustomButtonInterface(WebView webView, CustomButtonBridge customButtonBridge) {
        webView.addJavascriptInterface(customButtonBridge, "CustomButtonHandler");
    }

    private static void addWebResultInterface(WebView webView, CueBridge cueBridge) {
        webView.addJavascriptInterface(cueBridge, "WebResultHandler");
    }

    private static void setWebClient(WebView webView, PlayerWebViewClient webViewClient) {
        webView.setWebViewClient(webViewClient);
    }

    private static void disableCaching(WebView webView) {
        webView.getSettings().setCacheMode(2);
    }

    /**
     * Holds the objects configure creates, so callers can reach the bridges, client and state
     * after setup. initHandler holds the KeyInfoBridge and resultHandler holds the CueBridge,
     * matching the script names under which each is exposed.
     */
    public static final class WebViewComponents {
        public final PlayerWebViewClient webClient;
        public final KeyInfoBridge initHandler;
        public final PlayerState playerState;
        public final PlayerUiState playerUiState;
        public final CueBridge resultHandler;

        public WebViewComponents(
                PlayerWebViewClient webClient,
                KeyInfoBridge initHandler,
                PlayerState playerState,
                PlayerUiState playerUiState,
                CueBridge resultHandler) {
            this.webClient = webClient;
            this.initHandler = initHandler;
            this.playerState = playerState;
            this.playerUiState = playerUiState;
            this.resultHandler = resultHandler;
        }
    }
}
