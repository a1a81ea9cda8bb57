/*
 * Routes a click to the login fragment's login or register handler, picked by the fixed action
 * code given at construction.
 */
package no.dn.dn2020.ui.login;

import android.view.View;

public final class StartLoginClickListener implements View.OnClickListener {

    public final int action;
    public final StartLoginFragment fragment;

    public StartLoginClickListener(StartLoginFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only action 0 means login; every other value, such as 1 or -1, falls through to
        // register.
        switch (action) {
            case 0:
                StartLoginFragment.handleLoginClick(fragment, v);
                break;
            default:
                StartLoginFragment.handleRegisterClick(fragment, v);
                break;
        }
    }
}
