/*
 * Decodes updates from the feed fragment's observed streams and forwards each one to its handler.
 * The constructor's kind code names the stream and fixes the type the value is cast to. Streams
 * cover the suggestion feed, navigation, scrolling, paywall, list refresh, item-range changes, the
 * search bar binding and query, the app bar, scanning, loading and scan failures.
 */
package no.dn.dn2020.ui.wine;

import androidx.lifecycle.Observer;

import com.google.android.material.appbar.AppBarLayout;

import no.dn.dn2020.data.component.WineSuggestionFeed;
import no.dn.dn2020.databinding.LayoutWineSearchBarBinding;
import no.dn.dn2020.usecase.feed.ItemChangeRange;

public final class WineFragmentObserver implements Observer {
    public final int kind;
    public final WineFragment fragment;

    /**
     * Each stream needs its own instance with its own kind. Reusing one instance across streams of
     * different types would make the casts in onChanged throw ClassCastException.
     */
    public WineFragmentObserver(WineFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        // Codes 0 to 14 are listed explicitly. Any other code, such as 15, reads the value as a
        // String for the scan-failure handler.
        switch (this.kind) {
            case 0:
                WineFragment.onSuggestionFeedReceived(this.fragment, (WineSuggestionFeed) data);
                break;
            case 1:
                WineFragment.onWebNavigationRequested(this.fragment, (String) data);
                break;
            case 2:
                // Codes 2, 4, 5, 12 and 13 unbox into primitives, so a null value throws
                // NullPointerException here instead of reaching the handler.
                boolean navigateBack = (Boolean) data;
                WineFragment.onNavigateBackRequested(this.fragment, navigateBack);
                break;
            case 3:
                WineFragment.onScrollToTopRequested(this.fragment, (Boolean) data);
                break;
            case 4:
                boolean paywallVisible = (Boolean) data;
                WineFragment.onPaywallVisibilityChanged(this.fragment, paywallVisible);
                break;
            case 5:
                boolean refreshed = (Boolean) data;
                WineFragment.onWineListRefreshed(this.fragment, refreshed);
                break;
            case 6:
                // Codes 6, 7 and 8 share the ItemChangeRange type but map to the changed, removed
                // and inserted handlers. Swapping these codes would still cast cleanly, yet
                // silently call the wrong handler.
                WineFragment.onItemRangeChanged(this.fragment, (ItemChangeRange) data);
                break;
            case 7:
                WineFragment.onItemRangeRemoved(this.fragment, (ItemChangeRange) data);
                break;
            case 8:
                WineFragment.onItemRangeInserted(this.fragment, (ItemChangeRange) data);
                break;
            case 9:
                WineFragment.onSearchBarBound(this.fragment, (LayoutWineSearchBarBinding) data);
                break;
            case 10:
                WineFragment.onSearchQueryChanged(this.fragment, (String) data);
                break;
            case 11:
                WineFragment.onAppBarLayoutChanged(this.fragment, (AppBarLayout) data);
                break;
            case 12:
                boolean scanRequested = (Boolean) data;
                WineFragment.onScanRequested(this.fragment, scanRequested);
                break;
            case 13:
                boolean loading = (Boolean) data;
                WineFragment.onLoadingChanged(this.fragment, loading);
                break;
            case 14:
                WineFragment.onUrlNavigationRequested(this.fragment, (String) data);
                break;
            default:
                WineFragment.onBarcodeScanFailed(this.fragment, (String) data);
        }
    }
}
