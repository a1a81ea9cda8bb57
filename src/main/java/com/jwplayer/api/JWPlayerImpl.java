/*
 * Exposes the public player interface by delegating each call to injected collaborators; it holds
 * almost no state of its own. Event registrations go through one switch that maps each public
 * event type to a typed dispatcher and its internal event type, or to one of three metadata
 * registries. Getters read fields straight from the shared model, and commands are forwarded to
 * the lifecycle helper, the picture-in-picture controller, the controls managers or a holder
 * object. The constructor also posts lifecycle observation to the UI thread, registers weak
 * references with the update manager, and starts the analytics listeners.
 */
package com.jwplayer.api;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Rational;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Lifecycle;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.jwplayer.pub.api.ExoPlayerSettings;
import com.jwplayer.pub.api.FriendlyAdObstructions;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.ExternalLinkHandler;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.ControlsGroupCoordinator;
import com.jwplayer.ui.ControlsManager;
import com.jwplayer.ui.ControlsVisibilityManager;
import com.longtailvideo.jwplayer.ExternalMetadataRegistry;
import com.longtailvideo.jwplayer.analytics.AnalyticsEventListener;
import com.longtailvideo.jwplayer.analytics.AnalyticsTracker;
import com.longtailvideo.jwplayer.core.events.AdEventDispatcher;
import com.longtailvideo.jwplayer.core.events.AudioEventDispatcher;
import com.longtailvideo.jwplayer.core.events.BufferEventDispatcher;
import com.longtailvideo.jwplayer.core.events.CaptionsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.CastEventDispatcher;
import com.longtailvideo.jwplayer.core.events.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.SetupEventDispatcher;
import com.longtailvideo.jwplayer.core.events.MetaEventDispatcher;
import com.longtailvideo.jwplayer.core.events.MuteVolumeDispatcher;
import com.longtailvideo.jwplayer.core.events.PipEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events.LevelsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.RelatedEventDispatcher;
import com.longtailvideo.jwplayer.core.events.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.core.events.SeekEventDispatcher;
import com.longtailvideo.jwplayer.core.events.SharingEventDispatcher;
import com.longtailvideo.jwplayer.core.events.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.core.events2.BufferEventType;
import com.longtailvideo.jwplayer.core.events2.FullscreenEventType;
import com.longtailvideo.jwplayer.core.events2.SetupEventType;
import com.longtailvideo.jwplayer.core.events2.MetaEventType;
import com.longtailvideo.jwplayer.core.events2.PlaybackEventType;
import com.longtailvideo.jwplayer.core.webbridge.links.LinkHandlerHolder;
import com.longtailvideo.jwplayer.core.CoreComponents;
import com.longtailvideo.jwplayer.core.PlaylistItemCallbackHolder;
import com.longtailvideo.jwplayer.core.update.UpdateManager;
import com.longtailvideo.jwplayer.core.update.UpdateTask;
import com.longtailvideo.jwplayer.core.LifecycleHelper;
import com.longtailvideo.jwplayer.fullscreen.FullscreenHolder;
import com.longtailvideo.jwplayer.media.listeners.AnalyticsListenerHolder;
import com.longtailvideo.jwplayer.media.listeners.EventMessageListener;
import com.longtailvideo.jwplayer.media.listeners.InPlaylistMetadataRegistry;
import com.longtailvideo.jwplayer.pip.PictureInPictureController;
import com.longtailvideo.jwplayer.player.PlayerHost;
import com.longtailvideo.jwplayer.utils.VersionInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Every collaborator is passed into the constructor rather than built here, so this class only
 * connects them. Each public method is final and forwards straight to one or two of the fields
 * below.
 */
public final class JWPlayerImpl implements JWPlayer {
    /**
     * Receives most playback commands. Its playerCommands accessor is read again on every call in
     * next, playAd, setMute, setVolume and stop, and stop resets the model that this helper owns.
     */
    public final LifecycleHelper playbackController;
    /**
     * Left as a raw set. startAnalytics casts it to a set of AnalyticsEventListener and calls
     * start on each element, so anything added here must be an AnalyticsEventListener or that loop
     * throws ClassCastException. Because it is copy-on-write, a loop runs over a snapshot even if
     * the set changes during it.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    public final PlayerHost playerHost;
    // Analytics
    public final AnalyticsTracker analyticsTracker;
    /**
     * Passed to the update manager as a weak reference in the constructor. setExternalLinkHandler
     * writes to the lifecycle helper's own link holder, not to this field.
     */
    public final LinkHandlerHolder linkHandlerHolder;
    // Events
    public final ViewableEventDispatcher auxDispatcher;
    // UI Controller
    public final ControlsGroupCoordinator uiController;
    // Picture in picture controller
    public final PictureInPictureController pipController;
    /**
     * setAnalyticsListener stores the caller's listener here and then asks the holder to attach it
     * to the current player.
     */
    public final AnalyticsListenerHolder analyticsListenerHolder;
    // Update Manager
    public final UpdateManager updateManager;
    /**
     * Receives every VIEWABLE registration and removal. auxDispatcher has the same type but is a
     * separate field that the routing switch never uses.
     */
    public final ViewableEventDispatcher viewableDispatcher;
    private JWPlayerView playerView;
    private WebView webView;
    /**
     * Shared state read by the getters: position, duration, playlist, tracks, quality and flags.
     * setup writes the config into it and setControls updates its controls flag.
     */
    private CoreComponents playerModel;
    // Fullscreen
    private FullscreenHolder fullscreenHolder;
    // External metadata
    private ExternalMetadataRegistry externalMetadataRegistry;
    // In playlist metadata
    private InPlaylistMetadataRegistry inPlaylistMetadataRegistry;
    // Playlist item callback
    private PlaylistItemCallbackHolder playlistItemCallbackHolder;
    // Event message metadata
    private EventMessageListener eventMessageMetadataRegistry;
    // Event dispatchers
    private PlaybackEventDispatcher playbackDispatcher;
    /**
     * Handles every AD_* event type, plus BEFORE_PLAY and BEFORE_COMPLETE, which are routed here
     * and not to the playback dispatcher.
     */
    private AdEventDispatcher adDispatcher;
    /**
     * Handles AUDIO_TRACKS and AUDIO_TRACK_CHANGED.
     */
    private AudioEventDispatcher audioTrackDispatcher;
    /**
     * Handles BUFFER_CHANGE only. The plain BUFFER event goes to the playback dispatcher.
     */
    private BufferEventDispatcher bufferDispatcher;
    private CaptionsEventDispatcher captionsDispatcher;
    /**
     * Handles CONTROLBAR_VISIBILITY, CONTROLS and DISPLAY_CLICK.
     */
    private ControlsEventDispatcher controlsDispatcher;
    /**
     * Handles META only.
     */
    private MetaEventDispatcher metadataDispatcher;
    /**
     * Handles PLAYLIST, PLAYLIST_ITEM and PLAYLIST_COMPLETE.
     */
    private PlaylistEventDispatcher playlistDispatcher;
    /**
     * Handles LEVELS, LEVELS_CHANGED and VISUAL_QUALITY.
     */
    private LevelsEventDispatcher qualityDispatcher;
    private RelatedEventDispatcher relatedDispatcher;
    private SharingEventDispatcher sharingDispatcher;
    private PipEventDispatcher pipDispatcher;
    /**
     * Handles SEEK, SEEKED and TIME, so time-update listeners are registered here and not on the
     * playback dispatcher.
     */
    private SeekEventDispatcher seekDispatcher;
    private MuteVolumeDispatcher volumeDispatcher;
    /**
     * Handles both READY and SETUP_ERROR.
     */
    private SetupEventDispatcher setupDispatcher;
    private FullscreenEventDispatcher fullscreenDispatcher;
    private CastEventDispatcher castDispatcher;
    // Advanced configurations
    private ExoPlayerSettings exoPlayerSettings;
    // FriendlyOverlays
    private FriendlyAdObstructions friendlyAdObstructions;
    /**
     * Supplies the view model for each UI group, and setControls uses it to show or hide the
     * controls.
     */
    private ControlsManager viewModelProvider;
    /**
     * setForceControlsVisibility sets its locked flag and then asks it to update visibility.
     */
    private ControlsVisibilityManager forceControlsController;
    /**
     * Stays null until the runnable posted by the constructor runs on the UI thread. bindLifecycle
     * and that runnable each replace it with a new observer, so the most recent call wins.
     */
    private PrivateLifecycleObserverPi lifecycleObserver;

    /**
     * The order of steps matters. Fields are assigned first, then lifecycle observation is
     * scheduled, then the update manager gets its references and possibly starts its task, and
     * analytics starts last, after everything it might read has been assigned.
     */
    public JWPlayerImpl(Lifecycle lifecycle,
                 Handler uiThreadHandler,
                 JWPlayerView playerView,
                 WebView webView,
                 LifecycleHelper playbackController,
                 UpdateManager updateManager,
                 CoreComponents playerModel,
                 FullscreenHolder fullscreenHolder,
                 ExternalMetadataRegistry externalMetadataRegistry,
                 InPlaylistMetadataRegistry inPlaylistMetadataRegistry,
                 PlaylistItemCallbackHolder playlistItemCallbackHolder,
                 EventMessageListener eventMessageMetadataRegistry,
                 ExoPlayerSettings exoPlayerSettings,
                 FriendlyAdObstructions friendlyAdObstructions,
                 AnalyticsTracker analyticsTracker,
                 PlayerHost playerHost,
                 LinkHandlerHolder linkHandlerHolder,
                 ViewableEventDispatcher auxDispatcher,
                 PlaybackEventDispatcher playbackDispatcher,
                 AdEventDispatcher adDispatcher,
                 AudioEventDispatcher audioTrackDispatcher,
                 BufferEventDispatcher bufferDispatcher,
                 CaptionsEventDispatcher captionsDispatcher,
                 ControlsEventDispatcher controlsDispatcher,
                 MetaEventDispatcher metadataDispatcher,
                 PlaylistEventDispatcher playlistDispatcher,
                 LevelsEventDispatcher qualityDispatcher,
                 RelatedEventDispatcher relatedDispatcher,
                 SharingEventDispatcher sharingDispatcher,
                 PipEventDispatcher pipDispatcher,
                 SeekEventDispatcher seekDispatcher,
                 ViewableEventDispatcher viewableDispatcher,
                 MuteVolumeDispatcher volumeDispatcher,
                 SetupEventDispatcher setupDispatcher,
                 FullscreenEventDispatcher fullscreenDispatcher,
                 CastEventDispatcher castDispatcher,
                 ControlsManager viewModelProvider,
                 ControlsVisibilityManager forceControlsController,
                 ControlsGroupCoordinator uiController,
                 PictureInPictureController pipController,
                 AnalyticsListenerHolder analyticsListenerHolder) {
        this.playerView = playerView;
        this.webView = webView;
        this.playbackController = playbackController;
        this.updateManager = updateManager;
        this.playerModel = playerModel;
        this.fullscreenHolder = fullscreenHolder;
        this.externalMetadataRegistry = externalMetadataRegistry;
        this.inPlaylistMetadataRegistry = inPlaylistMetadataRegistry;
        this.playlistItemCallbackHolder = playlistItemCallbackHolder;
        this.eventMessageMetadataRegistry = eventMessageMetadataRegistry;
        this.exoPlayerSettings = exoPlayerSettings;
        this.friendlyAdObstructions = friendlyAdObstructions;
        this.analyticsTracker = analyticsTracker;
        this.playerHost = playerHost;
        this.linkHandlerHolder = linkHandlerHolder;
        this.auxDispatcher = auxDispatcher;
        this.playbackDispatcher = playbackDispatcher;
        this.adDispatcher = adDispatcher;
        this.audioTrackDispatcher = audioTrackDispatcher;
        this.bufferDispatcher = bufferDispatcher;
        this.captionsDispatcher = captionsDispatcher;
        this.controlsDispatcher = controlsDispatcher;
        this.metadataDispatcher = metadataDispatcher;
        this.playlistDispatcher = playlistDispatcher;
        this.qualityDispatcher = qualityDispatcher;
        this.relatedDispatcher = relatedDispatcher;
        this.sharingDispatcher = sharingDispatcher;
        this.pipDispatcher = pipDispatcher;
        this.seekDispatcher = seekDispatcher;
        this.viewableDispatcher = viewableDispatcher;
        this.volumeDispatcher = volumeDispatcher;
        this.setupDispatcher = setupDispatcher;
        this.fullscreenDispatcher = fullscreenDispatcher;
        this.castDispatcher = castDispatcher;
        this.viewModelProvider = viewModelProvider;
        this.forceControlsController = forceControlsController;
        this.uiController = uiController;
        this.pipController = pipController;
        this.analyticsListenerHolder = analyticsListenerHolder;

        // Posting puts the observer's creation onto the handler's thread for a later turn. It does
        // not happen during construction, so code that runs immediately after the constructor sees
        // a null lifecycleObserver.
        uiThreadHandler.post(() -> observeLifecycle(lifecycle));

        // Weak references let the shared update manager reach this player's helper, link holder
        // and tracker without keeping them alive. Each new instance appends three more entries to
        // those lists.
        updateManager.playbackControllerRefs.add(new WeakReference<>(playbackController));
        updateManager.linkHandlerRefs.add(new WeakReference<>(linkHandlerHolder));
        updateManager.analyticsRefs.add(new WeakReference<>(analyticsTracker));
        // Start the update task only once per manager
        if (updateManager.updateTask == null) {
            // The task gets the manager's context, handler and preferences, plus the manager
            // itself, so the task can read the reference lists filled in above.
            updateManager.updateTask = new UpdateTask(updateManager.context, updateManager.handler,
                    updateManager.preferences, updateManager);
            updateManager.updateTask.execute();
        }

        // Add analytics as a listener automatically
        listeners.add(analyticsTracker);
        // Runs after the tracker has been added to the set, so the tracker's start is called
        // during construction. A tracker added later would not be started by this call.
        startAnalytics();
    }

    /**
     * Creates the observer on the calling thread and replaces any earlier one. If it runs before
     * the constructor's posted runnable, that runnable will later replace this observer with
     * another bound to the constructor's lifecycle.
     */
    public static void bindLifecycle(Lifecycle lifecycle, JWPlayerImpl inst) {
        inst.observeLifecycle(lifecycle);
    }

    //region Add EventListeners

    @Override
    public final boolean addListener(@NonNull EventType eventType, @NonNull EventListener eventListener) {
        // Translates each public event type into the matching dispatcher and internal enum and
        // returns that dispatcher's result. Types not listed fall to the default branch and return
        // false. IN_PLAYLIST_TIMED_METADATA, EVENT_MESSAGE_METADATA and EXTERNAL_METADATA instead
        // add to a registry's listeners collection, which requires the listener to implement the
        // matching VideoPlayerEvents interface or the cast throws ClassCastException.
        switch (eventType) {
            case BUFFER_CHANGE:
                return bufferDispatcher.addListener(BufferEventType.BUFFER_CHANGE, eventListener);
            case BUFFER:
                // BUFFER and the other core playback types share the playback dispatcher, while
                // BUFFER_CHANGE uses the buffer dispatcher.
                return playbackDispatcher.addListener(PlaybackEventType.BUFFER, eventListener);
            case COMPLETE:
                return playbackDispatcher.addListener(PlaybackEventType.COMPLETE, eventListener);
            case ERROR:
                return playbackDispatcher.addListener(PlaybackEventType.ERROR, eventListener);
            case FIRST_FRAME:
                return playbackDispatcher.addListener(PlaybackEventType.FIRST_FRAME, eventListener);
            case IDLE:
                return playbackDispatcher.addListener(PlaybackEventType.IDLE, eventListener);
            case PAUSE:
                return playbackDispatcher.addListener(PlaybackEventType.PAUSE, eventListener);
            case PLAY:
                return playbackDispatcher.addListener(PlaybackEventType.PLAY, eventListener);
            case PLAYBACK_RATE_CHANGED:
                return playbackDispatcher.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, eventListener);
            case WARNING:
                return playbackDispatcher.addListener(PlaybackEventType.WARNING, eventListener);
            case SETUP_ERROR:
                // Setup outcomes, whether success (READY, further down) or SETUP_ERROR, are
                // registered on the same setup dispatcher.
                return setupDispatcher.addListener(SetupEventType.SETUP_ERROR, eventListener);
            case META:
                return metadataDispatcher.addListener(MetaEventType.META, eventListener);
            case PLAYLIST_COMPLETE:
                return playlistDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.PlaylistEventType.PLAYLIST_COMPLETE, eventListener);
            case PLAYLIST_ITEM:
                return playlistDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.PlaylistEventType.PLAYLIST_ITEM, eventListener);
            case PLAYLIST:
                return playlistDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.PlaylistEventType.PLAYLIST, eventListener);
            case LEVELS_CHANGED:
                return qualityDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.QualityEventType.LEVELS_CHANGED, eventListener);
            case LEVELS:
                return qualityDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.QualityEventType.LEVELS, eventListener);
            case VISUAL_QUALITY:
                return qualityDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.QualityEventType.VISUAL_QUALITY, eventListener);
            case READY:
                return setupDispatcher.addListener(SetupEventType.READY, eventListener);
            case FULLSCREEN:
                return fullscreenDispatcher.addListener(FullscreenEventType.FULLSCREEN, eventListener);
            case IN_PLAYLIST_TIMED_METADATA:
                // The result is whatever the registry collection's add returns, not a dispatcher's
                // result.
                return inPlaylistMetadataRegistry.listeners.add((VideoPlayerEvents.OnInPlaylistTimedMetadataListener) eventListener);
            case EVENT_MESSAGE_METADATA:
                return eventMessageMetadataRegistry.listeners.add((VideoPlayerEvents.OnEventMessageMetadataListener) eventListener);
            case RELATED_OPEN:
                return relatedDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.RelatedEventType.OPEN, eventListener);
            case RELATED_CLOSE:
                return relatedDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.RelatedEventType.CLOSE, eventListener);
            case RELATED_PLAY:
                return relatedDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.RelatedEventType.PLAY, eventListener);
            case CAPTIONS_LIST:
                return captionsDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.CaptionsEventType.CAPTIONS_LIST, eventListener);
            case CAPTIONS_CHANGED:
                return captionsDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.CaptionsEventType.CAPTIONS_CHANGED, eventListener);
            case MUTE:
                return volumeDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.MuteVolumeEventType.MUTE, eventListener);
            case VOLUME:
                return volumeDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.MuteVolumeEventType.VOLUME, eventListener);
            case SEEK:
                return seekDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.SeekEventType.SEEK, eventListener);
            case SEEKED:
                return seekDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.SeekEventType.SEEKED, eventListener);
            case TIME:
                return seekDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.SeekEventType.TIME, eventListener);
            case VIEWABLE:
                // Uses viewableDispatcher; the auxDispatcher field is not consulted anywhere in
                // this switch.
                return viewableDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.ViewableEventType.VIEWABLE, eventListener);
            case CONTROLBAR_VISIBILITY:
                return controlsDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.ControlsEventType.CONTROLBAR_VISIBILITY, eventListener);
            case CONTROLS:
                return controlsDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.ControlsEventType.CONTROLS, eventListener);
            case DISPLAY_CLICK:
                return controlsDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.ControlsEventType.DISPLAY_CLICK, eventListener);
            case CAST:
                return castDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.CastEventType.CAST, eventListener);
            case PIP_CLOSE:
                return pipDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.PipEventType.CLOSE, eventListener);
            case PIP_OPEN:
                return pipDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.PipEventType.OPEN, eventListener);
            case SHARING_CLICK:
                return sharingDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.SharingEventType.CLICK, eventListener);
            case SHARING_OPEN:
                return sharingDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.SharingEventType.OPEN, eventListener);
            case SHARING_CLOSE:
                return sharingDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.SharingEventType.CLOSE, eventListener);
            case AUDIO_TRACKS:
                return audioTrackDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AudioTrackEventType.AUDIO_TRACKS, eventListener);
            case AUDIO_TRACK_CHANGED:
                return audioTrackDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AudioTrackEventType.AUDIO_TRACK_CHANGED, eventListener);
            case BEFORE_COMPLETE:
                // BEFORE_COMPLETE and BEFORE_PLAY are handled by the ad dispatcher together with
                // the AD_* types.
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.BEFORE_COMPLETE, eventListener);
            case BEFORE_PLAY:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.BEFORE_PLAY, eventListener);
            case AD_TIME:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_TIME, eventListener);
            case AD_STARTED:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_STARTED, eventListener);
            case AD_SKIPPED:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_SKIPPED, eventListener);
            case AD_SCHEDULE:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_SCHEDULE, eventListener);
            case AD_REQUEST:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_REQUEST, eventListener);
            case AD_PLAY:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_PLAY, eventListener);
            case AD_PAUSE:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_PAUSE, eventListener);
            case AD_META:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_META, eventListener);
            case AD_IMPRESSION:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_IMPRESSION, eventListener);
            case AD_WARNING:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_WARNING, eventListener);
            case AD_ERROR:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_ERROR, eventListener);
            case AD_COMPLETE:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_COMPLETE, eventListener);
            case AD_COMPANIONS:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_COMPANIONS, eventListener);
            case AD_CLICK:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_CLICK, eventListener);
            case AD_BREAK_IGNORED:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_BREAK_IGNORED, eventListener);
            case AD_BREAK_END:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_BREAK_END, eventListener);
            case AD_BREAK_START:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_BREAK_START, eventListener);
            case EXTERNAL_METADATA:
                // The external metadata registry holds its own listener collection, separate from
                // the map of metadata entries that getExternalMetadata reads.
                return externalMetadataRegistry.listeners.add((VideoPlayerEvents.OnExternalMetadataListener) eventListener);
            case AD_VIEWABLE_IMPRESSION:
                return adDispatcher.addListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_VIEWABLE_IMPRESSION, eventListener);
            default:
                // Reached for any EventType value without a case above. Nothing is registered and
                // false is returned.
                return false;
        }
    }

    @Override
    public final boolean addListeners(@NonNull EventListener eventListener, @NonNull EventType... eventTypes) {
        // Starts true, so an empty list of types returns true. Because addListener is the left
        // operand of the && it is called for every type even after an earlier failure, so all
        // types are still attempted. For example, if PLAY succeeds and a type hitting the default
        // branch fails, PLAY stays registered and the method returns false.
        boolean allSuccessful = true;
        for (EventType eventType : eventTypes) {
            // Once allSuccessful is false it stays false, since the && can no longer be true.
            if (addListener(eventType, eventListener) && allSuccessful) {
                allSuccessful = true;
            } else {
                allSuccessful = false;
            }
        }

        return allSuccessful;
    }

    //endregion Add EventListeners

    //region Remove EventListeners

    @Override
    public final void removeAllListeners(@NonNull EventListener eventListener) {
        // Tries every EventType value and ignores each result, so types the listener was never
        // added to, and types that hit the default branch, are simply skipped.
        for (EventType eventType : EventType.values()) {
            removeListener(eventType, eventListener);
        }
    }

    @Override
    public final boolean removeListener(@NonNull EventType eventType, @NonNull EventListener eventListener) {
        // Mirrors the addListener table case for case, so a listener reaches the same dispatcher
        // and internal type for removal. A change to one switch needs the same change in the
        // other.
        switch (eventType) {
            case BUFFER_CHANGE:
                // BUFFER_CHANGE is removed from the buffer dispatcher, matching where addListener
                // put it.
                return bufferDispatcher.removeListener(BufferEventType.BUFFER_CHANGE, eventListener);
            case BUFFER:
                return playbackDispatcher.removeListener(PlaybackEventType.BUFFER, eventListener);
            case COMPLETE:
                return playbackDispatcher.removeListener(PlaybackEventType.COMPLETE, eventListener);
            case ERROR:
                return playbackDispatcher.removeListener(PlaybackEventType.ERROR, eventListener);
            case FIRST_FRAME:
                return playbackDispatcher.removeListener(PlaybackEventType.FIRST_FRAME, eventListener);
            case IDLE:
                return playbackDispatcher.removeListener(PlaybackEventType.IDLE, eventListener);
            case PAUSE:
                return playbackDispatcher.removeListener(PlaybackEventType.PAUSE, eventListener);
            case PLAY:
                return playbackDispatcher.removeListener(PlaybackEventType.PLAY, eventListener);
            case PLAYBACK_RATE_CHANGED:
                return playbackDispatcher.removeListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, eventListener);
            case WARNING:
                return playbackDispatcher.removeListener(PlaybackEventType.WARNING, eventListener);
            case SETUP_ERROR:
                return setupDispatcher.removeListener(SetupEventType.SETUP_ERROR, eventListener);
            case META:
                return metadataDispatcher.removeListener(MetaEventType.META, eventListener);
            case PLAYLIST_COMPLETE:
                return playlistDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.PlaylistEventType.PLAYLIST_COMPLETE, eventListener);
            case PLAYLIST_ITEM:
                return playlistDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.PlaylistEventType.PLAYLIST_ITEM, eventListener);
            case PLAYLIST:
                return playlistDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.PlaylistEventType.PLAYLIST, eventListener);
            case LEVELS_CHANGED:
                return qualityDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.QualityEventType.LEVELS_CHANGED, eventListener);
            case LEVELS:
                return qualityDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.QualityEventType.LEVELS, eventListener);
            case VISUAL_QUALITY:
                return qualityDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.QualityEventType.VISUAL_QUALITY, eventListener);
            case READY:
                // READY is removed from the setup dispatcher, the same place SETUP_ERROR is kept.
                return setupDispatcher.removeListener(SetupEventType.READY, eventListener);
            case FULLSCREEN:
                return fullscreenDispatcher.removeListener(FullscreenEventType.FULLSCREEN, eventListener);
            case IN_PLAYLIST_TIMED_METADATA:
                // Removal from a registry returns the collection's own result, so false means the
                // listener was not there.
                return inPlaylistMetadataRegistry.listeners.remove((VideoPlayerEvents.OnInPlaylistTimedMetadataListener) eventListener);
            case EVENT_MESSAGE_METADATA:
                return eventMessageMetadataRegistry.listeners.remove((VideoPlayerEvents.OnEventMessageMetadataListener) eventListener);
            case RELATED_OPEN:
                return relatedDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.RelatedEventType.OPEN, eventListener);
            case RELATED_CLOSE:
                return relatedDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.RelatedEventType.CLOSE, eventListener);
            case RELATED_PLAY:
                return relatedDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.RelatedEventType.PLAY, eventListener);
            case CAPTIONS_LIST:
                return captionsDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.CaptionsEventType.CAPTIONS_LIST, eventListener);
            case CAPTIONS_CHANGED:
                return captionsDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.CaptionsEventType.CAPTIONS_CHANGED, eventListener);
            case MUTE:
                return volumeDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.MuteVolumeEventType.MUTE, eventListener);
            case VOLUME:
                return volumeDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.MuteVolumeEventType.VOLUME, eventListener);
            case SEEK:
                return seekDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.SeekEventType.SEEK, eventListener);
            case SEEKED:
                return seekDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.SeekEventType.SEEKED, eventListener);
            case TIME:
                return seekDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.SeekEventType.TIME, eventListener);
            case VIEWABLE:
                // Matches addListener: viewableDispatcher, not auxDispatcher.
                return viewableDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.ViewableEventType.VIEWABLE, eventListener);
            case CONTROLBAR_VISIBILITY:
                return controlsDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.ControlsEventType.CONTROLBAR_VISIBILITY, eventListener);
            case CONTROLS:
                return controlsDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.ControlsEventType.CONTROLS, eventListener);
            case DISPLAY_CLICK:
                return controlsDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.ControlsEventType.DISPLAY_CLICK, eventListener);
            case CAST:
                return castDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.CastEventType.CAST, eventListener);
            case PIP_CLOSE:
                return pipDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.PipEventType.CLOSE, eventListener);
            case PIP_OPEN:
                return pipDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.PipEventType.OPEN, eventListener);
            case SHARING_CLICK:
                return sharingDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.SharingEventType.CLICK, eventListener);
            case SHARING_OPEN:
                return sharingDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.SharingEventType.OPEN, eventListener);
            case SHARING_CLOSE:
                return sharingDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.SharingEventType.CLOSE, eventListener);
            case AUDIO_TRACKS:
                return audioTrackDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AudioTrackEventType.AUDIO_TRACKS, eventListener);
            case AUDIO_TRACK_CHANGED:
                return audioTrackDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AudioTrackEventType.AUDIO_TRACK_CHANGED, eventListener);
            case BEFORE_COMPLETE:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.BEFORE_COMPLETE, eventListener);
            case BEFORE_PLAY:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.BEFORE_PLAY, eventListener);
            case AD_TIME:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_TIME, eventListener);
            case AD_STARTED:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_STARTED, eventListener);
            case AD_SKIPPED:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_SKIPPED, eventListener);
            case AD_SCHEDULE:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_SCHEDULE, eventListener);
            case AD_REQUEST:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_REQUEST, eventListener);
            case AD_PLAY:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_PLAY, eventListener);
            case AD_PAUSE:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_PAUSE, eventListener);
            case AD_META:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_META, eventListener);
            case AD_IMPRESSION:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_IMPRESSION, eventListener);
            case AD_WARNING:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_WARNING, eventListener);
            case AD_ERROR:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_ERROR, eventListener);
            case AD_COMPLETE:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_COMPLETE, eventListener);
            case AD_COMPANIONS:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_COMPANIONS, eventListener);
            case AD_CLICK:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_CLICK, eventListener);
            case AD_BREAK_IGNORED:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_BREAK_IGNORED, eventListener);
            case AD_BREAK_END:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_BREAK_END, eventListener);
            case AD_BREAK_START:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_BREAK_START, eventListener);
            case EXTERNAL_METADATA:
                return externalMetadataRegistry.listeners.remove((VideoPlayerEvents.OnExternalMetadataListener) eventListener);
            case AD_VIEWABLE_IMPRESSION:
                return adDispatcher.removeListener(com.longtailvideo.jwplayer.core.events2.AdEventType.AD_VIEWABLE_IMPRESSION, eventListener);
            default:
                // Unknown types report false without touching any dispatcher.
                return false;
        }
    }

    @Override
    public final boolean removeListeners(@NonNull EventListener eventListener, @NonNull EventType... eventTypes) {
        // Same rules as addListeners: every type is tried, an empty list returns true, and a
        // single failed removal makes the result false.
        boolean allSuccessful = true;
        for (EventType eventType : eventTypes) {
            if (removeListener(eventType, eventListener) && allSuccessful) {
                allSuccessful = true;
            } else {
                allSuccessful = false;
            }
        }

        return allSuccessful;
    }

    //endregion Remove EventListeners

    //region Getters

    @Override
    public final double getAdPosition() {
        // This getter and the ones after it read the model's field at call time, with no caching
        // here. The list getters hand back the model's own reference without making a copy.
        return playerModel.adPosition;
    }

    @Override
    public final List<AudioTrack> getAudioTracks() {
        // The returned list is the one the model holds; this method does not copy it.
        return playerModel.audioTracks;
    }

    @Override
    public final int getBuffer() {
        return playerModel.bufferPercentage;
    }

    @Override
    public final List<Caption> getCaptionsList() {
        return playerModel.captionsList;
    }

    @Override
    public final PlayerConfig getConfig() {
        // Reflects the config most recently stored by setup, since setup writes this field first.
        return playerModel.config;
    }

    @Override
    public final boolean getControls() {
        // Reads the flag that setControls writes through the model.
        return playerModel.controls;
    }

    @Override
    public final int getCurrentAudioTrack() {
        return playerModel.currentAudioTrack;
    }

    @Override
    public final int getCurrentCaptions() {
        return playerModel.currentCaptions;
    }

    @Override
    public final int getCurrentQuality() {
        return playerModel.currentQuality;
    }

    @Override
    public final double getDuration() {
        return playerModel.duration;
    }

    @Override
    @NonNull
    public final ExoPlayerSettings getExoPlayerSettings() {
        // Returns the settings object injected at construction. Nothing in this class replaces it.
        return this.exoPlayerSettings;
    }

    @Override
    public final List<ExternalMetadata> getExternalMetadata() {
        // Returns null when no registry was injected. Otherwise the keys of the registry's
        // metadata map are copied into a new list, so changing the returned list does not change
        // the registry. The order follows the map's key iteration.
        if (externalMetadataRegistry == null) {
            return null;
        } else {
            return new ArrayList<>(externalMetadataRegistry.metadataMap.keySet());
        }
    }

    @Override
    public final FriendlyAdObstructions getFriendlyAdObstructions() {
        // Returns the object injected at construction.
        return this.friendlyAdObstructions;
    }

    @Override
    public final boolean getFullscreen() {
        return playerModel.fullscreen;
    }

    @Override
    public final boolean getMute() {
        return playerModel.mute;
    }

    @Override
    public final double getPlaybackRate() {
        return playerModel.playbackRate;
    }

    @Override
    public final List<PlaylistItem> getPlaylist() {
        return playerModel.playlist;
    }

    @Override
    public final int getPlaylistIndex() {
        return playerModel.playlistIndex;
    }

    @Override
    public final PlaylistItem getPlaylistItem() {
        // The current item as the model holds it, which is not necessarily looked up from the
        // playlist by index here.
        return playerModel.playlistItem;
    }

    @Override
    public final PlaylistItem getPlaylistItem(int index) {
        List<PlaylistItem> playlist = playerModel.playlist;
        // A null playlist gives null. Otherwise List.get is used, so an index outside the range
        // throws IndexOutOfBoundsException; for example, index 3 on a three-item playlist throws.
        return playlist != null ? playlist.get(index) : null;
    }

    @Override
    public final double getPosition() {
        return playerModel.position;
    }

    @Override
    public final List<QualityLevel> getQualityLevels() {
        return playerModel.qualityLevels;
    }

    @Override
    public final PlayerState getState() {
        return playerModel.state;
    }

    @Override
    public final String getVersionCode() {
        // Comes from the library's VersionInfo, not from the model.
        return VersionInfo.getVersion();
    }

    @Override
    public final IBaseViewModel getViewModelForUiGroup(UiGroup uiGroup) {
        // Looked up on each call from the controls manager and not cached here.
        return viewModelProvider.getComponent(uiGroup);
    }

    @Override
    public final VisualQualityEvent getVisualQuality() {
        return playerModel.visualQuality;
    }

    @Override
    public final int getVolume() {
        return playerModel.volume;
    }

    //endregion Getters

    //region Function Bindings Below

    @Override
    public final void allowBackgroundAudio(boolean allow) {
        // Only sets the helper's flag, with no other call made here.
        playbackController.backgroundAudioAllowed = allow;
    }

    @Override
    public final void closeRelatedOverlay() {
        playbackController.setRelatedOverlayOpen(false);
    }

    @Override
    public final void closeSharingOverlay() {
        playbackController.setSharingOverlayOpen(false);
    }

    @Override
    public final boolean deregisterActivityForPip() {
        // Passing null for both the activity and the action bar is how registration is undone. The
        // controller's boolean is returned unchanged.
        return pipController.setActivity(null, null);
    }

    @Override
    public final boolean enterPictureInPictureMode() {
        return pipController.enterPip();
    }

    @Override
    public final boolean exitPictureInPictureMode() {
        return pipController.exitPip();
    }

    @Override
    public final boolean isControlBarVisible() {
        // Read from the model, not from the controls managers.
        return playerModel.controlBarVisible;
    }

    @Override
    public final boolean isInPictureInPictureMode() {
        return pipController.isInPip();
    }

    @Override
    public final void next() {
        // The playerCommands accessor is read on each call, so the command goes to whatever it
        // currently returns.
        playbackController.playerCommands.get().next();
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean inPictureInPictureMode, Configuration configuration) {
        // Only the boolean is passed to the PiP controller.
        pipController.onPipModeChanged(inPictureInPictureMode);
    }

    @Override
    public final void openRelatedOverlay() {
        // The same setter as closeRelatedOverlay, called with true.
        playbackController.setRelatedOverlayOpen(true);
    }

    @Override
    public final void openSharingOverlay() {
        playbackController.setSharingOverlayOpen(true);
    }

    @Override
    public final void pause() {
        playbackController.pause();
    }

    @Override
    public final void pauseAd(boolean pause) {
        // The pause flag is passed through unchanged, so false resumes rather than pauses.
        playbackController.pauseAd(pause);
    }

    @Override
    public final void play() {
        playbackController.play();
    }

    @Override
    public final void playAd(String... tag) {
        // The tags are passed on as the same varargs array.
        playbackController.playerCommands.get().playAd(tag);
    }

    @Override
    public final void playlistItem(int index) {
        playbackController.playlistItem(index);
    }

    @Override
    public final boolean registerActivityForPip(@NonNull Activity activity, ActionBar actionBar) {
        // Returns the controller's result, so the caller can tell whether registration was
        // accepted.
        return pipController.setActivity(activity, actionBar);
    }

    @Override
    public final void removePlaylistItemCallbackListener() {
        // Has the same effect as calling setPlaylistItemCallbackListener with null.
        playlistItemCallbackHolder.clearListener();
    }

    @Override
    public final void seek(double position) {
        playbackController.seek(position);
    }

    @Override
    public final void setAnalyticsListener(AnalyticsListener listener) {
        analyticsListenerHolder.listener = listener;
        // The listener is stored before attach runs, so attaching to the player fetched from the
        // provider at this moment uses the new listener.
        analyticsListenerHolder.attach(analyticsListenerHolder.playerProvider.getPlayer());
    }

    @Override
    public final void setControls(boolean controls) {
        // Updates both the UI view model and the model flag, so the visible controls and
        // getControls stay in step. Changing only one would let them disagree.
        viewModelProvider.setControlsVisible(controls);
        playerModel.setControls(controls);
    }

    @Override
    public final void setCurrentAudioTrack(int index) {
        playbackController.setCurrentAudioTrack(index);
    }

    @Override
    public final void setCurrentCaptions(int index) {
        playbackController.setCurrentCaptions(index);
    }

    @Override
    public final void setCurrentQuality(int index) {
        playbackController.setCurrentQuality(index);
    }

    @Override
    public final void setExternalLinkHandler(ExternalLinkHandler handler) {
        // Writes to the lifecycle helper's link holder, not to this class's linkHandlerHolder
        // field.
        playbackController.linkHandlerHolder.externalLinkHandler = handler;
    }

    @Override
    public final void setExternalMetadata(List<ExternalMetadata> list) {
        // The list is passed to the registry unchanged. If the registry is null this throws,
        // unlike getExternalMetadata, which checks for null.
        externalMetadataRegistry.setExternalMetadata(list);
    }

    @Override
    public final void setForceControlsVisibility(boolean forceControlsVisibility) {
        // The lock flag is set before the visibility update so that the update runs with the new
        // lock state. Passing true both locks the controls and asks for them to be visible.
        forceControlsController.locked = forceControlsVisibility;
        forceControlsController.updateVisibility(forceControlsVisibility);
    }

    @Override
    public final void setFullscreen(boolean fullscreen, boolean landscape) {
        // When a handler is present it is told about the rotation choice first, then the
        // fullscreen state changes. With no handler, rotation is skipped but fullscreen still
        // changes.
        FullscreenHandler fullscreenHandler = this.fullscreenHolder.fullscreenHandler;
        if (fullscreenHandler != null) {
            fullscreenHandler.onAllowRotationChanged(landscape);
        }
        playbackController.setFullscreen(fullscreen);
    }

    @Override
    public final void setFullscreenHandler(FullscreenHandler handler) {
        this.fullscreenHolder.setFullscreenHandler(handler);
    }

    @Override
    public final void setMute() {
        // The version with no argument toggles the mute state rather than setting it.
        playbackController.playerCommands.get().toggleMute();
    }

    @Override
    public final void setMute(boolean mute) {
        // Sets an explicit value, unlike the toggling version above.
        playbackController.playerCommands.get().setMute(mute);
    }

    @Override
    public final void setPipAspectRatio(Rational aspectRatio) {
        // Stored on the PiP controller for its own use.
        pipController.setAspectRatio(aspectRatio);
    }

    @Override
    public final void setPipOnBackground(boolean backgroundPip) {
        pipController.setPipOnBackground(backgroundPip);
    }

    @Override
    public final void setPipSourceRectHint(Rect rect) {
        // The rectangle is passed as given, and null is not checked here.
        pipController.setSourceRectHint(rect);
    }

    @Override
    public final void setPlaybackRate(double playbackRate) {
        // The double is narrowed to float. A rate of 1.25 stays exact, while 0.1 becomes the
        // nearest float value.
        playbackController.setPlaybackRate((float) playbackRate);
    }

    @Override
    public final void setPlaylistItemCallbackListener(VideoPlayerEvents.PlaylistItemCallbackListener listener) {
        // Null means clear the callback. Otherwise the listener is stored first, and then the JS
        // bridge is told to turn the callback on, so the bridge only starts calling once a
        // listener is in place.
        if (listener == null) {
            playlistItemCallbackHolder.clearListener();
        } else {
            playlistItemCallbackHolder.listener = listener;
            playlistItemCallbackHolder.jsBridge.enablePlaylistItemCallback();
        }
    }

    @Override
    public final void setVolume(int volume) {
        // The int volume is widened to float, so 50 becomes 50.0f with no scaling done here.
        playbackController.playerCommands.get().setVolume((float) volume);
    }

    @Override
    public final void setup(@NonNull PlayerConfig config) {
        // The model gets the config before anything else, then the UI controller gets it, the
        // displayed UI groups are taken from its UI config, and the groups are refreshed. Playback
        // setup runs last, once the UI reflects the new config.
        playerModel.config = config;
        uiController.controller.setConfig(config);
        // This calls getUiConfig on the config directly, so setup needs a config whose UI config
        // is present.
        uiController.groupConfig.displayedUiGroups = config.getUiConfig().getDisplayedUiGroups();
        uiController.refreshUiGroups();
        playbackController.setup(config);
    }

    @Override
    public final void skipAd() {
        // Forwarded as is, with no check here on whether an ad is playing.
        playbackController.skipAd();
    }

    @Override
    public final void stop() {
        // Playback is stopped through the commands first, and then the helper's own model is
        // reset.
        LifecycleHelper controller = playbackController;
        controller.playerCommands.get().stop();
        CoreComponents model = controller.model;
        // The IDLE state is set before reset, while the visual quality and control-bar flag are
        // cleared after reset, so those last two hold their cleared values when the method
        // returns.
        model.state = PlayerState.IDLE;
        model.reset();
        model.visualQuality = null;
        model.controlBarVisible = false;
    }

    //endregion Function Bindings Below

    //region Lifecycle helper methods

    private void observeLifecycle(Lifecycle lifecycle) {
        // Each call builds a new observer from the lifecycle and this player and drops the
        // reference to the previous one.
        lifecycleObserver = new PrivateLifecycleObserverPi(lifecycle, this);
    }

    private void startAnalytics() {
        // An unchecked cast of the raw set. Each element's start runs on the caller's thread over
        // a snapshot of the set.
        for (AnalyticsEventListener analyticsEventListener : (CopyOnWriteArraySet<AnalyticsEventListener>) listeners) {
            analyticsEventListener.start();
        }
    }

    //endregion Lifecycle helper methods

}
