/*
 * Builds a fully wired JWPlayer from a context, lifecycle owner, player view, container, WebView
 * and config, and installs a default fullscreen handler when the holder has none. For each of
 * eighteen event categories, createPlayer creates one WebView-bound source that feeds two
 * dispatchers: the first of each pair goes into a primary MapperSet read by internal components,
 * and the second into a secondary MapperSet that is mostly handed to JWPlayerImpl. Most components
 * share one Handler bound to the calling thread's Looper and one mutable listener list, which is
 * passed to CoreSetup, ControlsManager and the listener registry. The builder appends its own
 * listeners to that list before the caller's. The player is returned at once, and listeners get it
 * only through runnables posted to that Handler. applyFullscreenHandler picks a layout delegate
 * from the player view's ancestors: RecyclerView, ListView or neither.
 */
package com.jwplayer.playersetup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.api.JWPlayerImpl;
import com.jwplayer.api.ObstructionList;
import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.api.json.PlaylistItemJsonHelperProvider;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.fullscreen.ExtensibleFullscreenHandler;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.DialogLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.LayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.ListViewLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.RecyclerViewLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.thumbnails.ThumbnailManager;
import com.jwplayer.ui.ControlsGroupCoordinator;
import com.jwplayer.ui.ControlsManager;
import com.jwplayer.ui.ControlsVisibilityManager;
import com.jwplayer.ui.state.UiStateHolder;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.ExternalMetadataRegistry;
import com.longtailvideo.jwplayer.analytics.AnalyticsDispatcher;
import com.longtailvideo.jwplayer.analytics.AnalyticsEventBusAdapter;
import com.longtailvideo.jwplayer.analytics.AnalyticsTracker;
import com.longtailvideo.jwplayer.metadata.listeners.AnalyticsListenerHolder;
import com.longtailvideo.jwplayer.metadata.listeners.EventMessageListener;
import com.longtailvideo.jwplayer.metadata.listeners.InPlaylistMetadataRegistry;
import com.longtailvideo.jwplayer.core.WebBridge;
import com.longtailvideo.jwplayer.core.CoreComponents;
import com.longtailvideo.jwplayer.core.CoreSetup;
import com.longtailvideo.jwplayer.core.LifecycleHelper;
import com.longtailvideo.jwplayer.core.PlaylistItemCallbackHolder;
import com.longtailvideo.jwplayer.core.webbridge.CustomButtonBridge;
import com.longtailvideo.jwplayer.core.events.AdEventDispatcher;
import com.longtailvideo.jwplayer.core.events.AudioEventDispatcher;
import com.longtailvideo.jwplayer.core.events.BufferEventDispatcher;
import com.longtailvideo.jwplayer.core.events.CaptionsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.CastEventDispatcher;
import com.longtailvideo.jwplayer.core.events.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.core.events.LevelsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.MetaEventDispatcher;
import com.longtailvideo.jwplayer.core.events.MuteVolumeDispatcher;
import com.longtailvideo.jwplayer.core.events.PipEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events.RelatedEventDispatcher;
import com.longtailvideo.jwplayer.core.events.SeekEventDispatcher;
import com.longtailvideo.jwplayer.core.events.SeekRangeEventDispatcher;
import com.longtailvideo.jwplayer.core.events.SetupEventDispatcher;
import com.longtailvideo.jwplayer.core.events.SharingEventDispatcher;
import com.longtailvideo.jwplayer.core.events.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.core.events.handlers.ErrorSource;
import com.longtailvideo.jwplayer.core.events.handlers.EventSource;
import com.longtailvideo.jwplayer.core.events.handlers.LinkHandlerHolder;
import com.longtailvideo.jwplayer.core.events.handlers.MetadataEventBus;
import com.longtailvideo.jwplayer.core.events.mapping.AdEventMapper;
import com.longtailvideo.jwplayer.core.events.mapping.AudioEventMapper;
import com.longtailvideo.jwplayer.core.events.mapping.BufferEventMapper;
import com.longtailvideo.jwplayer.core.events.mapping.CaptionsEventMapper;
import com.longtailvideo.jwplayer.core.events.mapping.CastEventMapper;
import com.longtailvideo.jwplayer.core.events.mapping.ControlsEventMapper;
import com.longtailvideo.jwplayer.core.events.mapping.ErrorTracker;
import com.longtailvideo.jwplayer.core.events.mapping.EventHandlerFactory;
import com.longtailvideo.jwplayer.core.events.mapping.FullscreenEventMapper;
import com.longtailvideo.jwplayer.core.events.mapping.MetaEventMapper;
import com.longtailvideo.jwplayer.core.events.mapping.MuteVolumeEventMapper;
import com.longtailvideo.jwplayer.core.events.mapping.PipEventMapper;
import com.longtailvideo.jwplayer.core.events.mapping.PlaybackEventMapper;
import com.longtailvideo.jwplayer.core.events.mapping.PlayerEventMappers;
import com.longtailvideo.jwplayer.core.events.mapping.PlaylistEventMapper;
import com.longtailvideo.jwplayer.core.events.mapping.QualityEventMapper;
import com.longtailvideo.jwplayer.core.events.mapping.RelatedEventMapper;
import com.longtailvideo.jwplayer.core.events.mapping.SeekEventMapper;
import com.longtailvideo.jwplayer.core.events.mapping.SetupEventMapper;
import com.longtailvideo.jwplayer.core.events.mapping.SharingEventMapper;
import com.longtailvideo.jwplayer.core.events.mapping.ViewableEventMapper;
import com.longtailvideo.jwplayer.core.events2.AdEventType;
import com.longtailvideo.jwplayer.core.events2.AudioTrackEventType;
import com.longtailvideo.jwplayer.core.events2.BufferEventType;
import com.longtailvideo.jwplayer.core.events2.CaptionsEventType;
import com.longtailvideo.jwplayer.core.events2.CastEventType;
import com.longtailvideo.jwplayer.core.events2.ControlsEventType;
import com.longtailvideo.jwplayer.core.events2.FullscreenEventType;
import com.longtailvideo.jwplayer.core.events2.MuteVolumeEventType;
import com.longtailvideo.jwplayer.core.events2.PipEventType;
import com.longtailvideo.jwplayer.core.events2.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events2.RelatedEventType;
import com.longtailvideo.jwplayer.core.events2.SeekEventType;
import com.longtailvideo.jwplayer.core.events2.SetupEventType;
import com.longtailvideo.jwplayer.core.events2.SharingEventType;
import com.longtailvideo.jwplayer.core.events2.ViewableEventType;
import com.longtailvideo.jwplayer.core.providers.StaticCallRunnable;
import com.longtailvideo.jwplayer.core.update.UpdateManager;
import com.longtailvideo.jwplayer.fullscreen.FullscreenDialog;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHolder;
import com.longtailvideo.jwplayer.pip.PipController;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.longtailvideo.jwplayer.player.PlayerHost;
import com.longtailvideo.jwplayer.utils.ClassUtils;
import com.longtailvideo.jwplayer.utils.DeviceUtils;
import com.longtailvideo.jwplayer.utils.GoogleServices;
import com.longtailvideo.jwplayer.utils.ThirdPartyModule;
import com.longtailvideo.jwplayer.utils.VersionInfo;

import java.util.ArrayList;

/**
 * A holder of static methods with no fields. Each createPlayer call builds its own dispatchers and
 * components, apart from process-wide instances such as CastContext and MediaRouter.
 */
public final class PlayerBuilder {
    /**
     * The order of construction matters because most constructors take objects built earlier.
     * CoreSetup needs mapperBundle and the listener list, and PlayerHost, PipController and
     * JWPlayerImpl need the LifecycleHelper that CoreSetup returns. Must run on a thread with a
     * Looper, because the no-argument Handler constructor binds to the current thread's Looper and
     * throws without one. A null listener is accepted: it is added to the list but skipped when
     * notifications are posted.
     */
    public static JWPlayer createPlayer(
            Context context,
            LifecycleOwner lifecycleOwner,
            JWPlayerView playerView,
            ViewGroup viewGroup,
            WebView webView,
            PlayerConfig playerConfig,
            JWPlayer.PlayerInitializationListener listener
    ) {
        // Cast needs the Chromecast third-party module to report itself available and Google Play
        // services to be present. The && skips the Play services query when the module check
        // fails.
        boolean playServicesAvailable =
                ThirdPartyModule.CHROMECAST.isAvailable()
                        && GoogleServices.isPlayServicesAvailable(context);

        // Both stay null unless every cast condition below holds. Later code then receives null,
        // and ControlsManager gets a null SessionManager.
        CastContext castContext = null;
        MediaRouter mediaRouter = null;
        // Fire TV models are excluded even when Play services exist. The market-installed check
        // and playServicesAvailable must also both pass.
        if (!DeviceUtils.isFireTvModel() && GoogleServices.isMarketInstalled(context) && playServicesAvailable) {
            // Both shared instances are obtained with the application context rather than the
            // context passed in, which may be an Activity.
            castContext = CastContext.getSharedInstance(context.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        }

        // Bound to the calling thread's Looper and shared by nearly every dispatcher and component
        // below. It is also the queue that receives the fullscreen and initialization runnables at
        // the end.
        Handler handler = new Handler();
        // Shared by reference with the listener registry, CoreSetup and ControlsManager. Before
        // the caller's listener, the builder adds the EventMessageListener and then the
        // ExternalMetadataRegistry.
        ArrayList<JWPlayer.PlayerInitializationListener> listeners = new ArrayList<>();

        // Not part of either MapperSet. The same instance is passed to both CoreSetup and
        // ControlsManager.
        SeekRangeEventDispatcher seekRangeDispatcher = new SeekRangeEventDispatcher(handler);
        // Unlike handler, this one is pinned to the main Looper, so analytics dispatch lands on
        // the main thread even if createPlayer runs on another Looper thread.
        Handler mainHandler = new Handler(context.getMainLooper());
        AnalyticsDispatcher analyticsDispatcher = new AnalyticsDispatcher(mainHandler);

        // Analytics chain: the tracker writes through the adapter into the main-thread dispatcher.
        // Only the tracker is passed on, to CoreSetup and JWPlayerImpl.
        AnalyticsEventBusAdapter analyticsEventBusAdapter = new AnalyticsEventBusAdapter(analyticsDispatcher);
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(analyticsEventBusAdapter);
        // Built with the application context and the WebView. Both bridges are consumed by
        // CoreSetup.
        WebBridge webBridge = new WebBridge(context.getApplicationContext(), webView);
        CustomButtonBridge customButtonBridge = new CustomButtonBridge();

        // --- event dispatchers and their handlers

        AdEventDispatcher adEventDispatcher1;
        AdEventDispatcher adEventDispatcher2;
        // The pattern repeated for every category: one source bound to the WebView under a handler
        // name string, with a mapper and an event-type enum, fanning out to two dispatchers. The
        // assignments inside the array initializer keep references to both: the 1 instance later
        // fills the primary MapperSet and the 2 instance fills the secondary one.
        EventSource adEventHandlerFactory = EventHandlerFactory.create(
                handler,
                webView,
                "AdvertisingEventHandler",
                new AdEventMapper(),
                AdEventType.class,
                new AdEventDispatcher[]{
                        adEventDispatcher1 = new AdEventDispatcher(handler),
                        adEventDispatcher2 = new AdEventDispatcher(handler)
                });

        // Ad and playlist dispatchers are created first because the playback, metadata and seek
        // dispatchers below take the primary instances of both as constructor arguments.
        PlaylistEventDispatcher playlistEventDispatcher1;
        PlaylistEventDispatcher playlistEventDispatcher2;
        // The playlist mapper obtains its JSON helper from the provider. The related mapper and
        // callbackHolder call the same provider again rather than sharing a local.
        EventSource playlistEventHandlerFactory = EventHandlerFactory.create(
                handler,
                webView,
                "PlaylistEventHandler",
                new PlaylistEventMapper(PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance()),
                PlaylistEventType.class,
                new PlaylistEventDispatcher[]{
                        playlistEventDispatcher1 = new PlaylistEventDispatcher(handler),
                        playlistEventDispatcher2 = new PlaylistEventDispatcher(handler)
                });

        PlaybackEventDispatcher playbackEventDispatcher1;
        PlaybackEventDispatcher playbackEventDispatcher2;
        // Playback uses LinkHandlerHolder instead of EventHandlerFactory. It takes a new Handler
        // of its own plus the shared one, has no event-type class, and adds an ErrorTracker. It
        // fills the registry's playback slot, which is later handed to PipController and
        // JWPlayerImpl.
        LinkHandlerHolder linkHandlerHolder1 = new LinkHandlerHolder(
                new Handler(),
                handler,
                webView,
                "PlaybackEventHandler",
                new PlaybackEventMapper(),
                new PlaybackEventDispatcher[]{
                        playbackEventDispatcher1 = new PlaybackEventDispatcher(
                                handler,
                                playlistEventDispatcher1,
                                adEventDispatcher1
                        ),
                        playbackEventDispatcher2 = new PlaybackEventDispatcher(
                                handler,
                                playlistEventDispatcher1,
                                adEventDispatcher1
                        )
                },
                new ErrorTracker()
        );

        AudioEventDispatcher audioEventDispatcher1;
        AudioEventDispatcher audioEventDispatcher2;
        // Audio uses the AudioTrackEventType enum. Otherwise it follows the plain factory pattern,
        // as do buffer, captions and controls.
        EventSource audioEventHandlerFactory = EventHandlerFactory.create(
                handler,
                webView,
                "AudioEventHandler",
                new AudioEventMapper(),
                AudioTrackEventType.class,
                new AudioEventDispatcher[]{
                        audioEventDispatcher1 = new AudioEventDispatcher(handler),
                        audioEventDispatcher2 = new AudioEventDispatcher(handler)
                });

        BufferEventDispatcher bufferEventDispatcher1;
        BufferEventDispatcher bufferEventDispatcher2;
        EventSource bufferEventHandlerFactory = EventHandlerFactory.create(
                handler,
                webView,
                "BufferEventHandler",
                new BufferEventMapper(),
                BufferEventType.class,
                new BufferEventDispatcher[]{
                        bufferEventDispatcher1 = new BufferEventDispatcher(handler),
                        bufferEventDispatcher2 = new BufferEventDispatcher(handler)
                });

        CaptionsEventDispatcher captionsEventDispatcher1;
        CaptionsEventDispatcher captionsEventDispatcher2;


        EventSource captionsEventHandlerFactory = EventHandlerFactory.create(handler, webView, "CaptionsEventHandler", new CaptionsEventMapper(),
                CaptionsEventType.class, new CaptionsEventDispatcher[]{
                captionsEventDispatcher1 = new CaptionsEventDispatcher(handler),
                captionsEventDispatcher2 = new CaptionsEventDispatcher(handler)
        });

        ControlsEventDispatcher controlsEventDispatcher1;
        ControlsEventDispatcher controlsEventDispatcher2;


        EventSource controlsEventHandlerFactory = EventHandlerFactory.create(handler, webView, "ControlsEventHandler", new ControlsEventMapper(),
                ControlsEventType.class, new ControlsEventDispatcher[]{
                controlsEventDispatcher1 = new ControlsEventDispatcher(handler),
                controlsEventDispatcher2 = new ControlsEventDispatcher(handler)
        });

        MetaEventDispatcher metaEventDispatcher1;
        MetaEventDispatcher metaEventDispatcher2;
        // Metadata, like playback, uses its own class with a fresh Handler besides the shared one.
        // Both of its dispatchers depend on the primary playlist and ad dispatchers.
        MetadataEventBus metadataEventBus = new MetadataEventBus(new Handler(), handler, webView, "MetadataEventHandler", new MetaEventMapper(), new MetaEventDispatcher[]{
                metaEventDispatcher1 = new MetaEventDispatcher(handler, playlistEventDispatcher1, adEventDispatcher1),
                metaEventDispatcher2 = new MetaEventDispatcher(handler, playlistEventDispatcher1, adEventDispatcher1)
        });

        LevelsEventDispatcher levelsEventDispatcher1;
        LevelsEventDispatcher levelsEventDispatcher2;
        // Quality events go through ErrorSource into LevelsEventDispatcher instances. They fill
        // the registry's quality slot and each MapperSet's levelsDispatcher slot.
        ErrorSource qualityErrorSource = new ErrorSource(new Handler(), handler, webView, "QualityEventHandler", new QualityEventMapper(),
                new LevelsEventDispatcher[]{
                        levelsEventDispatcher1 = new LevelsEventDispatcher(handler),
                        levelsEventDispatcher2 = new LevelsEventDispatcher(handler)
                });

        RelatedEventDispatcher relatedEventDispatcher1;
        RelatedEventDispatcher relatedEventDispatcher2;
        // Related, sharing and pip sources pass an extra trailing name string that the other
        // factory calls omit.
        EventSource relatedEventHandlerFactory = EventHandlerFactory.create(handler, webView, "RelatedEventHandler",
                new RelatedEventMapper(PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance()), RelatedEventType.class,
                new RelatedEventDispatcher[]{
                        relatedEventDispatcher1 = new RelatedEventDispatcher(handler),
                        relatedEventDispatcher2 = new RelatedEventDispatcher(handler)
                }, "related");

        SharingEventDispatcher sharingEventDispatcher1;
        SharingEventDispatcher sharingEventDispatcher2;
        EventSource sharingEventHandlerFactory = EventHandlerFactory.create(handler, webView, "SharingEventHandler", new SharingEventMapper(),
                SharingEventType.class, new SharingEventDispatcher[]{
                sharingEventDispatcher1 = new SharingEventDispatcher(handler),
                sharingEventDispatcher2 = new SharingEventDispatcher(handler)
        }, "sharing");

        PipEventDispatcher pipEventDispatcher1;
        PipEventDispatcher pipEventDispatcher2;
        EventSource pipEventHandlerFactory = EventHandlerFactory.create(handler, webView, "PipEventHandler", new PipEventMapper(),
                PipEventType.class, new PipEventDispatcher[]{
                pipEventDispatcher1 = new PipEventDispatcher(handler),
                pipEventDispatcher2 = new PipEventDispatcher(handler)
        }, "pip");

        SeekEventDispatcher seekEventDispatcher1;
        SeekEventDispatcher seekEventDispatcher2;
        // The seek dispatchers are a third category wired to the primary playlist and ad
        // dispatchers, which is why those two categories are created before this one.
        EventSource seekEventHandlerFactory = EventHandlerFactory.create(handler, webView, "SeekEventHandler", new SeekEventMapper(),
                SeekEventType.class, new SeekEventDispatcher[]{
                seekEventDispatcher1 = new SeekEventDispatcher(handler, playlistEventDispatcher1, adEventDispatcher1),
                seekEventDispatcher2 = new SeekEventDispatcher(handler, playlistEventDispatcher1, adEventDispatcher1)
        });

        ViewableEventDispatcher viewableEventDispatcher1;
        ViewableEventDispatcher viewableEventDispatcher2;
        // Several handler names differ from their types. Viewable events use
        // ViewabilityEventHandler, volume uses VolumeEventHandler, setup uses GeneralEventHandler
        // and fullscreen uses ResizeEventHandler, matching the labels in the registry below.
        EventSource viewableEventHandlerFactory = EventHandlerFactory.create(handler, webView, "ViewabilityEventHandler", new ViewableEventMapper(),
                ViewableEventType.class, new ViewableEventDispatcher[]{
                viewableEventDispatcher1 = new ViewableEventDispatcher(handler),
                viewableEventDispatcher2 = new ViewableEventDispatcher(handler)
        });

        MuteVolumeDispatcher muteVolumeDispatcher1;
        MuteVolumeDispatcher muteVolumeDispatcher2;
        EventSource muteVolumeEventHandlerFactory = EventHandlerFactory.create(handler, webView, "VolumeEventHandler", new MuteVolumeEventMapper(),
                MuteVolumeEventType.class, new MuteVolumeDispatcher[]{
                muteVolumeDispatcher1 = new MuteVolumeDispatcher(handler),
                muteVolumeDispatcher2 = new MuteVolumeDispatcher(handler)
        });

        SetupEventDispatcher setupEventDispatcher1;
        SetupEventDispatcher setupEventDispatcher2;
        EventSource setupEventHandlerFactory = EventHandlerFactory.create(handler, webView, "GeneralEventHandler", new SetupEventMapper(),
                SetupEventType.class, new SetupEventDispatcher[]{
                setupEventDispatcher1 = new SetupEventDispatcher(handler),
                setupEventDispatcher2 = new SetupEventDispatcher(handler)
        });

        FullscreenEventDispatcher fullscreenEventDispatcher1;
        FullscreenEventDispatcher fullscreenEventDispatcher2;
        EventSource fullscreenEventHandlerFactory = EventHandlerFactory.create(handler, webView, "ResizeEventHandler", new FullscreenEventMapper(),
                FullscreenEventType.class, new FullscreenEventDispatcher[]{
                fullscreenEventDispatcher1 = new FullscreenEventDispatcher(handler),
                fullscreenEventDispatcher2 = new FullscreenEventDispatcher(handler)
        });

        CastEventDispatcher castEventDispatcher1;
        CastEventDispatcher castEventDispatcher2;
        EventSource castEventHandlerFactory = EventHandlerFactory.create(handler, webView, "CastEventHandler", new CastEventMapper(),
                CastEventType.class, new CastEventDispatcher[]{
                castEventDispatcher1 = new CastEventDispatcher(handler),
                castEventDispatcher2 = new CastEventDispatcher(handler)
        });


        // --- event handlers

        PlayerEventMappers.ListenerRegistry listenerRegistry = new PlayerEventMappers.ListenerRegistry(
                /* AdEventHandler */ adEventHandlerFactory,
                /* PlaylistEventHandler */ playlistEventHandlerFactory,
                /* PlaybackEventHandler */ linkHandlerHolder1,
                /* AudioEventHandler */ audioEventHandlerFactory,
                /* BufferEventHandler */ bufferEventHandlerFactory,
                /* CaptionsEventHandler */ captionsEventHandlerFactory,
                /* ControlsEventHandler */ controlsEventHandlerFactory,
                /* MetadataEventHandler */ metadataEventBus,
                /* QualityEventHandler */ qualityErrorSource,
                /* RelatedEventHandler */ relatedEventHandlerFactory,
                /* SharingEventHandler */ sharingEventHandlerFactory,
                /* PipEventHandler */ pipEventHandlerFactory,
                /* SeekEventHandler */ seekEventHandlerFactory,
                /* ViewabilityEventHandler */ viewableEventHandlerFactory,
                /* VolumeEventHandler */ muteVolumeEventHandlerFactory,
                /* GeneralEventHandler */ setupEventHandlerFactory,
                /* ResizeEventHandler */ fullscreenEventHandlerFactory,
                /* CastEventHandler */ castEventHandlerFactory,
                /* listeners   */ listeners
        );

        // --- primary event dispatchers

        PlayerEventMappers.MapperSet primaryEventMappers = new PlayerEventMappers.MapperSet(
                adEventDispatcher1,
                playlistEventDispatcher1,
                playbackEventDispatcher1,
                audioEventDispatcher1,
                bufferEventDispatcher1,
                captionsEventDispatcher1,
                controlsEventDispatcher1,
                metaEventDispatcher1,
                levelsEventDispatcher1,
                relatedEventDispatcher1,
                sharingEventDispatcher1,
                pipEventDispatcher1,
                seekEventDispatcher1,
                viewableEventDispatcher1,
                muteVolumeDispatcher1,
                setupEventDispatcher1,
                fullscreenEventDispatcher1,
                castEventDispatcher1
        );

        // --- secondary event dispatchers

        PlayerEventMappers.MapperSet secondaryEventMappers = new PlayerEventMappers.MapperSet(
                adEventDispatcher2,
                playlistEventDispatcher2,
                playbackEventDispatcher2,
                audioEventDispatcher2,
                bufferEventDispatcher2,
                captionsEventDispatcher2,
                controlsEventDispatcher2,
                metaEventDispatcher2,
                levelsEventDispatcher2,
                relatedEventDispatcher2,
                sharingEventDispatcher2,
                pipEventDispatcher2,
                seekEventDispatcher2,
                viewableEventDispatcher2,
                muteVolumeDispatcher2,
                setupEventDispatcher2,
                fullscreenEventDispatcher2,
                castEventDispatcher2
        );
        // Groups the eighteen sources and both dispatcher sets. Both MapperSet argument lists use
        // the same category order, so a field read such as mapperSet.seekDispatcher or
        // secondaryMapperSet.seekDispatcher refers to the same category in either set. Any
        // reordering must be applied to both lists.
        PlayerEventMappers.MapperBundle mapperBundle = new PlayerEventMappers.MapperBundle(
                listenerRegistry, primaryEventMappers, secondaryEventMappers);


        // The metadata registry and EventMessageListener are each handed to both CoreSetup and
        // JWPlayerImpl, so both see the same instances.
        InPlaylistMetadataRegistry inPlaylistMetadataRegistry = new InPlaylistMetadataRegistry();
        EventMessageListener eventMessageListener = new EventMessageListener();
        // Added ahead of the caller's listener, so its posted initialization runnable is queued
        // before the caller's.
        listeners.add(eventMessageListener);
        ExoPlayerSettingImpl exoPlayerSettingsImpl = new ExoPlayerSettingImpl();
        ObstructionList obstructionList = new ObstructionList();
        // Taken from the player view and shared by CoreSetup and ControlsGroupCoordinator.
        ControlsContainerView controlsContainer = playerView.getControlsContainer();
        EditorActionListener editorActionListener = new EditorActionListener();
        WebViewConfigurator webViewConfigurator = new WebViewConfigurator();

        // Builds the core from nearly everything above. Its result supplies the LifecycleHelper
        // and playerCore that every later step uses, so none of the code below can move above this
        // call.
        CoreSetup.SetupResult coreSetup = CoreSetup.setUp(context, lifecycleOwner.getLifecycle(), playerConfig,
                playerView, viewGroup, webView, webBridge, customButtonBridge,
                analyticsTracker, inPlaylistMetadataRegistry, exoPlayerSettingsImpl,
                obstructionList, mapperBundle, castContext, mediaRouter, handler,
                eventMessageListener, controlsContainer, listeners, seekRangeDispatcher);

        LifecycleHelper lifecycleHelper = coreSetup.lifecycleHelper;

        // Tied to the same lifecycle and given the SDK version from VersionInfo.
        UpdateManager updateManager = UpdateManager.create(context, lifecycleOwner.getLifecycle(), VersionInfo.getVersion());

        // Read from the helper, so they are the instances CoreSetup created. The same
        // fullscreenHolder goes to the posted runnable and to JWPlayerImpl.
        CoreComponents core = lifecycleHelper.coreComponents;
        FullscreenHolder fullscreenHolder = lifecycleHelper.fullscreenHolder;
        PlaylistItemJsonHelper jsonHelper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
        // get() is evaluated now, so the callback holder receives whatever playlist the provider
        // holds at construction time.
        PlaylistItemCallbackHolder callbackHolder = new PlaylistItemCallbackHolder(
                handler, webView, lifecycleHelper.playlistProvider.get(), jsonHelper
        );

        // From here on, mapperSet means the primary set. PlayerHost, the metadata registry, the
        // visibility manager, UI state and thumbnails subscribe to primary dispatchers, while
        // JWPlayerImpl receives the secondary ones.
        PlayerEventMappers.MapperSet mapperSet = mapperBundle.primary;
        // PlayerHost starts with only the primary setup and ad dispatchers. Both viewable
        // dispatchers are registered with it separately below.
        PlayerHost playerHost = new PlayerHost(
                lifecycleOwner.getLifecycle(),
                handler,
                playerView,
                lifecycleHelper,
                mapperSet.setupDispatcher,
                mapperSet.adDispatcher
        );

        // Follows the primary seek, playback and playlist dispatchers and the player core. It is
        // then added to listeners, so it also receives the initialized player.
        ExternalMetadataRegistry metaRegistry = new ExternalMetadataRegistry(
                mapperSet.seekDispatcher,
                mapperSet.playbackDispatcher,
                mapperSet.playlistDispatcher,
                coreSetup.playerCore
        );
        listeners.add(metaRegistry);

        // The accessibility service is passed to the visibility manager along with the primary
        // playback, playlist, ad and cast dispatchers.
        AccessibilityManager accessibilityManager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        ControlsVisibilityManager visibilityManager = new ControlsVisibilityManager(
                lifecycleOwner.getLifecycle(),
                handler,
                mapperSet.playbackDispatcher,
                mapperSet.playlistDispatcher,
                mapperSet.adDispatcher,
                mapperSet.castDispatcher,
                accessibilityManager
        );

        // Both viewable dispatchers are registered, so the host reaches primary and secondary
        // viewable subscribers alike.
        playerHost.register(mapperBundle.primary.viewableDispatcher);
        playerHost.register(mapperBundle.secondary.viewableDispatcher);

        // UI state is derived from the primary setup, playback, playlist and ad dispatchers.
        UiStateHolder uiStateHolder = new UiStateHolder(
                mapperSet.setupDispatcher,
                mapperSet.playbackDispatcher,
                mapperSet.playlistDispatcher,
                mapperSet.adDispatcher
        );
        // Thumbnails follow the primary playlist dispatcher only.
        ThumbnailManager thumbnailManager =
                new ThumbnailManager(context, mapperBundle.primary.playlistDispatcher);

        // The only component given both complete MapperSets. It receives the cast SessionManager
        // only when castContext was created, and null otherwise.
        ControlsManager controlsManager = new ControlsManager(
                uiStateHolder,
                mapperBundle.primary,
                mapperBundle.secondary,
                lifecycleHelper,
                handler,
                visibilityManager,
                listeners,
                thumbnailManager,
                mediaRouter,
                castContext != null ? castContext.getSessionManager() : (SessionManager) null,
                seekRangeDispatcher
        );

        // Connects the controls container with ControlsManager on the shared handler and lifecycle
        // owner.
        ControlsGroupCoordinator controlsGroupCoordinator =
                new ControlsGroupCoordinator(
                        controlsContainer, handler, controlsManager, lifecycleOwner
                );

        // PiP events go to both dispatcher sets, so both instances are passed together as an
        // array.
        PipEventDispatcher[] pipDispatchers = new PipEventDispatcher[] {
                mapperBundle.primary.pipDispatcher,
                mapperBundle.secondary.pipDispatcher,
        };
        // Lower and upper ratio bounds passed to PipController as its min and max arguments. As
        // decimals they are 0.42 and 2.3.
        Rational minRatio = new Rational(42, 100);
        Rational maxRatio = new Rational(23, 10);

        // Mixes both sets: the registry's playback source, the secondary playback dispatcher, the
        // primary ad dispatcher and both pip dispatchers.
        PipController pipController = new PipController(
                lifecycleHelper,
                controlsManager,
                core,
                mapperBundle.listenerRegistry.playbackEventHandler,
                mapperBundle.secondary.playbackDispatcher,
                mapperBundle.primary.adDispatcher,
                pipDispatchers,
                playerView,
                minRatio,
                maxRatio,
                lifecycleOwner.getLifecycle()
        );

        // The LifecycleHelper was created inside CoreSetup before the controller existed, so this
        // field is set afterwards. Anything reading lifecycleHelper.pipController before this line
        // sees its earlier value.
        lifecycleHelper.pipController = pipController;

        // Wraps the player core and is handed only to JWPlayerImpl.
        AnalyticsListenerHolder analyticsListenerHolder = new AnalyticsListenerHolder(coreSetup.playerCore);

        PlayerEventMappers.MapperSet secondaryMapperSet = mapperBundle.secondary;
        // JWPlayerImpl receives every secondary dispatcher, but of the primary set only the
        // viewable dispatcher. It also gets the registry's playback source and the shared
        // components built above.
        JWPlayerImpl player = new JWPlayerImpl(
                lifecycleOwner.getLifecycle(),
                handler,
                playerView,
                webView,
                lifecycleHelper,
                updateManager,
                core,
                fullscreenHolder,
                metaRegistry,
                inPlaylistMetadataRegistry,
                callbackHolder,
                eventMessageListener,
                exoPlayerSettingsImpl,
                obstructionList,
                analyticsTracker,
                playerHost,
                mapperBundle.listenerRegistry.playbackEventHandler,
                mapperBundle.primary.viewableDispatcher,
                secondaryMapperSet.playbackDispatcher,
                secondaryMapperSet.adDispatcher,
                secondaryMapperSet.audioDispatcher,
                secondaryMapperSet.bufferDispatcher,
                secondaryMapperSet.captionsDispatcher,
                secondaryMapperSet.controlsDispatcher,
                secondaryMapperSet.metaDispatcher,
                secondaryMapperSet.playlistDispatcher,
                secondaryMapperSet.levelsDispatcher,
                secondaryMapperSet.relatedDispatcher,
                secondaryMapperSet.sharingDispatcher,
                secondaryMapperSet.pipDispatcher,
                secondaryMapperSet.seekDispatcher,
                secondaryMapperSet.viewableDispatcher,
                secondaryMapperSet.volumeDispatcher,
                secondaryMapperSet.setupDispatcher,
                secondaryMapperSet.fullscreenDispatcher,
                secondaryMapperSet.castDispatcher,
                controlsManager,
                visibilityManager,
                controlsGroupCoordinator,
                pipController,
                analyticsListenerHolder
        );

        // The caller's listener goes last and may be null. Null entries are filtered out when
        // notifications are posted below.
        listeners.add(listener);
        // Posted before the listener runnables, and a Handler runs its own posts in order, so this
        // runnable finishes before any listener is notified. It carries the same four arguments
        // that setUpFullscreen takes.
        handler.post(
                new com.google.android.exoplayer2.source.m(
                        4,
                        fullscreenHolder,
                        playerView,
                        context,
                        lifecycleOwner
                )
        );

        // Iterates the shared list as it stands now, so a listener added later is not notified
        // here. Each non-null entry gets its own posted runnable holding it and the player. When
        // createPlayer is called on the handler's thread, these callbacks therefore run only after
        // it returns.
        for (JWPlayer.PlayerInitializationListener playerInitializationListener : listeners) {
            if (playerInitializationListener != null) {
                handler.post(
                        new StaticCallRunnable(
                                24,
                                playerInitializationListener,
                                player
                        )
                );
            }
        }

        // Returned before any posted runnable has run, so initialization callbacks are still
        // pending in the handler queue.
        return player;

    }

    /**
     * Public entry that delegates to applyFullscreenHandler with its arguments unchanged.
     */
    public static void setUpFullscreen(
            FullscreenHolder fullscreenHolder,
            JWPlayerView playerView,
            Context context,
            LifecycleOwner lifecycleOwner
    ) {
        applyFullscreenHandler(fullscreenHolder, playerView, context, lifecycleOwner);
    }

    /**
     * Public entry that notifies one listener synchronously, without posting to a handler.
     */
    public static void notifyInitialized(
            JWPlayer.PlayerInitializationListener listener,
            JWPlayerImpl playerApi
    ) {
        deliverInitialized(listener, playerApi);
    }

    /**
     * Two cases. An existing handler only receives the view's current layout params. With no
     * handler, a default ExtensibleFullscreenHandler is built, but only for an Activity context.
     */
    private static void applyFullscreenHandler(FullscreenHolder fullscreenHolder, JWPlayerView playerView, Context context, LifecycleOwner lifecycleOwner) {
        // Read before either branch but used only when a handler already exists.
        ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
        FullscreenHandler fullscreenHandler = fullscreenHolder.fullscreenHandler;
        if (fullscreenHandler != null) {
            fullscreenHandler.updateLayoutParams(layoutParams);
        }

        // A second null check on the field, so a holder that already has a handler is left as is
        // after its layout params are updated.
        if (fullscreenHolder.fullscreenHandler == null) {
            // The dialog and the system UI and orientation delegates need an Activity. Any other
            // context gets the warning, and the holder keeps no handler.
            if (context instanceof Activity) {
                boolean onRecycleView = false;
                boolean onListView = false;
                // RecyclerView is looked up by class name so the code runs without that library. A
                // null result skips the RecyclerView search entirely.
                Class<?> recyclerViewClass = ClassUtils.loadFirstClass("androidx.recyclerview.widget.RecyclerView", "androidx.recyclerview.widget.RecyclerView");

                ViewParent parent;
                parent = playerView.getParent();
                if (recyclerViewClass != null) {
                    // Walks every ancestor up to the root, so a RecyclerView at any depth counts,
                    // not just the direct parent.
                    while (parent != null) {
                        if (recyclerViewClass.isInstance(parent)) {
                            onRecycleView = true;
                            break;
                        }
                        parent = parent.getParent();
                    }
                }

                // Runs only when no RecyclerView was found, so at most one flag ends up true. For
                // example, a view inside a ListView that itself sits in a RecyclerView gets the
                // RecyclerView delegate.
                if (!onRecycleView) {
                    parent = playerView.getParent();
                    while (parent != null) {
                        if (parent instanceof ListView) {
                            onListView = true;
                            break;
                        }
                        parent = parent.getParent();
                    }
                }
                Activity activity = (Activity) context;
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                // Bound to the Activity's main Looper regardless of which thread calls this
                // method, and shared by the delegates built here.
                Handler handler = new Handler(activity.getMainLooper());
                // Built from the Activity and the view's own context. The dialog window's decor
                // view is what the system UI delegate receives.
                FullscreenDialog fullscreenDialog = new FullscreenDialog(activity, playerView.getContext());
                SystemUiDelegate systemUiDelegate = new SystemUiDelegate(activity, lifecycle, handler, fullscreenDialog.getWindow().getDecorView());
                DeviceOrientationDelegate deviceOrientationDelegate = new DeviceOrientationDelegate(activity, lifecycle, handler);
                LayoutDelegate layoutDelegate;
                // Chooses the delegate from the flags: ListView first, then RecyclerView, which
                // alone also takes the handler, and otherwise the plain dialog delegate.
                if (onListView) {
                    layoutDelegate = new ListViewLayoutDelegate(playerView, fullscreenDialog);
                } else if (onRecycleView) {
                    layoutDelegate = new RecyclerViewLayoutDelegate(playerView, handler, fullscreenDialog);
                } else {
                    layoutDelegate = new DialogLayoutDelegate(playerView, fullscreenDialog);
                }

                ExtensibleFullscreenHandler extensibleFullscreenHandler = new ExtensibleFullscreenHandler(layoutDelegate, deviceOrientationDelegate, systemUiDelegate);
                // Stored in the holder, so a later call finds it non-null and only updates its
                // layout params instead of rebuilding.
                fullscreenHolder.setFullscreenHandler(extensibleFullscreenHandler);
            } else {
                // Logged once per call. Fullscreen stays without a handler until one is set on the
                // holder.
                Log.w("JWPlayer", "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
            }
        }
    }

    /**
     * Calls the listener directly on the current thread. Unlike the posted path in createPlayer,
     * nulls are not filtered, so a null listener throws NullPointerException here.
     */
    private static void deliverInitialized(
            JWPlayer.PlayerInitializationListener listener,
            JWPlayerImpl playerApi) {
        listener.onPlayerInitialized(playerApi);
    }
}
