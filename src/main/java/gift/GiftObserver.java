/*
 * Adapts a LiveData Observer to GiftArticleDialogFragment, forwarding each emitted value to the
 * static handler picked by kind after casting it: Boolean for kind 0, GiftArticleShareStatusDao
 * for 1, String for 2 and Exception otherwise.
 */
package gift;

import androidx.lifecycle.Observer;

import no.dn.dn2020.data.rest.dao.GiftArticleShareStatusDao;
import no.dn.dn2020.ui.gift.GiftArticleDialogFragment;

public final class GiftObserver implements Observer {
   public final int kind;
   public final GiftArticleDialogFragment fragment;

   public GiftObserver(GiftArticleDialogFragment target, int kind) {
      this.fragment = target;
      this.kind = kind;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.kind) {
      case 0:
         GiftArticleDialogFragment.onLoadingChanged(this.fragment, (Boolean)value);
         return;
      case 1:
         GiftArticleDialogFragment.onGiftStatusChanged(this.fragment, (GiftArticleShareStatusDao)value);
         return;
      case 2:
         GiftArticleDialogFragment.onLinkReady(this.fragment, (String)value);
         return;
      // Any kind outside 0 to 2 expects an Exception, so an observer built with the wrong kind
      // fails only when a value arrives.
      default:
         GiftArticleDialogFragment.onErrorNavigateUp(this.fragment, (Exception)value);
      }
   }
}
