/*
 * Routes clicks inside GiftArticleDialogFragment to one of four static handlers chosen by kind,
 * each receiving the fragment and the clicked view; the fragment is fixed at construction, so one
 * listener is built per clickable area.
 */
package gift;

import android.view.View;

import no.dn.dn2020.ui.gift.GiftArticleDialogFragment;

public final class GiftClickListener implements View.OnClickListener {
   public final int kind;
   public final GiftArticleDialogFragment fragment;

   public GiftClickListener(GiftArticleDialogFragment target, int kind) {
      this.fragment = target;
      this.kind = kind;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         GiftArticleDialogFragment.onOutsideClick(this.fragment, view);
         return;
      case 1:
         GiftArticleDialogFragment.onDismissClick(this.fragment, view);
         return;
      case 2:
         GiftArticleDialogFragment.onGenerateLinkClick(this.fragment, view);
         return;
      // Any kind other than 0, 1 or 2 falls through to the share handler.
      default:
         GiftArticleDialogFragment.onShareLinkClick(this.fragment, view);
      }
   }
}
