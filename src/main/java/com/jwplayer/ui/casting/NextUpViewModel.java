/*
 * Drives the overlay shown when playback completes or the user opens it, publishing playlist,
 * related-feed, countdown, title and fullscreen state as LiveData for views to observe. configure
 * subscribes to completion, playlist, viewability and fullscreen events and to related-feed
 * results. removeListeners undoes those subscriptions, and release drops the references and stops
 * any countdown. When an item completes in discovery mode with related items, onComplete reads the
 * related config to start a one-second countdown on a main-thread handler, play the first related
 * item at once, or just show the overlay. Showing the overlay pauses playback and records the
 * prior state so that hiding it can resume play, and feed clicks, pages, visibility and
 * auto-advance are reported through the related controller.
 */
package com.jwplayer.ui.casting;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.api.json.helpers.JsonHelperProvider;
import com.jwplayer.api.json.PlaylistItemJsonHelper;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.ui.viewmodels.PlaylistViewModel;
import com.jwplayer.ui.BooleanListener;
import com.jwplayer.ui.ListenerUtils;
import com.longtailvideo.jwplayer.core.LifecycleHelper;
import com.longtailvideo.jwplayer.core.PlayerStateProvider;
import com.longtailvideo.jwplayer.core.events.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.FullscreenEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events.ViewableEventDispatcher;
import com.longtailvideo.jwplayer.core.events2.FullscreenEventType;
import com.longtailvideo.jwplayer.core.events2.PlaybackEventType;
import com.longtailvideo.jwplayer.core.events2.PlaylistEventType;
import com.longtailvideo.jwplayer.core.events2.ViewableEventType;
import com.longtailvideo.jwplayer.related.RelatedController;
import com.longtailvideo.jwplayer.related.RelatedEventReporter;
import com.longtailvideo.jwplayer.related.feed.FeedItemResult;
import com.longtailvideo.jwplayer.related.feed.FeedPlaylistResult;
import com.longtailvideo.jwplayer.utils.NullSafe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class NextUpViewModel extends BaseViewModel implements VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnViewableListener, PlaylistViewModel, RelatedController.RelatedFeedListener {

    private final String defaultNextUpText = "Next Up";
    private final int noIndex = -1;
    private final int step = 1;

    /**
     * Page index of the related feed as last reported by onPageChanged; it is sent along with
     * pagedItems in feed click and feed-shown reports.
     */
    private int pageIndex = 0;
    /**
     * Seconds left in the auto-advance countdown. onComplete sets it from the related config's
     * timer, each autoplayCountdown tick lowers it by step, and it is passed on when a related
     * item is played.
     */
    private int currentAutoplayTimerValue = 0;
    /**
     * Last viewability reported by onViewable, forwarded with every feed report.
     */
    private boolean viewable = false;
    /**
     * Null until onComplete runs its discovery-mode branch. Once set, true means
     * setUiLayerVisibility reports the overlay to uiElements as hidden even while the layer itself
     * is visible.
     */
    private Boolean autoAdvance = null;
    private List<PlaylistItem> pagedItems = new ArrayList<>();
    /**
     * Full countdown length from the related config, exposed through getAutoplayTimer; it is set
     * in onComplete and onRelatedItems.
     */
    private int autoplayTimer = 0;

    private MutableLiveData<List<PlaylistItem>> playlistData;
    private MutableLiveData<List<PlaylistItem>> relatedPlaylistData;
    private MutableLiveData<Integer> playlistIndexData;
    private MutableLiveData<Boolean> discoveryModeData;
    private MutableLiveData<Boolean> fullscreenData;
    private MutableLiveData<Boolean> countdownActiveData;
    private MutableLiveData<String> nextUpTextData;
    private MutableLiveData<String> nextUpTitleData;

    private PlaylistEventDispatcher playlistEventSource;
    private ViewableEventDispatcher viewableEventSource;
    private PlaybackEventDispatcher completeEventSource;
    private FullscreenEventDispatcher fullscreenEventSource;
    private LifecycleHelper playbackController;
    private PlayerStateProvider stateProvider;
    private PlayerState playerState;
    private List<BooleanListener> uiElements;
    private RelatedController relatedFeed;
    /**
     * Bound to the main looper, so countdown ticks and the LiveData setValue calls they make run
     * on the main thread, as setValue requires.
     */
    private Handler handler;

    public NextUpViewModel(@NonNull ControlsEventDispatcher controlsEventSource,
                           @NonNull PlaylistEventDispatcher playlistEventSource,
                           @NonNull ViewableEventDispatcher viewableEventSource,
                           @NonNull PlaybackEventDispatcher completeEventSource,
                           @NonNull FullscreenEventDispatcher fullscreenEventDispatcher,
                           @NonNull LifecycleHelper playbackController,
                           @NonNull PlayerStateProvider stateProvider,
                           @NonNull List<BooleanListener> uiElements,
                           @NonNull RelatedController relatedFeed) {
        super(controlsEventSource);

        this.playlistData = new MutableLiveData<>();
        this.relatedPlaylistData = new MutableLiveData<>();
        this.playlistIndexData = new MutableLiveData<>();
        this.discoveryModeData = new MutableLiveData<>();
        this.fullscreenData = new MutableLiveData<>();
        this.countdownActiveData = new MutableLiveData<>();
        this.nextUpTextData = new MutableLiveData<>();
        this.nextUpTitleData = new MutableLiveData<>();
        this.playlistEventSource = playlistEventSource;
        this.viewableEventSource = viewableEventSource;
        this.completeEventSource = completeEventSource;
        this.fullscreenEventSource = fullscreenEventDispatcher;
        this.playbackController = playbackController;
        this.stateProvider = stateProvider;
        this.uiElements = uiElements;
        this.relatedFeed = relatedFeed;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void configure(PlayerConfig playerConfig) {
        super.configure(playerConfig);

        // Starting as IDLE means hiding the overlay before it was ever shown does not call play,
        // because only a recorded PLAYING state triggers a resume.
        playerState = PlayerState.IDLE;
        discoveryModeData.setValue(false);
        countdownActiveData.setValue(false);

        relatedFeed.addListener(this);
        completeEventSource.addListener(PlaybackEventType.COMPLETE, this);
        playlistEventSource.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEventSource.addListener(PlaylistEventType.PLAYLIST, this);
        viewableEventSource.addListener(ViewableEventType.VIEWABLE, this);
        fullscreenEventSource.addListener(FullscreenEventType.FULLSCREEN, this);

        List<PlaylistItem> playlist = playerConfig.getPlaylist();
        // Stays -1 when the config has no items; in that case playlistData is null, and
        // setUiLayerVisibility then always keeps the overlay hidden.
        int playlistIndex = -1;

        if (playlist != null && playlist.size() > 0) {
            playlistData.setValue(playlist);
            playlistIndex = playerConfig.getPlaylistIndex();
        } else {
            playlistData.setValue(null);
        }

        playlistIndexData.setValue(playlistIndex);
        // Clears the page from any earlier configuration so that stale items are not sent in feed
        // reports.
        pagedItems = new ArrayList<>();
        nextUpTitleData.setValue("");
    }

    @Override
    public final void removeListeners() {
        super.removeListeners();

        relatedFeed.removeListener(this);
        playlistEventSource.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEventSource.removeListener(PlaylistEventType.PLAYLIST, this);
        viewableEventSource.removeListener(ViewableEventType.VIEWABLE, this);
        completeEventSource.removeListener(PlaybackEventType.COMPLETE, this);
        fullscreenEventSource.removeListener(FullscreenEventType.FULLSCREEN, this);

        // Empties the related list in place without calling setValue, so the LiveData keeps the
        // same list object, now empty, and observers get no new value.
        if (relatedPlaylistData.getValue() != null) {
            this.relatedPlaylistData.getValue().clear();
        }
    }

    @Override
    public final void release() {
        super.release();

        this.playlistEventSource = null;
        this.viewableEventSource = null;
        this.completeEventSource = null;
        this.fullscreenEventSource = null;
        this.playbackController = null;
        this.relatedFeed = null;
        this.stateProvider = null;
        // Pending ticks are dropped because each tick reads relatedFeed, which was just set to
        // null.
        handler.removeCallbacks(autoplayCountdown);
    }

    @Override
    public final void exitFullscreen() {
        if (this.playbackController != null) {
            this.playbackController.setFullscreen(false);
        }
    }

    @Override
    public final void close() {
        dismissWithReason("interaction");
    }

    @Override
    public final void cancelAutoplayTextUpdate() {
        countdownActiveData.setValue(false);
        handler.removeCallbacks(autoplayCountdown);

        // Stopping the countdown always clears the active flag, but the label goes back to the
        // default text only when a related config exists.
        if (relatedFeed.relatedConfig != null) {
            nextUpTextData.setValue(defaultNextUpText);
        }
    }

    @Override
    public final LiveData<Integer> getCurrentPlaylistIndex() {
        return this.playlistIndexData;
    }

    @Override
    public final LiveData<Boolean> isCountdownActive() {
        return this.countdownActiveData;
    }

    @Override
    public final LiveData<Boolean> isFullscreen() {
        return fullscreenData;
    }

    @Override
    public final LiveData<String> getNextUpText() {
        return nextUpTextData;
    }

    @Override
    public final LiveData<String> getNextUpTitle() {
        return nextUpTitleData;
    }

    @Override
    public final LiveData<List<PlaylistItem>> getPlaylist() {
        return playlistData;
    }

    @Override
    public final LiveData<List<PlaylistItem>> getRelatedPlaylist() {
        return relatedPlaylistData;
    }

    @Override
    public final Integer getAutoplayTimer() {
        return autoplayTimer;
    }

    @Override
    public final Integer getCurrentAutoplayTimerValue() {
        return currentAutoplayTimerValue;
    }

    @Override
    public final void playPlaylistItem(int index) {
        // discoveryModeData is false after configure and onPlaylist and true after onRelatedItems,
        // so the index points into the main playlist in the first case and into the related list
        // in the second.
        if (!discoveryModeData.getValue()) {
            playbackController.playlistItem(index);
            setUiLayerVisibility(false);
            dismissWithReason("play");
        } else {
            playRelatedItem(index);
        }
    }

    /**
     * Reports the click with the current page, reports the overlay as dismissed, then hands the
     * item, its index and the seconds left on the countdown to the controller. The index must lie
     * within the related list.
     */
    private void playRelatedItem(int index) {
        List<PlaylistItem> relatedValue = relatedPlaylistData.getValue();
        PlaylistItem item = relatedValue.get(index);

        onFeedClick(item);
        dismissWithReason("play");
        playbackController.playRelatedItem(item, index, currentAutoplayTimerValue);
    }

    @Override
    public final void onFeedClick(PlaylistItem feedItem) {
        relatedFeed.reportFeedClick("overlay", pageIndex, pagedItems, feedItem, viewable);
    }

    @Override
    public final void onPageChanged(int pageIndex, List<PlaylistItem> items, int itemsShown) {
        this.pageIndex = pageIndex;
        this.pagedItems = items;
        relatedFeed.reportFeedShown("paged", "overlay", pageIndex, items, viewable, currentAutoplayTimerValue);

        // Any page other than the one given by itemsShown stops the countdown: page 1 with
        // itemsShown 0 cancels it, while page 0 with itemsShown 0 leaves it running.
        if (pageIndex != itemsShown) {
            cancelAutoplayTextUpdate();
        }
    }

    @Override
    public final void onViewable(ViewableEvent viewableEvent) {
        this.viewable = viewableEvent.getViewability();
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // A new item records its index, hides the overlay (resuming playback if it was playing
        // when the overlay was shown), resets the label and stops the countdown.
        playlistIndexData.setValue(playlistItemEvent.getIndex());
        setUiLayerVisibility(false);
        nextUpTextData.setValue(defaultNextUpText);
        cancelAutoplayTextUpdate();
    }

    @Override
    public final void onRelatedPlaylistItemClicked(int index) {
        // Out-of-range or missing related items are ignored. Outside discovery mode, related
        // playback is prepared before the item is played.
        if (relatedPlaylistData.getValue() != null && index < relatedPlaylistData.getValue().size()) {
            if (!discoveryModeData.getValue()) {
                relatedFeed.prepareRelatedPlayback();
            }
            playRelatedItem(index);
        }
    }

    @Override
    public final void onPlaylist(PlaylistEvent playlistEvent) {
        // A new playlist leaves discovery mode and clears the related title, so later completions
        // take the main-playlist branch of onComplete.
        discoveryModeData.setValue(false);
        nextUpTitleData.setValue("");
        playlistData.setValue(playlistEvent.getPlaylist());
    }

    @Override
    public final void onComplete(CompleteEvent completeEvent) {
        // This branch covers leaving discovery mode or having no related items. Automatic
        // advancing is flagged only when the main playlist has more than one item.
        if (!discoveryModeData.getValue() || relatedPlaylistData.getValue() == null || relatedPlaylistData.getValue().size() <= 0) {
            if (!discoveryModeData.getValue() && playlistData.getValue().size() > 1) {
                playbackController.advancingAutomatically = true;
            }

        } else {
            // The first related item becomes current, since both the countdown and the immediate
            // path play index 0.
            playlistIndexData.setValue(0);
            RelatedConfig relatedConfig = relatedFeed.relatedConfig;
            boolean isAutoAdvancing;

            if (relatedConfig == null) {
                return;
            }

            String onCompleteBehavior = relatedConfig.getOnComplete();
            // Traced by value: "autoplay" gives isAutoAdvancing true and autoAdvance true, so a
            // countdown or immediate play runs and the overlay is shown. "none" gives true and
            // false, so it advances without showing the overlay. "show" gives false and true, so
            // the overlay is shown with no countdown. Any other value gives false and false.
            isAutoAdvancing = onCompleteBehavior.equals("autoplay") || onCompleteBehavior.equals("none");
            this.autoAdvance = onCompleteBehavior.equals("autoplay") || onCompleteBehavior.equals("show");

            if (isAutoAdvancing && !playbackController.autoAdvanceBlocked) {
                // With a timer of 10, the countdown starts at 10 seconds. With a timer of 0 or
                // less, the first related item plays at once instead.
                if (relatedConfig.getAutoPlayTimer() > 0) {
                    this.autoplayTimer = relatedConfig.getAutoPlayTimer();
                    this.currentAutoplayTimerValue = autoplayTimer;
                    startAutoplayTextUpdate();
                } else {
                    // Cleared because the item is already playing, so the overlay is not shown
                    // afterwards.
                    this.autoAdvance = false;
                    sendAutoAdvanceFeedEvent(relatedConfig.getAutoPlayTimer());
                    playPlaylistItem(0);
                }
            }

            if (this.autoAdvance) {
                showOverlayWithReason("complete", "complete");

            } else {
                // autoAdvance is false on this path, so the overlay ends up visible only when the
                // controller reports auto-advance as blocked.
                setUiLayerVisibility(this.autoAdvance || this.playbackController.autoAdvanceBlocked);
            }
        }
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        fullscreenData.setValue(fullscreenEvent.getFullscreen());
    }

    /**
     * A null argument counts as false. For uiElements, autoAdvance true turns visible into false,
     * while autoAdvance null passes visible unchanged.
     */
    @Override
    public final void setUiLayerVisibility(Boolean visible) {
        List<PlaylistItem> playlist = playlistData.getValue();

        if (playlist != null) {
            visible = NullSafe.orDefault(visible, false);
            super.setUiLayerVisibility(visible);

            boolean notifyVisible = visible;
            if (autoAdvance != null) {
                notifyVisible = !autoAdvance && visible;
            }

            ListenerUtils.notifyChanged(uiElements, notifyVisible);
            // The player state is captured before pausing, so hiding later resumes playback only
            // if it was PLAYING at that moment.
            if (visible) {
                playerState = stateProvider.getState();
                playbackController.pause();

            } else if (playerState == PlayerState.PLAYING) {
                playbackController.play();
            }

        } else {
            // With no playlist, the layer and uiElements are forced to hidden whatever was
            // requested, and playback is left alone.
            super.setUiLayerVisibility(false);
            ListenerUtils.notifyChanged(uiElements, false);
        }
    }

    @Override
    public final void open() {
        showOverlayWithReason("interaction", "interaction");
    }

    @Override
    public final void onFeedItems(FeedPlaylistResult result) {
        this.relatedPlaylistData.setValue(result.playlist);
    }

    @Override
    public final void onRelatedItems(FeedPlaylistResult result) {
        List<PlaylistItem> items = result.playlist;
        // Discovery mode is entered even when the result carries no items, and index 0 selects the
        // first related item.
        discoveryModeData.setValue(true);

        if (items != null) {
            relatedPlaylistData.setValue(items);
            playlistIndexData.setValue(0);
        }

        RelatedConfig relatedConfig = relatedFeed.relatedConfig;
        if (relatedConfig != null) {
            autoplayTimer = relatedConfig.getAutoPlayTimer();
        }
    }

    @Override
    public final void onRelatedItem(FeedItemResult result) {
        this.nextUpTitleData.setValue(result.item.getTitle());
    }

    @Override
    public final LiveData<Boolean> getIsInDiscoveryMode() {
        return this.discoveryModeData;
    }

    /**
     * Pending ticks are removed before running, so only one countdown chain exists; the first tick
     * runs synchronously on the calling thread.
     */
    @Override
    public final void startAutoplayTextUpdate() {
        countdownActiveData.setValue(true);
        updateNextUpText();
        handler.removeCallbacks(autoplayCountdown);
        autoplayCountdown.run();
    }

    private void updateNextUpText() {
        String nextUpText;
        RelatedConfig relatedConfig = relatedFeed.relatedConfig;
        // The configured message is used when present; otherwise the built-in text is used, which
        // also carries the placeholder.
        if (relatedConfig != null && relatedConfig.getAutoPlayMessage() != null) {
            nextUpText = relatedConfig.getAutoPlayMessage();
        } else {
            nextUpText = "Next Up in xx";
        }
        // Replace the standalone "xx" placeholder with the remaining seconds
        if (currentAutoplayTimerValue > 0) {
            // For example, with 5 seconds left, "Next Up in xx" becomes "Next Up in 5", while
            // "xxl" or "axx" are left alone. At 0 seconds the placeholder is left unreplaced.
            nextUpText = nextUpText.replaceAll("(?<=\\s)xx((?=\\s)|$)", String.valueOf(currentAutoplayTimerValue));
        }

        nextUpTextData.setValue(nextUpText);
    }

    /**
     * Each tick shows the current value, lowers it and reposts itself after one second. Starting
     * at 3, it shows 3, 2 and 1 over two seconds; on the tick after that, the value is 0, so it
     * reports the auto-advance, plays item 0 and stops.
     */
    private Runnable autoplayCountdown = new Runnable() {
        @Override
        public final void run() {
            if (currentAutoplayTimerValue > 0) {
                updateNextUpText();
                currentAutoplayTimerValue -= step;
                handler.postDelayed(this, 1000L);
            } else {
                // Passes the full configured timer rather than the remaining seconds, so a nonzero
                // config marks the event with the "overlay" trigger.
                sendAutoAdvanceFeedEvent(NullSafe.unboxOrZero(relatedFeed.relatedConfig.getAutoPlayTimer()));
                playPlaylistItem(0);
                cancelAutoplayTextUpdate();
            }
        }
    };


    /**
     * setUiLayerVisibility is called only when the layer is hidden, so the pause and the capture
     * of the player state happen once per showing. Visibility and a feed-shown event with the
     * given trigger are reported every time.
     */
    public final void showOverlayWithReason(String visibilityReason, String trigger) {
        if (!uiLayerVisibility.getValue()) {
            setUiLayerVisibility(true);
        }
        relatedFeed.reportVisibility(true, visibilityReason);
        relatedFeed.reportFeedShown(trigger, "overlay", pageIndex, pagedItems, viewable, currentAutoplayTimerValue);
    }

    /**
     * Only reports the dismissal; it does not change the layer's visibility.
     */
    public final void dismissWithReason(String visibilityReason) {
        relatedFeed.reportVisibility(false, visibilityReason);
    }

    private void sendAutoAdvanceFeedEvent(int autoAdvanceTime) {
        // A zero timer means the item played with no countdown and is tagged "nextup"; any other
        // value is tagged "overlay".
        String triggerName = autoAdvanceTime == 0 ? "nextup" : "overlay";
        RelatedController controller = relatedFeed;
        RelatedEventReporter eventReporter = controller.eventReporter;
        String mode = controller.mode;
        List<PlaylistItem> itemsShown = controller.itemsShown;
        PlaylistItem target = controller.target;
        JSONObject feedData = controller.feedData;
        String feedInstanceId = controller.feedInstanceId;
        String feedShownId = controller.feedShownId;
        // The payload is built from the controller's current feed fields. A JSONException is
        // printed, and whatever was put before it is still sent.
        JSONObject payload = new JSONObject();
        PlaylistItemJsonHelper jsonHelper = JsonHelperProvider.providePlaylistItemJsonHelperInstance();
        try {
            payload.put("mode", mode);
            payload.put("feedData", feedData);
            payload.put("feedShownId", feedShownId);
            payload.put("itemsShown", jsonHelper.toJsonArray(itemsShown));
            payload.put("ui", triggerName);
            payload.put("target", jsonHelper.toJson(target));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        eventReporter.eventSender.send("feedAutoAdvance", RelatedEventReporter.buildPayload(payload, feedInstanceId));
    }

}
