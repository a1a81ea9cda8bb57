/*
 * Holds LiveData for ad playback and subtitle visibility, and forwards display clicks. The
 * constructor registers for playlist-item and ad-break events straight away, and clear removes
 * those registrations. adPlaying becomes true at an ad break start and false at an ad break end or
 * a new playlist item. A click fires one DisplayClickEvent on two dispatchers.
 */
package com.jwplayer.ui.casting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.ControlsContainerViewModel;
import com.longtailvideo.jwplayer.core.events.AdEventDispatcher;
import com.longtailvideo.jwplayer.core.events.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events2.AdEventType;
import com.longtailvideo.jwplayer.core.events2.ControlsEventType;
import com.longtailvideo.jwplayer.core.events2.PlaylistEventType;

/**
 * ViewModel class to listen to player and manage state for View
 */
public final class PlaybackStateViewModel extends BaseViewModel implements JWPlayer.PlayerInitializationListener,
    AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener,
    VideoPlayerEvents.OnPlaylistItemListener, ControlsContainerViewModel {

    private final PlaylistEventDispatcher playlistEvents;
    private ControlsEventDispatcher displayEvents;
    private AdEventDispatcher advertisingEvents;
    /**
     * Used as the source of DisplayClickEvent. It is set in the constructor, replaced by
     * onPlayerInitialized, and set to null by clear.
     */
    private JWPlayer player;
    private MutableLiveData<Boolean> adPlaying;
    private MutableLiveData<Boolean> subtitleViewVisible;

    public PlaybackStateViewModel(final ControlsEventDispatcher eventDispatcher,
                                  final ControlsEventDispatcher displayEvents,
                                  final PlaylistEventDispatcher playlistEvents,
                                  final AdEventDispatcher advertisingEvents,
                                  final JWPlayer player) {
        super(eventDispatcher);
        this.displayEvents = displayEvents;
        this.playlistEvents = playlistEvents;
        this.advertisingEvents = advertisingEvents;
        this.player = player;

        // Subtitles start visible while the UI layer starts hidden.
        this.subtitleViewVisible = new MutableLiveData<>(true);
        this.setUiLayerVisibility(false);

        // Starts as false, so observers see false before any ad event.
        adPlaying = new MutableLiveData<>();
        adPlaying.setValue(false);

        // Registration happens in the constructor, so clear must run to release these listeners.
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.advertisingEvents.addListener(AdEventType.AD_BREAK_START, this);
        this.advertisingEvents.addListener(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public final void clear() {
        super.clear();
        displayEvents = null;

        // After clear, displayEvents and player are null, so dispatchDisplayClick needs to be
        // called before clear.
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        advertisingEvents.removeListener(AdEventType.AD_BREAK_START, this);
        advertisingEvents.removeListener(AdEventType.AD_BREAK_END, this);
        advertisingEvents = null;
        player = null;
    }

    @Override
    public final void dispatchDisplayClick() {
        // The same event object goes first to the inherited eventDispatcher and then to
        // displayEvents.
        DisplayClickEvent displayClickEvent = new DisplayClickEvent(this.player);
        this.eventDispatcher.fire(ControlsEventType.DISPLAY_CLICK, displayClickEvent);
        this.displayEvents.fire(ControlsEventType.DISPLAY_CLICK, displayClickEvent);
    }

    @Override
    public final boolean getIsInitialized() {
        // ControlsViewModel reads this to decide whether the overlay may show in PLAYING and
        // whether the idle overlay appears.
        return this.initialized;
    }

    /**
     * Get current ad state stream
     *
     * @return Returns LiveData playing state
     */
    @Override
    public final LiveData<Boolean> isAdPlaying() {
        return adPlaying;
    }

    /**
     * Gets the visibility rules state
     *
     * @return Returns LiveData visibility state
     */
    @Override
    public final LiveData<Boolean> isSubtitleViewVisible() {
        return subtitleViewVisible;
    }

    @Override
    public final void onAdBreakEnd(final AdBreakEndEvent event) {
        adPlaying.setValue(false);
    }

    @Override
    public final void onAdBreakStart(final AdBreakStartEvent event) {
        adPlaying.setValue(true);
    }

    @Override
    public final void onPlayerInitialized(final JWPlayer player) {
        // Store player reference for dispatching click events
        this.player = player;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // Each new playlist item resets the ad state, even if no AD_BREAK_END event arrived.
        adPlaying.setValue(false);
    }

    /**
     * Sets the visibility for a subtitles window
     *
     * @param visibility new visibility state
     */
    @Override
    public final void setSubtitleViewVisibility(final boolean visibility) {
        subtitleViewVisible.setValue(visibility);
    }
}
