/*
 * Forwards clicks on the rating information dialog to its root handler or its navigate-up handler,
 * according to the kind code set at construction.
 */
package no.dn.dn2020.ui.wine;

import android.view.View;

public final class WineRatingInformationClickListener implements View.OnClickListener {
    public final int kind;
    public final WineRatingInformationDialogFragment fragment;

    public WineRatingInformationClickListener(WineRatingInformationDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only code 0 reaches the root handler; every other code navigates up.
        switch (this.kind) {
            case 0:
                WineRatingInformationDialogFragment.onRootClick(this.fragment, v);
                break;
            default:
                WineRatingInformationDialogFragment.onNavigateUpClick(this.fragment, v);
        }
    }
}
