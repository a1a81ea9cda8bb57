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
        switch (this.kind) {
            case 0:
                RemoveWineFromListDialogFragment.onNavigateUpClick(this.fragment, v);
                break;
            case 1:
                RemoveWineFromListDialogFragment.onDismissClick(this.fragment, v);
                break;
            case 2:
                RemoveWineFromListDialogFragment.onRemoveClick(this.fragment, v);
                break;
            default:
                RemoveWineFromListDialogFragment.onCancelClick(this.fragment, v);
        }
    }
}
