/*
 * Small helpers that turn null inputs into fixed fallbacks: false, zero, an empty string or a
 * default the caller passes.
 */
package com.longtailvideo.jwplayer.utils;

import android.text.Html;

import androidx.lifecycle.LiveData;

public final class NullSafe {

    public static boolean getBooleanValue(LiveData<Boolean> booleanLiveData) {
        // A LiveData holding null reads as false.
        return booleanLiveData.getValue() != null && booleanLiveData.getValue();
    }

    /**
     * The single-argument fromHtml is deprecated, hence the suppression; tags are dropped and
     * entities are decoded into plain text.
     */
    @SuppressWarnings("deprecation")
    public static String stripHtml(String html) {
        if (html == null) {
            return "";
        }

        return Html.fromHtml(html).toString();
    }

    public static boolean orDefault(Boolean value, boolean defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static int unboxOrZero(Integer value) {
        return value != null ? value : 0;
    }

    public static String nullToEmpty(String value) {
        return value != null ? value : "";
    }
}
