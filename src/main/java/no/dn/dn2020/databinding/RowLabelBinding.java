/*
 * Binds the row_label layout, a LinearLayout root with a label text view and a separator, to typed
 * final fields. inflate builds the tree and passes it to bind, and bind can also wrap an existing
 * tree. The root is stored both as rootView and as layoutLabel. bind throws a NullPointerException
 * naming the first required child it cannot find.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class RowLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View viewSeparator;

  private RowLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutLabel,
      @NonNull TextView tvLabel, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.layoutLabel = layoutLabel;
    this.tvLabel = tvLabel;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get its layout parameters, but it is attached only by
    // the addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      LinearLayout layoutLabel = (LinearLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only if tv_label was found. When the separator is absent, id still equals
      // R.id.view_separator and the message names it.
      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new RowLabelBinding((LinearLayout) rootView, layoutLabel, tvLabel, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
