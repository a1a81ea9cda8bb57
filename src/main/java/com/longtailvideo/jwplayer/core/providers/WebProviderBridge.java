package com.longtailvideo.jwplayer.core.providers;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.player.PlayerState2;

import java.util.concurrent.CountDownLatch;

/**
 * Exposed to WebView JavaScript, whose calls arrive on a background thread. Commands are posted to
 * the handler and run later in call order. Getters read the provider directly on the calling
 * thread, except getWebTickData, which waits for the handler.
 */
public final class WebProviderBridge implements MediaProvider {
  private final MediaProvider provider;
  private final Handler handler;

  public WebProviderBridge(
      Handler handler, MediaProvider provider, int webViewCode, WebView webView) {
    this.handler = handler;
    this.provider = provider;
    // Registration also runs on the handler, so the object is absent from JS until that post has
    // executed.
    handler.post(() -> registerJavascriptInterface(webView, webViewCode));
  }

  /**
   * Register this bridge as a JavaScript interface of the webview
   * @param webView to register with
   * @param id to identify the webview
   */
  private void registerJavascriptInterface(WebView webView, int id) {
    // The JS name carries the id, so id 3 yields "exoPlayerProvider3", letting several webviews
    // each bind their own bridge.
    webView.addJavascriptInterface(this, "exoPlayerProvider" + id);
  }

  /**
   * Set the current quality level.
   * @param level to specify the index of the quality level.
   */
  private void setQuality(int level) {
    provider.setCurrentQuality(level);
  }

  /**
   * Load the provider.
   */
  private void loadProvider() {
    provider.load();
  }

  /**
   * Initialize the provider.
   * @param js to specify the JS to initialize the provider.
   * @param html to specify the HTML to initialize the provider.
   */
  private void initProvider(String js, String html) {
    provider.init(js, html);
  }

  /**
   * Set the provider volume.
   * @param percentage to specify the volume.
   */
  private void setVolume(float percentage) {
    provider.volume(percentage);
  }

  /**
   * Seek to a position in the media.
   * @param timeSeconds to specify the position in seconds to seek to.
   */
  private void seekTo(float timeSeconds) {
    provider.seek(timeSeconds);
  }

  /**
   * Apply the source to the provider.
   */
  private void applySource(String source, String stype, String srole, float sminDvrWindow,
      boolean sitemSelected, float sstartTime) {
    // The third argument, srole, is passed into the provider's drmData parameter.
    provider.setSource(source, stype, srole, sminDvrWindow, sitemSelected, sstartTime);
  }

  /**
   * Destroy the provider.
   */
  private void destroyProvider() {
    provider.destroy();
  }

  /**
   * Set the current audio track.
   * @param trackId to specify the index of the audio track available.
   */
  private void setAudioTrack(int trackId) {
    provider.setCurrentAudioTrack(trackId);
  }

  /**
   * Set the current provider ID.
   * @param value to specify the ID to be attached to the provider to identify it.
   */
  private void setProviderIdValue(String value) {
    provider.setProviderId(value);
  }

  /**
   * Set the subtitles track.
   * @param value to specify the index of the subtitles track available.
   */
  private void setSubtitlesTrackValue(int value) {
    provider.setSubtitlesTrack(value);
  }

  /**
   * Set the state of the mute to the provider.
   * @param state to specify the state to which mute should be set.
   */
  private void setMuted(boolean state) {
    provider.mute(state);
  }

  /**
   * Sets the playback rate.
   * @param value to specify the playback rate.
   */
  private void setPlaybackRateValue(float value) {
    provider.setPlaybackRate(value);
  }

  @JavascriptInterface
  @Override
  public String getQualityLevels() {
    return provider.getQualityLevels();
  }

  @JavascriptInterface
  @Override
  public void setCurrentQuality(int level) {
    // The call returns before the change is applied, so a getter called right after may still see
    // the old value.
    handler.post(() -> setQuality(level));
  }

  @JavascriptInterface
  @Override
  public String getAudioTracks() {
    return provider.getAudioTracks();
  }

  @JavascriptInterface
  @Override
  public int getCurrentAudioTrack() {
    return provider.getCurrentAudioTrack();
  }

  @JavascriptInterface
  @Override
  public void setCurrentAudioTrack(int index) {
    handler.post(() -> setAudioTrack(index));
  }

  @JavascriptInterface
  @Override
  public int getTickInterval() {
    return provider.getTickInterval();
  }

  @JavascriptInterface
  @Override
  public void load() {
    handler.post(this::loadProvider);
  }

  @JavascriptInterface
  @Override
  public void init(String js, String html) {
    handler.post(() -> initProvider(js, html));
  }

  @JavascriptInterface
  @Override
  public void pause() {
    handler.post(provider::pause);
  }

  @JavascriptInterface
  @Override
  public void play() {
    handler.post(provider::play);
  }

  @JavascriptInterface
  @Override
  public void volume(float percentage) {
    handler.post(() -> setVolume(percentage));
  }

  /**
   * Sets the playback rate.
   * @param playbackRate the rate to play at.
   */
  @JavascriptInterface
  @Override
  public void setPlaybackRate(float playbackRate) {
    handler.post(() -> setPlaybackRateValue(playbackRate));
  }

  @JavascriptInterface
  @Override
  public boolean supports(String source) {
    return provider.supports(source);
  }

  @JavascriptInterface
  @Override
  public void seek(float timeSeconds) {
    handler.post(() -> seekTo(timeSeconds));
  }

  @JavascriptInterface
  @Override
  public void setSource(
      final String source, final String stype, final String srole, final float sminDvrWindow,
      final boolean sitemSelected, final float sstartTime) {
    handler.post(
        () -> applySource(source, stype, srole, sminDvrWindow, sitemSelected, sstartTime));
  }

  @JavascriptInterface
  @Override
  public String getProviderId() {
    return provider.getProviderId();
  }

  @JavascriptInterface
  @Override
  public void setProviderId(final String id) {
    handler.post(() -> setProviderIdValue(id));
  }

  @JavascriptInterface
  @Override
  public void destroy() {
    handler.post(this::destroyProvider);
  }

  @JavascriptInterface
  @Override
  public void stop() {
    handler.post(provider::stop);
  }

  @JavascriptInterface
  @Override
  public void setSubtitlesTrack(final int index) {
    handler.post(() -> setSubtitlesTrackValue(index));
  }

  @JavascriptInterface
  @Override
  public int getBufferPercentage() {
    return provider.getBufferPercentage();
  }

  @JavascriptInterface
  @Override
  public float getCurrentPositionJS() {
    return provider.getCurrentPositionJS();
  }

  @JavascriptInterface
  @Override
  public float getDurationJS() {
    return provider.getDurationJS();
  }

  @JavascriptInterface
  @Override
  public float getPositionJS() {
    return provider.getPositionJS();
  }

  @JavascriptInterface
  @Override
  public String getWebTickData() {
    // This is the only getter that runs on the handler thread, and it blocks the JS caller until
    // the tick is built. It must not be called from the handler's own thread, or the latch would
    // never be released.
    return executeBlocking(provider::getWebTickData);
  }

  @JavascriptInterface
  @Override
  public void mute(final boolean state) {
    handler.post(() -> setMuted(state));
  }

  @JavascriptInterface
  @Override
  public boolean isAudioFile() {
    return provider.isAudioFile();
  }

  @Override
  public PlayerState2 getPlayerState() {
    // Not exposed to JavaScript and always null here.
    return null;
  }

  /**
   * A task that produces a string value.
   */
  public interface StringTask {
    String execute();
  }

  /**
   * Runs the task on the handler thread and blocks until its result is available.
   */
  private String executeBlocking(StringTask task) {
    // The one-element array lets the posted lambda hand back its result. Counting the latch down
    // after the write makes that write visible to the waiting thread.
    final String[] out = new String[1];
    final CountDownLatch latch = new CountDownLatch(1);
    handler.post(() -> runTask(out, task, latch));
    try {
      latch.await();
    } catch (InterruptedException e) {
      // On interruption this stops waiting and returns whatever out[0] holds, which is null if the
      // task has not run yet.
      e.printStackTrace();
    }

    return out[0];
  }

  private static void runTask(String[] output, StringTask task, CountDownLatch latch) {
    // countDown is reached only if execute returns normally.
    output[0] = task.execute();
    latch.countDown();
  }
}
