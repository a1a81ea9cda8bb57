/*
 * Binds the row_my_smak_list_header layout, a ConstraintLayout with three text views and a
 * separator, to typed fields. The inflate methods produce the root and pass it to bind. bind
 * reuses the root as layoutMySmakListHeader and resolves the four children by id in a fixed order.
 * A missing child ends bind with an exception that names it, so callers never receive a partly
 * filled binding.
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

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to the
 * views within them.
 */
public final class RowMySmakListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutMySmakListHeader;

  @NonNull
  public final TextView tvMySmakListLabel;

  @NonNull
  public final TextView tvMySmakListName;

  @NonNull
  public final TextView tvMySmakTitle;

  /**
   * Declared as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewSeparator;

  private RowMySmakListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMySmakListHeader, @NonNull TextView tvMySmakListLabel,
      @NonNull TextView tvMySmakListName, @NonNull TextView tvMySmakTitle,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.layoutMySmakListHeader = layoutMySmakListHeader;
    this.tvMySmakListLabel = tvMySmakListLabel;
    this.tvMySmakListName = tvMySmakListName;
    this.tvMySmakTitle = tvMySmakTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMySmakListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMySmakListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching through addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_my_smak_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMySmakListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is this layout, so it is cast rather than looked up, and this step cannot trigger
      // the missing-view error.
      ConstraintLayout layoutMySmakListHeader = (ConstraintLayout) rootView;

      id = R.id.tvMySmakListLabel;
      TextView tvMySmakListLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMySmakListLabel == null) {
        break missingId;
      }

      id = R.id.tvMySmakListName;
      TextView tvMySmakListName = ViewBindings.findChildViewById(rootView, id);
      if (tvMySmakListName == null) {
        break missingId;
      }

      id = R.id.tvMySmakTitle;
      TextView tvMySmakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMySmakTitle == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all three text views were found.
      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new RowMySmakListHeaderBinding((ConstraintLayout) rootView, layoutMySmakListHeader,
          tvMySmakListLabel, tvMySmakListName, tvMySmakTitle, viewSeparator);
    }
    // Example: a layout lacking tvMySmakListName stops after the label check with id set to
    // R.id.tvMySmakListName. tvMySmakTitle and viewSeparator are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
