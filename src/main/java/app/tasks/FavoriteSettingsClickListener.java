/*
 * Sends a click to one of two static navigate-up handlers on the favorite settings dialog, passing
 * both the stored fragment and the clicked view.
 */
package app.tasks;

import android.view.View;

import no.dn.dn2020.ui.favorite.FavoriteSettingsDialogFragment;

public final class FavoriteSettingsClickListener implements View.OnClickListener {
    public final FavoriteSettingsDialogFragment fragment;
    public final int kind;

    public FavoriteSettingsClickListener(FavoriteSettingsDialogFragment favoriteSettingsDialogFragment, int i) {
        this.kind = i;
        this.fragment = favoriteSettingsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FavoriteSettingsDialogFragment.navigateUpOnClick(this.fragment, view);
                return;
            // Reached by kind 1 and by any other nonzero kind, since only 0 has its own case.
            default:
                FavoriteSettingsDialogFragment.navigateUpFromView(this.fragment, view);
                return;
        }
    }
}
