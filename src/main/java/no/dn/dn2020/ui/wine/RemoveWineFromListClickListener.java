/*
 * Maps clicks on the remove-wine-from-list dialog to four handlers reached through the dialog's
 * Companion object. Each handler gets the fragment and the clicked view, and the kind code chosen
 * at construction selects which one runs.
 */
package no.dn.dn2020.ui.wine;

import android.view.View;

public final class RemoveWineFromListClickListener implements View.OnClickListener {
    public final int kind;
    public final RemoveWineFromListDialogFragment fragment;

    public RemoveWineFromListClickListener(RemoveWineFromListDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0, 1 and 2 go to navigate up, dismiss and remove. Every other code, including
        // out-of-range ones, reaches the cancel handler rather than raising an error here.
        switch (this.kind) {
            case 0:
                RemoveWineFromListDialogFragment.Companion.onNavigateUpClick(this.fragment, v);
                break;
            case 1:
                RemoveWineFromListDialogFragment.Companion.onDismissClick(this.fragment, v);
                break;
            case 2:
                RemoveWineFromListDialogFragment.Companion.onRemoveWineClick(this.fragment, v);
                break;
            default:
                RemoveWineFromListDialogFragment.Companion.onCancelClick(this.fragment, v);
        }
    }
}
