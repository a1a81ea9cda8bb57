/*
 * Forwards each value emitted to this observer into a DnWebViewPagerFragment, chosen by kind. Kind
 * 0 unboxes a boolean for handleBooleanChanged. Kind 1 passes an ArrayList to handleListChanged.
 * Any other kind passes the boxed Boolean to handleBooleanUpdated.
 */
package app.web.listeners;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import no.dn.dn2020.ui.web.DnWebViewPagerFragment;

public final class DnWebViewPagerObserver implements Observer<Object> {

    public final int kind;
    public final DnWebViewPagerFragment fragment;

    public DnWebViewPagerObserver(DnWebViewPagerFragment dnWebViewPagerFragment, int n2) {
        this.kind = n2;
        this.fragment = dnWebViewPagerFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            default: {
                DnWebViewPagerFragment.handleBooleanUpdated(this.fragment, (Boolean)object);
                return;
            }
            case 1: {
                DnWebViewPagerFragment.handleListChanged(this.fragment, (ArrayList)object);
                return;
            }
            case 0: 
        }
        // Unboxing here throws on a null emission, whereas the default branch passes a null
        // Boolean through.
        boolean bl2 = (Boolean)object;
        DnWebViewPagerFragment.handleBooleanChanged(this.fragment, bl2);
    }
}
