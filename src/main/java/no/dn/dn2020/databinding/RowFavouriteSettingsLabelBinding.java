/*
 * Binds the row_favourite_settings_label layout: a LinearLayout root, also exposed as layoutLabel,
 * and a TextView tvLabel. Both inflate overloads route through bind, which casts the root, looks
 * up tvLabel and throws naming it if absent.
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

public final class RowFavouriteSettingsLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final TextView tvLabel;

  private RowFavouriteSettingsLabelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLabel, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.layoutLabel = layoutLabel;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavouriteSettingsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavouriteSettingsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; with attachToParent true and a null
    // parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.row_favourite_settings_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavouriteSettingsLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      LinearLayout layoutLabel = (LinearLayout) rootView;

      id = R.id.tvLabel;
      // tvLabel is the only lookup, so this is the only id the exception can report.
      TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tvLabel);
      if (tvLabel == null) {
        break missingId;
      }

      return new RowFavouriteSettingsLabelBinding((LinearLayout) rootView, layoutLabel, tvLabel);
    }
    // getResourceName turns the integer id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
