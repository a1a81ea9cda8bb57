/*
 * Returns true when the device model string begins with "AFT".
 */
package com.longtailvideo.jwplayer.utils;

import android.os.Build;

public final class DeviceUtils {

    public static boolean isFireTvModel() {
        return Build.MODEL.startsWith("AFT");
    }

}
