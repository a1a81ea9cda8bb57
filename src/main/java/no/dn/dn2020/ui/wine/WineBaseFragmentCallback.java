/*
 * One object acts as both a scan result callback and a swipe-to-refresh listener. Scan results
 * ignore kind and go to the feed fragment, while refreshes use kind to pick between the feed and
 * details fragments.
 */
package no.dn.dn2020.ui.wine;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.journeyapps.barcodescanner.ScanIntentResult;

import no.dn.dn2020.ui.BaseFragment;

public final class WineBaseFragmentCallback implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    /**
     * This is held as the base type and cast inside each callback. It must be a WineFragment for
     * scan results and kind 1, and a WineDetailsFragment for any other kind, or a
     * ClassCastException is thrown.
     */
    public final BaseFragment fragment;

    public WineBaseFragmentCallback(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        WineFragment.onBarcodeScanResult((WineFragment) this.fragment, (ScanIntentResult) result);
    }

    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 1:
                WineFragment.onFeedRefreshRequested((WineFragment) this.fragment);
                break;
            default:
                WineDetailsFragment.onRefreshRequested((WineDetailsFragment) this.fragment);
        }
    }
}
