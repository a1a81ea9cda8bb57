/*
 * Click listener for a PurchaseDialogFragment. Kind 0 calls handleClick, and any other value calls
 * handleOtherClick, each receiving the fragment and the clicked view.
 */
package app.web.listeners;

import android.view.View;

import no.dn.dn2020.ui.web.PurchaseDialogFragment;

public final class PurchaseDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final PurchaseDialogFragment fragment;

    public PurchaseDialogClickListener(PurchaseDialogFragment purchaseDialogFragment, int n2) {
        this.kind = n2;
        this.fragment = purchaseDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                PurchaseDialogFragment.handleOtherClick(this.fragment, view);
                return;
            }
            // Case 0 falls out of the switch to the handleClick call below.
            case 0: 
        }
        PurchaseDialogFragment.handleClick(this.fragment, view);
    }
}
