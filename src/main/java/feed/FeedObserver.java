/*
 * Adapts a LiveData Observer to FeedFragment: each instance forwards every emitted value to one
 * static FeedFragment handler chosen by kind, after casting it to the type that handler takes. The
 * fragment is fixed at construction, so one instance is registered per observed stream, and the
 * stream's value type must match the kind or onChanged throws a ClassCastException.
 */
package feed;

import androidx.lifecycle.Observer;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import no.dn.dn2020.ui.feed.BlockChangedData;
import no.dn.dn2020.ui.feed.FeedFragment;
import no.dn.dn2020.usecase.feed.ErrorType;
import no.dn.dn2020.usecase.feed.ItemChangeRange;

public final class FeedObserver implements Observer {
   public final int kind;
   public final FeedFragment fragment;

   public FeedObserver(FeedFragment target, int kind) {
      this.fragment = target;
      this.kind = kind;
   }

   @Override
   public final void onChanged(Object value) {
      // Payload types by kind: ItemChangeRange for 1, 2 and default; List for 3 and 4; Boolean for
      // 5, 8, 10, 11 and 12; String for 7; AppBarLayout for 9.
      switch(this.kind) {
      case 0:
         FeedFragment.notifySpecialBlockChanged(this.fragment, (BlockChangedData)value);
         return;
      case 1:
         FeedFragment.onItemRangeRemoved(this.fragment, (ItemChangeRange)value);
         return;
      case 2:
         FeedFragment.onItemRangeInserted(this.fragment, (ItemChangeRange)value);
         return;
      case 3:
         FeedFragment.loadTargetLocations(this.fragment, (List)value);
         return;
      case 4:
         FeedFragment.loadAds(this.fragment, (List)value);
         return;
      case 5:
         FeedFragment.setLoaderVisible(this.fragment, (Boolean)value);
         return;
      case 6:
         FeedFragment.handleErrorType(this.fragment, (ErrorType)value);
         return;
      case 7:
         FeedFragment.submitSearchQuery(this.fragment, (String)value);
         return;
      case 8:
         FeedFragment.onItemsLoaded(this.fragment, (Boolean)value);
         return;
      case 9:
         FeedFragment.updateSearchPopupPosition(this.fragment, (AppBarLayout)value);
         return;
      case 10:
         FeedFragment.scrollToTopOnRequest(this.fragment, (Boolean)value);
         return;
      case 11:
         FeedFragment.onFavoriteSettingsRequested(this.fragment, (Boolean)value);
         return;
      case 12:
         FeedFragment.refreshFeedOnResume(this.fragment, (Boolean)value);
         return;
      // Every kind above 12 or below 0, not only 13, lands here and must deliver an
      // ItemChangeRange.
      default:
         FeedFragment.onItemRangeChanged(this.fragment, (ItemChangeRange)value);
      }
   }
}
