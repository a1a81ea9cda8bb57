package no.dn.dn2020.ui.wine;

import android.view.View;

public final class RemoveSavedSearchClickListener implements View.OnClickListener {
    public final int kind;
    public final RemoveSavedSearchDialogFragment fragment;

    public RemoveSavedSearchClickListener(RemoveSavedSearchDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                RemoveSavedSearchDialogFragment.onNavigateUpClick(this.fragment, v);
                break;
            case 1:
                RemoveSavedSearchDialogFragment.onOutsideClick(this.fragment, v);
                break;
            case 2:
                RemoveSavedSearchDialogFragment.onPositiveClick(this.fragment, v);
                break;
            default:
                RemoveSavedSearchDialogFragment.onNegativeClick(this.fragment, v);
        }
    }
}
