/*
 * Serves as one View.OnClickListener for many screens and list rows: kind selects a static
 * handler, and target and extra are cast to that handler's argument types before it runs with the
 * clicked view. The listener is immutable, so each instance fixes both the handler and its two
 * captured arguments; a wrong pairing fails with a ClassCastException only at click time.
 */
package feed;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function0;

import no.dn.dn2020.ui.MainActivity;
import no.dn.dn2020.ui.feed.FeedFragment;
import no.dn.dn2020.ui.front.DnWebFrontFragment;
import no.dn.dn2020.ui.menu.MenuView;
import no.dn.dn2020.ui.part.DefaultSwipeSectionPart;
import no.dn.dn2020.ui.part.FeatureSwipeSectionPart;
import no.dn.dn2020.ui.viewholder.AddWineToListHeaderViewHolder;
import no.dn.dn2020.ui.viewholder.CreateNewWineListItemViewHolder;
import no.dn.dn2020.ui.viewholder.FantasyFondViewHolder;
import no.dn.dn2020.ui.viewholder.HorizontalInvestorSummaryViewHolder;
import no.dn.dn2020.ui.viewholder.InvestorPromoViewHolder;
import no.dn.dn2020.ui.viewholder.LoadMoreViewHolder;
import no.dn.dn2020.ui.viewholder.MySmakListHeaderViewHolder;
import no.dn.dn2020.ui.viewholder.NewsletterSignUpViewHolder;
import no.dn.dn2020.ui.viewholder.NewsletterViewHolder;
import no.dn.dn2020.ui.viewholder.SisteViewHolder;
import no.dn.dn2020.ui.viewholder.UserViewHolder;
import no.dn.dn2020.util.ui.feed.ViewHolderObserver;

public final class ClickDispatcher implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object extra;

   public ClickDispatcher(int kind, Object target, Object extra) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }

   /**
    * For kinds 0 to 7, 11 and 12, target holds the owning fragment, activity, snackbar, section
    * part or view holder and extra the second argument; for kinds 8 to 10 and 13 to 16 the order
    * is reversed, target holding the ViewHolderObserver or MenuView and extra the view holder,
    * matching each handler's parameter order.
    */
   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         // Kinds 0 and 3 capture one MenuItem in extra, so a separate listener instance is needed
         // for each menu item.
         FeedFragment.onMenuItemClicked((FeedFragment)this.target, (MenuItem)this.extra, view);
         return;
      case 1:
         // Here extra must be a View.OnClickListener; it is handed to the Snackbar helper together
         // with the clicked view.
         Snackbar.A((Snackbar)this.target, (View.OnClickListener)this.extra, view);
         return;
      case 2:
         // extra is a Kotlin Function0, a no-argument callback captured when the listener was
         // built.
         MainActivity.onSnackbarActionClick((MainActivity)this.target, (Function0)this.extra, view);
         return;
      case 3:
         DnWebFrontFragment.onMenuItemClick((DnWebFrontFragment)this.target, (MenuItem)this.extra, view);
         return;
      case 4:
         // Kinds 4 to 15 all carry a ViewHolderObserver, but which field holds it depends on the
         // kind, as described above.
         DefaultSwipeSectionPart.onRemoveClicked((DefaultSwipeSectionPart)this.target, (ViewHolderObserver)this.extra, view);
         return;
      case 5:
         FeatureSwipeSectionPart.onShowPageClicked((FeatureSwipeSectionPart)this.target, (ViewHolderObserver)this.extra, view);
         return;
      case 6:
         AddWineToListHeaderViewHolder.onCreateNewListClick((AddWineToListHeaderViewHolder)this.target, (ViewHolderObserver)this.extra, view);
         return;
      case 7:
         CreateNewWineListItemViewHolder.onItemClick((CreateNewWineListItemViewHolder)this.target, (ViewHolderObserver)this.extra, view);
         return;
      case 8:
         FantasyFondViewHolder.onImageClick((ViewHolderObserver)this.target, (FantasyFondViewHolder)this.extra, view);
         return;
      case 9:
         HorizontalInvestorSummaryViewHolder.onSummaryClick((ViewHolderObserver)this.target, (HorizontalInvestorSummaryViewHolder)this.extra, view);
         return;
      case 10:
         InvestorPromoViewHolder.onPromoButtonClick((ViewHolderObserver)this.target, (InvestorPromoViewHolder)this.extra, view);
         return;
      case 11:
         LoadMoreViewHolder.onLoadMoreClicked((LoadMoreViewHolder)this.target, (ViewHolderObserver)this.extra, view);
         return;
      case 12:
         MySmakListHeaderViewHolder.onLabelClick((MySmakListHeaderViewHolder)this.target, (ViewHolderObserver)this.extra, view);
         return;
      case 13:
         NewsletterSignUpViewHolder.onButtonClick((ViewHolderObserver)this.target, (NewsletterSignUpViewHolder)this.extra, view);
         return;
      case 14:
         NewsletterViewHolder.onItemClick((ViewHolderObserver)this.target, (NewsletterViewHolder)this.extra, view);
         return;
      case 15:
         SisteViewHolder.onTitleClick((ViewHolderObserver)this.target, (SisteViewHolder)this.extra, view);
         return;
      case 16:
      // Case 16 shares the default branch, so every kind above 15 or below 0 reaches the user-item
      // handler with target cast to MenuView.
      default:
         UserViewHolder.onUserItemClick((MenuView)this.target, (UserViewHolder)this.extra, view);
      }
   }
}
