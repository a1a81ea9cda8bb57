/*
 * Wraps one deferred computation in a Callable: kind picks which static builder or helper runs,
 * target is cast to the type that branch expects, and call returns that method's result. The two
 * fields are fixed at construction, so a kind/target mismatch shows up only as a
 * ClassCastException when call runs.
 */
package app.tasks;

import com.google.android.exoplayer2.upstream.DataSourceBitmapLoader;
import com.google.firebase.installations.FirebaseInstallations;

import java.util.concurrent.Callable;

import no.dn.dn2020.ui.favorite.FavoriteSettingsViewModel;
import no.dn.dn2020.util.ui.feed.PlaceholderRenderer;
import no.dn.dn2020.util.ui.wine.WineContentRenderer;

public final class DispatchCallable implements Callable {
   public final int kind;
   public final Object target;

   public DispatchCallable(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final Object call() {
      Object result;
      switch(this.kind) {
      case 0:
         result = FavoriteSettingsViewModel.buildComponents((FavoriteSettingsViewModel)this.target);
         return result;
      case 1:
         result = PlaceholderRenderer.buildPlaceholderList((PlaceholderRenderer)this.target);
         return result;
      case 2:
         result = DataSourceBitmapLoader.c((byte[])this.target);
         return result;
      case 3:
         result = FirebaseInstallations.a((FirebaseInstallations)this.target);
         return result;
      // Every kind other than 0 to 3, including negatives, lands here, so target must then be a
      // WineContentRenderer.
      default:
         result = WineContentRenderer.buildMySmakComponents((WineContentRenderer)this.target);
      }

      return result;
   }
}
