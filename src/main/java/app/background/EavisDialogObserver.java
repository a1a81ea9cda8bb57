package app.background;

import androidx.lifecycle.Observer;

import no.dn.dn2020.ui.menu.EavisDialogFragment;

public final class EavisDialogObserver implements Observer {
    // Selects which fragment callback the observed value is forwarded to
    public final int type;
    public final EavisDialogFragment fragment;

    public EavisDialogObserver(EavisDialogFragment eavisDialogFragment, int i) {
        type = i;
        fragment = eavisDialogFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                // A null value throws on unboxing before the fragment is reached.
                EavisDialogFragment.onLoaderStateChanged(fragment, ((Boolean) obj).booleanValue());
                return;
            case 1:
                EavisDialogFragment.onTokenLoaded(fragment, (String) obj);
                return;
            // Every type other than 0 or 1 lands here and expects an Exception.
            default:
                EavisDialogFragment.onLoadFailed(fragment, (Exception) obj);
                return;
        }
    }
}
