/*
 * Shows a live feed summary row with a title and an inline, muted video player. The player is kept
 * on the LiveFeedSummary data object so it survives rebinds. render either builds a new
 * JWPlayerView and sets it up from media_id, or reattaches the player already stored in
 * media_player. It then wires the player listeners and the row's own play and volume buttons.
 * Player events drive the spinner and autoplay, while lifecycle and window callbacks pause, stop
 * or resume playback and write the player back to the data object.
 */
package no.dn.dn2020.ui.part

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.DisplayClickEvent
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.ReadyEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.view.JWPlayerView
import java.lang.ref.WeakReference
import no.dn.dn2020.R
import no.dn.dn2020.data.component.LiveFeedSummary
import no.dn.dn2020.databinding.RowLiveFeedSummaryBinding
import no.dn.dn2020.ui.theme.BaseTheme
import no.dn.dn2020.usecase.feed.LiveFeedLoaderObserver
import no.dn.dn2020.util.Assets
import no.dn.dn2020.util.jwplayer.KeepScreenOnHandler
import no.dn.dn2020.util.ui.feed.PartClickListener

/**
 * Serves as its own loader observer and as the READY, PLAY, ERROR and DISPLAY_CLICK listener
 * registered in initPlayer.
 */
class LiveFeedSummaryPart(
  private val binding: RowLiveFeedSummaryBinding,
  private val assets: Assets,
  var listener: PartClickListener
) : Part<LiveFeedSummary, BaseTheme>(binding.root),
  LiveFeedLoaderObserver,
  VideoPlayerEvents.OnReadyListener,
  VideoPlayerEvents.OnPlayListener,
  VideoPlayerEvents.OnErrorListener,
  VideoPlayerEvents.OnDisplayClickListener {

  /**
   * Set by render and used by the lifecycle methods to store the player back as media_player, so a
   * later render can reuse it.
   */
  private var liveFeedSummary: LiveFeedSummary? = null

  private var mediaPlayer: JWPlayerView? = null
  /**
   * Created in initPlayer only when the context is an Activity, and its listeners are removed on
   * each rebind.
   */
  private var screenHandler: KeepScreenOnHandler? = null

  // Hides the media controls again after they have been shown
  private val mediaControlsGoneRunnable = Runnable { binding.groupMediaControl.visibility = View.GONE }
  /**
   * Set by onAttachToWindow and cleared by onDetachToWindow, and onResume only restarts playback
   * while it is true.
   */
  private var isAttachedToWindow = false

  override fun render(viewData: LiveFeedSummary, theme: BaseTheme?) = render(viewData)

  override fun onLoadStarted() {
    // The spinner stays until onPlay or onError hides it.
    binding.pbContentLoader.visibility = View.VISIBLE
  }

  /**
   * Autoplay: playback starts as soon as setup reports ready.
   */
  override fun onReady(event: ReadyEvent?) { mediaPlayer?.player?.play() }

  override fun onPlay(event: PlayEvent?) { binding.pbContentLoader.visibility = View.GONE }

  override fun onError(event: ErrorEvent?) {
    binding.pbContentLoader.visibility = View.GONE
    // Clearing media_player as well makes the next render build a fresh view and load media_id
    // again.
    mediaPlayer = null
    liveFeedSummary?.media_player = mediaPlayer
  }

  override fun onDisplayClick(event: DisplayClickEvent?) {
    mediaPlayer?.let {
      // Controls appear only in these three states, so a tap during any other state does nothing
      // here.
      if (it.player?.state == PlayerState.PLAYING ||
        it.player?.state == PlayerState.IDLE ||
        it.player?.state == PlayerState.PAUSED ) {
        // Cancels a pending hide, so the controls get a full 3000 ms from this tap.
        binding.root.removeCallbacks(mediaControlsGoneRunnable)
        // The icon shows the action a tap would take: play when paused or idle, pause when
        // playing.
        binding.ivPlayback.setImageResource(
          if (mediaPlayer?.player?.state == PlayerState.PAUSED ||
            mediaPlayer?.player?.state == PlayerState.IDLE) R.drawable.play
          else R.drawable.pause)
        binding.ivVolume.setImageResource(
          if (mediaPlayer?.player?.mute == false) R.drawable.mute
          else R.drawable.unmute)
        binding.groupMediaControl.visibility = View.VISIBLE
        binding.root.postDelayed(mediaControlsGoneRunnable, 3000L)
      }
    }
  }

  /**
   * True after a tap that opens details, and onDestroyView then keeps the player stored.
   */
  private var isDetailsClick = false

  fun render(
    liveFeedSummary: LiveFeedSummary,
  ) {
    this.liveFeedSummary = liveFeedSummary
    binding.groupMediaControl.visibility = View.GONE
    renderTitle(liveFeedSummary)
    // Clearing first means a recycled row never holds two player views.
    binding.playerContainer.removeAllViews()
    // A null media_player means there is nothing to reuse, so a new view is built and loaded,
    // while a stored player is reattached without calling setup again.
    if (liveFeedSummary.media_player == null) {
      mediaPlayer = getJWPlayerView(binding.playerContainer)
      addMediaPlayerToContainer()
      loadContent(liveFeedSummary)
    } else {
      mediaPlayer = liveFeedSummary.media_player
      addMediaPlayerToContainer()
    }
    initEventHandler(liveFeedSummary)
  }

  /**
   * A reused player may still sit in its old container, and Android's addView throws for a child
   * that already has a parent, so it is detached first.
   */
  private fun addMediaPlayerToContainer() {
    mediaPlayer?.let { mp ->
      mp.parent?.let {
        (it as ViewGroup).removeView(mp)
      }
    }
    binding.playerContainer.addView(mediaPlayer)
  }

  /**
   * Also assigns mediaPlayer, and the parameter only supplies the context.
   */
  private fun getJWPlayerView(view: View): JWPlayerView? {
    mediaPlayer = JWPlayerView(view.context)
    mediaPlayer?.apply {
      layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT
      )
      visibility = View.VISIBLE
    }
    return mediaPlayer
  }

  private fun initEventHandler(liveFeedSummary: LiveFeedSummary) {
    screenHandler?.removeAllListeners()
    initPlayer()
    binding.ivPlayback.setOnClickListener {
      binding.root.removeCallbacks(mediaControlsGoneRunnable)
      binding.groupMediaControl.visibility = View.VISIBLE
      // When playing, it pauses and leaves the controls shown with no hide posted; when paused or
      // idle, it plays and hides the controls after 3000 ms.
      if (mediaPlayer?.player?.state == PlayerState.PLAYING) {
        mediaPlayer?.player?.pause()
        binding.ivPlayback.setImageResource(R.drawable.play)
      } else if (mediaPlayer?.player?.state == PlayerState.PAUSED ||
        mediaPlayer?.player?.state == PlayerState.IDLE) {
        mediaPlayer?.player?.play()
        binding.ivPlayback.setImageResource(R.drawable.pause)
        binding.root.postDelayed(mediaControlsGoneRunnable, 3000L)
      }
    }
    binding.ivVolume.setOnClickListener {
      binding.root.removeCallbacks(mediaControlsGoneRunnable)
      binding.groupMediaControl.visibility = View.VISIBLE
      // With no player, the first branch runs and only the icon changes.
      if (mediaPlayer?.player?.mute == true || mediaPlayer?.player == null) {
        mediaPlayer?.player?.mute = false
        binding.ivVolume.setImageResource(R.drawable.mute)
      } else {
        mediaPlayer?.player?.mute = true
        binding.ivVolume.setImageResource(R.drawable.unmute)
      }
      // The controls hide on their own only while playing, and otherwise stay until the next
      // action.
      if (mediaPlayer?.player?.state == PlayerState.PLAYING) binding.root.postDelayed(mediaControlsGoneRunnable, 3000L)
    }
    binding.textContainer.setOnClickListener {
      onFullScreenClicked(
        liveFeedSummary)
    }
    binding.ivFullScreen.setOnClickListener {
      onFullScreenClicked(
        liveFeedSummary)
    }
  }

  private fun renderTitle(liveFeedSummary: LiveFeedSummary) {
    val textView = binding.tvTitle
    // isLightTitle picks the semibold face, otherwise the black weight is used.
    textView.typeface = if (liveFeedSummary.isLightTitle) assets.fonts.guardianSansSemiBold
    else assets.fonts.guardianSansBlack
    textView.maxHeight = assets.dimens.dp184
    textView.minHeight = assets.dimens.dp36
    textView.visibility = View.VISIBLE

    val title = liveFeedSummary.video_title
    if (!title.isNullOrEmpty()) {
      if (liveFeedSummary.titleMaxLines != null) {
        textView.text = title
        val lines = liveFeedSummary.titleMaxLines!!
        // A negative titleMaxLines leaves the view's current maxLines unchanged.
        if (lines >= 0) textView.maxLines = lines
      } else {
        // Without a line limit, a LiveFeedSummaryPartClosure is registered as a pre-draw listener
        // with the text metrics params before the title is set.
        val view = WeakReference(textView).get() ?: return
        val params = TextViewCompat.getTextMetricsParams(view)
        view.viewTreeObserver.addOnPreDrawListener(LiveFeedSummaryPartClosure(view, params, liveFeedSummary, textView))
        view.text = title
      }
    } else {
      // A null or empty title clears text left from a recycled row.
      textView.text = ""
    }
  }

  private fun initPlayer() {
    mediaPlayer?.player?.apply {
      // Starts muted with the built-in controls off, and the row's own buttons stand in for them.
      mute = true
      controls = false
      allowBackgroundAudio(false)
      addListener(EventType.READY, this@LiveFeedSummaryPart)
      addListener(EventType.PLAY, this@LiveFeedSummaryPart)
      addListener(EventType.ERROR, this@LiveFeedSummaryPart)
      addListener(EventType.DISPLAY_CLICK, this@LiveFeedSummaryPart)
    }

    // KeepScreenOnHandler needs the Activity window, so no handler is made for other contexts.
    if (binding.root.context is Activity) {
      screenHandler = mediaPlayer?.run {
        val window = (binding.root.context as Activity).window
        KeepScreenOnHandler(window, this)
      }
    }
  }

  private fun loadContent(liveFeedSummary: LiveFeedSummary) {
    liveFeedSummary.liveFeedLoader?.apply {
      // Lets the loader report onLoadStarted to this part.
      this.observer = this@LiveFeedSummaryPart
    }
    // A null or empty media_id leaves the new player without setup and shows no spinner.
    liveFeedSummary.media_id?.let {
      if (it.isNotEmpty()) {
        onLoadStarted()
        setUpPlayer(it)
      }
    }
  }

  private fun setUpPlayer(mediaId: String) {
    // Builds a one-item playlist from the HLS manifest for mediaId, and a successful setup fires
    // READY, which leads to onReady playing it.
    val url = "https://cdn.jwplayer.com/manifests/$mediaId.m3u8"
    val item = PlaylistItem.Builder()
      .file(url)
      .build()
    val playlist: MutableList<PlaylistItem?> = ArrayList()
    playlist.add(item)
    val playerConfig = PlayerConfig.Builder()
      .playlist(playlist)
      .build()
    mediaPlayer?.player?.setup(playerConfig)
  }

  override fun onResume() {
    // Restarts only while attached, so an off-screen row stays silent.
    if (isAttachedToWindow) mediaPlayer?.player?.play()
  }

  override fun onPause() {
    if (mediaPlayer?.player?.state == PlayerState.PLAYING) mediaPlayer?.player?.pause()
  }

  override fun onDestroyView() {
    // After a details tap the player stays stored for reuse, otherwise it is stopped and released.
    if (!isDetailsClick) {
      mediaPlayer?.player?.stop()
      mediaPlayer = null
      liveFeedSummary?.media_player = mediaPlayer
    }
  }

  override fun onStop() {
    // The player is stopped but kept in media_player, so onStart or a rebind can reuse it.
    mediaPlayer?.player?.stop()
    liveFeedSummary?.media_player = mediaPlayer
  }

  override fun onStart() {
    mediaPlayer?.player?.play()
  }

  private fun onFullScreenClicked(liveFeedSummary: LiveFeedSummary) {
    isDetailsClick = true
    binding.root.removeCallbacks(mediaControlsGoneRunnable)
    binding.groupMediaControl.visibility = View.GONE
    // Position 0 is always passed.
    listener.onPartClicked(liveFeedSummary, 0)
  }

  fun onAttachToWindow() {
    isAttachedToWindow = true
    // Calls play whatever the current state is.
    mediaPlayer?.player?.play()
  }

  fun onDetachToWindow() {
    isAttachedToWindow = false
    if (mediaPlayer?.player?.state == PlayerState.PLAYING) mediaPlayer?.player?.pause()
    // Stops the player and stores it, so a later render reattaches it instead of creating a new
    // one.
    mediaPlayer?.player?.stop()
    liveFeedSummary?.media_player = mediaPlayer
  }
}
