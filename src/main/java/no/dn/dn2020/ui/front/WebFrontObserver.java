/*
 * Adapts a LiveData Observer to one of several DnWebFrontFragment handlers. The handler is chosen
 * once by the handlerId given at construction, so one class serves many observed streams of
 * different value types.
 */
package no.dn.dn2020.ui.front;

import androidx.lifecycle.Observer;

import no.dn.dn2020.ui.WebViewState;

public final class WebFrontObserver implements Observer {
    public final int handlerId;
    public final DnWebFrontFragment fragment;

    /**
     * The id must match the value type of the observed stream; for example, an observer built with
     * id 3 must only see String values, or the cast in onChanged throws ClassCastException.
     */
    public WebFrontObserver(DnWebFrontFragment dnWebFrontFragment, int i) {
        this.handlerId = i;
        this.fragment = dnWebFrontFragment;
    }

    // Forwards each observed value to the fragment handler selected by handlerId.
    @Override
    public final void onChanged(Object obj) {
        switch (this.handlerId) {
            case 0:
                // Unboxing means a null value for ids 0, 1 and 4 throws NullPointerException; id 6
                // passes the Boolean boxed, so null reaches its handler.
                DnWebFrontFragment.showLoadingState(this.fragment, ((Boolean) obj).booleanValue());
                return;
            case 1:
                DnWebFrontFragment.updateNewsletterMenu(this.fragment, ((Boolean) obj).booleanValue());
                return;
            case 2:
                DnWebFrontFragment.handleWebViewState(this.fragment, (WebViewState) obj);
                return;
            case 3:
                DnWebFrontFragment.loadPageFromUrl(this.fragment, (String) obj);
                return;
            case 4:
                DnWebFrontFragment.reloadPageIfRequested(this.fragment, ((Boolean) obj).booleanValue());
                return;
            case 5:
                DnWebFrontFragment.openUrlInExternalBrowser(this.fragment, (String) obj);
                return;
            case 6:
                DnWebFrontFragment.scrollWebViewOnResume(this.fragment, (Boolean) obj);
                return;
            default:
                // Any id other than 0 through 6, including negative ones, lands here and is
                // treated as a URL string.
                DnWebFrontFragment.routeUrl(this.fragment, (String) obj);
                return;
        }
    }
}
