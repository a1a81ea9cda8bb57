/*
 * Forwards a view click to one of two Companion handlers of FirstLaunchTipDialogFragment, picked
 * by the id fixed at construction.
 */
package no.dn.dn2020.ui;

import android.view.View;

public final class FirstLaunchTipClickListener implements View.OnClickListener {
    public final int id;
    public final FirstLaunchTipDialogFragment fragment;

    public FirstLaunchTipClickListener(FirstLaunchTipDialogFragment firstLaunchTipDialogFragment, int n) {
        this.id = n;
        this.fragment = firstLaunchTipDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only id 0 reaches the dismiss-icon handler after the switch; every other id goes to the
        // layout-tip handler.
        switch (this.id) {
            default: {
                FirstLaunchTipDialogFragment.Companion.onLayoutTipClicked(this.fragment, view);
                return;
            }
            case 0: 
        }
        FirstLaunchTipDialogFragment.Companion.onDismissIconClicked(this.fragment, view);
    }
}
