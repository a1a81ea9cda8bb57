/*
 * Declares the control surface a playback provider exposes: setup through init and setSource,
 * transport calls such as play, pause, seek and stop, track and quality selection by integer
 * index, volume and mute, and getters that return positions as floats and track or quality lists
 * as strings, with destroy at the end.
 */
package com.longtailvideo.jwplayer.core.providers;

public interface e {
    String getAudioTracks();

    int getBufferPercentage();

    int getCurrentAudioTrack();

    float getCurrentPositionJS();

    float getDurationJS();

    com.longtailvideo.jwplayer.player.i_2 c_();

    float getPositionJS();

    String getProviderId();

    String getQualityLevels();

    int getTickInterval();

    String getWebTickData();

    void init(String config, String options);

    boolean isAudioFile();

    void load();

    void mute(boolean muted);

    void pause();

    void play();

    void seek(float position);

    void setCurrentAudioTrack(int track);

    void setCurrentQuality(int quality);

    void setPlaybackRate(float rate);

    void setProviderId(String providerId);

    void setSource(String source, String type, String options, float startPosition, boolean autoStart, float playbackRate);

    void setSubtitlesTrack(int track);

    void stop();

    boolean supports(String type);

    void volume(float volume);

    void destroy();
}
