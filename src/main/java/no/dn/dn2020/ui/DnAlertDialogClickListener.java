/*
 * Forwards a view click to one of three static DnAlertDialogFragment handlers, picked by the id
 * fixed at construction.
 */
package no.dn.dn2020.ui;

import android.view.View;

public final class DnAlertDialogClickListener implements View.OnClickListener {
    public final int id;
    public final DnAlertDialogFragment fragment;

    public DnAlertDialogClickListener(DnAlertDialogFragment dnAlertDialogFragment, int n) {
        this.id = n;
        this.fragment = dnAlertDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Id 1 goes to the positive handler, id 0 falls out of the switch to the close handler
        // below, and every other id goes to the negative one.
        switch (this.id) {
            default: {
                DnAlertDialogFragment.onNegativeClick(this.fragment, view);
                return;
            }
            case 1: {
                DnAlertDialogFragment.onPositiveClick(this.fragment, view);
                return;
            }
            case 0: 
        }
        DnAlertDialogFragment.onCloseClick(this.fragment, view);
    }
}
