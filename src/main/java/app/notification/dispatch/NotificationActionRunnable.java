package app.notification.dispatch;

import no.dn.dn2020.ui.notification.NotificationSettingsDialogFragment;

public final class NotificationActionRunnable implements Runnable {
    // Selects which fragment action is run
    public final int type;
    public final NotificationSettingsDialogFragment fragment;

    public NotificationActionRunnable(NotificationSettingsDialogFragment notificationSettingsDialogFragment, int i) {
        type = i;
        fragment = notificationSettingsDialogFragment;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                NotificationSettingsDialogFragment.runGeneralSetup(fragment);
                return;
            case 1:
                NotificationSettingsDialogFragment.setUpSpecialSettingsView(fragment);
                return;
            // Any type other than 0 or 1 shows the error snackbar.
            default:
                NotificationSettingsDialogFragment.showErrorSnackbar(fragment);
                return;
        }
    }
}
