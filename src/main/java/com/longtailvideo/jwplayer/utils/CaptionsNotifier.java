package com.longtailvideo.jwplayer.utils;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public class CaptionsNotifier {

    /**
     * Static, so the last listener set through any instance receives all captions.
     */
    private static CaptionsListener listener;

    public interface CaptionsListener {
        void onCaptions(String caption);
    }

    public static void captionsMonitor(@NonNull final List<Cue> captions) {
        // Return if none of the external listeners are present
        if (listener == null) {
            return;
        }

        // Collect every text value of captions
        final StringBuilder captionsText = new StringBuilder();
        for (int i = 0; captions.size() > i; i++) {
            // Appends each cue's text and a space, so cues "A" and "B" give "A B ".
            captionsText.append(captions.get(i).text).append(" ");
        }

        listener.onCaptions(captionsText.toString());
    }

    /**
     * Passing null stops notifications.
     */
    public void setOnCaptionsListener(final CaptionsListener listener) {
        // Register the listener for captions
        CaptionsNotifier.listener = listener;
    }

}
