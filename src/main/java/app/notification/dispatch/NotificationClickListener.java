package app.notification.dispatch;

import android.view.View;

import no.dn.dn2020.ui.notification.NotificationSettingsDialogFragment;

public final class NotificationClickListener implements View.OnClickListener {
    // Selects which fragment click handler is invoked
    public final int type;
    public final NotificationSettingsDialogFragment fragment;

    public NotificationClickListener(NotificationSettingsDialogFragment notificationSettingsDialogFragment, int i) {
        type = i;
        fragment = notificationSettingsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                NotificationSettingsDialogFragment.onCloseClicked(fragment, view);
                return;
            case 1:
                NotificationSettingsDialogFragment.onBackClicked(fragment, view);
                return;
            case 2:
                NotificationSettingsDialogFragment.onSaveDefaultTypeClicked(fragment, view);
                return;
            // Type 3 and any unlisted value reach the default type button handler.
            default:
                NotificationSettingsDialogFragment.onDefaultTypeButtonClicked(fragment, view);
                return;
        }
    }
}
