/*
 * Binds the fragment_about_dn layout: a FrameLayout root with a RecyclerView and two included
 * layouts, a search shadow and a large progress indicator, each exposed through its own binding.
 * inflate feeds the inflated root to bind. bind resolves the includes by ID, wraps them via their
 * binding classes, and then finds the list; any missing view ends the lookup with a
 * NullPointerException naming it.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class FragmentAboutDnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the included layout's binding, not as a View, so its views are reached through this
   * object.
   */
  @NonNull
  public final LayoutSearchShadowBinding includes;

  @NonNull
  public final LayoutProgressLargeBinding includesProgress;

  @NonNull
  public final RecyclerView recyclerAboutDn;

  private FragmentAboutDnBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSearchShadowBinding includes,
      @NonNull LayoutProgressLargeBinding includesProgress,
      @NonNull RecyclerView recyclerAboutDn) {
    this.rootView = rootView;
    this.includes = includes;
    this.includesProgress = includesProgress;
    this.recyclerAboutDn = recyclerAboutDn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutDnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutDnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given, but attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_about_dn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutDnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order includes, includesProgress, recyclerAboutDn, and the first missing
      // one ends the block and becomes the reported ID.
      id = R.id.includes;
      View includes = ViewBindings.findChildViewById(rootView, id);
      if (includes == null) {
        break missingId;
      }
      // Reached only when the include's root was found, and the wrapping is delegated to that
      // layout's bind.
      LayoutSearchShadowBinding includesBinding = LayoutSearchShadowBinding.bind(includes);

      id = R.id.includesProgress;
      View includesProgress = ViewBindings.findChildViewById(rootView, id);
      if (includesProgress == null) {
        break missingId;
      }
      LayoutProgressLargeBinding includesProgressBinding = LayoutProgressLargeBinding.bind(includesProgress);

      id = R.id.recyclerAboutDn;
      RecyclerView recyclerAboutDn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAboutDn == null) {
        break missingId;
      }

      // The FrameLayout cast is applied last, so a wrong root type shows up only after every child
      // lookup has passed.
      return new FragmentAboutDnBinding((FrameLayout) rootView, includesBinding,
          includesProgressBinding, recyclerAboutDn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
