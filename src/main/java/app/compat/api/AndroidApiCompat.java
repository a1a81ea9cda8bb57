/*
 * Static pass-throughs, each making a single call into newer Android APIs for content info,
 * notifications, render nodes and view translation. Both translation helpers use the same
 * "android:text" key, so setTranslationText writes the value under the key that getTranslationText
 * reads.
 */
package app.compat.api;

import android.app.Notification;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.view.ContentInfo;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class AndroidApiCompat {

    public static void noOp() {
    }

    /**
     * The int is handed unchanged to ContentInfo.Builder as the content source, one of the
     * ContentInfo SOURCE_ constants.
     */
    public static void setContentSource(ContentInfo.Builder builder, int n2) {
        builder.setSource(n2);
    }

    /**
     * Expects one of the Notification FOREGROUND_SERVICE_ behavior constants.
     */
    public static void setForegroundServiceBehavior(Notification.Builder builder, int n2) {
        builder.setForegroundServiceBehavior(n2);
    }

    public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean bl2) {
        builder.setAuthenticationRequired(bl2);
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    /**
     * The long is passed as the virtual child id of the view identified by the AutofillId.
     */
    public static ViewTranslationRequest.Builder createTranslationRequest(AutofillId autofillId, long l2) {
        return new ViewTranslationRequest.Builder(autofillId, l2);
    }

    public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue("android:text", translationRequestValue);
    }

    public static TranslationResponseValue getTranslationText(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }
}
