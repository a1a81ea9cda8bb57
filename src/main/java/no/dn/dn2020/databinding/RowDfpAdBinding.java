/*
 * Wraps the row_dfp_ad layout, whose root is a LinearLayout, with typed access to that root and to
 * one child, sectionSpace. inflate builds the row and hands it to bind, which casts the root,
 * looks up the child and throws if it is absent.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class RowDfpAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind assigns it by casting rootView, not by a lookup.
   */
  @NonNull
  public final LinearLayout layoutAdContainer;

  @NonNull
  public final View sectionSpace;

  private RowDfpAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAdContainer, @NonNull View sectionSpace) {
    this.rootView = rootView;
    this.layoutAdContainer = layoutAdContainer;
    this.sectionSpace = sectionSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDfpAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDfpAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's root as the returned view; attaching,
    // if requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_dfp_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDfpAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Because the cast comes first, a root of another type throws ClassCastException before any
      // child lookup.
      LinearLayout layoutAdContainer = (LinearLayout) rootView;

      id = R.id.sectionSpace;
      View sectionSpace = ViewBindings.findChildViewById(rootView, R.id.sectionSpace);
      if (sectionSpace == null) {
        break missingId;
      }

      return new RowDfpAdBinding((LinearLayout) rootView, layoutAdContainer, sectionSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
