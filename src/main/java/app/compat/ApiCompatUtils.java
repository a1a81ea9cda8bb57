/*
 * Static one-line wrappers around Android APIs for notification channels, TextView auto-sizing and
 * font variation, and Configuration. Each method except createChannel changes the object passed
 * in. createChannel builds a new channel. None of them keep state, so they can be called in any
 * order.
 */
package app.compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.res.Configuration;
import android.widget.TextView;

public abstract class ApiCompatUtils {
    public static void applyChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    /**
     * The arguments are in a different order from the constructor call: name comes first here, but
     * the channel is built with id first. 3 is passed positionally as the importance argument.
     */
    public static NotificationChannel createChannel(CharSequence name, String id) {
        return new NotificationChannel(id, name, 3);
    }

    public static void disableBypassDnd(NotificationChannel notificationChannel) {
        notificationChannel.setBypassDnd(false);
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    public static void hideFromLockscreen(NotificationChannel notificationChannel) {
        // The lockscreen visibility is set as the raw value -1 rather than through a named
        // constant.
        notificationChannel.setLockscreenVisibility(-1);
    }

    public static void setAutoSizePresets(TextView textView, int[] presetSizes) {
        // The trailing 0 is the unit argument that applies to every preset size.
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, 0);
    }

    /**
     * Assigns the field directly, so any colour-mode bits already set are replaced rather than
     * merged.
     */
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void setFontVariation(TextView textView, String settings) {
        textView.setFontVariationSettings(settings);
    }

    public static void setUniformAutoSize(TextView textView, int minSize, int maxSize, int stepGranularity) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, stepGranularity, 0);
    }

    public static void showBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }
}
