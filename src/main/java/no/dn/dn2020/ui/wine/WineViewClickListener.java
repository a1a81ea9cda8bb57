/*
 * Dispatches clicks for several unrelated wine views and one fragment through a single listener.
 * The kind code chooses both the handler and the type the target is cast to.
 */
package no.dn.dn2020.ui.wine;

import android.view.View;

public final class WineViewClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The target is untyped so any of the five owners fits. For kinds 0 to 3 it must be the
     * matching view or fragment, and for any other kind a WineSearchFilterListView, or a
     * ClassCastException is thrown on click.
     */
    public final Object target;

    public WineViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                CreateNewWineListItemView.onLayoutClick((CreateNewWineListItemView) this.target, v);
                break;
            case 1:
                WineListItemView.onEditClick((WineListItemView) this.target, v);
                break;
            case 2:
                SelectedWineFilterListView.onResetClick((SelectedWineFilterListView) this.target, v);
                break;
            case 3:
                WineDetailsFragment.onInfoClick((WineDetailsFragment) this.target, v);
                break;
            default:
                WineSearchFilterListView.onSearchResultClicked((WineSearchFilterListView) this.target, v);
        }
    }
}
