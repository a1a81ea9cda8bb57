/*
 * Static helpers that each make one direct call on a framework builder or view: centering an ad
 * view, setting a media URI, and obtaining and configuring a StaticLayout.Builder. A caller
 * obtains the layout builder first and then applies max lines and text direction to it.
 */
package app.ads.compat;

import android.media.MediaDescription;
import android.net.Uri;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.Gravity;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public abstract class MediaLayoutCompat {

    public static void centerAdView(AdManagerAdView adManagerAdView) {
        adManagerAdView.setForegroundGravity(Gravity.CENTER);
    }

    public static void setMediaDescriptionUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    /**
     * Provides the StaticLayout.Builder from a TextPaint.
     */
    public static StaticLayout.Builder obtainStaticLayoutBuilder(TextPaint textPaint, CharSequence charSequence, int end, int width) {
        // The text is taken from index 0 up to end, exclusive, so end must lie between 0 and the
        // sequence length.
        return StaticLayout.Builder.obtain(charSequence, 0, end, textPaint, width);
    }

    public static void setLayoutMaxLines(StaticLayout.Builder builder, int n) {
        builder.setMaxLines(n);
    }

    public static void setLayoutTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }

}
