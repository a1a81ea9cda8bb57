/*
 * Gives typed access to the feed layout, whose root is a SwipeRefreshLayout that holds the list, a
 * feed container, an error-view container and two included layouts. The inflate methods end in
 * bind, and bind can also take an already inflated root. bind looks up five children in order and
 * wraps the two includes in their own binding types. It reuses the root as srlFeed, and it throws
 * naming the first required id it cannot find.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LayoutProgressLargeBinding includesProgress;

  @NonNull
  public final LayoutSearchShadowBinding includesShadow;

  /**
   * Found by id and typed through findChildViewById's generic return, so a view of another type
   * under this id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final FrameLayout layoutErrorViewContainer;

  @NonNull
  public final FrameLayout layoutFeed;

  @NonNull
  public final RecyclerView recyclerFeed;

  /**
   * Same object as rootView, exposed under its own name; bind never looks it up by id.
   */
  @NonNull
  public final SwipeRefreshLayout srlFeed;

  private FragmentFeedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutProgressLargeBinding includesProgress,
      @NonNull LayoutSearchShadowBinding includesShadow,
      @NonNull FrameLayout layoutErrorViewContainer, @NonNull FrameLayout layoutFeed,
      @NonNull RecyclerView recyclerFeed, @NonNull SwipeRefreshLayout srlFeed) {
    this.rootView = rootView;
    this.includesProgress = includesProgress;
    this.includesShadow = includesShadow;
    this.layoutErrorViewContainer = layoutErrorViewContainer;
    this.layoutFeed = layoutFeed;
    this.recyclerFeed = recyclerFeed;
    this.srlFeed = srlFeed;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one reached is
      // reported.
      id = R.id.includes_progress;
      View includesProgress = ViewBindings.findChildViewById(rootView, id);
      if (includesProgress == null) {
        break missingId;
      }
      LayoutProgressLargeBinding binding_includesProgress = LayoutProgressLargeBinding.bind(includesProgress);

      id = R.id.includes_shadow;
      View includesShadow = ViewBindings.findChildViewById(rootView, id);
      if (includesShadow == null) {
        break missingId;
      }
      LayoutSearchShadowBinding binding_includesShadow = LayoutSearchShadowBinding.bind(includesShadow);

      id = R.id.layout_error_view_container;
      FrameLayout layoutErrorViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorViewContainer == null) {
        break missingId;
      }

      id = R.id.layout_feed;
      FrameLayout layoutFeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeed == null) {
        break missingId;
      }

      id = R.id.recycler_feed;
      RecyclerView recyclerFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFeed == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root of another type throws
      // ClassCastException here.
      SwipeRefreshLayout srlFeed = (SwipeRefreshLayout) rootView;

      return new FragmentFeedBinding((SwipeRefreshLayout) rootView, binding_includesProgress,
          binding_includesShadow, layoutErrorViewContainer, layoutFeed, recyclerFeed, srlFeed);
    }
    // For example, if both includes and layout_error_view_container are found but layout_feed is
    // not, id holds R.id.layout_feed and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
