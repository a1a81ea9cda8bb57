/*
 * Keeps the overlay's title, description and image URL for the current playlist item in LiveData
 * for a view to observe, and sets whether the overlay's UI layer and its title and description
 * lines are shown, based on player events. configure must run first: it seeds empty values, reads
 * the display flags from the config and registers this object with each dispatcher. After that,
 * events alone change the state. removeListeners undoes every registration, and release then drops
 * the dispatcher and player references, so handlers must not fire after release. castActive, set
 * by cast events, and the player's shouldShowOverlay together decide visibility on play and
 * buffer.
 */
package com.jwplayer.ui.casting;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.OverlayViewModel;
import com.longtailvideo.jwplayer.core.LifecycleHelper;
import com.longtailvideo.jwplayer.core.events.AdEventDispatcher;
import com.longtailvideo.jwplayer.core.events.CastEventDispatcher;
import com.longtailvideo.jwplayer.core.events.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events.SetupEventDispatcher;
import com.longtailvideo.jwplayer.core.events2.AdEventType;
import com.longtailvideo.jwplayer.core.events2.CastEventType;
import com.longtailvideo.jwplayer.core.events2.FullscreenEventType;
import com.longtailvideo.jwplayer.core.events2.PlaybackEventType;
import com.longtailvideo.jwplayer.core.events2.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events2.SetupEventType;
import com.longtailvideo.jwplayer.utils.NullSafe;

public final class OverlayViewModelImpl extends BaseViewModel implements AdvertisingEvents.OnBeforePlayListener, CastingEvents.OnCastListener, VideoPlayerEvents.OnBufferListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnReadyListener, VideoPlayerEvents.OnSetupErrorListener, OverlayViewModel {
  /**
   * Becomes true only when a cast session starts while an image URL is known, and false whenever
   * casting stops; shouldShowUiLayer reads it to keep the layer up during playback.
   */
  private boolean castActive = false;
  private MutableLiveData<String> title = new MutableLiveData<>();
  private MutableLiveData<Boolean> titleVisible = new MutableLiveData<>();
  private MutableLiveData<String> description = new MutableLiveData<>();
  private MutableLiveData<Boolean> descriptionVisible = new MutableLiveData<>();
  private MutableLiveData<String> imageUrl = new MutableLiveData<>();
  /**
   * The config's flags are kept apart from titleVisible and descriptionVisible because fullscreen
   * overwrites those LiveData values, and leaving fullscreen must restore the configured choice.
   */
  private boolean displayTitle = true;
  private boolean displayDescription = true;

  private PlaybackEventDispatcher playEvents;
  private PlaylistEventDispatcher playlistEvents;
  private AdEventDispatcher adEvents;
  private SetupEventDispatcher lifecycleEvents;
  private FullscreenEventDispatcher fullscreenEvents;
  private CastEventDispatcher castEvents;
  private LifecycleHelper player;

  public OverlayViewModelImpl(
      @NonNull LifecycleHelper player,
      @NonNull  PlaybackEventDispatcher playEvents,
      @NonNull  PlaylistEventDispatcher playlistEvents,
      @NonNull  SetupEventDispatcher lifecycleEvents,
      @NonNull ControlsEventDispatcher controlsEvents,
      @NonNull AdEventDispatcher adEvents,
      @NonNull FullscreenEventDispatcher fullscreenEvents,
      @NonNull CastEventDispatcher castEvents
  ) {
    super(controlsEvents);

    this.playEvents = playEvents;
    this.playlistEvents = playlistEvents;
    this.adEvents = adEvents;
    this.lifecycleEvents = lifecycleEvents;
    this.fullscreenEvents = fullscreenEvents;
    this.castEvents = castEvents;
    this.player = player;
  }

  @Override
  public final void configure(PlayerConfig config) {
    super.configure(config);
    // Empty strings rather than null give observers a value before the first playlist item, and
    // let onCast test the image URL without a null value.
    this.title.setValue("");
    this.description.setValue("");
    this.imageUrl.setValue("");
    this.displayTitle = config.getDisplayTitle();
    this.displayDescription = config.getDisplayDescription();
    this.titleVisible.setValue(config.getDisplayTitle());
    this.descriptionVisible.setValue(config.getDisplayDescription());
    // Each addListener here has a matching removeListener in removeListeners; keep the two lists
    // in step when adding an event.
    this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
    this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
    this.playEvents.addListener(PlaybackEventType.PLAY, this);
    this.playEvents.addListener(PlaybackEventType.BUFFER, this);
    this.lifecycleEvents.addListener(SetupEventType.READY, this);
    this.lifecycleEvents.addListener(SetupEventType.SETUP_ERROR, this);
    this.adEvents.addListener(AdEventType.BEFORE_PLAY, this);
    this.fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
    this.castEvents.addListener(CastEventType.CAST, this);
  }

  @Override
  public final void removeListeners() {
    super.removeListeners();
    this.playEvents.removeListener(PlaybackEventType.PLAY, this);
    this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
    this.lifecycleEvents.removeListener(SetupEventType.READY, this);
    this.lifecycleEvents.removeListener(SetupEventType.SETUP_ERROR, this);
    this.adEvents.removeListener(AdEventType.BEFORE_PLAY, this);
    this.playEvents.removeListener(PlaybackEventType.BUFFER, this);
    this.fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
    this.castEvents.removeListener(CastEventType.CAST, this);
  }

  @Override
  public final void release() {
    super.release();
    // Any handler called after this point would dereference a null dispatcher or player, so
    // removeListeners should run before release.
    this.playEvents = null;
    this.playlistEvents = null;
    this.adEvents = null;
    this.lifecycleEvents = null;
    this.fullscreenEvents = null;
    this.castEvents = null;
    this.player = null;
  }

  @NonNull
  @Override
  public final LiveData<String> getDescription() {
    return description;
  }

  @NonNull
  @Override
  public final LiveData<String> getImageUrl() {
    return imageUrl;
  }

  @NonNull
  @Override
  public final LiveData<String> getTitle() {
    return title;
  }

  @NonNull
  @Override
  public final LiveData<Boolean> isDescriptionVisible() {
    return descriptionVisible;
  }

  @NonNull
  @Override
  public final LiveData<Boolean> isTitleVisible() {
    return titleVisible;
  }

  @Override
  public final void onBeforePlay(BeforePlayEvent event) {
    // Before an ad plays, only the player's shouldShowOverlay counts; castActive is ignored here,
    // unlike on play and buffer.
    this.setUiLayerVisibility(player.shouldShowOverlay());
  }

  @Override
  public final void onBuffer(BufferEvent event) {
    setUiLayerVisibility(shouldShowUiLayer());
  }

  @Override
  public final void onCast(CastEvent event) {
    // A cast stop always clears castActive, but a cast start sets it only if the current image URL
    // is non-empty. For example, if a cast starts while imageUrl is "", castActive stays false and
    // the layer follows shouldShowOverlay alone.
    if (!event.isActive() || !NullSafe.nullToEmpty(getImageUrl().getValue()).isEmpty()) {
      castActive = event.isActive();
    }
  }

  @Override
  public final void onFullscreen(FullscreenEvent event) {
    // Entering fullscreen hides title and description even when the config allows them; leaving
    // restores the config flag. With displayTitle true, fullscreen true gives false and fullscreen
    // false gives true. A flag set false in the config stays false either way.
    titleVisible.setValue(displayTitle && !event.getFullscreen());
    descriptionVisible.setValue(displayDescription && !event.getFullscreen());
  }

  @Override
  public final void onPlay(PlayEvent event) {
    setUiLayerVisibility(shouldShowUiLayer());
  }

  @Override
  public final void onPlaylistComplete(PlaylistCompleteEvent event) {
    // The layer is forced visible when the playlist ends, whatever the cast or overlay state.
    setUiLayerVisibility(Boolean.TRUE);
  }

  @Override
  public final void onPlaylistItem(PlaylistItemEvent event) {
    // Missing title, description or image become "", so the LiveData never carries null after a
    // playlist item.
    String title = NullSafe.nullToEmpty(event.getPlaylistItem().getTitle());
    String description = NullSafe.nullToEmpty(event.getPlaylistItem().getDescription());
    String imageUrl = NullSafe.nullToEmpty(event.getPlaylistItem().getImage());

    this.title.setValue(title);
    this.description.setValue(description);
    // A protocol-relative URL, one starting with "//", gets "https:" put in front so it can be
    // loaded; any other value, including "", is stored unchanged.
    this.imageUrl.setValue(imageUrl.startsWith("//") ? "https:" + imageUrl : imageUrl);
  }

  @Override
  public final void onReady(ReadyEvent event) {
    // Ready shows the layer and a setup error hides it; neither looks at castActive.
    this.setUiLayerVisibility(Boolean.TRUE);
  }

  @Override
  public final void onSetupError(SetupErrorEvent event) {
    this.setUiLayerVisibility(Boolean.FALSE);
  }

  private boolean shouldShowUiLayer() {
    // The layer shows if the player asks for the overlay or a cast with a known image is active.
    return player.shouldShowOverlay() || castActive;
  }
}
