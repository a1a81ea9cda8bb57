/*
 * Names the exception kinds that PlayerErrorMapper recognises, grouped by area (HTTP, decoder,
 * DRM, audio, subtitles, HLS, Smooth Streaming, DASH, general). The mapper reaches a constant by
 * looking up a thrown exception's exact class, then switches on it to pick a code and key.
 */
package com.longtailvideo.jwplayer.player.errors;

public enum ErrorType2 {
    HttpDataSourceException,
    HttpInvalidResponseCodeException,

    DecoderInitializationException,
    DecoderQueryException,

    DrmCryptoException,
    DrmDecryptionException,
    DrmMissingSchemeDataException,
    DrmSessionException,
    DrmKeysExpiredException,
    UnsupportedDrmException,

    AudioDecoderException,
    AudioProcessorUnhandledFormatException,
    AudioSinkConfigurationException,
    AudioSinkInitializationException,
    AudioSinkWriteException,
    InvalidAudioTrackTimestampException,

    SubtitleDecoderException,

    HlsSampleQueueMappingException,
    HlsPlaylistResetException,
    HlsPlaylistStuckException,

    SsMissingFieldException,

    DashManifestStaleException,
    BehindLiveWindowException,

    UnrecognizedInputFormatException,
    IllegalSeekPositionException,
    ParserException,
    IllegalArgumentException,
    IOException,
    ExoPlaybackException;
}
