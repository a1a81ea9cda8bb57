/*
 * Handles keyboard editor actions for three text-input dialogs. The kind code picks which dialog's
 * handler gets the event, and that handler's boolean becomes the listener's consumed result for
 * the TextView.
 */
package no.dn.dn2020.ui.wine;

import android.view.KeyEvent;
import android.widget.TextView;

import no.dn.dn2020.ui.BaseDialogFragment;

public final class WineDialogEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    /**
     * Stored as the common dialog base type and cast per kind. Kind 0 needs a
     * CreateWineListDialogFragment and 1 an EditWineListNameDialogFragment; any other kind needs a
     * SaveSearchDialogFragment, or the cast throws.
     */
    public final BaseDialogFragment fragment;

    public WineDialogEditorActionListener(BaseDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (this.kind) {
            case 0:
                return CreateWineListDialogFragment.onEditorAction((CreateWineListDialogFragment) this.fragment, v, actionId, event);
            case 1:
                return EditWineListNameDialogFragment.onEditorAction((EditWineListNameDialogFragment) this.fragment, v, actionId, event);
            default:
                return SaveSearchDialogFragment.onEditorAction((SaveSearchDialogFragment) this.fragment, v, actionId, event);
        }
    }
}
