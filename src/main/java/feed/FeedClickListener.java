/*
 * Routes a click on a FeedFragment view to one of two static handlers, kind 0 to the error-retry
 * handler and any other kind to the scroll-to-top handler, each given the fragment and the clicked
 * view.
 */
package feed;

import android.view.View;

import no.dn.dn2020.ui.feed.FeedFragment;

public final class FeedClickListener implements View.OnClickListener {
   public final int kind;
   public final FeedFragment fragment;

   public FeedClickListener(FeedFragment target, int kind) {
      this.fragment = target;
      this.kind = kind;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         FeedFragment.retryFeedFromError(this.fragment, view);
         return;
      case 1:
      default:
         FeedFragment.onScrollTopClick(this.fragment, view);
      }
   }
}
