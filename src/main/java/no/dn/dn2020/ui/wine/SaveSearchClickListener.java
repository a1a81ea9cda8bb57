/*
 * Forwards clicks on the save-search dialog to one of three handlers, selected by the kind code
 * set in the constructor.
 */
package no.dn.dn2020.ui.wine;

import android.view.View;

public final class SaveSearchClickListener implements View.OnClickListener {
    public final int kind;
    public final SaveSearchDialogFragment fragment;

    public SaveSearchClickListener(SaveSearchDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Code 0 navigates up and code 1 handles the layout. Any other code, including 2, runs the
        // create-list button handler.
        switch (this.kind) {
            case 0:
                SaveSearchDialogFragment.onNavigateUpClicked(this.fragment, v);
                break;
            case 1:
                SaveSearchDialogFragment.onLayoutClicked(this.fragment, v);
                break;
            default:
                SaveSearchDialogFragment.onCreateListButtonClicked(this.fragment, v);
        }
    }
}
