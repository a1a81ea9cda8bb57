/*
 * Builds the playback providers for a player. createProviders makes three PlaybackController
 * instances and pairs each with a WebProviderBridge that gets its index, 0 to 2, and the shared
 * WebView and handler. createProvider assembles one controller from its own event dispatcher,
 * surface container, metadata bridge, display and URL resolver, and takes all mappers from the
 * shared MapperBundle. Each createProvider call appends the metadata bridge and then the
 * controller to the caller's initializationListeners, so that list must be mutable and grows by
 * six per createProviders call.
 */
package com.jwplayer.playersetup;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.api.json.PlaylistItemJsonHelperProvider;
import com.jwplayer.pub.api.ExoPlayerSettings;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.webview.tracking.ReadyCallbackRegistrar;
import com.jwplayer.webview.tracking.UrlSchemeResolver;
import com.longtailvideo.jwplayer.analytics.AnalyticsTracker;
import com.longtailvideo.jwplayer.core.CoreComponents;
import com.longtailvideo.jwplayer.core.MetadataSink;
import com.longtailvideo.jwplayer.core.PlayerEventDispatcher;
import com.longtailvideo.jwplayer.core.events.SeekEventDispatcher;
import com.longtailvideo.jwplayer.core.events.SeekRangeEventDispatcher;
import com.longtailvideo.jwplayer.core.events.mapping.PlayerEventMappers;
import com.longtailvideo.jwplayer.core.providers.MediaProvider;
import com.longtailvideo.jwplayer.core.providers.PlaybackController;
import com.longtailvideo.jwplayer.core.providers.WebProviderBridge;
import com.longtailvideo.jwplayer.media.metadata.EventMessageListener;
import com.longtailvideo.jwplayer.media.metadata.InPlaylistMetadataRegistry;
import com.longtailvideo.jwplayer.media.metadata.MetadataBridge;
import com.longtailvideo.jwplayer.player.PlayerDisplay;
import com.longtailvideo.jwplayer.player.surface.DummySurfaceContainer;

import java.util.ArrayList;
import java.util.List;

public final class ProviderFactory {
    /**
     * Returns exactly three providers in index order. All of them share the lifecycle, handler,
     * settings, mappers, registrar and seek-range dispatcher, and each gets its own dispatcher,
     * display, metadata bridge and resolver from createProvider. The webView is used only for the
     * bridges and is never passed to createProvider.
     */
    public static List<MediaProvider> createProviders(
            Lifecycle lifecycle,
            WebView webView,
            Handler webHandler,
            Context context,
            JWPlayerView view,
            ExoPlayerSettings settings,
            PlayerEventMappers.MapperBundle mapperBundle,
            CoreComponents coreComponents,
            EventMessageListener listener,
            AnalyticsTracker tracker,
            InPlaylistMetadataRegistry metadataRegistry,
            boolean hasExoSettings,
            List<JWPlayer.PlayerInitializationListener> initializationListeners,
            MetadataSink sink,
            ReadyCallbackRegistrar registrar,
            SeekRangeEventDispatcher seekRangeEventDispatcher) {
        // The capacity matches the loop count, so the list never has to grow.
        ArrayList<MediaProvider> providers = new ArrayList<>(3);
        // The loop index is both the provider's position in the returned list and the index given
        // to its bridge, so position i and bridge index i refer to the same controller.
        for(int i = 0; i < 3; i++) {
            PlaybackController controller = createProvider(lifecycle, webHandler, context,view, settings,  mapperBundle, coreComponents, listener, tracker, metadataRegistry, hasExoSettings, initializationListeners, sink, registrar, seekRangeEventDispatcher);
            // The bridge is only constructed here; the instance is not kept.
            new WebProviderBridge(webHandler, controller, i, webView);
            providers.add(controller);
        }

        return providers;
    }

    public static PlaybackController createProvider(
            Lifecycle lifecycle,
            Handler webHandler,
            Context context,
            JWPlayerView view,
            ExoPlayerSettings settings,
            PlayerEventMappers.MapperBundle mapperBundle,
            CoreComponents coreComponents,
            EventMessageListener listener,
            AnalyticsTracker tracker,
            InPlaylistMetadataRegistry metadataRegistry,
            boolean hasExoSettings,
            List<JWPlayer.PlayerInitializationListener> initializationListeners,
            MetadataSink metadataSink,
            ReadyCallbackRegistrar registrar,
            SeekRangeEventDispatcher seekRangeEventDispatcher) {
        PlaylistItemJsonHelper helper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
        // Seek events go to both the main and the secondary seek dispatchers, with main first in
        // the array.
        SeekEventDispatcher[] seekEventDispatchers = {mapperBundle.mainMappers.seekDispatcher, mapperBundle.secondaryMappers.seekDispatcher};
        // Events are posted through webHandler and mapped with only the main mapper set's event
        // and dispatcher mappers.
        PlayerEventDispatcher eventDispatcher = new PlayerEventDispatcher(webHandler, seekEventDispatchers, mapperBundle.mainMappers.playerEventMapper, mapperBundle.mainMappers.dispatcherMapper);
        DummySurfaceContainer dummySurfaceContainer = new DummySurfaceContainer(context, view, webHandler, coreComponents);
        // The bridge is given the same main seekDispatcher that heads the array above.
        MetadataBridge metadataBridge = new MetadataBridge(mapperBundle.mainMappers.metadataMapper, mapperBundle.mainMappers.seekDispatcher, metadataRegistry);
        // The bridge is added before the controller, so in the listener list each provider's
        // metadata bridge comes directly before its controller.
        initializationListeners.add(metadataBridge);
        // The display gets the tracker's delegate, not the tracker itself, while the controller
        // below gets the full tracker.
        PlayerDisplay playerDisplay = new PlayerDisplay(
                context,
                lifecycle,
                view,
                webHandler,
                coreComponents,
                settings,
                mapperBundle.mainMappers.playerEventMapper,
                mapperBundle.mainMappers.displayMapper,
                dummySurfaceContainer,
                tracker.delegate);
        // Each controller gets its own resolver, so the scheme a resolver remembers is not shared
        // with the other two controllers. An http URL seen by one controller leaves the others on
        // "https:".
        UrlSchemeResolver resolver = new UrlSchemeResolver();
        // The twelfth argument is the inverse of hasExoSettings, so passing true hands false to
        // the controller. Controller mappers come from setupMappers, and playback mappers come
        // from both the main and the secondary sets.
        PlaybackController controller = new PlaybackController(
                lifecycle,
                webHandler,
                playerDisplay,
                coreComponents,
                mapperBundle.setupMappers.controllerMapper,
                tracker,
                metadataBridge,
                mapperBundle.setupMappers.controllerEventMapper,
                mapperBundle.setupMappers.controllerCallbackMapper,
                helper,
                listener,
                !hasExoSettings,
                mapperBundle.mainMappers.playbackMapper,
                mapperBundle.secondaryMappers.playbackMapper,
                eventDispatcher,
                metadataSink,
                resolver,
                registrar,
                seekRangeEventDispatcher);
        // The same instance is both registered as a listener and returned.
        initializationListeners.add(controller);
        return controller;
    }
}
