/*
 * Receives value changes from observed live data and hands each one to a matching handler on the
 * wine details fragment. The kind code fixed at construction names the stream this observer was
 * registered on, and so tells how to cast the untyped value.
 */
package no.dn.dn2020.ui.wine;

import androidx.lifecycle.Observer;

import no.dn.dn2020.ui.WebViewState;
import no.dn.dn2020.usecase.web.WebComponent;

public final class WineDetailsObserver implements Observer {
    public final int kind;
    public final WineDetailsFragment fragment;

    /**
     * Register a separate instance per stream, each with its own kind, because one instance casts
     * every value to a single type.
     */
    public WineDetailsObserver(WineDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        // Codes 0 to 7 each expect a specific type. Any other code reads the value as a String for
        // the scan-failure handler.
        switch (this.kind) {
            case 0:
                WineDetailsFragment.onLoadingChanged(this.fragment, (Boolean) data);
                break;
            case 1:
                WineDetailsFragment.onWebNavigationRequested(this.fragment, (String) data);
                break;
            case 2:
                // Codes 2, 3 and 7 unbox into a primitive here, so a null value throws
                // NullPointerException before the handler is reached.
                boolean navigateBack = (Boolean) data;
                WineDetailsFragment.onNavigateBackRequested(this.fragment, navigateBack);
                break;
            case 3:
                boolean refreshed = (Boolean) data;
                WineDetailsFragment.onWineListRefreshed(this.fragment, refreshed);
                break;
            case 4:
                WineDetailsFragment.onWebComponentChanged(this.fragment, (WebComponent) data);
                break;
            case 5:
                WineDetailsFragment.onWebViewStateChanged(this.fragment, (WebViewState) data);
                break;
            case 6:
                WineDetailsFragment.onUrlNavigationRequested(this.fragment, (String) data);
                break;
            case 7:
                boolean scanRequested = (Boolean) data;
                WineDetailsFragment.onScanRequested(this.fragment, scanRequested);
                break;
            default:
                WineDetailsFragment.onBarcodeScanFailed(this.fragment, (String) data);
        }
    }
}
