/*
 * Passes each observed value to one of five static BaseFragment handlers, picked by the id fixed
 * at construction.
 */
package no.dn.dn2020.ui;

import androidx.lifecycle.Observer;

public final class BaseFragmentObserver implements Observer {
    public final int id;
    public final BaseFragment fragment;

    public BaseFragmentObserver(BaseFragment baseFragment, int n) {
        this.id = n;
        this.fragment = baseFragment;
    }

    @Override
    public final void onChanged(Object t) {
        // Id 0 has no body and falls out of the switch to the call below, ids 1 to 3 have their
        // own handlers, and any other id reaches the review-popup handler. A value of the wrong
        // type throws ClassCastException at the cast.
        switch (this.id) {
            default: {
                BaseFragment.onReviewPopupChanged(this.fragment, (Boolean)t);
                return;
            }
            case 3: {
                BaseFragment.onRenderAppBarChanged(this.fragment, (Boolean)t);
                return;
            }
            case 2: {
                BaseFragment.onSearchQueryChanged(this.fragment, (String)t);
                return;
            }
            case 1: {
                BaseFragment.onStartupTaskChanged(this.fragment, (Boolean)t);
                return;
            }
            case 0: 
        }
        BaseFragment.onFirstLaunchPopupChanged(this.fragment, (Boolean)t);
    }
}
