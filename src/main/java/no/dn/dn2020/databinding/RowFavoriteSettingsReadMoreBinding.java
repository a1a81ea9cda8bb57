/*
 * Binds the row_favorite_settings_read_more layout, giving fields for its ConstraintLayout root
 * (also exposed as layoutReadMore), the TextView tvReadMore and the viewUnderline view. Instances
 * are built only through bind, which checks tvReadMore and then viewUnderline before constructing
 * the object.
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

public final class RowFavoriteSettingsReadMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the same view as rootView; bind fills it from the cast root.
   */
  @NonNull
  public final ConstraintLayout layoutReadMore;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final View viewUnderline;

  private RowFavoriteSettingsReadMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutReadMore, @NonNull TextView tvReadMore,
      @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.layoutReadMore = layoutReadMore;
    this.tvReadMore = tvReadMore;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavoriteSettingsReadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller receives a standalone row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavoriteSettingsReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_favorite_settings_read_more, parent, false);
    // Attaching here rather than through the inflater keeps the layout root as the returned view;
    // this requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavoriteSettingsReadMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      ConstraintLayout layoutReadMore = (ConstraintLayout) rootView;

      // If tvReadMore is absent the block ends here, and viewUnderline is never looked up.
      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, R.id.tvReadMore);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.viewUnderline;
      View viewUnderline = ViewBindings.findChildViewById(rootView, R.id.viewUnderline);
      if (viewUnderline == null) {
        break missingId;
      }

      return new RowFavoriteSettingsReadMoreBinding((ConstraintLayout) rootView, layoutReadMore,
          tvReadMore, viewUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
