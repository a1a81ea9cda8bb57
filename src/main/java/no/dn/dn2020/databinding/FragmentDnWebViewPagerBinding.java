/*
 * Gives typed access to the views of the web-view pager layout so callers avoid id lookups and
 * casts. Either inflate method inflates the layout and hands the root to bind, or a caller passes
 * an already inflated root to bind directly. bind finds each required child in a fixed order and
 * wraps the two included layouts in their own binding types. It then builds the holder, or throws
 * naming the first id it could not find.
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

public final class FragmentDnWebViewPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built from the child with id includes by LayoutProgressLargeBinding.bind, so it holds that
   * included layout's views rather than the raw child.
   */
  @NonNull
  public final LayoutProgressLargeBinding includes;

  @NonNull
  public final LayoutSearchShadowBinding includesShadow;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final FrameLayout layoutWebViewPager;

  @NonNull
  public final ViewPager2 vpWebViews;

  private FragmentDnWebViewPagerBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutProgressLargeBinding includes,
      @NonNull LayoutSearchShadowBinding includesShadow, @NonNull FrameLayout layoutWebViewPager,
      @NonNull ViewPager2 vpWebViews) {
    this.rootView = rootView;
    this.includes = includes;
    this.includesShadow = includesShadow;
    this.layoutWebViewPager = layoutWebViewPager;
    this.vpWebViews = vpWebViews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDnWebViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDnWebViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters fit it; attaching is done by hand
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dn_web_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDnWebViewPagerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.includes;
      View includes = ViewBindings.findChildViewById(rootView, id);
      if (includes == null) {
        break missingId;
      }
      LayoutProgressLargeBinding binding_includes = LayoutProgressLargeBinding.bind(includes);

      id = R.id.includes_shadow;
      View includesShadow = ViewBindings.findChildViewById(rootView, id);
      if (includesShadow == null) {
        break missingId;
      }
      LayoutSearchShadowBinding binding_includesShadow = LayoutSearchShadowBinding.bind(includesShadow);

      // A root that is not a FrameLayout raises ClassCastException here, before the last lookup
      // runs.
      FrameLayout layoutWebViewPager = (FrameLayout) rootView;

      id = R.id.vpWebViews;
      ViewPager2 vpWebViews = ViewBindings.findChildViewById(rootView, id);
      if (vpWebViews == null) {
        break missingId;
      }

      return new FragmentDnWebViewPagerBinding((FrameLayout) rootView, binding_includes,
          binding_includesShadow, layoutWebViewPager, vpWebViews);
    }
    // Reached only through a break: if includes is found but includes_shadow is not, id still
    // holds R.id.includes_shadow and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
