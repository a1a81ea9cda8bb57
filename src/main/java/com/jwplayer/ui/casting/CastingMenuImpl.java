/*
 * Drives the casting menu: it tracks Cast sessions, discovered routes and remote playback status,
 * and exposes them as LiveData for the UI. When the Chromecast module is available, the
 * constructor builds the session, route and remote-media callbacks, registers the session
 * listener, and replays an already connected session as if it had just started. Session callbacks
 * set the casting state and device name and switch the controls into or out of casting mode, while
 * the remote-media callback marks the state CONNECTED once the receiver reports playing. Showing
 * the menu starts an active route scan and pauses local playback; hiding it stops the scan and
 * resumes playback if it was paused here. setup and teardown attach and detach the idle and play
 * listeners, and destroy unregisters callbacks and drops references.
 */
package com.jwplayer.ui.casting;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.CastingMenuViewModel;
import com.jwplayer.ui.BooleanListener;
import com.jwplayer.ui.ControlsVisibilityManager;
import com.jwplayer.ui.ListenerUtils;
import com.jwplayer.ui.state.CastingState;
import com.longtailvideo.jwplayer.core.LifecycleHelper;
import com.longtailvideo.jwplayer.core.PlayerStateProvider;
import com.longtailvideo.jwplayer.core.events.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.core.events2.PlaybackEventType;
import com.longtailvideo.jwplayer.utils.NullSafe;
import com.longtailvideo.jwplayer.utils.ThirdPartyModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Every casting action is guarded by hasCastingSupport, so with a null router or session manager
 * the menu can only hide itself.
 */
public final class CastingMenuImpl extends BaseViewModel implements VideoPlayerEvents.OnIdleListener,
    VideoPlayerEvents.OnPlayListener, CastingMenuViewModel {
  /**
   * Null when casting is unsupported and after destroy; together with sessionManager it decides
   * hasCastingSupport.
   */
  @Nullable
  private MediaRouter mediaRouter;
  @Nullable
  private SessionManager sessionManager;
  /**
   * Replaced on every connect and disconnect with the session's client; mediaCallback is
   * registered on it while a session is connected.
   */
  @Nullable
  private RemoteMediaClient remoteMediaClient;
  private LifecycleHelper player;
  private PlayerStateProvider playerStateProvider;
  /**
   * Notified with the menu's visibility on every setUiLayerVisibility call; cleared and released
   * in destroy.
   */
  private List<BooleanListener> uiLayers;
  private ControlsVisibilityManager controls;
  private PlaybackEventDispatcher eventDispatcher;
  private SessionManagerListener<CastSession> sessionListener;
  private MediaRouteSelector routeSelector;
  /**
   * This and the other callbacks and the selector stay null when the Chromecast module is
   * unavailable.
   */
  private RemoteMediaClient.Callback mediaCallback;
  private MediaRouter.Callback routeCallback;
  /**
   * Invoked each time a session begins starting or resuming.
   */
  private final ConnectionListener connectionListener;

  private final MutableLiveData<Boolean> castIconVisible;
  private final MutableLiveData<List<MediaRouter.RouteInfo>> availableDevices;
  private final MutableLiveData<String> castingDeviceName;
  private final MutableLiveData<CastingState> castingState;
  /**
   * Holds PLAYING only after opening the menu paused local playback; it is reset to null when
   * hiding resumes playback, so play is called at most once per pause.
   */
  private PlayerState lastPlayerState;

  public interface ConnectionListener {
    void onConnecting();
  }

  public CastingMenuImpl(
      @NonNull final ControlsEventDispatcher controlsEventDispatcher,
      @NonNull final LifecycleHelper player,
      @NonNull final PlayerStateProvider playerStateProvider,
      @NonNull final List<BooleanListener> uiLayers,
      @NonNull final ControlsVisibilityManager controls,
      @Nullable final MediaRouter mediaRouter,
      @Nullable final SessionManager sessionManager,
      @NonNull final PlaybackEventDispatcher eventDispatcher, final ConnectionListener connectionListener) {
    super(controlsEventDispatcher);
    this.player = player;
    this.playerStateProvider = playerStateProvider;
    this.uiLayers = uiLayers;
    this.controls = controls;
    this.mediaRouter = mediaRouter;
    this.sessionManager = sessionManager;
    this.eventDispatcher = eventDispatcher;
    this.connectionListener = connectionListener;

    // The callbacks are only built when the Chromecast module is present, because they refer to
    // Cast framework types.
    if (ThirdPartyModule.CHROMECAST.isAvailable()) {
      mediaCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
          super.onStatusUpdated();
          if (remoteMediaClient != null) {
            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            if (mediaStatus != null) {
              int playerState = mediaStatus.getPlayerState();
              // 2 is MediaStatus.PLAYER_STATE_PLAYING
              if (playerState == 2) {
                // Only this status moves the state to CONNECTED; a started session whose receiver
                // is not yet playing stays CONNECTING.
                castingState.setValue(CastingState.CONNECTED);
              }
            }
          }
        }
      };

      sessionListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionStarting(@NonNull CastSession session) {
          handleSessionConnecting(session);
        }

        @Override
        public void onSessionStarted(@NonNull CastSession session, @NonNull String sessionId) {
          handleSessionConnected(session);
        }

        @Override
        public void onSessionStartFailed(@NonNull CastSession session, int error) {
          // Failure sets ERROR first, then the shared cleanup clears the device name and leaves
          // casting mode on the controls.
          castingState.setValue(CastingState.ERROR);
          handleSessionDisconnected(session);
        }

        // Ending and suspension are ignored; the state changes only once the session has ended.
        @Override
        public void onSessionEnding(@NonNull CastSession session) {

        }

        @Override
        public void onSessionEnded(@NonNull CastSession session, int error) {
          castingState.setValue(CastingState.DISCONNECTED);
          handleSessionDisconnected(session);
        }

        @Override
        public void onSessionResuming(@NonNull CastSession session, @NonNull String sessionId) {
          handleSessionConnecting(session);
        }

        @Override
        public void onSessionResumed(@NonNull CastSession session, boolean wasSuspended) {
          handleSessionConnected(session);
        }

        @Override
        public void onSessionResumeFailed(@NonNull CastSession session, int error) {
          castingState.setValue(CastingState.ERROR);
          handleSessionDisconnected(session);
        }

        @Override
        public void onSessionSuspended(@NonNull CastSession session, int error) {

        }

        // Shared by start and resume: shows the device name early, enters casting mode and tells
        // the connection listener.
        private void handleSessionConnecting(final CastSession castSession) {
          updateDeviceName(castSession.getCastDevice());
          castingState.setValue(CastingState.CONNECTING);
          controls.setCasting(true);
          connectionListener.onConnecting();
        }

        // Leaves castingState untouched; CONNECTED is set later by mediaCallback when playback
        // status arrives.
        private void handleSessionConnected(final CastSession castSession) {
          updateDeviceName(castSession.getCastDevice());
          remoteMediaClient = castSession.getRemoteMediaClient();
          if (remoteMediaClient != null) {
            remoteMediaClient.registerCallback(mediaCallback);
          }
        }

        private void handleSessionDisconnected(final CastSession castSession) {
          castingDeviceName.setValue(null);
          controls.setCasting(false);
          // The client is read from the ending session so that mediaCallback can be unregistered
          // from it.
          remoteMediaClient = castSession.getRemoteMediaClient();
          if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(mediaCallback);
          }
        }

        // A session without a device yields a null name, which the UI sees the same as no device.
        private void updateDeviceName(final CastDevice castDevice) {
          castingDeviceName.setValue(castDevice != null ? castDevice.getFriendlyName() : null);
        }
      };

      // Every route change rebuilds the whole device list instead of patching it.
      routeCallback = new MediaRouter.Callback() {
        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
          super.onRouteAdded(router, route);
          updateAvailableDevices();
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
          super.onRouteRemoved(router, route);
          updateAvailableDevices();
        }

        @Override
        public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
          super.onRouteChanged(router, route);
          updateAvailableDevices();
        }
      };
      // Limits discovery to remote-playback routes; the selector is used only while the menu is
      // visible.
      routeSelector = new MediaRouteSelector.Builder()
          .addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
          .build();
    }

    castIconVisible = new MutableLiveData<>();
    availableDevices = new MutableLiveData<>();
    castingDeviceName = new MutableLiveData<>();
    castingState = new MutableLiveData<>();
    // Setting null explicitly marks the values as set, so observers receive an initial null.
    this.availableDevices.setValue(null);
    this.castingDeviceName.setValue(null);

    // Needs both framework objects and the module; otherwise no session listener is registered.
    if (hasCastingSupport() && ThirdPartyModule.CHROMECAST.isAvailable()) {
      this.sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
      CastSession existingSession = this.sessionManager.getCurrentCastSession();

      // An already connected session is replayed through onSessionStarted so the device name and
      // media callback are wired as for a fresh start; the state still waits for a status update
      // to become CONNECTED.
      if (existingSession != null && existingSession.isConnected()) {
        sessionListener.onSessionStarted(existingSession, existingSession.getSessionId());
      }
    }
  }

  @Override
  public void setup(final PlayerConfig playerConfig) {
    super.setup(playerConfig);
    // Both listeners are removed again in teardown, which must pair with this call.
    eventDispatcher.addListener(PlaybackEventType.IDLE, this);
    eventDispatcher.addListener(PlaybackEventType.PLAY, this);
  }

  @Override
  public void teardown() {
    super.teardown();
    eventDispatcher.removeListener(PlaybackEventType.IDLE, this);
    eventDispatcher.removeListener(PlaybackEventType.PLAY, this);
  }

  @Override
  public void destroy() {
    super.destroy();
    player = null;
    playerStateProvider = null;
    eventDispatcher = null;
    controls = null;

    uiLayers.clear();
    uiLayers = null;

    // Callbacks are unregistered while the router and session manager are still referenced, so
    // this must run before they are nulled below.
    if (hasCastingSupport()) {
      mediaRouter.removeCallback(routeCallback);
      sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
      remoteMediaClient = null;
    }
    mediaRouter = null;
    sessionManager = null;
    routeSelector = null;
    routeCallback = null;
    mediaCallback = null;
    sessionListener = null;
  }

  @Override
  public void beginCasting(MediaRouter.RouteInfo route) {
    if (hasCastingSupport()) {
      mediaRouter.selectRoute(route);
      setUiLayerVisibility(false);
    }
  }

  @Override
  public void disconnect() {
    if (hasCastingSupport()) {
      mediaRouter.unselect(1);
      castingState.setValue(CastingState.DISCONNECTED);
      castingDeviceName.setValue(null);
      setUiLayerVisibility(false);
    }
  }

  @Override
  public LiveData<List<MediaRouter.RouteInfo>> getAvailableDevices() {
    return availableDevices;
  }

  @Override
  public LiveData<CastingState> getCastingState() {
    return castingState;
  }

  @Override
  public LiveData<String> getCurrentlyCastingDeviceName() {
    return castingDeviceName;
  }

  @Override
  public LiveData<Boolean> isCastIconVisible() {
    return castIconVisible;
  }

  @Override
  public void onIdle(final IdleEvent onIdleEvent) {
    if (hasCastingSupport()) {
      CastingState state = castingState.getValue();
      castIconVisible.setValue(state == CastingState.CONNECTED);
    }
  }

  @Override
  public void onPlay(final PlayEvent onPlayEvent) {
    if (hasCastingSupport()) {
      castIconVisible.setValue(true);
    }
  }

  /**
   * Keeps only routes whose extras hold a CastDevice, skipping duplicates; for example, three
   * routes of which one has no CastDevice yield a two-element list.
   */
  private void updateAvailableDevices() {
    if (hasCastingSupport()) {
      List<MediaRouter.RouteInfo> deviceList = mediaRouter.getRoutes();
      List<MediaRouter.RouteInfo> castingRoutes = new ArrayList<>();

      for (MediaRouter.RouteInfo route : deviceList) {
        CastDevice castDevice = CastDevice.getFromBundle(route.getExtras());

        if (castDevice != null && !castingRoutes.contains(route)) {
          castingRoutes.add(route);
        }
      }

      availableDevices.setValue(castingRoutes);
    }
  }

  @Override
  public void setUiLayerVisibility(Boolean visible) {
    if (!hasCastingSupport()) {
      super.setUiLayerVisibility(false);
      ListenerUtils.notifyChanged(uiLayers, false);
      controls.setSuspended(false);
      return;
    }

    // A null argument is treated as hidden.
    boolean visibleNotNull = NullSafe.orDefault(visible, false);

    if (visibleNotNull) {
      if (hasCastingSupport()) {
        // Active scanning runs only while the menu is open; the callback is removed on hide so
        // discovery stops.
        mediaRouter.addCallback(routeSelector, routeCallback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN);
      }
    } else {
      mediaRouter.removeCallback(routeCallback);
    }

    super.setUiLayerVisibility(visibleNotNull);
    ListenerUtils.notifyChanged(uiLayers, visibleNotNull);

    CastingState castingValue = castingState.getValue();

    // Pause local playback while the menu is shown, and resume it once the menu is hidden
    if (visibleNotNull && playerStateProvider.getPlayerState() == PlayerState.PLAYING
        && castingValue != CastingState.CONNECTED) {
      // Example: playing locally with no CONNECTED session, opening the menu stores PLAYING and
      // pauses; closing it then calls play and clears the value. If playback was already paused on
      // opening, nothing is stored and closing does not start playback.
      lastPlayerState = playerStateProvider.getPlayerState();
      player.pause();
    }

    if (!visibleNotNull && lastPlayerState == PlayerState.PLAYING) {
      lastPlayerState = null;
      player.play();
    }

    // Controls stay suspended for as long as the menu is visible.
    controls.setSuspended(visibleNotNull);
  }

  /**
   * Both objects are null when casting is unavailable and after destroy.
   */
  private boolean hasCastingSupport() {
    return mediaRouter != null && sessionManager != null;
  }
}
