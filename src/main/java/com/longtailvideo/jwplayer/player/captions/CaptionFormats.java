/*
 * Converts between the player's Caption objects and ExoPlayer text Formats. A sideloaded caption
 * becomes a Format whose id is "SIDELOADED" followed by the caption's JSON, so toCaption can
 * rebuild the same Caption from that id. Other Formats, such as in-stream tracks, get a Caption
 * built from their label or language, selection flags and id. toAssetCaption rewrites bare
 * relative paths to asset URIs, and isClosedCaptionFormat detects CEA-608/708 tracks.
 */
package com.longtailvideo.jwplayer.player.captions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;
import com.jwplayer.api.json.TrackJsonHelper;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.longtailvideo.jwplayer.utils.LanguageNames;

import org.json.JSONException;

/**
 * Utility class of functions useful for creating Exoplayer {@link Format} instances of
 * sideloaded captions and cc tracks, as well as other caption types
 */
public final class CaptionFormats {
    private static final TrackJsonHelper captionJson = new TrackJsonHelper();

    public static Caption toAssetCaption(@NonNull Caption caption) {
        String file = caption.getFile();
        if (!file.startsWith("/") && !file.contains("//")) {
            file = "asset:///" + file;
            caption = new Caption.Builder(caption).file(file).build();
        }
        return caption;
    }

    public static Format toSideloadedFormat(@NonNull Caption caption) {
        String id = "SIDELOADED" + captionJson.toJson(caption);

        String file = caption.getFile();
        String mimeType = "";
        if (file != null && !file.isEmpty()) {
          // Infer the mime type from the file extension
          if (file.contains(".vtt")) {
            // Checks run in order and match anywhere in the path, so a name holding both ".vtt"
            // and ".srt" is read as VTT. An unmatched or empty file leaves the mime type as the
            // empty string.
            mimeType = MimeTypes.TEXT_VTT;
          } else if (file.contains(".srt") || file.contains(".txt")) {
            mimeType = MimeTypes.APPLICATION_SUBRIP;
          } else if (file.contains(".xml") || file.contains(".dfxp")) {
            mimeType = MimeTypes.APPLICATION_TTML;
          }
        }
        String language = null;
        int selectionFlags = caption.isDefault() ? C.SELECTION_FLAG_AUTOSELECT : 0;
        return Format.createTextSampleFormat(id, mimeType, selectionFlags, language);
    }

    /*
     * Creates a {@link JWPlayer} {@link Caption} type for a {@link Format}
     */
    @Nullable
    public static Caption toCaption(Format format) {
        if (format == null || format.sampleMimeType == null)
            return null;

        Caption caption = null;
        boolean isOriginalSideloadedTrack = format != null && format.id != null &&
                format.id.startsWith("SIDELOADED");

        if (isOriginalSideloadedTrack) {
            try {
                // Skips the 10 characters of "SIDELOADED", leaving only the JSON. If parsing
                // fails, the stack trace is printed and null is returned.
                String json = format.id.substring(10);
                caption = captionJson.parseJson(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            String label = format.label != null ? format.label : LanguageNames.getLanguageName(format.language, "Unknown CC");
            boolean isDefault = format.selectionFlags == C.SELECTION_FLAG_AUTOSELECT;

            // A track name may follow a colon in the format id
            if (format.id != null && format.id.contains(":")) {
                // Only the second colon-separated part is used, and it replaces the label only
                // when it contains that label. For example, id "1:English SDH" with label
                // "English" gives the label "English SDH".
                String passedTrackName = format.id.split(":")[1];
                if (passedTrackName.contains(label)) {
                    label = passedTrackName;
                }
            }

            caption = new Caption.Builder()
                    .isDefault(isDefault)
                    .kind(CaptionType.CAPTIONS)
                    .file(format.id)
                    .label(label)
                    .build();
        }
        return caption;
    }

    /**
     * Returns true if provided format represents a CEA-608/708 closed caption format as used by ExoPlayer
     */
    public static boolean isClosedCaptionFormat(Format format) {
        return format != null && format.sampleMimeType != null
                && (format.sampleMimeType.equals(MimeTypes.APPLICATION_CEA608)
                || format.sampleMimeType.equals(MimeTypes.APPLICATION_CEA708));
    }
}
