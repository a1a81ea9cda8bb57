/*
 * Wraps one of eight static setup calls on a single WebView in a Runnable so it can be run later.
 * The constructor stores the WebView and a selector, and run() dispatches on that selector.
 */
package app.webview;

import android.webkit.WebView;

import com.jwplayer.playersetup.d_2;

public final class WebViewRunnable implements Runnable {
    /**
     * The WebView is passed as-is to whichever call the selector picks, with no null check here.
     */
    public final WebView webView;
    // Chooses which WebView setup call run() makes.
    public final int selector;

    public WebViewRunnable(final WebView webView, final int selector) {
        this.selector = selector;
        this.webView = webView;
    }

    @Override
    public final void run() {
        // Selectors 0 to 6 map to fixed calls and any other value reaches the default s; the order
        // is not alphabetical, for example 4 calls r and 5 calls q.
        switch (this.selector) {
            case 0:
                d_2.j(this.webView);
                return;
            case 1:
                d_2.k(this.webView);
                return;
            case 2:
                d_2.n(this.webView);
                return;
            case 3:
                d_2.p(this.webView);
                return;
            case 4:
                d_2.r(this.webView);
                return;
            case 5:
                d_2.q(this.webView);
                return;
            case 6:
                d_2.i(this.webView);
                return;
            default:
                d_2.s(this.webView);
                return;
        }
    }
}
