/*
 * Fans ten kinds of observed values out to static handlers on the favorite settings dialog,
 * passing the stored fragment with each value. The kind chosen at construction fixes the value
 * type: Boolean for 0, 1, 3, 4 and 5, Integer for 2, String for 7, and an item change range for 6,
 * 8 and every other value.
 */
package app.tasks;

import androidx.lifecycle.Observer;

import no.dn.dn2020.ui.favorite.FavoriteSettingsDialogFragment;
import no.dn.dn2020.usecase.feed.ItemChangeRange;

public final class FavoriteSettingsChangeObserver implements Observer {
    public final FavoriteSettingsDialogFragment fragment;
    public final int kind;

    public FavoriteSettingsChangeObserver(FavoriteSettingsDialogFragment favoriteSettingsDialogFragment, int i) {
        this.kind = i;
        this.fragment = favoriteSettingsDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Boolean branches unbox locally, so a null value throws here. The Integer, String and
        // range branches only cast, so null passes through to the handler.
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FavoriteSettingsDialogFragment.onNotificationSettingsRequested(this.fragment, booleanValue);
                return;
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                FavoriteSettingsDialogFragment.onPopupVisibilityChanged(this.fragment, booleanValue2);
                return;
            case 2:
                FavoriteSettingsDialogFragment.onItemChanged(this.fragment, (Integer) obj);
                return;
            case 3:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                FavoriteSettingsDialogFragment.onAdapterRefreshRequested(this.fragment, booleanValue3);
                return;
            case 4:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                FavoriteSettingsDialogFragment.onPerformActionChanged(this.fragment, booleanValue4);
                return;
            case 5:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                FavoriteSettingsDialogFragment.toggleLoader(this.fragment, booleanValue5);
                return;
            case 6:
                FavoriteSettingsDialogFragment.onItemRangeInserted(this.fragment, (ItemChangeRange) obj);
                return;
            case 7:
                FavoriteSettingsDialogFragment.onSubscriptionAdded(this.fragment, (String) obj);
                return;
            case 8:
                FavoriteSettingsDialogFragment.onItemRangeChanged(this.fragment, (ItemChangeRange) obj);
                return;
            // Kind 9 and any unlisted kind land here, e.g. kind 12 is treated as a removed range
            // and its value must be an item change range.
            default:
                FavoriteSettingsDialogFragment.onItemRangeRemoved(this.fragment, (ItemChangeRange) obj);
                return;
        }
    }
}
