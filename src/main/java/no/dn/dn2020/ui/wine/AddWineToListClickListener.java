/*
 * Routes a click to one of three handlers on the add-to-list dialog. The handler is chosen by the
 * kind code fixed at construction, so one listener class serves several views of the same dialog
 * fragment.
 */
package no.dn.dn2020.ui.wine;

import android.view.View;

public final class AddWineToListClickListener implements View.OnClickListener {
    public final int kind;
    public final AddWineToListDialogFragment fragment;

    public AddWineToListClickListener(AddWineToListDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 cancels and kind 1 handles the background. Every other value, including 2 and
        // negatives, falls through to the new-list handler.
        switch (this.kind) {
            case 0:
                AddWineToListDialogFragment.onCancelClick(this.fragment, v);
                break;
            case 1:
                AddWineToListDialogFragment.onBackgroundClick(this.fragment, v);
                break;
            default:
                AddWineToListDialogFragment.onCreateNewListClick(this.fragment, v);
        }
    }
}
