package app.background;

import android.view.View;

import no.dn.dn2020.ui.menu.EavisDialogFragment;

public final class EavisDialogClickListener implements View.OnClickListener {
    // Selects which fragment click handler is invoked
    public final int type;
    public final EavisDialogFragment fragment;

    public EavisDialogClickListener(EavisDialogFragment eavisDialogFragment, int i) {
        type = i;
        fragment = eavisDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                EavisDialogFragment.onOutsideClick(fragment, view);
                return;
            case 1:
                EavisDialogFragment.onCustomerServiceClick(fragment, view);
                return;
            // Any type other than 0 or 1, negatives included, falls through to the back handler.
            default:
                EavisDialogFragment.onBackClick(fragment, view);
                return;
        }
    }
}
