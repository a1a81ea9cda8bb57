package app.notification.dispatch;

import android.widget.CompoundButton;

import no.dn.dn2020.ui.notification.NotificationSettingsDialogFragment;

public final class NotificationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which fragment handler receives the checked change
    public final int type;
    public final NotificationSettingsDialogFragment fragment;

    public NotificationCheckedListener(NotificationSettingsDialogFragment notificationSettingsDialogFragment, int i) {
        type = i;
        fragment = notificationSettingsDialogFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bool) {
        switch (type) {
            case 0:
                NotificationSettingsDialogFragment.onBreakingAlertChanged(fragment, compoundButton, bool);
                return;
            case 1:
                NotificationSettingsDialogFragment.onRecommendedPushChanged(fragment, compoundButton, bool);
                return;
            // Any type other than 0 or 1 is treated as the favourites switch.
            default:
                NotificationSettingsDialogFragment.onFavouritesSwitchChanged(fragment, compoundButton, bool);
                return;
        }
    }
}
