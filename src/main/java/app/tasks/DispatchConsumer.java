/*
 * Adapts an RxJava Consumer to a FavoriteSettingsViewModel: kind 0 passes each emitted value to
 * the search-results handler as a List, and any other kind passes it to the error handler as a
 * Throwable.
 */
package app.tasks;

import io.reactivex.functions.Consumer;

import java.util.List;

import no.dn.dn2020.ui.favorite.FavoriteSettingsViewModel;

public final class DispatchConsumer implements Consumer {
   public final int kind;
   public final FavoriteSettingsViewModel target;

   public DispatchConsumer(FavoriteSettingsViewModel target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void accept(Object value) {
      // The cast happens on each call, so the stream's item type must match the kind chosen at
      // construction.
      switch(this.kind) {
      case 0:
         FavoriteSettingsViewModel.handleSearchResults(this.target, (List)value);
         return;
      case 1:
      default:
         FavoriteSettingsViewModel.handleSearchError(this.target, (Throwable)value);
      }
   }
}
