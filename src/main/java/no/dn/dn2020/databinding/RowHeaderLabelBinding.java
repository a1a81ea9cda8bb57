/*
 * Wraps the row_header_label layout so callers reach its label text view and separator through
 * typed fields instead of repeated id lookups. Callers get an instance from an inflate overload,
 * which builds the view tree and hands it to bind, or they call bind directly on a tree built
 * elsewhere. bind checks that each required child exists and throws if one is absent. The root
 * also serves as layoutLabel, so both fields hold the same ConstraintLayout.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class RowHeaderLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View viewSeparator;

  private RowHeaderLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutLabel, @NonNull TextView tvLabel, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.layoutLabel = layoutLabel;
    this.tvLabel = tvLabel;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHeaderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHeaderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout parameters without attaching the
    // view. Attaching is then done by addView only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_header_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHeaderLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      ConstraintLayout layoutLabel = (ConstraintLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new RowHeaderLabelBinding((ConstraintLayout) rootView, layoutLabel, tvLabel,
          viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
