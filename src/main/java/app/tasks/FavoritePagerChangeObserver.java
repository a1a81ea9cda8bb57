/*
 * Dispatches observed values to the favorites pager fragment, where the kind decides both the
 * handler and the type the value must have.
 */
package app.tasks;

import androidx.lifecycle.Observer;

import com.google.android.material.appbar.AppBarLayout;

import no.dn.dn2020.ui.favorite.FavoritePagerFragment;

public final class FavoritePagerChangeObserver implements Observer {
    public final FavoritePagerFragment fragment;
    public final int kind;

    public FavoritePagerChangeObserver(FavoritePagerFragment favoritePagerFragment, int i) {
        this.kind = i;
        this.fragment = favoritePagerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                FavoritePagerFragment.onAppBarChanged(this.fragment, (AppBarLayout) obj);
                return;
            // Any kind other than 0 expects a Boolean. It is unboxed here, so null throws before
            // the fragment is reached.
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FavoritePagerFragment.onFragmentsLoaded(this.fragment, booleanValue);
                return;
        }
    }
}
