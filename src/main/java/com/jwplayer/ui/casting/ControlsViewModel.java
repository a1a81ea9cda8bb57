/*
 * Turns player, playlist, seek, ad, fullscreen and cast events into LiveData flags and strings
 * that drive the controls overlay: play/pause state, buffering, loading, next, replay, time,
 * duration, title, description and playlist button. setup stores the config and registers this
 * object with every dispatcher, and onDetach removes those same registrations. clear then drops
 * the dispatcher references, so it has to come after onDetach. The handlers share the hasError,
 * playbackEnded, isCasting, isLive and playlistSize fields, which later handlers and
 * toggleControls read. Every show or hide request passes through the overridden
 * setUiLayerVisibility, which also consults playbackState and a one-shot suppression flag on
 * playerController.
 */
package com.jwplayer.ui.casting;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.ui.ControlsManager;
import com.jwplayer.ui.ControlsVisibilityManager;
import com.jwplayer.ui.UiContext;
import com.jwplayer.ui.state.CastingState;
import com.jwplayer.ui.state.UiStateHolder;
import com.longtailvideo.jwplayer.core.LifecycleHelper;
import com.longtailvideo.jwplayer.core.events.AdEventDispatcher;
import com.longtailvideo.jwplayer.core.events.CastEventDispatcher;
import com.longtailvideo.jwplayer.core.events.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events.SeekEventDispatcher;
import com.longtailvideo.jwplayer.core.events.SetupEventDispatcher;
import com.longtailvideo.jwplayer.core.events2.AdEventType;
import com.longtailvideo.jwplayer.core.events2.CastEventType;
import com.longtailvideo.jwplayer.core.events2.FullscreenEventType;
import com.longtailvideo.jwplayer.core.events2.PlaybackEventType;
import com.longtailvideo.jwplayer.core.events2.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events2.SeekEventType;
import com.longtailvideo.jwplayer.core.events2.SetupEventType;
import com.longtailvideo.jwplayer.pip.controllers.PipController;
import com.longtailvideo.jwplayer.utils.NullSafe;

public final class ControlsViewModel extends ControlsBase implements AdvertisingEvents.OnAdBreakEndListener,
    AdvertisingEvents.OnAdBreakStartListener, CastingEvents.OnCastListener, VideoPlayerEvents.OnBufferListener,
    VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnIdleListener,
    VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener,
    VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener,
    VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnReadyListener, VideoPlayerEvents.OnSeekListener,
    VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnSetupErrorListener, VideoPlayerEvents.OnTimeListener,
    CastingViewModel.ConnectionListener {

    /**
     * Source of the casting LiveData returned by getControlsVisibility, getPlayerState and
     * getControlsTitle. It is set to null in clear, so those getters need to be called before
     * clear.
     */
    public ControlsManager.CastingListener controlsState;
    /**
     * Read for the UI-visibility lock, metadata hiding, skipIdleOverlay and suppressNextUiShow.
     * setUiLayerVisibility also writes suppressNextUiShow back to false.
     */
    public LifecycleHelper playerController;
    /**
     * This class does not assign it; its current value is copied into isPlaylistButtonVisible on
     * each play.
     */
    public boolean playlistAvailable;
    public PipController pipController;
    /**
     * Index from the latest PLAYLIST_ITEM event.
     */
    public int playlistIndex = 0;
    /**
     * Size of the latest playlist, set in onPlaylist. It stays 0 until such an event arrives,
     * which leaves the next button disabled.
     */
    public int playlistSize = 0;
    /**
     * No handler here sets isPaused and isPlaying both true. Buffer, cast, error and completion
     * set both to false.
     */
    public MutableLiveData<Boolean> isPaused = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
    public MutableLiveData<Boolean> isNextEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> isTimeVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> isDurationVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> isReplayVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> isBuffering = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFullscreenControls = new MutableLiveData<>();
    public MutableLiveData<String> playlistItemTitle = new MutableLiveData<>();
    public MutableLiveData<Boolean> isTitleVisible = new MutableLiveData<>();
    public MutableLiveData<String> playlistItemDescription = new MutableLiveData<>();
    public MutableLiveData<Boolean> isDescriptionVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPlaylistButtonVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> isIdleVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFullscreen = new MutableLiveData<>();
    /**
     * Starts true in setup. Play, playlist completion, errors and any accepted toggleControls set
     * it to false, and onIdle can set it true again.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private PlayerConfig config;
    private SetupEventDispatcher lifecycleEvents;
    private PlaybackEventDispatcher playerEvents;
    private PlaylistEventDispatcher playlistEvents;
    private SeekEventDispatcher seekEvents;
    private AdEventDispatcher advertisingEvents;
    private FullscreenEventDispatcher fullscreenEvents;
    private CastEventDispatcher castEvents;
    private PlaybackStateViewModel playbackState;
    /**
     * Set by playback and setup errors and cleared by idle and ready. While it is true,
     * toggleControls ignores taps and onFullscreen keeps the title and description hidden.
     */
    private boolean hasError = false;
    /**
     * Set by onConnecting and onCast. The next onIdle reads it to skip the idle overlay and then
     * clears it.
     */
    private boolean isCasting;
    /**
     * True after completion, after ready, and after the idle overlay is shown; onPlay clears it.
     * While it is true, the next toggleControls calls replay instead of toggling the overlay.
     */
    private boolean playbackEnded = false;
    /**
     * Derived in onTime from a duration of -1. While it is true, onPlay and onPause leave the time
     * and duration hidden.
     */
    private boolean isLive = false;


    /**
     * Create a view model for the player controls
     */
    public ControlsViewModel(
        @NonNull final UiStateHolder uiStateHolder,
        @NonNull final LifecycleHelper playerController,
        @NonNull final SetupEventDispatcher lifecycleEvents,
        @NonNull final ControlsEventDispatcher controlsEvents,
        @NonNull final PlaybackEventDispatcher playerEvents,
        @NonNull final PlaylistEventDispatcher playlistEvents,
        @NonNull final SeekEventDispatcher seekEvents,
        @NonNull final AdEventDispatcher advertisingEvents,
        @NonNull final FullscreenEventDispatcher fullscreenEvents,
        @NonNull final CastEventDispatcher castEvents,
        @NonNull final ControlsVisibilityManager visibilityManager,
        @NonNull final UiContext uiContext,
        @NonNull PlaybackStateViewModel playbackState,
        @NonNull final ControlsManager.CastingListener controlsState) {

        // Initialize ControlsBase
        super(controlsEvents, uiContext, uiStateHolder, visibilityManager);

        // The constructor only stores references. Listeners are registered later in setup.
        this.controlsState = controlsState;
        this.playerController = playerController;
        this.playerEvents = playerEvents;
        this.playlistEvents = playlistEvents;
        this.seekEvents = seekEvents;
        this.lifecycleEvents = lifecycleEvents;
        this.advertisingEvents = advertisingEvents;
        this.playbackState = playbackState;
        this.fullscreenEvents = fullscreenEvents;
        this.castEvents = castEvents;
        this.isCasting = false;
    }

    /**
     * Used by the seek handlers so that seeking leaves the overlay alone while playerController
     * reports the UI visibility as locked.
     */
    private void setUiLayerVisibilityIfEnabled(boolean isVisible) {
        if (!playerController.isUiVisibilityLocked()) {
            setUiLayerVisibility(isVisible);
        }
    }

    /**
     * Check whether there are multiple items in the currently playing playlist
     */
    private boolean hasMultiplePlaylistItems() {
        // For example, a playlist of 1 item, or 0 before any playlist event, gives false.
        return playlistSize > 1;
    }

    /**
     * Clear the current playback state
     */
    private void resetPlaybackState() {
        // Shared by both error handlers. It requests the layer visible but hides every button and
        // indicator. Title, description and fullscreen state are left as they were.
        setUiLayerVisibility(true);
        isNextEnabled.setValue(false);
        isTimeVisible.setValue(false);
        isDurationVisible.setValue(false);
        isReplayVisible.setValue(false);
        isBuffering.setValue(false);
        isPaused.setValue(false);
        isPlaying.setValue(false);
        isPlaylistButtonVisible.setValue(false);
        isLoading.setValue(false);
    }

    /**
     * Initialize the view model
     */
    @Override
    public final void setup(final PlayerConfig config) {
        // The config stored here is read by onFullscreen, onPlay and onPlaylistComplete. Those
        // handlers therefore depend on setup having run and on onDetach not having cleared it yet.
        super.setup(config);
        this.config = config;

        // Clear visibilities
        isPaused.setValue(false);
        isPlaying.setValue(false);
        isNextEnabled.setValue(false);
        isTimeVisible.setValue(false);
        isReplayVisible.setValue(false);
        isDurationVisible.setValue(false);
        isBuffering.setValue(false);
        isFullscreenControls.setValue(false);
        isIdleVisible.setValue(false);
        isFullscreen.setValue((false));
        // isLoading is the only flag that setup starts as true. It stays true until play,
        // completion, an error or a tap clears it.
        isLoading.setValue(true);

        // Register listeners
        lifecycleEvents.addListener(SetupEventType.READY, this);
        lifecycleEvents.addListener(SetupEventType.SETUP_ERROR, this);
        playerEvents.addListener(PlaybackEventType.ERROR, this);
        playerEvents.addListener(PlaybackEventType.PLAY, this);
        playerEvents.addListener(PlaybackEventType.PAUSE, this);
        playerEvents.addListener(PlaybackEventType.IDLE, this);
        playerEvents.addListener(PlaybackEventType.BUFFER, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        seekEvents.addListener(SeekEventType.SEEKED, this);
        seekEvents.addListener(SeekEventType.SEEK, this);
        seekEvents.addListener(SeekEventType.TIME, this);
        advertisingEvents.addListener(AdEventType.AD_BREAK_START, this);
        advertisingEvents.addListener(AdEventType.AD_BREAK_END, this);
        fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        castEvents.addListener(CastEventType.CAST, this);

        // Controls start visible only if center controls are displayed
        setUiLayerVisibility(config.getUiConfig().isCenterControlsDisplayed());

        // Clear playlist item info
        playlistItemTitle.setValue("");
        playlistItemDescription.setValue("");
        // The initial title and description visibility follows only the config. Later handlers
        // also require fullscreen.
        isTitleVisible.setValue(config.getDisplayTitle());
        isDescriptionVisible.setValue(config.getDisplayDescription());
        // Reset casting flag
        isCasting = false;
    }

    /**
     * Clear event listeners and properties
     */
    @Override
    public final void onDetach() {
        // Removes exactly the registrations made in setup and drops the config, so no handler that
        // reads config should run after this point.
        super.onDetach();
        lifecycleEvents.removeListener(SetupEventType.SETUP_ERROR, this);
        lifecycleEvents.removeListener(SetupEventType.READY, this);

        playerEvents.removeListener(PlaybackEventType.PLAY, this);
        playerEvents.removeListener(PlaybackEventType.PAUSE, this);
        playerEvents.removeListener(PlaybackEventType.ERROR, this);
        playerEvents.removeListener(PlaybackEventType.IDLE, this);
        playerEvents.removeListener(PlaybackEventType.BUFFER, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);
        seekEvents.removeListener(SeekEventType.SEEK, this);
        seekEvents.removeListener(SeekEventType.SEEKED, this);
        seekEvents.removeListener(SeekEventType.TIME, this);
        advertisingEvents.removeListener(AdEventType.AD_BREAK_START, this);
        advertisingEvents.removeListener(AdEventType.AD_BREAK_END, this);
        fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        castEvents.removeListener(CastEventType.CAST, this);
        config = null;
    }

    @Override
    public final void onConnecting() {
        // Marks a cast connection so that the following onIdle does not show the idle overlay.
        isCasting = true;
    }

    @Override
    public final void clear() {
        // Drops the collaborators. After this, onDetach, replay, toggleControls and the casting
        // getters dereference null fields, so they must run before clear.
        super.clear();
        playerController = null;
        playerEvents = null;
        playlistEvents = null;
        seekEvents = null;
        lifecycleEvents = null;
        advertisingEvents = null;
        fullscreenEvents = null;
        controlsState = null;
    }

    /**
     * Get current cast controls visibility state
     *
     * @return Returns LiveData that holds the current cast controls visibility state
     */
    public final LiveData<Boolean> getControlsVisibility() {
        // The three getters below only pass through LiveData owned by controlsState.
        return this.controlsState.isCastIconVisible2();
    }

    /**
     * Get current cast player state
     *
     * @return Returns LiveData that holds the cast player state
     */
    public final LiveData<CastingState> getPlayerState() {
        return this.controlsState.getCastingState2();
    }

    /**
     * Get current cast controls device name
     *
     * @return Returns LiveData that holds the current cast controls device name
     */
    public final LiveData<String> getControlsTitle() {
        return this.controlsState.getCurrentlyCastingDeviceName2();
    }

    /**
     * Replay from the beginning of a playlist
     */
    public final void replay() {
        // Restarts playback, then schedules the overlay to hide again.
        playerController.replay();
        scheduleHide();
    }

    /**
     * Toggle the visibility of the controls layer, or replay once playback has ended
     */
    public final void toggleControls() {
        // Taps are ignored while an error is pending or while visibilityManager is suspended or
        // casting. In those cases isLoading is also left unchanged.
        if (hasError) {
            return;
        } else if (visibilityManager.isSuspended || visibilityManager.isCasting) {
            return;
        }
        isLoading.setValue(false);
        // After completion or ready, a tap restarts playback instead of toggling the overlay, and
        // it clears the flag so the next tap toggles normally.
        if (playbackEnded) {
            playbackEnded = false;
            replay();
            return;
        }
        // The overlay is shown when the UI state is LOADING or the layer is currently hidden, and
        // hidden otherwise. Example: PLAYING with the layer visible gives false and hides it;
        // PLAYING with the layer hidden gives true, shows it and schedules a hide.
        boolean isUiLayerVisible = getUiState().getValue() == UiState.LOADING || !uiLayerVisibility.getValue();
        setUiLayerVisibility(isUiLayerVisible);
        if (isUiLayerVisible) {
            scheduleHide();
        }
    }

    @Override
    public final void onAdBreakEnd(final AdBreakEndEvent event) {
        // adPlaying is cleared first, then the play handler is reused to restore the controls.
        // onPlay never reads its event argument, so passing null is accepted.
        adPlaying = false;
        onPlay(null);
    }

    @Override
    public final void onAdBreakStart(final AdBreakStartEvent event) {
        // The overlay is hidden before adPlaying is set, while adPlaying is still false.
        setUiLayerVisibility(false);
        adPlaying = true;
    }

    @Override
    public final void onBuffer(final BufferEvent event) {
        // Buffering shows the overlay with only the buffering indicator set, and both paused and
        // playing are false.
        setUiLayerVisibility(true);
        isReplayVisible.setValue(false);
        isPaused.setValue(false);
        isPlaying.setValue(false);
        isBuffering.setValue(true);
    }

    @Override
    public final void onCast(final CastEvent event) {
        // A cast event is treated like buffering: time, duration, next and replay are hidden until
        // a later play or pause event. The flag set here also makes the following onIdle skip the
        // idle overlay.
        setUiLayerVisibility(true);
        isNextEnabled.setValue(false);
        isTimeVisible.setValue(false);
        isDurationVisible.setValue(false);
        isReplayVisible.setValue(false);
        isPaused.setValue(false);
        isPlaying.setValue(false);
        isBuffering.setValue(true);
        isCasting = true;
    }

    @Override
    public final void onError(final ErrorEvent event) {
        // Unlike onIdle, an error leaves playbackEnded unchanged; the flag is cleared only by idle
        // or ready.
        hasError = true;
        resetPlaybackState();
    }

    @Override
    public final void onFullscreen(final FullscreenEvent event) {
        // Title and description require all three of: config enabled, fullscreen on, and no
        // pending error.
        isFullscreen.setValue(event.getFullscreen());
        isFullscreenControls.setValue(event.getFullscreen());
        isTitleVisible.setValue(config.getDisplayTitle() && event.getFullscreen() && !hasError);
        isDescriptionVisible.setValue(config.getDisplayDescription() && event.getFullscreen() && !hasError);
    }

    @Override
    public final void onIdle(final IdleEvent event) {
        // Idle clears any pending error.
        hasError = false;
        setUiLayerVisibility(true);
        // The idle overlay appears only once playbackState is initialized, and only when playback
        // has not already ended, no cast is in progress and playerController does not skip it.
        // Example: right after onReady, playbackEnded is true, so the first idle shows nothing.
        if (playbackState.getIsInitialized()) {
            if (!playbackEnded && !isCasting && !playerController.skipIdleOverlay) {
                isLoading.setValue(true);
                isIdleVisible.setValue(true);
                // Marks playback as ended so the next tap replays.
                playbackEnded = true;
            }
        }
        // Cleared on every idle, so a cast suppresses at most one idle overlay.
        isCasting = false;
    }

    @Override
    public final void onPause(final PauseEvent event) {
        setUiLayerVisibility(true);
        isPaused.setValue(true);
        isPlaying.setValue(false);
        isBuffering.setValue(false);
        isReplayVisible.setValue(false);
        // Next is enabled only when the playlist has more than one item.
        isNextEnabled.setValue(hasMultiplePlaylistItems());
        // For live streams, detected in onTime, the time and duration stay hidden.
        if (!isLive) {
            isTimeVisible.setValue(true);
            isDurationVisible.setValue(true);
        }
    }

    @Override
    public final void onPlay(final PlayEvent event) {
        // Any play, including the synthetic one from onAdBreakEnd, cancels the ended state, so
        // taps toggle the overlay again.
        playbackEnded = false;
        isLoading.setValue(false);
        setUiLayerVisibility(true);
        isPaused.setValue(false);
        isPlaying.setValue(true);
        if (!isLive) {
            isTimeVisible.setValue(true);
            isDurationVisible.setValue(true);
        }
        isBuffering.setValue(false);
        isReplayVisible.setValue(false);
        isNextEnabled.setValue(hasMultiplePlaylistItems());
        // Title and description appear only in fullscreen, when the config enables them and
        // playerController does not hide metadata.
        isTitleVisible.setValue(config.getDisplayTitle() && NullSafe.getBooleanValue(isFullscreen) && !playerController.isMetadataHidden());
        isDescriptionVisible.setValue(config.getDisplayDescription() && NullSafe.getBooleanValue(isFullscreen) && !playerController.isMetadataHidden());
        isPlaylistButtonVisible.setValue(playlistAvailable);
    }

    @Override
    public final void onPlaylist(PlaylistEvent event) {
        // Only the size is kept; it feeds hasMultiplePlaylistItems.
        playlistSize = event.getPlaylist().size();
    }

    @Override
    public final void onPlaylistComplete(final PlaylistCompleteEvent event) {
        // Setting playbackEnded makes the next tap call replay. Only the replay button remains
        // among the playback controls.
        playbackEnded = true;
        setUiLayerVisibility(true);
        isReplayVisible.setValue(true);
        isPaused.setValue(false);
        isPlaying.setValue(false);
        isNextEnabled.setValue(false);
        isTimeVisible.setValue(false);
        isDurationVisible.setValue(false);
        isBuffering.setValue(false);
        isTitleVisible.setValue(config.getDisplayTitle() && NullSafe.getBooleanValue(isFullscreen));
        isDescriptionVisible.setValue(config.getDisplayDescription() && NullSafe.getBooleanValue(isFullscreen));
        isLoading.setValue(false);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // Missing titles or descriptions become empty strings, so the LiveData never holds null
        // from this path.
        String title = NullSafe.nullToEmpty(event.getPlaylistItem().getTitle());
        String description = NullSafe.nullToEmpty(event.getPlaylistItem().getDescription());
        playlistItemTitle.setValue(title);
        playlistItemDescription.setValue(description);
        playlistIndex = event.getIndex();
        // A new item also ends any ad state carried over from the previous item.
        adPlaying = false;
    }

    @Override
    public final void onReady(final ReadyEvent event) {
        hasError = false;
        adPlaying = false;
        // Setting playbackEnded here means a tap before the first play goes to replay rather than
        // toggling the overlay.
        playbackEnded = true;
        setUiLayerVisibility(true);
        // This is the same paused/playing pair that onPause sets, but with time, duration, next,
        // title and description all hidden.
        isPaused.setValue(true);
        isPlaying.setValue(false);
        isReplayVisible.setValue(false);
        isBuffering.setValue(false);
        isNextEnabled.setValue(false);
        isTimeVisible.setValue(false);
        isDurationVisible.setValue(false);
        isTitleVisible.setValue(false);
        isDescriptionVisible.setValue(false);
        isPlaylistButtonVisible.setValue(false);
    }

    @Override
    public final void onSeek(final SeekEvent event) {
        // Hides the overlay during a seek and shows it again when seeked, unless the UI visibility
        // is locked.
        setUiLayerVisibilityIfEnabled(false);
    }

    @Override
    public final void onSeeked(final SeekedEvent event) {
        setUiLayerVisibilityIfEnabled(true);
    }

    @Override
    public final void onSetupError(final SetupErrorEvent event) {
        // Handled the same way as a playback error.
        hasError = true;
        resetPlaybackState();
    }

    @Override
    public final void onTime(final TimeEvent event) {
        // A duration of -1 marks the stream as live. Example: the first -1 sets isLive and hides
        // time and duration; later -1 events return early; a real duration clears isLive, but time
        // is only shown again by the next play or pause.
        if (event.getDuration() == -1 && isLive) {
            return;
        }
        if (event.getDuration() == -1) {
            isLive = true;
            isTimeVisible.setValue(false);
            isDurationVisible.setValue(false);
        } else {
            isLive = false;
        }
    }

    @Override
    public final void setUiLayerVisibility(final Boolean isVisible) {
        // When the UI state is PLAYING, the layer can be shown only once playbackState is
        // initialized. In any other state this check passes.
        boolean initialized = true;
        if (getUiState().getValue() == UiState.PLAYING) {
            initialized = playbackState.getIsInitialized();
        }
        // A pending suppressNextUiShow forces this call to hidden, whatever was requested.
        super.setUiLayerVisibility(isVisible
            && initialized
            && !playerController.suppressNextUiShow);
        // The suppression only applies to a single call
        if (playerController.suppressNextUiShow) {
            // The flag is cleared after any call, including a hide request. Example: with the flag
            // set, a show request leaves the layer hidden, and the next show request succeeds.
            playerController.suppressNextUiShow = false;
        }
    }

    /**
     * Update ad playing state
     *
     * @param isAdPlaying Flag that indicates whether an ad is currently playing
     */
    @Override
    public final void onAdStateChanged(boolean isAdPlaying) {
        // Only in LOADING, PLAYING or PAUSED does an ad hide the overlay and its end show it
        // again. The show still goes through the checks above.
        super.onAdStateChanged(isAdPlaying);
        UiState uiState = getUiState().getValue();
        if (uiState == UiState.LOADING || uiState == UiState.PLAYING || uiState == UiState.PAUSED) {
            setUiLayerVisibility(!isAdPlaying);
        }
    }
}
