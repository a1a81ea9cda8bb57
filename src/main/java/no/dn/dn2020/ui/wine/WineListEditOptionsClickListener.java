/*
 * Routes clicks on the wine list edit options dialog to one of four handlers selected by the kind
 * code stored at construction.
 */
package no.dn.dn2020.ui.wine;

import android.view.View;

public final class WineListEditOptionsClickListener implements View.OnClickListener {
    public final int kind;
    public final WineListEditOptionsDialogFragment fragment;

    public WineListEditOptionsClickListener(WineListEditOptionsDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 and 1 close and navigate up. Code 2 calls dismissWithAction5, and every other
        // code calls dismissWithAction6, so any unrecognised code takes the same path as 3.
        switch (this.kind) {
            case 0:
                WineListEditOptionsDialogFragment.onCloseClick(this.fragment, v);
                break;
            case 1:
                WineListEditOptionsDialogFragment.onNavigateUpClick(this.fragment, v);
                break;
            case 2:
                WineListEditOptionsDialogFragment.dismissWithAction5(this.fragment, v);
                break;
            default:
                WineListEditOptionsDialogFragment.dismissWithAction6(this.fragment, v);
        }
    }
}
