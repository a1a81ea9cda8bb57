package app.background;

import androidx.lifecycle.Observer;

import no.dn.dn2020.ui.menu.MenuFragment;

public final class MenuObserver implements Observer {
    // Selects which fragment callback the observed value is forwarded to
    public final int type;
    public final MenuFragment fragment;

    public MenuObserver(MenuFragment menuFragment, int i) {
        type = i;
        fragment = menuFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                // Unboxing means a null value throws NullPointerException here.
                MenuFragment.onLoadingChanged(fragment, ((Boolean) obj).booleanValue());
                return;
            case 1:
                MenuFragment.onCountChanged(fragment, ((Integer) obj).intValue());
                return;
            case 2:
                // Unlike cases 0 and 3, the Boolean stays boxed, so a null value reaches the
                // handler instead of throwing.
                MenuFragment.onFlagChanged(fragment, (Boolean) obj);
                return;
            default:
                MenuFragment.onVisibilityChanged(fragment, ((Boolean) obj).booleanValue());
                return;
        }
    }
}
