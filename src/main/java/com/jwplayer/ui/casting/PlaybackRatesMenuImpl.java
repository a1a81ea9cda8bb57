/*
 * Backs the playback-speed submenu: it turns the configured rates into strings, tracks the
 * selected rate and says whether the menu icon should show. configure hides the icon and layer,
 * registers for rate-change, playlist-item and time events, then fills the rate list. A choice
 * from the UI goes through onItemSelected to player.setPlaybackRate, while rate changes the player
 * reports update selectedRate. Each new playlist item hides the icon and rebuilds the list from
 * the player's current config. Time events show or hide the icon when the duration changes.
 */
package com.jwplayer.ui.casting;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.PlaybackRatesMenuViewModel;
import com.jwplayer.ui.UiContext;
import com.longtailvideo.jwplayer.core.LifecycleHelper;
import com.longtailvideo.jwplayer.core.events.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events.SeekEventDispatcher;
import com.longtailvideo.jwplayer.core.events2.PlaybackEventType;
import com.longtailvideo.jwplayer.core.events2.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events2.SeekEventType;

import java.util.ArrayList;

public final class PlaybackRatesMenuImpl extends BaseMenuViewModel implements VideoPlayerEvents.OnPlaybackRateChangedListener,
                                                                              VideoPlayerEvents.OnPlaylistItemListener,
                                                                              VideoPlayerEvents.OnTimeListener,
                                                                              PlaybackRatesMenuViewModel {
    private MutableLiveData<Boolean> menuIconVisible = new MutableLiveData<>();

    private PlaybackEventDispatcher playbackEvents;
    private SeekEventDispatcher timeEvents;
    private PlaylistEventDispatcher playlistEvents;
    private LifecycleHelper player;

    /**
     * Last duration seen by onTime. It starts at 0.0, so a first time event that reports 0.0 is
     * ignored and the icon keeps whatever populateRates set.
     */
    private double lastDuration = 0.0d;

    public PlaybackRatesMenuImpl(
        @NonNull LifecycleHelper player,
        @NonNull PlaybackEventDispatcher playbackEvents,
        @NonNull PlaylistEventDispatcher playlistEvents,
        @NonNull SeekEventDispatcher timeEvents,
        @NonNull ControlsEventDispatcher controlsEvents,
        @NonNull UiContext uiContext) {
        super(controlsEvents, UiGroup.SETTINGS_PLAYBACK_SUBMENU, uiContext);

        this.player = player;
        this.playbackEvents = playbackEvents;
        this.timeEvents = timeEvents;
        this.playlistEvents = playlistEvents;
    }

    @Override
    public final void configure(PlayerConfig config) {
        super.configure(config);
        menuIconVisible.setValue(Boolean.FALSE);
        // The icon is hidden before populateRates, which turns it back on only if the config lists
        // at least one rate.
        setUiLayerVisibility(Boolean.FALSE);

        this.playbackEvents.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM,this);
        this.timeEvents.addListener(SeekEventType.TIME, this);

        populateRates(config);
    }

    @Override
    public final void removeListeners() {
        super.removeListeners();
        this.playbackEvents.removeListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        this.timeEvents.removeListener(SeekEventType.TIME, this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents = null;
        this.timeEvents = null;
        this.playbackEvents = null;
        this.player = null;
    }

    @NonNull
    @Override
    public final LiveData<Boolean> isMenuIconVisible() {
        return menuIconVisible;
    }

    @Override
    public final void onItemSelected(String item) {
        // The base class is told of every choice, even null, but a null choice stops here before
        // parsing. The item must be numeric text: "1.5" sets the player to 1.5f, while non-numeric
        // text makes Float.parseFloat throw NumberFormatException.
        super.selectRate(item);
        if (item == null) {
            return;
        }

        player.setPlaybackRate(Float.parseFloat(item));
        selectedRate.setValue(item);
    }

    @Override
    public final void onPlaybackRateChanged(PlaybackRateChangedEvent event) {
        // Whatever rate the player reports becomes the selection in text form, and the icon is
        // shown, even if that rate is not in the list.
        selectedRate.setValue(String.valueOf(event.getPlaybackRate()));
        menuIconVisible.setValue(Boolean.TRUE);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        menuIconVisible.setValue(Boolean.FALSE);
        // Hiding the icon first means an item whose config has no rates leaves it hidden;
        // otherwise populateRates shows it again and resets the selection to "1.0".
        populateRates(player.configHolder.config);
    }

    @Override
    public final void onTime(TimeEvent event) {
        // Only react when the duration changes; a duration of -1 hides the menu icon
        double duration = event.getDuration();
        // Uses exact equality, so repeated events with the same duration do no work. For example,
        // 0.0 then 120.0 shows the icon, and a later -1.0 hides it.
        if (duration == lastDuration) {
            return;
        }
        lastDuration = duration;
        menuIconVisible.setValue(duration != -1.0d);
    }

    @Override
    public final void selectRate(Object o) {
        // The argument is cast to String, so any other type throws ClassCastException before
        // onItemSelected runs.
        onItemSelected((String) o);
    }

    private void populateRates(PlayerConfig config) {
        ArrayList<String> rateValues = new ArrayList<>();
        // String.valueOf(double) gives forms like "0.5" and "1.0", which match the default "1.0"
        // below so that the default can match a list entry.
        for (double rate : config.getPlaybackRates()) {
            rateValues.add(String.valueOf(rate));
        }
        this.rates.setValue(rateValues);
        this.selectedRate.setValue("1.0"); // Default value is '1.0'
        // An empty rate list leaves the icon in its current state instead of hiding it.
        if (rateValues.size() > 0) {
            this.menuIconVisible.setValue(Boolean.TRUE);
        }
    }
}
