/*
 * Binds the fragment_dn_web_view layout: a SwipeRefreshLayout root holding a DnWebView, a
 * FrameLayout content container and three included layouts for a general error view, large
 * progress and search shadow. inflate produces the root, and bind resolves each child in a fixed
 * order, delegating the includes to their binding classes. It then builds the instance with the
 * root exposed both through getRoot and as srlDnWebView. A missing child ends bind with a
 * NullPointerException naming that child's resource.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;
import no.dn.dn2020.util.ui.web.DnWebView;

public final class FragmentDnWebViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final DnWebView dnWebView;

  @NonNull
  public final ErrorViewGeneralBinding includesError;

  @NonNull
  public final LayoutProgressLargeBinding includesProgress;

  @NonNull
  public final LayoutSearchShadowBinding includesShadow;

  /**
   * A plain FrameLayout found by ID and held directly, not through an include binding.
   */
  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Alias of rootView, filled from the same root cast in bind.
   */
  @NonNull
  public final SwipeRefreshLayout srlDnWebView;

  private FragmentDnWebViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull DnWebView dnWebView, @NonNull ErrorViewGeneralBinding includesError,
      @NonNull LayoutProgressLargeBinding includesProgress,
      @NonNull LayoutSearchShadowBinding includesShadow, @NonNull FrameLayout layoutContent,
      @NonNull SwipeRefreshLayout srlDnWebView) {
    this.rootView = rootView;
    this.dnWebView = dnWebView;
    this.includesError = includesError;
    this.includesProgress = includesProgress;
    this.includesShadow = includesShadow;
    this.layoutContent = layoutContent;
    this.srlDnWebView = srlDnWebView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDnWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDnWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attachToRoot is false. addView below attaches it
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dn_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDnWebViewBinding bind(@NonNull View rootView) {
    // Tracks the view currently being searched, so each break reports that view.
    int id;
    missingId: {
      id = R.id.dnWebView;
      DnWebView dnWebView = ViewBindings.findChildViewById(rootView, id);
      if (dnWebView == null) {
        break missingId;
      }

      id = R.id.includesError;
      View includesError = ViewBindings.findChildViewById(rootView, id);
      if (includesError == null) {
        break missingId;
      }
      // Fails with ErrorViewGeneralBinding's own exception if the include lacks any of its four
      // required children.
      ErrorViewGeneralBinding includesErrorBinding = ErrorViewGeneralBinding.bind(includesError);

      id = R.id.includesProgress;
      View includesProgress = ViewBindings.findChildViewById(rootView, id);
      if (includesProgress == null) {
        break missingId;
      }
      LayoutProgressLargeBinding includesProgressBinding = LayoutProgressLargeBinding.bind(includesProgress);

      id = R.id.includesShadow;
      View includesShadow = ViewBindings.findChildViewById(rootView, id);
      if (includesShadow == null) {
        break missingId;
      }
      LayoutSearchShadowBinding includesShadowBinding = LayoutSearchShadowBinding.bind(includesShadow);

      id = R.id.layoutContent;
      // Checked after all three includes, so if both this and includesShadow are missing,
      // includesShadow is the one reported.
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Cast at the end, after every lookup, so a root of another type throws ClassCastException
      // here instead of the missing-view exception.
      SwipeRefreshLayout srlDnWebView = (SwipeRefreshLayout) rootView;

      return new FragmentDnWebViewBinding((SwipeRefreshLayout) rootView, dnWebView,
          includesErrorBinding, includesProgressBinding, includesShadowBinding, layoutContent,
          srlDnWebView);
    }
    // getResourceName yields a package:type/entry string, which is appended to the fixed prefix to
    // form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
