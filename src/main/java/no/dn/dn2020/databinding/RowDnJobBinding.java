/*
 * Gives typed access to the row_dn_job layout: its LinearLayout root, a sectionSpace view and a
 * HorizontalScrollWebView named wvDnJob. Both inflate overloads end in bind. bind casts the root,
 * looks up sectionSpace and then wvDnJob, and throws for whichever it cannot find first.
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
import no.dn.dn2020.util.ui.web.HorizontalScrollWebView;

public final class RowDnJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutDnJobContainer;

  @NonNull
  public final View sectionSpace;

  @NonNull
  public final HorizontalScrollWebView wvDnJob;

  private RowDnJobBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDnJobContainer, @NonNull View sectionSpace,
      @NonNull HorizontalScrollWebView wvDnJob) {
    this.rootView = rootView;
    this.layoutDnJobContainer = layoutDnJobContainer;
    this.sectionSpace = sectionSpace;
    this.wvDnJob = wvDnJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDnJobBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row comes back detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDnJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_dn_job, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDnJobBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      LinearLayout layoutDnJobContainer = (LinearLayout) rootView;

      id = R.id.sectionSpace;
      View sectionSpace = ViewBindings.findChildViewById(rootView, R.id.sectionSpace);
      if (sectionSpace == null) {
        break missingId;
      }

      // If sectionSpace was found but wvDnJob is absent, id now holds R.id.wvDnJob and the
      // exception names that view.
      id = R.id.wvDnJob;
      HorizontalScrollWebView wvDnJob = ViewBindings.findChildViewById(rootView, R.id.wvDnJob);
      if (wvDnJob == null) {
        break missingId;
      }

      return new RowDnJobBinding((LinearLayout) rootView, layoutDnJobContainer, sectionSpace,
          wvDnJob);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
