/*
 * Gives media providers shared defaults: subclasses report position, current position and duration
 * in milliseconds, and the JS-facing getters turn these into seconds. getWebTickData packs those
 * seconds values and the buffer percentage into one JSON string. setSource stores the resolved URL
 * and a stream type from the MIME type, and getSourceType reads that type back. Playback controls
 * here do nothing and track queries return empty or zero values.
 */
package com.longtailvideo.jwplayer.core.providers;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.jwplayer.api.json.MediaJsonParser;
import com.jwplayer.pub.api.media.playlists.MediaType;
import com.jwplayer.webview.tracking.UrlSchemeResolver;
import com.longtailvideo.jwplayer.core.MetadataSink;
import com.longtailvideo.jwplayer.media.mime.MimeTypeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMediaProvider implements MediaProvider {
  public final MetadataSink playerCore;
  public final UrlSchemeResolver urlResolver;
  public String providerId;
  public String sourceUrl;
  public int sourceType;

  public BaseMediaProvider(MetadataSink playerCore, UrlSchemeResolver urlResolver) {
    this.playerCore = playerCore;
    this.urlResolver = urlResolver;
  }

  public final int getSourceType() {
    return sourceType;
  }

  /**
   * @return The current position in milliseconds
   */
  public abstract long getCurrentPosition();

  /**
   * @return The duration in milliseconds
   */
  public abstract long getDuration();

  /**
   * @return The position in milliseconds
   */
  public abstract long getPosition();

  @Override
  public boolean isAudioFile() {
    return false;
  }

  @Override
  public String getQualityLevels() {
    return "[]";
  }

  @Override
  public String getAudioTracks() {
    return "[]";
  }

  @Override
  public float getDurationJS() {
    // Dividing by a float literal keeps the fraction, so 2500 ms gives 2.5 seconds rather than 2.
    return getDuration() / 1000f;
  }

  @Override
  public float getPositionJS() {
    return getPosition() / 1000f;
  }

  @Override
  public float getCurrentPositionJS() {
    return getCurrentPosition() / 1000f;
  }

  @Override
  public int getBufferPercentage() {
    return 0;
  }

  @Override
  public final int getTickInterval() {
    // Final, so every subclass reports the same 100 interval.
    return 100;
  }

  @Override
  public String getWebTickData() {
    // Keys match the JS side's tick fields; all time values are in seconds via the JS getters.
    JSONObject tick = new JSONObject();
    try {
      tick.put("bufferPercent", getBufferPercentage());
      tick.put("position", getPositionJS());
      tick.put("currentTime", getCurrentPositionJS());
      tick.put("duration", getDurationJS());
    } catch (JSONException e) {
      // If a put fails, the keys already added are still returned rather than an empty or null
      // result.
      e.printStackTrace();
    }
    return tick.toString();
  }

  @Override
  public void pause() {}

  @Override
  public void play() {}

  @Override
  public void seek(float timeSeconds) {}

  @Override
  public int getCurrentAudioTrack() {
    return 0;
  }

  @Nullable
  @Override
  public String getProviderId() {
    return providerId;
  }

  @Override
  public void setProviderId(String id) {
    providerId = id;
  }

  /**
   * Subclasses that override this must call super, or sourceUrl and sourceType stay unset;
   * drmData, minDvrWindow, itemSelected and startTime are ignored here.
   */
  @CallSuper
  @Override
  public void setSource(
      String source, String mimeType, String drmData, float minDvrWindow, boolean itemSelected, float startTime) {
    sourceUrl = urlResolver.resolve(source);
    // getSourceType returns this stored value.
    sourceType = MimeTypeUtil.toStreamType(mimeType);
  }

  @Override
  public void stop() {}

  /**
   * Sets the playback rate.
   * @param playbackRate the rate to play at.
   */
  @Override
  public void setPlaybackRate(float playbackRate) {}

  @Override
  public boolean supports(String json) {
    MediaType type;
    try {
      // Malformed JSON makes this return false instead of throwing; valid JSON is supported only
      // when the parser finds a media type.
      type = new MediaJsonParser().parseJson(json).getType();
    } catch (JSONException e) {
      e.printStackTrace();
      return false;
    }

    return type != null;
  }

  @Override
  public void mute(boolean state) {}
}
