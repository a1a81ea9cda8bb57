/*
 * Routes clicks on the remove-wine-list dialog to cancel, negative, confirm or background
 * handlers, choosing by the kind code passed with the fragment at construction.
 */
package no.dn.dn2020.ui.wine;

import android.view.View;

public final class RemoveWineListClickListener implements View.OnClickListener {
    public final int kind;
    public final RemoveWineListDialogFragment fragment;

    public RemoveWineListClickListener(RemoveWineListDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only code 2 reaches confirm, while codes 0 and 1 go to cancel and negative. Any other
        // value goes to background, so confirm is never the fallback for an unknown code.
        switch (this.kind) {
            case 0:
                RemoveWineListDialogFragment.onCancelClick(this.fragment, v);
                break;
            case 1:
                RemoveWineListDialogFragment.onNegativeClick(this.fragment, v);
                break;
            case 2:
                RemoveWineListDialogFragment.onConfirmClick(this.fragment, v);
                break;
            default:
                RemoveWineListDialogFragment.onBackgroundClick(this.fragment, v);
        }
    }
}
