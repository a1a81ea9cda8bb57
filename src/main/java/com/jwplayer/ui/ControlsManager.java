/*
 * Builds the player's UI view models, keyed by UiGroup, and coordinates them. The constructor
 * registers this object as a player-initialization listener and posts component creation to the
 * handler, so the map stays empty until that posted task runs. createComponents wires each view
 * model to event streams from the two MapperSets, the core helper and the visibility host, and
 * links them through casting, settings and playlist callbacks. Later calls enable or disable
 * groups from a PlayerConfig, report controls visibility on both controls-event streams, and show
 * layers when controls become visible.
 */
package com.jwplayer.ui;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.mediarouter.media.MediaRouter;

import app.ads.compat.DispatchRunnable;

import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.thumbnails.ThumbnailManager;
import com.jwplayer.ui.state.CastingState;
import com.jwplayer.ui.state.UiStateHolder;
import com.jwplayer.ui.casting.AudioTracksSubmenu;
import com.jwplayer.ui.casting.BaseViewModel;
import com.jwplayer.ui.casting.CaptionsSubmenu;
import com.jwplayer.ui.casting.CastingMenuImpl;
import com.jwplayer.ui.casting.ControlBar;
import com.jwplayer.ui.casting.ControlsBase;
import com.jwplayer.ui.casting.ControlsViewModel;
import com.jwplayer.ui.casting.ErrorComponent;
import com.jwplayer.ui.casting.NextUpComponent;
import com.jwplayer.ui.casting.NextUpViewModel;
import com.jwplayer.ui.casting.OverlayViewModelImpl;
import com.jwplayer.ui.casting.PlaybackRatesMenuImpl;
import com.jwplayer.ui.casting.PlaybackStateViewModel;
import com.jwplayer.ui.casting.QualityMenuViewModel;
import com.jwplayer.ui.casting.SettingsMenu;
import com.longtailvideo.jwplayer.core.LifecycleHelper;
import com.longtailvideo.jwplayer.core.events.SeekRangeEventDispatcher;
import com.longtailvideo.jwplayer.core.events.mapping.PlayerEventMappers.MapperSet;
import com.longtailvideo.jwplayer.core.events2.ControlsEventType;
import com.longtailvideo.jwplayer.utils.NullSafe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Implements the initialization listener only to capture the JWPlayer instance in
 * onPlayerInitialized.
 */
public final class ControlsManager implements JWPlayer.PlayerInitializationListener {
  /**
   * Stored so that createComponents can add playbackState and the control bar to the same list
   * later.
   */
  private List<JWPlayer.PlayerInitializationListener> listeners;
  private ControlsVisibilityManager host;
  private JWPlayer player;
  private UiStateHolder uiState;
  /**
   * Filled only by createComponents on the handler thread, with one entry per UiGroup it puts;
   * getComponent returns null for any key not yet present.
   */
  public HashMap<UiGroup, BaseViewModel> components = new HashMap<>();
  private MapperSet modelBundle;
  /**
   * Only its controlsEvents stream is used: by PlaybackStateViewModel, by ControlBar, and by
   * setControlsVisible, which fires on both bundles.
   */
  private MapperSet secondaryBundle;
  private SeekRangeEventDispatcher models;
  private ThumbnailManager contextHolder;
  private SessionManager sessionManager;
  private MediaRouter mediaRouter;
  private LifecycleHelper core;
  /**
   * Deferred work goes through this handler: component creation, menu visibility changes and
   * configuration.
   */
  private Handler handler;

  public ControlsManager(
      UiStateHolder uiState,
      MapperSet modelBundle,
      MapperSet secondaryBundle,
      LifecycleHelper core,
      Handler handler,
      ControlsVisibilityManager host,
      ArrayList<JWPlayer.PlayerInitializationListener> listeners,
      ThumbnailManager contextHolder,
      MediaRouter mediaRouter,
      SessionManager sessionManager,
      SeekRangeEventDispatcher models) {
    this.uiState = uiState;
    this.modelBundle = modelBundle;
    this.secondaryBundle = secondaryBundle;
    this.core = core;
    this.handler = handler;
    this.host = host;
    this.listeners = listeners;
    this.sessionManager = sessionManager;
    this.models = models;
    // Registering here lets onPlayerInitialized set the player field.
    listeners.add(this);
    this.contextHolder = contextHolder;
    this.mediaRouter = mediaRouter;

    // Kind 1 takes the dispatcher's default branch and calls initComponents, so components are
    // built later on the handler, not during construction.
    handler.post(new RunnableDispatcher(this, 1));
  }

  /**
   * Static entry used by RunnableDispatcher to reach the private createComponents.
   */
  public static void initComponents(ControlsManager controls) {
    controls.createComponents();
  }

  /**
   * Static entry to the private applyConfig.
   */
  public static void applyConfigTask(ControlsManager controls, PlayerConfig config) {
    controls.applyConfig(config);
  }

  /**
   * Lets the anonymous casting listener post work on this manager's handler.
   */
  public static Handler getHandler(ControlsManager controls) {
    return controls.handler;
  }

  @Override
  public final void onPlayerInitialized(JWPlayer player) {
    // Until this runs, player is null; it is read when createComponents runs and whenever
    // setControlsVisible builds an event.
    this.player = player;
  }

  /**
   * Order matters: playbackState is built before ControlsViewModel and ControlBar, which take it;
   * the four submenus before SettingsMenu; controlBar, controlsVM and nextUp before the playlist
   * model, which takes them. The casting menu is put last.
   */
  private void createComponents() {
    PlaybackStateViewModel playbackState =
        new PlaybackStateViewModel(
            modelBundle.controlsEvents,
            secondaryBundle.controlsEvents,
            modelBundle.playlistItemEvents,
            modelBundle.adEvents,
            player);

    components.put(UiGroup.PLAYER_CONTROLS_CONTAINER, playbackState);
    // Adding it to the listeners list also registers it for the onPlayerInitialized callback.
    listeners.add(playbackState);

    NextUpComponent nextUp =
        new NextUpComponent(
            modelBundle.controlsEvents,
            modelBundle.playlistItemEvents,
            modelBundle.mediaEvents,
            modelBundle.playlistEvents,
            core,
            core.relatedController);

    components.put(UiGroup.NEXT_UP, nextUp);

    components.put(
        UiGroup.ERROR,
        new ErrorComponent(
            modelBundle.errorEvents,
            modelBundle.controlsEvents,
            modelBundle.playerStateEvents,
            modelBundle.playlistItemEvents));

    components.put(
        UiGroup.OVERLAY,
        new OverlayViewModelImpl(
            core,
            modelBundle.playerStateEvents,
            modelBundle.playlistItemEvents,
            modelBundle.errorEvents,
            modelBundle.controlsEvents,
            modelBundle.adEvents,
            modelBundle.fullscreenEvents,
            modelBundle.bufferEvents));

    // Each method looks up CASTING_MENU at call time instead of capturing it, because controlsVM
    // needs this listener before the casting menu is created at the end of this method.
    CastingListener castingListener = new CastingListener() {
      @Override
      public final void showCastingMenu() {
        BaseViewModel menu = ControlsManager.this.components.get(UiGroup.CASTING_MENU);
        // The visibility change runs later on the handler, not in the caller's frame.
        ControlsManager.getHandler(ControlsManager.this).post(() -> menu.setUiLayerVisibility(Boolean.TRUE));
      }

      @Override
      public final LiveData<Boolean> isCastIconVisible2() {
        return ((CastingMenuImpl) ControlsManager.this.components.get(UiGroup.CASTING_MENU)).isCastIconVisible();
      }

      @Override
      public final LiveData<CastingState> getCastingState2() {
        return ((CastingMenuImpl) ControlsManager.this.components.get(UiGroup.CASTING_MENU)).getCastingState();
      }

      @Override
      public final LiveData<String> getCurrentlyCastingDeviceName2() {
        return ((CastingMenuImpl) ControlsManager.this.components.get(UiGroup.CASTING_MENU)).getCurrentlyCastingDeviceName();
      }

      @Override
      public final void disconnect2() {
        ((CastingMenuImpl) ControlsManager.this.components.get(UiGroup.CASTING_MENU)).disconnect();
      }
    };

    ControlsViewModel controlsVM =
        new ControlsViewModel(
            uiState,
            core,
            modelBundle.errorEvents,
            modelBundle.controlsEvents,
            modelBundle.playerStateEvents,
            modelBundle.playlistItemEvents,
            modelBundle.mediaEvents,
            modelBundle.adEvents,
            modelBundle.fullscreenEvents,
            modelBundle.bufferEvents,
            host,
            host,
            playbackState,
            castingListener);

    components.put(UiGroup.CENTER_CONTROLS, controlsVM);

    new ArrayList<>().add(nextUp);

    CaptionsSubmenu captionsMenu =
        new CaptionsSubmenu(
            core, modelBundle.captionsEvents, modelBundle.playlistItemEvents, modelBundle.controlsEvents, host);

    components.put(UiGroup.SETTINGS_CAPTIONS_SUBMENU, captionsMenu);

    QualityMenuViewModel qualityMenu =
        new QualityMenuViewModel(
            core,
            modelBundle.qualityController,
            modelBundle.playlistItemEvents,
            modelBundle.controlsEvents,
            host);

    components.put(UiGroup.SETTINGS_QUALITY_SUBMENU, qualityMenu);

    AudioTracksSubmenu audioTracksMenu =
        new AudioTracksSubmenu(
            core, modelBundle.audioTrackEvents, modelBundle.playlistItemEvents, modelBundle.controlsEvents, host);

    components.put(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, audioTracksMenu);

    PlaybackRatesMenuImpl playbackRatesMenu =
        new PlaybackRatesMenuImpl(
            core,
            modelBundle.playerStateEvents,
            modelBundle.playlistItemEvents,
            modelBundle.mediaEvents,
            modelBundle.controlsEvents,
            host);

    components.put(UiGroup.SETTINGS_PLAYBACK_SUBMENU, playbackRatesMenu);

    // controlsVM is the only listener told when the settings menu's visibility changes.
    ArrayList<BooleanListener> settingsVisibilityChangeListeners = new ArrayList<>();

    settingsVisibilityChangeListeners.add(controlsVM);
    
    SettingsMenu settingsMenu =
        new SettingsMenu(
            modelBundle.controlsEvents,
            modelBundle.playlistItemEvents,
            modelBundle.fullscreenEvents,
            qualityMenu,
            captionsMenu,
            audioTracksMenu,
            playbackRatesMenu,
            handler,
            core,
            core.coreComponents,
            settingsVisibilityChangeListeners,
            host);

    components.put(UiGroup.SETTINGS_MENU, settingsMenu);

    // Handed to ControlBar so it can open settings pages without holding the menu itself.
    SettingsListener settingsListener = new SettingsListener() {
      @Override
      public void showCaptionsSubmenu() {
        final BaseViewModel menu = components.get(UiGroup.SETTINGS_MENU);
        // Visibility and the selected submenu are set in one posted runnable, so the menu is shown
        // before its page is chosen.
        handler.post(() -> {
          menu.setUiLayerVisibility(Boolean.TRUE);
          ((SettingsMenu) menu).setSelectedSubmenu(UiGroup.SETTINGS_CAPTIONS_SUBMENU);
        });
      }

      @Override
      public void showPlaybackSubmenu() {
        final BaseViewModel menu = components.get(UiGroup.SETTINGS_MENU);
        handler.post(() -> {
          menu.setUiLayerVisibility(Boolean.TRUE);
          ((SettingsMenu) menu).setSelectedSubmenu(UiGroup.SETTINGS_PLAYBACK_SUBMENU);
        });
      }

      @Override
      public boolean isSettingsVisible() {
        // LiveData.getValue returns null before any value is set; orDefault is given false for
        // that case.
        Boolean isVisible = components.get(UiGroup.SETTINGS_MENU).visibleData.getValue();
        return NullSafe.orDefault(isVisible, false);
      }

      @Override
      public void setSettingsVisible(boolean visible) {
        final BaseViewModel menu = components.get(UiGroup.SETTINGS_MENU);
        // The change is applied when the handler runs it.
        handler.post(() -> menu.setUiLayerVisibility(visible));
      }
    };
    // Returns the new playlist visibility, or false when it cannot be read.
    PlaylistToggle playlistToggle = () -> togglePlaylist();

    ControlBar controlBar =
        new ControlBar(
            handler,
            uiState,
            core,
            core.relatedController,
            modelBundle.errorEvents,
            modelBundle.playerStateEvents,
            modelBundle.playlistItemEvents,
            modelBundle.timeEvents,
            modelBundle.fullscreenEvents,
            modelBundle.mediaEvents,
            modelBundle.captionsEvents,
            modelBundle.seekEvents,
            modelBundle.controlsEvents,
            secondaryBundle.controlsEvents,
            modelBundle.adEvents,
            playlistToggle,
            settingsListener,
            settingsMenu,
            host,
            host,
            contextHolder,
            playbackState,
            models);

    // Like playbackState, the control bar joins the listeners list.
    this.listeners.add(controlBar);
    components.put(UiGroup.CONTROLBAR, controlBar);

    // The control bar, center controls and next-up component are passed to the playlist model as
    // listeners.
    ArrayList<BooleanListener> playlistContainers = new ArrayList<>();
    playlistContainers.add(controlBar);
    playlistContainers.add(controlsVM);
    playlistContainers.add(nextUp);

    components.put(
        UiGroup.PLAYLIST,
        new NextUpViewModel(
            modelBundle.controlsEvents,
            modelBundle.playlistItemEvents,
            modelBundle.playlistEvents,
            modelBundle.playerStateEvents,
            modelBundle.fullscreenEvents,
            core,
            core.coreComponents,
            playlistContainers,
            core.relatedController));

    // Only the control bar and center controls are passed to the casting menu as listeners.
    ArrayList<BooleanListener> castingVisibilityListeners = new ArrayList<>();
    castingVisibilityListeners.add(controlBar);
    castingVisibilityListeners.add(controlsVM);

    components.put(
        UiGroup.CASTING_MENU,
        new CastingMenuImpl(
            modelBundle.controlsEvents,
            core,
            core.coreComponents,
            castingVisibilityListeners,
            host,
            mediaRouter,
            sessionManager,
            modelBundle.playerStateEvents,
            controlsVM));
  }

  /**
   * Does nothing while uiState is disabled. It shows every ControlsBase layer. ControlBar is left
   * out unless the state is PLAYING, PAUSED or LOADING; a null state also leaves it out.
   */
  private void updateLayerVisibility() {
    if (uiState.disabled) {
      return;
    }
    UiState state = uiState.stateData.getValue();

    boolean showControlBar =
        state == UiState.PLAYING || state == UiState.PAUSED || state == UiState.LOADING;

    Set<UiGroup> groups = components.keySet();

    for (UiGroup group : groups) {
      BaseViewModel c = components.get(group);
      // Example: with state PAUSED showControlBar is true, so every ControlsBase is shown. With
      // any other state only the ControlBar is skipped.
      if (showControlBar || !(c instanceof ControlBar)) {
        if (c instanceof ControlsBase) {
          ((ControlsBase) c).setUiLayerVisibility(Boolean.TRUE);
        }
      }
    }

    // Only PLAYING starts the host's hide timer; PAUSED and LOADING keep the layers shown.
    if (state == UiState.PLAYING) {
      this.host.startHideTimer();
    }
  }

  /**
   * Flips the PLAYLIST layer's visibility and returns the new value. It returns false when that
   * component is absent or has no visibility value yet. Example: visible true becomes false,
   * dismissWithReason("interaction") runs, and false is returned. Visible false becomes true, the
   * overlay is shown, and true is returned.
   */
  private boolean togglePlaylist() {
    NextUpViewModel playlistViewModel = (NextUpViewModel) components.get(UiGroup.PLAYLIST);
    if (playlistViewModel == null) {
      return false;
    }

    Boolean nextVisibility = playlistViewModel.visibleData.getValue();

    if (nextVisibility == null) {
      return false;
    }

    nextVisibility = !nextVisibility;
    playlistViewModel.setUiLayerVisibility(nextVisibility);
    if (nextVisibility) {
      playlistViewModel.showOverlayWithReason("interaction", "interaction");
    } else {
      playlistViewModel.dismissWithReason("interaction");
    }

    return nextVisibility;
  }

  /**
   * Walks every UiGroup value, not just the map's keys, and dereferences each component. It must
   * therefore run after createComponents has filled the map. Groups in the config's displayed set
   * are enabled with the config; all others are disabled.
   */
  private void applyConfig(PlayerConfig config) {
    Set<UiGroup> toDisplay = config.getUiConfig().getDisplayedUiGroups();

    for (UiGroup group : UiGroup.values()) {
      BaseViewModel c = components.get(group);
      if (toDisplay.contains(group)) {
        c.enable(config);
      } else {
        c.disable();
      }
    }
  }

  @Nullable
  public final BaseViewModel getComponent(@NonNull UiGroup uiGroup) {
    if (components.containsKey(uiGroup)) {
      return components.get(uiGroup);
    }
    return null;
  }

  public final void setControlsVisible(boolean visible) {
    // The same event object goes to both bundles' controls streams.
    ControlsEvent event = new ControlsEvent(player, visible);
    modelBundle.controlsEvents.fire(ControlsEventType.CONTROLS, event);
    secondaryBundle.controlsEvents.fire(ControlsEventType.CONTROLS, event);
    // Only showing re-applies layer visibility; hiding just fires the events.
    if (visible) {
      updateLayerVisibility();
    }
  }

  public final void configure(PlayerConfig config) {
    // Resets the host's playing flag at once, before the posted configuration work runs.
    this.host.playing = false;
    // Configuration is deferred to the handler; it is posted after the component-creation task
    // that the constructor queued.
    this.handler.post(new DispatchRunnable(25, this, config));
  }

  /**
   * Passed to ControlsViewModel; each method forwards to the CASTING_MENU component found at call
   * time.
   */
  public interface CastingListener {
    void showCastingMenu();

    LiveData<Boolean> isCastIconVisible2();

    LiveData<CastingState> getCastingState2();

    LiveData<String> getCurrentlyCastingDeviceName2();

    void disconnect2();
  }

  /**
   * Implemented in createComponents; its methods act on the SETTINGS_MENU component through the
   * handler.
   */
  public interface SettingsListener {
    void showCaptionsSubmenu();

    void showPlaybackSubmenu();

    boolean isSettingsVisible();

    void setSettingsVisible(boolean visible);
  }

  /**
   * Implemented by togglePlaylist; the boolean is the playlist's new visibility.
   */
  public interface PlaylistToggle {
    boolean togglePlaylistVisibility();
  }
}
