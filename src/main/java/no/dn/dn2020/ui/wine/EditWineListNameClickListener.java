/*
 * Dispatches clicks on the rename-list dialog to one of four handlers. The handler is selected by
 * a kind code stored once at construction, and since both fields are final the pairing never
 * changes afterwards.
 */
package no.dn.dn2020.ui.wine;

import android.view.View;

public final class EditWineListNameClickListener implements View.OnClickListener {
    public final int kind;
    public final EditWineListNameDialogFragment fragment;

    public EditWineListNameClickListener(EditWineListNameDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 to 2 pick positive, negative and close. Any other code, for example 3 or -1,
        // goes to the container handler, so the container view only needs a code outside 0 to 2.
        switch (this.kind) {
            case 0:
                EditWineListNameDialogFragment.onPositiveClick(this.fragment, v);
                break;
            case 1:
                EditWineListNameDialogFragment.onNegativeClick(this.fragment, v);
                break;
            case 2:
                EditWineListNameDialogFragment.onCloseClick(this.fragment, v);
                break;
            default:
                EditWineListNameDialogFragment.onContainerClick(this.fragment, v);
        }
    }
}
