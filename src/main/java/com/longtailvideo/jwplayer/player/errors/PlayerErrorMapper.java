/*
 * Turns a playback exception into a PlayerError made of a numeric code and an ExceptionKey.
 * toPlayerError first unwraps ExoPlaybackException wrappers to the underlying cause. It then looks
 * up that cause's exact runtime class in a static table filled once at class load, and switches on
 * the resulting ErrorType2 to choose the pair. Null input or an unlisted class gets the default of
 * 271000 with technicalError. The table is written only in the static initializer and is only read
 * afterwards.
 */
package com.longtailvideo.jwplayer.player.errors;

import android.media.MediaCodec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.IllegalSeekPositionException;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.drm.DecryptionException;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.dash.DashManifestStaleException;
import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.jwplayer.pub.api.errors.ExceptionKey;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A class for mapping {@link Exception}s to {@link PlayerError}s
 */
public final class PlayerErrorMapper {

    /**
     * Keyed by exact class. A subclass of a listed exception that is not itself listed finds no
     * entry and gets the default error.
     */
    private static Map<Class<? extends Throwable>, ErrorType2> exceptionTypes;

    static {
        exceptionTypes = new HashMap<>();
        // InvalidResponseCodeException extends HttpDataSourceException, so exact-class lookup
        // needs an entry for each; both lead to the same result.
        exceptionTypes.put(HttpDataSource.InvalidResponseCodeException.class, ErrorType2.HttpInvalidResponseCodeException);
        exceptionTypes.put(HttpDataSource.HttpDataSourceException.class, ErrorType2.HttpDataSourceException);
        exceptionTypes.put(MediaCodecRenderer.DecoderInitializationException.class, ErrorType2.DecoderInitializationException);
        exceptionTypes.put(MediaCodecUtil.DecoderQueryException.class, ErrorType2.DecoderQueryException);
        exceptionTypes.put(MediaCodec.CryptoException.class, ErrorType2.DrmCryptoException);
        exceptionTypes.put(DecryptionException.class, ErrorType2.DrmDecryptionException);
        exceptionTypes.put(DefaultDrmSessionManager.MissingSchemeDataException.class, ErrorType2.DrmMissingSchemeDataException);
        exceptionTypes.put(DrmSession.DrmSessionException.class, ErrorType2.DrmSessionException);
        exceptionTypes.put(KeysExpiredException.class, ErrorType2.DrmKeysExpiredException);
        exceptionTypes.put(UnsupportedDrmException.class, ErrorType2.UnsupportedDrmException);
        // DecoderException is tagged with an audio type here, and it maps to the same 271001
        // result as DecoderQueryException.
        exceptionTypes.put(DecoderException.class, ErrorType2.AudioDecoderException);
        exceptionTypes.put(AudioProcessor.UnhandledAudioFormatException.class, ErrorType2.AudioProcessorUnhandledFormatException);
        exceptionTypes.put(AudioSink.ConfigurationException.class, ErrorType2.AudioSinkConfigurationException);
        exceptionTypes.put(AudioSink.InitializationException.class, ErrorType2.AudioSinkInitializationException);
        exceptionTypes.put(AudioSink.WriteException.class, ErrorType2.AudioSinkWriteException);
        exceptionTypes.put(DefaultAudioSink.InvalidAudioTrackTimestampException.class, ErrorType2.InvalidAudioTrackTimestampException);
        exceptionTypes.put(SubtitleDecoderException.class, ErrorType2.SubtitleDecoderException);
        exceptionTypes.put(SampleQueueMappingException.class, ErrorType2.HlsSampleQueueMappingException);
        exceptionTypes.put(HlsPlaylistTracker.PlaylistResetException.class, ErrorType2.HlsPlaylistResetException);
        exceptionTypes.put(HlsPlaylistTracker.PlaylistStuckException.class, ErrorType2.HlsPlaylistStuckException);
        exceptionTypes.put(SsManifestParser.MissingFieldException.class, ErrorType2.SsMissingFieldException);
        exceptionTypes.put(DashManifestStaleException.class, ErrorType2.DashManifestStaleException);
        exceptionTypes.put(BehindLiveWindowException.class, ErrorType2.BehindLiveWindowException);
        exceptionTypes.put(UnrecognizedInputFormatException.class, ErrorType2.UnrecognizedInputFormatException);
        exceptionTypes.put(IllegalSeekPositionException.class, ErrorType2.IllegalSeekPositionException);
        exceptionTypes.put(ParserException.class, ErrorType2.ParserException);
        // These general types match only when thrown as exactly these classes. For example, a
        // FileNotFoundException finds no entry and gets the default.
        exceptionTypes.put(IllegalArgumentException.class, ErrorType2.IllegalArgumentException);
        exceptionTypes.put(IOException.class, ErrorType2.IOException);
        exceptionTypes.put(ExoPlaybackException.class, ErrorType2.ExoPlaybackException);
    }

    @NonNull
    public static PlayerError toPlayerError(@Nullable Exception exoPlayerError) {

        // The default result, returned for null input and for any class missing from the table.
        PlayerError error = new PlayerError(271000, ExceptionKey.technicalError);

        if (exoPlayerError == null) {
            return error;
        }

        // try to get the cause of ExoPlaybackExceptions
        Throwable t = exoPlayerError;
        // Descends while the current throwable is an ExoPlaybackException that has a cause. For
        // example, an ExoPlaybackException wrapping an InvalidResponseCodeException leaves t at
        // the latter, giving 221000. A wrapper with no cause stays as t and matches the
        // ExoPlaybackException entry.
        while (t.getCause() != null && t instanceof ExoPlaybackException) {
            t = t.getCause();
        }

        // getClass() gives the runtime class, so superclasses are never consulted.
        ErrorType2 errorType = exceptionTypes.get(t.getClass());

        if (errorType != null) {
            switch (errorType) {
                case HttpInvalidResponseCodeException:
                case HttpDataSourceException:
                    return new PlayerError(221000, ExceptionKey.technicalError);
                case DecoderInitializationException:
                    // The cast holds because this case is reached only when t's exact class is
                    // DecoderInitializationException.
                    MediaCodecRenderer.DecoderInitializationException decoderException = (MediaCodecRenderer.DecoderInitializationException) t;
                    // A null codecInfo gives 271002 with cantPlayVideo; when codecInfo is present
                    // the result is 271001 with technicalError.
                    if (decoderException.codecInfo == null) {
                        return new PlayerError(271002, ExceptionKey.cantPlayVideo);
                    }
                    return new PlayerError(271001, ExceptionKey.technicalError);
                case DecoderQueryException:
                case AudioDecoderException:
                    return new PlayerError(271001, ExceptionKey.technicalError);
                // Every DRM kind shares 271200 with protectedContent.
                case DrmCryptoException:
                case DrmMissingSchemeDataException:
                case DrmDecryptionException:
                case DrmSessionException:
                case DrmKeysExpiredException:
                case UnsupportedDrmException:
                    return new PlayerError(271200, ExceptionKey.protectedContent);
                case AudioProcessorUnhandledFormatException:
                    return new PlayerError(271002, ExceptionKey.technicalError);
                // These cases give the same code and key as the default, stated explicitly.
                case AudioSinkConfigurationException:
                case AudioSinkInitializationException:
                case AudioSinkWriteException:
                case InvalidAudioTrackTimestampException:
                case IllegalSeekPositionException:
                case IllegalArgumentException:
                case IOException:
                case ExoPlaybackException:
                case SsMissingFieldException:
                    return new PlayerError(271000, ExceptionKey.technicalError);
                // 371500 is the only code here outside the 271xxx range and 221000.
                case SubtitleDecoderException:
                    return new PlayerError(371500, ExceptionKey.technicalError);
                case HlsSampleQueueMappingException:
                case HlsPlaylistResetException:
                    return new PlayerError(271050, ExceptionKey.technicalError);
                case HlsPlaylistStuckException:
                case DashManifestStaleException:
                    return new PlayerError(271900, ExceptionKey.liveStreamDown);
                // This uses the same code as the default but badConnection as the key, so callers
                // can tell it apart only by the key.
                case BehindLiveWindowException:
                    return new PlayerError(271000, ExceptionKey.badConnection);
                // An unrecognised container gets the same 271002 and cantPlayVideo pair as a
                // decoder init failure without codec info.
                case UnrecognizedInputFormatException:
                    return new PlayerError(271002, ExceptionKey.cantPlayVideo);
                case ParserException:
                    return new PlayerError(271100, ExceptionKey.technicalError);
            }
        }

        // Every ErrorType2 constant has a case above, so this line is reached only when the class
        // had no table entry.
        return error;
    }
}
