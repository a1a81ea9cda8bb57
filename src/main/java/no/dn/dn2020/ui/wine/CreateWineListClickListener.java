/*
 * Forwards a view click to one of three handlers on the create-list dialog, picking the handler by
 * the kind code given to the constructor.
 */
package no.dn.dn2020.ui.wine;

import android.view.View;

public final class CreateWineListClickListener implements View.OnClickListener {
    public final int kind;
    public final CreateWineListDialogFragment fragment;

    public CreateWineListClickListener(CreateWineListDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 closes and kind 1 navigates up. Any other value, not just 2, reaches the create
        // button handler, so a mistyped kind lands there rather than failing in this method.
        switch (this.kind) {
            case 0:
                CreateWineListDialogFragment.onCloseClick(this.fragment, v);
                break;
            case 1:
                CreateWineListDialogFragment.onNavigateUpClick(this.fragment, v);
                break;
            default:
                CreateWineListDialogFragment.onCreateButtonClick(this.fragment, v);
        }
    }
}
