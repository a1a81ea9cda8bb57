package app.notification.dispatch;

import android.view.View;

import no.dn.dn2020.ui.notification.NotificationSettingsFavoriteItemView;

public final class FavoriteItemClickListener implements View.OnClickListener {
    // Selects which item view click handler is invoked
    public final int type;
    public final NotificationSettingsFavoriteItemView itemView;

    public FavoriteItemClickListener(NotificationSettingsFavoriteItemView notificationSettingsFavoriteItemView, int i) {
        type = i;
        itemView = notificationSettingsFavoriteItemView;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                NotificationSettingsFavoriteItemView.collapseSettingsOnClick(itemView, v);
                return;
            case 1:
                NotificationSettingsFavoriteItemView.toggleSettingsOnClick(itemView, v);
                return;
            case 2:
                NotificationSettingsFavoriteItemView.onPushCheckClick(itemView, v);
                return;
            case 3:
                NotificationSettingsFavoriteItemView.onEmailCheckClick(itemView, v);
                return;
            case 4:
                NotificationSettingsFavoriteItemView.onImmediateRadioClick(itemView, v);
                return;
            case 5:
                NotificationSettingsFavoriteItemView.onDailyRadioClick(itemView, v);
                return;
            // Type 6 and any value outside 0 to 5 select the weekly handler, so an unexpected type
            // acts as a weekly click.
            default:
                NotificationSettingsFavoriteItemView.onWeeklyRadioClick(itemView, v);
                return;
        }
    }
}
