package app.notification.dispatch;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import no.dn.dn2020.ui.login.RegistrationFragment;
import no.dn.dn2020.ui.notification.NotificationSettingsFavoriteItemView;

public final class FavoriteCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which target handler receives the checked change
    public final int type;
    public final Object target;

    public FavoriteCheckedListener(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bool) {
        switch (type) {
            case 0:
                NotificationSettingsFavoriteItemView.onParentToggleChanged((NotificationSettingsFavoriteItemView) target, compoundButton, bool);
                return;
            case 1:
                Chip.a((Chip) target, compoundButton, bool);
                return;
            // Any type other than 0 or 1 assumes a RegistrationFragment target.
            default:
                RegistrationFragment.onTermsCheckedChanged((RegistrationFragment) target, compoundButton, bool);
                return;
        }
    }
}
