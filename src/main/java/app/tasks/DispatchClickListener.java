/*
 * Routes a click to one of two static handlers on FirstLaunchFavoriteDialogFragment, chosen once
 * at construction by kind and given the fragment plus the clicked view.
 */
package app.tasks;

import android.view.View;

import no.dn.dn2020.ui.favorite.FirstLaunchFavoriteDialogFragment;

public final class DispatchClickListener implements View.OnClickListener {
   public final int kind;
   public final FirstLaunchFavoriteDialogFragment fragment;

   public DispatchClickListener(FirstLaunchFavoriteDialogFragment target, int kind) {
      this.fragment = target;
      this.kind = kind;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         FirstLaunchFavoriteDialogFragment.onLayoutClicked(this.fragment, view);
         return;
      // Every kind other than 0 takes the dismiss handler, not just 1.
      case 1:
      default:
         FirstLaunchFavoriteDialogFragment.onDismissClicked(this.fragment, view);
      }
   }
}
