/*
 * Gives typed access to the menu layout: a FrameLayout root holding a list and two included
 * layouts. Callers build it through inflate, which ends in bind, or hand an inflated root to bind.
 * bind looks up the search-shadow include, the progress include and the list in that order,
 * wrapping the includes in their own binding types. It throws naming the first id that is absent.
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

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Here the field named includes wraps a search-shadow layout, whereas in the web-view pager
   * holder the same name wraps a progress layout.
   */
  @NonNull
  public final LayoutSearchShadowBinding includes;

  @NonNull
  public final LayoutProgressLargeBinding includesProgress;

  @NonNull
  public final RecyclerView recyclerMenu;

  private FragmentMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSearchShadowBinding includes,
      @NonNull LayoutProgressLargeBinding includesProgress, @NonNull RecyclerView recyclerMenu) {
    this.rootView = rootView;
    this.includes = includes;
    this.includesProgress = includesProgress;
    this.recyclerMenu = recyclerMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attachToParent true with a null parent throws at
    // addView below.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when more than one view is missing.
      id = R.id.includes;
      View includes = ViewBindings.findChildViewById(rootView, id);
      if (includes == null) {
        break missingId;
      }
      LayoutSearchShadowBinding binding_includes = LayoutSearchShadowBinding.bind(includes);

      id = R.id.includes_progress;
      View includesProgress = ViewBindings.findChildViewById(rootView, id);
      if (includesProgress == null) {
        break missingId;
      }
      LayoutProgressLargeBinding binding_includesProgress = LayoutProgressLargeBinding.bind(includesProgress);

      id = R.id.recycler_menu;
      RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenu == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type throws ClassCastException after all
      // lookups pass.
      return new FragmentMenuBinding((FrameLayout) rootView, binding_includes,
          binding_includesProgress, recyclerMenu);
    }
    // If both includes are found but recycler_menu is not, id holds R.id.recycler_menu and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
