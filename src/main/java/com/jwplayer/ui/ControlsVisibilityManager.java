/*
 * Decides when the player controls are shown or auto-hidden and sends each decision to the
 * registered VisibilityListeners. Player, playlist, ad and cast events update the playing and
 * casting flags, and the setters update suspended, focused and casting; together these flags gate
 * both immediate shows and the delayed hide. A delayed hide is one runnable posted to the handler,
 * and each scheduleHide removes the previous one first, so at most one stays queued. The delay
 * follows the system accessibility state, and PrivateLifecycleObserverChh drops every subscription
 * on destroy.
 */
package com.jwplayer.ui;

import android.os.Build;
import android.os.Handler;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.ui.casting.ControlBar;
import com.longtailvideo.jwplayer.core.events.AdEventDispatcher;
import com.longtailvideo.jwplayer.core.events.CastEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaybackEventDispatcher;
import com.longtailvideo.jwplayer.core.events.PlaylistEventDispatcher;
import com.longtailvideo.jwplayer.core.events2.AdEventType;
import com.longtailvideo.jwplayer.core.events2.CastEventType;
import com.longtailvideo.jwplayer.core.events2.PlaybackEventType;
import com.longtailvideo.jwplayer.core.events2.PlaylistEventType;

import java.util.ArrayList;
import java.util.List;

public final class ControlsVisibilityManager implements
		AccessibilityManager.AccessibilityStateChangeListener,
		AdvertisingEvents.OnAdBreakEndListener,
		AdvertisingEvents.OnAdBreakStartListener,
		CastingEvents.OnCastListener,
		VideoPlayerEvents.OnErrorListener,
		VideoPlayerEvents.OnIdleListener,
		VideoPlayerEvents.OnPauseListener,
		VideoPlayerEvents.OnPlayListener,
		VideoPlayerEvents.OnPlaylistCompleteListener,
		UiContext {

	/**
	 * Time in ms until controls are hidden after inactivity while accessibility is enabled
	 */
	private static int ACCESSIBLE_TIMEOUT_MS = 5000;
	/**
	 * Current time in ms until controls are hidden after inactivity
	 */
	private static int timeoutMs = 2000;

	private Handler handler;

	/**
	 * Kept so the next scheduleHide or cancel can remove it from the handler queue.
	 */
	private Runnable hideRunnable;
	public final PlaybackEventDispatcher playerEvents;
	public final PlaylistEventDispatcher playlistEvents;
	public final AdEventDispatcher adEvents;
	public final CastEventDispatcher castEvents;

	/**
	 * Set by play and by both ad-break events, and cleared by error, idle, pause and playlist
	 * completion; hideControls hides only while it is true.
	 */
	public boolean playing;
	public boolean suspended;
	public boolean locked;
	public boolean focused;
	public boolean casting;

	public interface VisibilityListener {
		void onShow();
		void onHide();
	}

	public List<VisibilityListener> listeners = new ArrayList<>();
	public final AccessibilityManager accessibilityManager;
	private PrivateLifecycleObserverChh lifecycleObserver;

	public ControlsVisibilityManager(
			@NonNull Lifecycle lifecycle,
			@NonNull Handler handler,
			@NonNull PlaybackEventDispatcher playerEvents,
			@NonNull PlaylistEventDispatcher playlistEvents,
			@NonNull AdEventDispatcher adEvents,
			@NonNull CastEventDispatcher castEvents,
			@NonNull AccessibilityManager accessibilityManager) {

		this.handler = handler;

		this.playerEvents = playerEvents;
		this.playlistEvents = playlistEvents;
		this.adEvents = adEvents;
		this.castEvents = castEvents;

		this.accessibilityManager = accessibilityManager;
		// The accessible delay is recomputed only on API 29 and later; the field is static, so the
		// result applies to all instances and is the input for the next construction.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			ACCESSIBLE_TIMEOUT_MS = com.google.android.material.drawable.a_2.a(accessibilityManager, ACCESSIBLE_TIMEOUT_MS);
		}

		lifecycleObserver = new PrivateLifecycleObserverChh(lifecycle, this);

		// Seeds the delay from the current state, because the listener registered next reports
		// only later changes.
		onAccessibilityStateChanged(accessibilityManager.isEnabled());
		accessibilityManager.addAccessibilityStateChangeListener(this);

		playerEvents.addListener(PlaybackEventType.PLAY, this);
		playerEvents.addListener(PlaybackEventType.ERROR, this);
		playerEvents.addListener(PlaybackEventType.PAUSE, this);
		playerEvents.addListener(PlaybackEventType.IDLE, this);

		playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
		adEvents.addListener(AdEventType.AD_BREAK_START, this);
		adEvents.addListener(AdEventType.AD_BREAK_END, this);
		castEvents.addListener(CastEventType.CAST, this);
	}

	public static void runScheduledHide(ControlsVisibilityManager manager) {
		manager.hideControls();
	}

	/**
	 * Each call pushes the hide back: with accessibility off, calls at 0 ms and 1500 ms leave one
	 * runnable due near 3500 ms.
	 */
	private void scheduleHide() {
		this.cancelScheduledHide();

		hideRunnable = new RunnableDispatcher(this, 0);

		handler.postDelayed(hideRunnable, timeoutMs);
	}

	private void hideControls() {
		// Only hide while playing and nothing else keeps the controls visible;
		// a focused control bar stays shown.
		if (playing && !suspended && !locked && !casting) {
			for (VisibilityListener listener : listeners) {
				if (!focused || !(listener instanceof ControlBar)) {
					listener.onHide();
				}
			}
		}
	}

	/**
	 * false does not hide at once; it only schedules the delayed hide.
	 */
	public final void updateVisibility(boolean visible) {
		if (visible) {
			cancelScheduledHide();
			for (VisibilityListener listener : listeners) {
				listener.onShow();
			}
		} else scheduleHide();
	}

	/**
	 * Focusing shows only ControlBar listeners, or all of them while casting; the flag also keeps
	 * the control bar up in hideControls.
	 */
	public final void setFocused(boolean focused) {
		this.focused = focused;
		if (focused) {
			for (VisibilityListener listener : listeners) {
				if (listener instanceof ControlBar || casting) {
					listener.onShow();
				}
			}
		} else {
			scheduleHide();
		}
	}

	/**
	 * The delay is 2000 ms normally and ACCESSIBLE_TIMEOUT_MS (5000 unless recomputed) with
	 * accessibility on; a hide already posted keeps its old delay.
	 */
	@Override
	public final void onAccessibilityStateChanged(boolean enabled) {
		if (enabled) {
			timeoutMs = ACCESSIBLE_TIMEOUT_MS;
		} else {
			timeoutMs = 2000;
		}
	}

	/**
	 * Only IMA breaks change visibility: the end shows every listener, and the start hides them at
	 * once without the checks in hideControls.
	 */
	@Override
	public final void onAdBreakEnd(AdBreakEndEvent event) {
		playing = true;
		if (event.getClient() == AdClient.IMA) {
			for (VisibilityListener listener : listeners) {
				listener.onShow();
			}
		}
	}

	@Override
	public final void onAdBreakStart(AdBreakStartEvent event) {
		playing = true;
		if (event.getClient() == AdClient.IMA) {
			for (VisibilityListener listener : listeners) {
				listener.onHide();
			}
		}
	}

	@Override
	public final void onCast(CastEvent event) {
		setCasting(event.isActive());
	}

	/**
	 * Error, pause and playlist completion show every listener, but only while focused or casting.
	 */
	@Override
	public final void onError(ErrorEvent event) {
		playing = false;
		if (focused || casting) {
			for (VisibilityListener listener : listeners) {
				listener.onShow();
			}
		}
	}

	/**
	 * Unlike pause, when focused but not casting, the ControlBar listeners are skipped.
	 */
	@Override
	public final void onIdle(IdleEvent event) {
		playing = false;
		if (focused || casting) {
			for (VisibilityListener listener : listeners) {
				if (casting || !(listener instanceof ControlBar)) {
					listener.onShow();
				}
			}
		}
	}

	@Override
	public final void onPause(PauseEvent event) {
		playing = false;
		if (focused || casting) {
			for (VisibilityListener listener : listeners) {
				listener.onShow();
			}
		}
	}

	/**
	 * Only sets the flag; nothing is shown and no hide is scheduled.
	 */
	@Override
	public final void onPlay(PlayEvent event) {
		playing = true;
	}

	@Override
	public final void onPlaylistComplete(PlaylistCompleteEvent event) {
		playing = false;
		if (focused || casting) {
			for (VisibilityListener listener : listeners) {
				listener.onShow();
			}
		}
	}

	/**
	 * Suspending shows the controls and drops the pending hide; resuming schedules a new one.
	 */
	public final void setSuspended(boolean suspended) {
		this.suspended = suspended;
		updateVisibility(suspended);
	}

	@Override
	public final void cancelHide() {
		cancelScheduledHide();
	}

	/**
	 * While casting, hideControls never hides.
	 */
	public final void setCasting(boolean casting) {
		this.casting = casting;
		if (casting) {
			for (VisibilityListener listener : listeners) {
				listener.onShow();
			}
		} else scheduleHide();
	}

	@Override
	public final void restartHide() {
		scheduleHide();
	}

	/**
	 * There is nothing to remove before the first schedule.
	 */
	public final void cancelScheduledHide() {
		if (hideRunnable != null) {
			handler.removeCallbacks(hideRunnable);
		}
	}
}
