package R;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import no.dn.dn2020.ui.smak.SmakPagerFragment;

public final class SmakTabListener implements TabLayoutMediator.TabConfigurationStrategy, NavigationBarView.OnItemSelectedListener {
    // Either a SmakPagerFragment (tab setup) or a NavController (item selection)
    public final Object target;
    /**
     * Stored once and passed unchanged to whichever static helper the active callback calls.
     */
    public final boolean flag;

    public SmakTabListener(Object obj, boolean z) {
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // i is the tab position supplied by the mediator; the fragment decides how that tab is set
        // up.
        SmakPagerFragment.configureSmakTab((SmakPagerFragment) this.target, this.flag, tab, i);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return NavigationUI.f((NavController) this.target, this.flag, menuItem);
    }
}
