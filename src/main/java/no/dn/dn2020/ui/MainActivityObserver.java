/*
 * Routes each observed value to one of nine static MainActivity handlers, picked by the id fixed
 * at construction. The value is cast to the type that handler takes, so a given id must only be
 * attached to a stream of that type.
 */
package no.dn.dn2020.ui;

import androidx.lifecycle.Observer;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import no.dn.dn2020.util.ui.SnackbarEvent;

public final class MainActivityObserver implements Observer {
    public final int id;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity mainActivity, int n) {
        this.id = n;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object t) {
        // Ids 1 to 7 have their own cases, and id 0 falls out of the switch to the
        // bottom-navigation-actions call below. Any other id, e.g. 8, is treated as a
        // SnackbarEvent.
        switch (this.id) {
            default: {
                MainActivity.observeSnackbarEvent(this.activity, (SnackbarEvent)t);
                return;
            }
            case 7: {
                MainActivity.observeStatusBarTheme(this.activity, (StatusBarTheme)t);
                return;
            }
            case 6: {
                MainActivity.observeBottomNavigationVisibility(this.activity, (Boolean)t);
                return;
            }
            case 5: {
                MainActivity.observeHomeAsUpEnabled(this.activity, (Boolean)t);
                return;
            }
            case 4: {
                MainActivity.observeActionBarTitle(this.activity, (String)t);
                return;
            }
            case 3: {
                MainActivity.observeExpandAppBar(this.activity, (Boolean)t);
                return;
            }
            case 2: {
                MainActivity.observeAppBarAttached(this.activity, (Boolean)t);
                return;
            }
            case 1: {
                MainActivity.observeAppBarLayout(this.activity, (AppBarLayout)t);
                return;
            }
            case 0: 
        }
        // The raw List cast checks only that the value is a List, not the type of its elements.
        MainActivity.observeBottomNavigationActions(this.activity, (List)t);
    }
}
