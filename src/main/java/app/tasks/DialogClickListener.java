/*
 * Maps a single integer kind to one of twenty static click handlers spread over dialog and screen
 * classes, so one listener class serves many views. No target object is stored. Each handler
 * receives only the clicked view, so whatever it acts on must come from that view or from static
 * state. The kind is fixed at construction and read on every click.
 */
package app.tasks;

import android.view.View;

import no.dn.dn2020.ui.DnAlertDialogFragment;
import no.dn.dn2020.ui.DnAppUpdateDialogFragment;
import no.dn.dn2020.ui.FirstLaunchTipDialogFragment;
import no.dn.dn2020.ui.favorite.FavoriteSettingsDialogFragment;
import no.dn.dn2020.ui.favorite.FirstLaunchFavoriteDialogFragment;
import no.dn.dn2020.ui.gift.GiftArticleDialogFragment;
import no.dn.dn2020.ui.menu.EavisDialogFragment;
import no.dn.dn2020.ui.notification.NotificationSettingsDialogFragment;
import no.dn.dn2020.ui.notification.NotificationSettingsFavoriteItemView;
import no.dn.dn2020.ui.web.PurchaseDialogFragment;
import no.dn.dn2020.ui.wine.AddWineToListDialogFragment;
import no.dn.dn2020.ui.wine.CreateWineListDialogFragment;
import no.dn.dn2020.ui.wine.EditWineListNameDialogFragment;
import no.dn.dn2020.ui.wine.RemoveSavedSearchDialogFragment;
import no.dn.dn2020.ui.wine.RemoveWineFromListDialogFragment;
import no.dn.dn2020.ui.wine.RemoveWineListDialogFragment;
import no.dn.dn2020.ui.wine.SaveSearchDialogFragment;
import no.dn.dn2020.ui.wine.WineFragment;
import no.dn.dn2020.ui.wine.WineListEditOptionsDialogFragment;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the handler. Values 0 to 18 each have their own case, and any other value, including
     * 19 or a negative number, reaches the default handler.
     */
    public final int kind;

    public DialogClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        // Each branch returns right after its call, so exactly one handler runs per click.
        // Reordering cases is harmless, but renumbering them changes which handler an existing
        // kind reaches, e.g. kind 18 currently reaches the wine overlay handler.
        switch (this.kind) {
            case 0:
                FavoriteSettingsDialogFragment.noOpClick(view);
                return;
            case 1:
                FirstLaunchFavoriteDialogFragment.ignoreClick(view);
                return;
            case 2:
                GiftArticleDialogFragment.ignoreClick(view);
                return;
            case 3:
                EavisDialogFragment.consumeAlertClick(view);
                return;
            case 4:
                EavisDialogFragment.consumeViewClick(view);
                return;
            case 5:
                NotificationSettingsDialogFragment.onViewContainerClicked(view);
                return;
            case 6:
                NotificationSettingsFavoriteItemView.onEmptyClick(view);
                return;
            case 7:
                PurchaseDialogFragment.noOpClick(view);
                return;
            case 8:
                DnAlertDialogFragment.ignoreClick(view);
                return;
            case 9:
                DnAppUpdateDialogFragment.onLayoutClicked(view);
                return;
            case 10:
                FirstLaunchTipDialogFragment.onItemContainerClicked(view);
                return;
            case 11:
                AddWineToListDialogFragment.ignoreClick(view);
                return;
            case 12:
                CreateWineListDialogFragment.onEmptyClick(view);
                return;
            case 13:
                EditWineListNameDialogFragment.ignoreClick(view);
                return;
            case 14:
                RemoveSavedSearchDialogFragment.onContainerClick(view);
                return;
            case 15:
                RemoveWineFromListDialogFragment.ignoreClick(view);
                return;
            case 16:
                RemoveWineListDialogFragment.onContainerClick(view);
                return;
            case 17:
                SaveSearchDialogFragment.ignoreClick(view);
                return;
            case 18:
                WineFragment.onOverlayClicked(view);
                return;
            // The default also covers out-of-range kinds, so a mistyped kind calls the wine list
            // options handler instead of failing.
            default:
                WineListEditOptionsDialogFragment.onEmptyClick(view);
                return;
        }
    }
}
