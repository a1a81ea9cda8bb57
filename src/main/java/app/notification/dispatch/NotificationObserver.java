package app.notification.dispatch;

import androidx.lifecycle.Observer;

import no.dn.dn2020.ui.notification.NotificationSettingsDialogFragment;

public final class NotificationObserver implements Observer {
    // Selects which fragment callback the observed value is forwarded to
    public final int type;
    public final NotificationSettingsDialogFragment fragment;

    public NotificationObserver(NotificationSettingsDialogFragment notificationSettingsDialogFragment, int i) {
        this.type = i;
        this.fragment = notificationSettingsDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                NotificationSettingsDialogFragment.setLoadingVisible(this.fragment, ((Boolean) obj).booleanValue());
                return;
            case 1:
                NotificationSettingsDialogFragment.onSettingsFetched(this.fragment, ((Boolean) obj).booleanValue());
                return;
            case 2:
                NotificationSettingsDialogFragment.onRecommendedLoaded(this.fragment, ((Boolean) obj).booleanValue());
                return;
            case 3:
                NotificationSettingsDialogFragment.onSpecialSettingsLoaded(this.fragment, ((Boolean) obj).booleanValue());
                return;
            case 4:
                NotificationSettingsDialogFragment.onSubscriptionsLoaded(this.fragment, ((Boolean) obj).booleanValue());
                return;
            case 5:
                NotificationSettingsDialogFragment.updatePushSwitches(this.fragment, ((Boolean) obj).booleanValue());
                return;
            case 6:
                // This is the only case that expects an Integer; using type 6 on a Boolean stream
                // throws ClassCastException.
                NotificationSettingsDialogFragment.onFavoriteItemChanged(this.fragment, ((Integer) obj).intValue());
                return;
            // Type 7 and any value outside 0 to 6, negatives included, are treated as the error
            // stream.
            default:
                NotificationSettingsDialogFragment.onGeneralErrorReceived(this.fragment, ((Boolean) obj).booleanValue());
                return;
        }
    }
}
