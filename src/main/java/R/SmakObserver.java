/*
 * Forwards LiveData changes to one of two SmakPagerFragment callbacks, so one Observer class
 * serves both the toolbar-visibility stream and the app-bar stream. The int given at construction
 * fixes which kind of value an instance can accept.
 */
package R;

import androidx.lifecycle.Observer;

import com.google.android.material.appbar.AppBarLayout;

import no.dn.dn2020.ui.smak.SmakPagerFragment;

public final class SmakObserver implements Observer {
    // Selects which fragment callback the observed value is forwarded to
    public final int type;
    public final SmakPagerFragment fragment;

    public SmakObserver(SmakPagerFragment smakPagerFragment, int i) {
        this.type = i;
        this.fragment = smakPagerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any nonzero type takes the Boolean path and only 0 expects an AppBarLayout; a null
        // Boolean throws NullPointerException on unboxing.
        if (this.type != 0) {
            SmakPagerFragment.onToolbarVisibilityChanged(this.fragment, ((Boolean) obj).booleanValue());
        } else {
            SmakPagerFragment.onAppBarLayoutChanged(this.fragment, (AppBarLayout) obj);
        }
    }
}
