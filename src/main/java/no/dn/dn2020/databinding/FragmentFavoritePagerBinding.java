/*
 * Gives typed access to the views of the favorites pager layout, built through inflate or straight
 * from an inflated root through bind. bind wraps the included child in a
 * LayoutSearchShadowBinding, reuses the root as layoutFavoritePager and looks up the pager. It
 * returns the holder only when every lookup succeeds and otherwise throws naming the missing id.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import no.dn.dn2020.R;

public final class FragmentFavoritePagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutSearchShadowBinding includes;

  /**
   * Same object as rootView, since bind casts the root into it rather than looking it up.
   */
  @NonNull
  public final FrameLayout layoutFavoritePager;

  @NonNull
  public final ViewPager2 vpFavorite;

  private FragmentFavoritePagerBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSearchShadowBinding includes, @NonNull FrameLayout layoutFavoritePager,
      @NonNull ViewPager2 vpFavorite) {
    this.rootView = rootView;
    this.includes = includes;
    this.layoutFavoritePager = layoutFavoritePager;
    this.vpFavorite = vpFavorite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; with attachToParent true it must
    // be non-null, or addView below throws.
    View root = inflater.inflate(R.layout.fragment_favorite_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritePagerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.includes;
      View includes = ViewBindings.findChildViewById(rootView, id);
      if (includes == null) {
        break missingId;
      }
      LayoutSearchShadowBinding binding_includes = LayoutSearchShadowBinding.bind(includes);

      // A root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout layoutFavoritePager = (FrameLayout) rootView;

      id = R.id.vpFavorite;
      ViewPager2 vpFavorite = ViewBindings.findChildViewById(rootView, id);
      if (vpFavorite == null) {
        break missingId;
      }

      return new FragmentFavoritePagerBinding((FrameLayout) rootView, binding_includes,
          layoutFavoritePager, vpFavorite);
    }
    // If includes was found but vpFavorite was not, id still holds R.id.vpFavorite, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
