/*
 * Sends each click to one of four instance methods on the remove-saved-search dialog, with the
 * kind code set at construction deciding which one runs.
 */
package no.dn.dn2020.ui.wine;

import android.view.View;

public final class RemoveSavedSearchClickListener implements View.OnClickListener {
    public final int kind;
    public final RemoveSavedSearchDialogFragment fragment;

    public RemoveSavedSearchClickListener(RemoveSavedSearchDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // These handlers are called directly on the fragment instance. Code 0 navigates up, 1
        // handles outside taps and 2 is positive; any other code is treated as negative.
        switch (this.kind) {
            case 0:
                this.fragment.onNavigateUpClick(v);
                break;
            case 1:
                this.fragment.onOutsideClick(v);
                break;
            case 2:
                this.fragment.onPositiveClick(v);
                break;
            default:
                this.fragment.onNegativeClick(v);
        }
    }
}
