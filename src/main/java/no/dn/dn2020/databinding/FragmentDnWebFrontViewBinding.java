/*
 * Binds the fragment_dn_web_front_view layout, whose SwipeRefreshLayout root holds a DnWebView and
 * three included layouts: a general error view, a large progress indicator and a search shadow.
 * inflate hands the new root to bind, which finds the web view, binds each include through its own
 * binding class, and aliases the root as srlDnWebFrontView. The error include is bound by
 * ErrorViewGeneralBinding.bind, so its own children, such as btnRetry, must also be present for
 * this bind to succeed.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;
import no.dn.dn2020.util.ui.web.DnWebView;

public final class FragmentDnWebFrontViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final DnWebView dnWebFrontView;

  @NonNull
  public final ErrorViewGeneralBinding includesError;

  @NonNull
  public final LayoutProgressLargeBinding includesProgress;

  @NonNull
  public final LayoutSearchShadowBinding includesShadow;

  /**
   * Same object as rootView, since both come from the root cast in bind.
   */
  @NonNull
  public final SwipeRefreshLayout srlDnWebFrontView;

  private FragmentDnWebFrontViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull DnWebView dnWebFrontView, @NonNull ErrorViewGeneralBinding includesError,
      @NonNull LayoutProgressLargeBinding includesProgress,
      @NonNull LayoutSearchShadowBinding includesShadow,
      @NonNull SwipeRefreshLayout srlDnWebFrontView) {
    this.rootView = rootView;
    this.dnWebFrontView = dnWebFrontView;
    this.includesError = includesError;
    this.includesProgress = includesProgress;
    this.includesShadow = includesShadow;
    this.srlDnWebFrontView = srlDnWebFrontView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDnWebFrontViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDnWebFrontViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the layout root, not the parent, is returned and
    // bound.
    View root = inflater.inflate(R.layout.fragment_dn_web_front_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDnWebFrontViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dnWebFrontView;
      // Found by ID below the root and typed as DnWebView, so a view with this ID of another type
      // fails the cast implied by the assignment.
      DnWebView dnWebFrontView = ViewBindings.findChildViewById(rootView, id);
      if (dnWebFrontView == null) {
        break missingId;
      }

      id = R.id.includesError;
      View includesError = ViewBindings.findChildViewById(rootView, id);
      if (includesError == null) {
        break missingId;
      }
      // If the include lacks btnRetry, ivGeneralError or either error text, this call throws its
      // own NullPointerException before includesProgress is checked.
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

      // Both this cast and the one in the constructor call use the root, so a root that is not a
      // SwipeRefreshLayout throws ClassCastException only after all includes are bound.
      SwipeRefreshLayout srlDnWebFrontView = (SwipeRefreshLayout) rootView;

      return new FragmentDnWebFrontViewBinding((SwipeRefreshLayout) rootView, dnWebFrontView,
          includesErrorBinding, includesProgressBinding, includesShadowBinding, srlDnWebFrontView);
    }
    // The order of checks decides the message: dnWebFrontView, includesError, includesProgress,
    // includesShadow. For example, if the last two are missing, includesProgress is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
