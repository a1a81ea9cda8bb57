/*
 * Forwards a view click to one of three DnAppUpdateDialogFragment instance methods, picked by the
 * id fixed at construction.
 */
package no.dn.dn2020.ui;

import android.view.View;

public final class DnAppUpdateClickListener implements View.OnClickListener {
    public final int id;
    public final DnAppUpdateDialogFragment fragment;

    public DnAppUpdateClickListener(DnAppUpdateDialogFragment dnAppUpdateDialogFragment, int n) {
        this.id = n;
        this.fragment = dnAppUpdateDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Id 1 goes to onUpdateClicked, id 0 falls through to the dismiss call below, and any
        // other id, e.g. 2, reaches the no-thanks handler.
        switch (this.id) {
            default: {
                this.fragment.onNoThanksClicked(view);
                return;
            }
            case 1: {
                this.fragment.onUpdateClicked(view);
                return;
            }
            case 0: 
        }
        this.fragment.onDismissClicked(view);
    }
}
