/*
 * Serves many click sites through one View.OnClickListener. The kind, fixed at construction, picks
 * which static handler receives the stored target and the clicked view. Most kinds treat the
 * target as the view holder, fragment or view that owns the handler. Kinds 1, 3 and 4 instead
 * carry NavDirections or a view binding. The target's type must match its kind, or the cast throws
 * ClassCastException on the first click rather than at construction.
 */
package app.web.listeners;

import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.jwplayer.ui.views.CastingMenuView;
import com.jwplayer.ui.views.ControlsContainerView;

import no.dn.dn2020.databinding.AppbarSimpleBinding;
import no.dn.dn2020.databinding.LayoutWineSearchBarBinding;
import no.dn.dn2020.ui.front.DnWebFrontFragment;
import no.dn.dn2020.ui.viewholder.FavoriteSettingsHeaderViewHolder;
import no.dn.dn2020.ui.viewholder.FavoriteSettingsNotificationViewHolder;
import no.dn.dn2020.ui.viewholder.FavoriteSettingsReadMoreViewHolder;
import no.dn.dn2020.ui.viewholder.MenuViewHolder;
import no.dn.dn2020.ui.viewholder.SearchFilterItemViewHolder;
import no.dn.dn2020.ui.viewholder.SubMenuView;
import no.dn.dn2020.ui.viewholder.SubscriptionComponentViewHolder;
import no.dn.dn2020.ui.viewholder.WineSearchFilterItemViewHolder;
import no.dn.dn2020.ui.web.DnWebViewFragment;
import no.dn.dn2020.util.ui.navigation.AppBarRenderer;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Values 0 to 20 have their own branches. Any other value, including negatives and 21 or more,
     * goes to the FilterRangeOptionView handler in the default branch.
     */
    public final int kind;
    /**
     * Its cast depends on kind. For example, kind 9 needs a DnWebFrontFragment, while kind 2 needs
     * an AppBarRenderer.
     */
    public final Object target;

    /**
     * The target comes before the kind here, the reverse of the field assignments.
     */
    public ClickDispatcher(Object object, int n2) {
        this.kind = n2;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Catches every kind not listed below, so the target must be a FilterRangeOptionView
            // whenever an unlisted kind is used.
            default: {
                WineSearchFilterItemViewHolder.FilterRangeOptionView.handleClick((WineSearchFilterItemViewHolder.FilterRangeOptionView)this.target, view);
                return;
            }
            case 20: {
                WineSearchFilterItemViewHolder.FilterOptionView.handleClick((WineSearchFilterItemViewHolder.FilterOptionView)this.target, view);
                return;
            }
            case 19: {
                WineSearchFilterItemViewHolder.DateRangeOptionView.handleClick((WineSearchFilterItemViewHolder.DateRangeOptionView)this.target, view);
                return;
            }
            // Kinds 18 to 21-and-up all route into the wine search filter holder and its nested
            // option views. Each kind needs the exact nested type it casts to.
            case 18: {
                WineSearchFilterItemViewHolder.handleClick((WineSearchFilterItemViewHolder)this.target, view);
                return;
            }
            case 17: {
                SubscriptionComponentViewHolder.handleClick((SubscriptionComponentViewHolder)this.target, view);
                return;
            }
            case 16: {
                SubMenuView.handleClick((SubMenuView)this.target, view);
                return;
            }
            case 15: {
                SearchFilterItemViewHolder.FilterOptionView.handleClick((SearchFilterItemViewHolder.FilterOptionView)this.target, view);
                return;
            }
            case 14: {
                SearchFilterItemViewHolder.handleClick((SearchFilterItemViewHolder)this.target, view);
                return;
            }
            case 13: {
                MenuViewHolder.handleClick((MenuViewHolder)this.target, view);
                return;
            }
            case 12: {
                FavoriteSettingsReadMoreViewHolder.handleClick((FavoriteSettingsReadMoreViewHolder)this.target, view);
                return;
            }
            case 11: {
                FavoriteSettingsNotificationViewHolder.handleClick((FavoriteSettingsNotificationViewHolder)this.target, view);
                return;
            }
            case 10: {
                FavoriteSettingsHeaderViewHolder.handleClick((FavoriteSettingsHeaderViewHolder)this.target, view);
                return;
            }
            // Kind 9 is the only branch that targets DnWebFrontFragment. Kind 0 targets
            // DnWebViewFragment.
            case 9: {
                DnWebFrontFragment.handleClick((DnWebFrontFragment)this.target, view);
                return;
            }
            case 8: {
                com.jwplayer.ui.views.a.b.c((com.jwplayer.ui.views.a.b)this.target, view);
                return;
            }
            case 7: {
                ControlsContainerView.k((ControlsContainerView)this.target, view);
                return;
            }
            case 6: {
                CastingMenuView.j((CastingMenuView)this.target, view);
                return;
            }
            case 5: {
                MaterialDatePicker.N((MaterialDatePicker)this.target, view);
                return;
            }
            // Kinds 3 and 4 pass a view binding, not an AppBarRenderer, to static AppBarRenderer
            // handlers. The handler therefore only sees the binding and the clicked view.
            case 4: {
                AppBarRenderer.handleSimpleAppBarClick((AppbarSimpleBinding)this.target, view);
                return;
            }
            case 3: {
                AppBarRenderer.handleWineSearchBarClick((LayoutWineSearchBarBinding)this.target, view);
                return;
            }
            case 2: {
                AppBarRenderer.handleAppBarClick((AppBarRenderer)this.target, view);
                return;
            }
            // The target for kind 1 must be NavDirections.
            case 1: {
                Navigation.a((NavDirections)this.target, view);
                return;
            }
            // Case 0 has no body and falls out of the switch to the DnWebViewFragment handler
            // below.
            case 0: 
        }
        DnWebViewFragment.handleClick((DnWebViewFragment)this.target, view);
    }
}
