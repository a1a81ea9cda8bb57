/*
 * Drives a VAST ad overlay. It adds an AdView to the given container, subscribes to ad, fullscreen
 * and controls events, and updates the overlay's text, skip button, progress bar and button states
 * from them. Ad break start shows the overlay and hides the player controls, and ad break end
 * reverses that. Clicks inside the overlay come back through a PlaybackListener and are forwarded
 * to the AdPlayer. Each impression stores the click-through URL and the pod prefix that later time
 * updates use. release detaches the view and removes every listener added in the constructor.
 */
package com.longtailvideo.jwplayer.vast;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithVastCustomizations;
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.VmapAdvertisingConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.AppResources;
import com.longtailvideo.jwplayer.core.AdPlayer;
import com.longtailvideo.jwplayer.core.events.AdEventDispatcher;
import com.longtailvideo.jwplayer.core.events.ControlsEventDispatcher;
import com.longtailvideo.jwplayer.core.events.EventDispatcherApi;
import com.longtailvideo.jwplayer.core.events2.AdEventType;
import com.longtailvideo.jwplayer.core.events2.ControlsEventType;
import com.longtailvideo.jwplayer.core.events2.FullscreenEventType;
import com.longtailvideo.jwplayer.vast.ui.AdView;

public final class VastAdPresenter implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdPlayListener, AdvertisingEvents.OnAdTimeListener, VideoPlayerEvents.OnControlsListener, VideoPlayerEvents.OnFullscreenListener {

    private final FrameLayout adContainer;
    private final ControlsContainerView controlsView;
    private final AdvertisingWithVastCustomizations adConfig;
    private final AdView adView;
    private final AdPlayer adPlayer;
    private final AdEventDispatcher adEventBus;
    private final EventDispatcherApi<FullscreenEventType> fullscreenBus;
    private final ControlsEventDispatcher controlsBus;
    private final PlaybackListener playbackListener;
    /**
     * True for a VMAP config. onAdPlay looks up per-break skip offsets only when this is false,
     * and it casts the config to VastAdvertisingConfig to do so.
     */
    private final boolean isVmap;

    /**
     * Holds the value from the last fullscreen event. The fullscreen button toggles against this
     * field rather than asking the player.
     */
    private boolean fullscreen;
    /**
     * Starts empty, so a tap before the first impression does nothing. Each impression overwrites
     * it.
     */
    private String clickThroughUrl;
    private String adTag;
    private String creativeType;
    private final JWPlayer jwPlayer;

    public VastAdPresenter(@NonNull final AdvertisingWithVastCustomizations config,
                           @NonNull final FrameLayout adViewContainer,
                           @NonNull final ControlsContainerView playerControls,
                           @NonNull final AdPlayer adPlayer,
                           @NonNull final AdEventDispatcher adEventBus,
                           @NonNull final EventDispatcherApi<FullscreenEventType> fullscreenEventBus,
                           @NonNull final ControlsEventDispatcher controlsEventBus,
                           @NonNull final JWPlayer jwPlayer) {
        this.adContainer = adViewContainer;
        this.controlsView = playerControls;
        this.adEventBus = adEventBus;
        this.fullscreenBus = fullscreenEventBus;
        this.controlsBus = controlsEventBus;
        this.adPlayer = adPlayer;
        this.fullscreen = false;
        this.adConfig = config;
        this.isVmap = config instanceof VmapAdvertisingConfig;
        this.clickThroughUrl = "";
        this.adTag = "";
        this.creativeType = "";
        this.jwPlayer = jwPlayer;

        // These eight subscriptions must match the removals in release one for one, or the
        // presenter stays registered on a bus.
        this.adEventBus.addListener(AdEventType.AD_IMPRESSION, this);
        this.adEventBus.addListener(AdEventType.AD_BREAK_START, this);
        this.adEventBus.addListener(AdEventType.AD_BREAK_END, this);
        this.adEventBus.addListener(AdEventType.AD_PLAY, this);
        this.adEventBus.addListener(AdEventType.AD_PAUSE, this);
        this.adEventBus.addListener(AdEventType.AD_TIME, this);
        this.fullscreenBus.addListener(FullscreenEventType.FULLSCREEN, this);
        this.controlsBus.addListener(ControlsEventType.CONTROLS, this);

        // Listen to button clicks
        this.playbackListener = new PlaybackListener() {
            @Override
            public void onFullscreenClicked() {
                // Requests the opposite of the last reported state. The field itself changes only
                // when the resulting fullscreen event arrives.
                adPlayer.setFullscreen(!fullscreen);
            }

            @Override
            public void onPlayClicked() {
                adPlayer.setAdPaused(false);
            }

            @Override
            public void onPauseClicked() {
                adPlayer.setAdPaused(true);
            }

            @Override
            public void onSkipClicked() {
                adPlayer.skipAd();
            }

            @Override
            public void onAdClicked() {
                // Works on a local copy so the https prefix never changes the stored URL.
                String url = clickThroughUrl;
                if (url != null && !url.isEmpty()) {
                    // The URL opens only while the player is playing. While paused, the tap goes
                    // to onPausedAdClicked instead, and any other state ignores it.
                    if (jwPlayer.getState() == PlayerState.PLAYING) {
                        adPlayer.onClickThroughStart();
                        // A protocol-relative URL starting with // gets an https: scheme so the
                        // view intent has a full URI.
                        if (url.startsWith("//")) {
                            url = "https:" + url;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // Needed because the container's context is not guaranteed to be an
                        // Activity, and starting an activity from another context requires a new
                        // task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            adContainer.getContext().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Log.e("JWPlayerSDK", "No activity found to handle URI: " + e.getMessage());
                        }
                        // Runs even when no activity handled the URI, so every onClickThroughStart
                        // is paired with an end call.
                        adPlayer.onClickThroughEnd();
                        return;
                    }
                    if (jwPlayer.getState() == PlayerState.PAUSED) {
                        adPlayer.onPausedAdClicked();
                    }
                }
            }
        };

        this.adView = new AdView(adViewContainer.getContext());
        // Stays hidden until an ad break starts.
        this.adView.setVisibility(View.GONE);
        // -1 is MATCH_PARENT, so the overlay fills the container in both dimensions.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        this.adContainer.addView(this.adView, params);
        this.adView.setOnPlaybackListener(this.playbackListener);
    }

    /**
     * Stops and hides the overlay, restores the player controls, and removes the view. It then
     * unsubscribes from all three buses so no later event reaches the detached view.
     */
    public final void release() {
        this.adView.stop();
        this.adView.setVisibility(View.GONE);
        this.controlsView.setVisibility(View.VISIBLE);
        this.adContainer.removeView(this.adView);

        this.adEventBus.removeListener(AdEventType.AD_IMPRESSION, this);
        this.adEventBus.removeListener(AdEventType.AD_BREAK_START, this);
        this.adEventBus.removeListener(AdEventType.AD_BREAK_END, this);
        this.adEventBus.removeListener(AdEventType.AD_PLAY, this);
        this.adEventBus.removeListener(AdEventType.AD_PAUSE, this);
        this.adEventBus.removeListener(AdEventType.AD_TIME, this);
        this.fullscreenBus.removeListener(FullscreenEventType.FULLSCREEN, this);
        this.controlsBus.removeListener(ControlsEventType.CONTROLS, this);
    }

    @Override
    public final void onAdTime(final AdTimeEvent event) {
        final AdView adView = this.adView;
        double position = event.getPosition();
        double duration = event.getDuration();
        // Remaining seconds are rounded: a duration of 30.0 at position 12.4 gives 17.6, which
        // rounds to 18. The pod prefix and the message format are joined into one format string
        // that takes this number as its only argument.
        int remainingSeconds = (int) Math.round(duration - position);
        String text = String.format(adView.adPodMessage + adView.adMessageFormat, Integer.valueOf(remainingSeconds));
        adView.messageText.setText(text);
        adView.skipButton.updatePosition(position, duration);
        // Progress bar works in milliseconds
        int progress = Math.abs((int) (position * 1000.0));
        adView.progressBar.setMax(Math.abs((int) (duration * 1000.0)));
        adView.progressBar.setProgress(progress);
    }

    @Override
    public final void onAdImpression(final AdImpressionEvent event) {
        // Stored for onAdClicked, which reads the click-through URL when the overlay is tapped.
        this.clickThroughUrl = event.getClickThroughUrl();
        this.adTag = event.getTag();
        this.creativeType = event.getCreativeType();
        final AdView adView = this.adView;
        final String adPodMessage = this.adConfig.getAdPodMessage();
        int podCount = event.getPodcount();
        int adSequence = event.getSequence();
        // A pod prefix is shown only for pods of more than one ad. For ad 2 of 3,
        // __AD_POD_CURRENT__ becomes 2 and __AD_POD_LENGTH__ becomes 3. A null or empty custom
        // message falls back to the bundled string, formatted with the same two numbers.
        if (podCount > 1) {
            if (adPodMessage != null && !adPodMessage.equals("")) {
                adView.adPodMessage = adPodMessage.replace("__AD_POD_CURRENT__", Integer.toString(adSequence)).replace("__AD_POD_LENGTH__", Integer.toString(podCount));
            } else {
                adView.adPodMessage = adView.getContext().getString(AppResources.string.jw_vast_ad_pod_text, adSequence, podCount);
            }
            return;
        }
        // A single-ad pod clears the prefix, so onAdTime shows only the ad message.
        adView.adPodMessage = "";
    }

    @Override
    public final void onAdPause(final AdPauseEvent adPauseEvent) {
        this.adView.setPlayButtonStatus(false);
    }

    @Override
    public final void onAdPlay(final AdPlayEvent adPlayEvent) {
        controlsView.setVisibility(View.GONE);
        // The schedule item is treated as 1-based, so item 1 maps to index 0. Without a schedule
        // the index is -1, and no per-break lookup happens.
        int adBreakIndex = adPlayEvent.getAdSchedule() != null ? adPlayEvent.getAdSchedule().getItem() - 1 : -1;
        Integer skipOffset = adConfig.getSkipOffset();
        if (!isVmap) {
            VastAdvertisingConfig vastAdvertisingConfig = (VastAdvertisingConfig) adConfig;
            // The bounds check keeps get from throwing. A break's own skip offset replaces the
            // global one only when it is non-null.
            if (vastAdvertisingConfig.getSchedule() != null && adBreakIndex >= 0 && adBreakIndex < vastAdvertisingConfig.getSchedule().size()) {
                Integer skipOffsetOverride = ((AdBreak) vastAdvertisingConfig.getSchedule().get(adBreakIndex)).getSkipOffset();
                if (skipOffsetOverride != null) skipOffset = skipOffsetOverride;
            }
        }

        this.adView.setAdMessage(this.adConfig.getAdMessage());
        // A missing offset becomes -1. onControls shows the skip button only for offsets above 0,
        // so both -1 and 0 keep it hidden.
        if (skipOffset != null) {
            this.adView.skipOffset = skipOffset;
        } else {
            this.adView.skipOffset = -1;
        }
        adView.skipButton.setSkipOffset(adView.skipOffset);
        adView.skipButton.setSkipMessage(adConfig.getSkipMessage());
        adView.skipButton.setSkipText(adConfig.getSkipText());
        // Set true here and false in onAdPause.
        this.adView.setPlayButtonStatus(true);
    }

    @Override
    public final void onAdBreakStart(final AdBreakStartEvent adBreakStartEvent) {
        this.controlsView.setVisibility(View.GONE);
        this.adView.setVisibility(View.VISIBLE);
        // The skip button is hidden at break start and configured later in onAdPlay. The loading
        // text stays until the first time update replaces it.
        this.adView.setSkipButtonVisibility(false);
        this.adView.messageText.setText(AppResources.string.jw_vast_loading_text);
        this.adView.start();
    }

    @Override
    public final void onAdBreakEnd(final AdBreakEndEvent adBreakEndEvent) {
        // Unlike release, this keeps the view attached and the listeners registered, so the next
        // break reuses the same overlay.
        this.adView.stop();
        this.adView.setVisibility(View.GONE);
        this.controlsView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onControls(final ControlsEvent controlsEvent) {
        final AdView adView = this.adView;
        boolean controls = controlsEvent.getControls();
        // Each overlay element follows the controls flag. The skip button also needs a positive
        // skip offset, as set in onAdPlay.
        adView.playButton.setVisibility(controls ? View.VISIBLE : View.GONE);
        adView.fullscreenButton.setVisibility(controls ? View.VISIBLE : View.GONE);
        adView.messageText.setVisibility(controls ? View.VISIBLE : View.GONE);
        adView.skipButton.setVisibility(controls && adView.skipOffset > 0 ? View.VISIBLE : View.GONE);
        adView.progressBar.setVisibility(controls ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onFullscreen(final FullscreenEvent event) {
        // Stored so the fullscreen button can request the opposite state next time.
        this.fullscreen = event.getFullscreen();
        this.adView.setIsFullscreen(this.fullscreen);
    }
}
