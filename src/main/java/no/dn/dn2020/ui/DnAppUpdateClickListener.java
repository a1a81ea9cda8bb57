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
        switch (this.id) {
            default: {
                DnAppUpdateDialogFragment.onCancelClicked(this.fragment, view);
                return;
            }
            case 1: {
                DnAppUpdateDialogFragment.onUpdateClicked(this.fragment, view);
                return;
            }
            case 0: 
        }
        DnAppUpdateDialogFragment.onCloseClicked(this.fragment, view);
    }
}
