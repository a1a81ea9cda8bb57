/*
 * Routes Adobe callback values and a Task completion into static handlers of one AnalyticsManager.
 * The kind fixed at construction chooses the handler for call. onComplete ignores kind and hands
 * every completed task to applyPushToken.
 */
package app.analytics.callbacks;

import com.adobe.marketing.mobile.AdobeCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import no.dn.dn2020.usecase.analytics.AnalyticsManager;

/**
 * Forwards Adobe and task callbacks to an AnalyticsManager.
 */
public final class AnalyticsManagerCallback implements AdobeCallback, OnCompleteListener {

    public final int kind;
    public final AnalyticsManager callbackRecipient;

    public AnalyticsManagerCallback(AnalyticsManager analyticsManager, int n2) {
        this.kind = n2;
        this.callbackRecipient = analyticsManager;
    }

    @Override
    public void call(Object object) {
        // Kind 0 passes the raw value to handleCallbackResult. Kind 1 casts it to String for
        // handleStringResult. Any other kind casts it to String for handleStringValue, so a value
        // that is not a String throws ClassCastException in either cast.
        switch (this.kind) {
            default: {
                AnalyticsManager.handleStringValue(this.callbackRecipient, (String)object);
                return;
            }
            case 1: {
                AnalyticsManager.handleStringResult(this.callbackRecipient, (String)object);
                return;
            }
            case 0: 
        }
        AnalyticsManager.handleCallbackResult(this.callbackRecipient, object);
    }

    @Override
    public void onComplete(Task task) {
        AnalyticsManager.applyPushToken(this.callbackRecipient, task);
    }
}
