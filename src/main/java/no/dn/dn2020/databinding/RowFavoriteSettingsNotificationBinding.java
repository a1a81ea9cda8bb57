/*
 * Binds the row_favorite_settings_notification layout: a ConstraintLayout root, exposed a second
 * time as layoutNotificationSettings, with a TextView and a viewUnderline view beneath it. inflate
 * produces a detached or attached row and passes it to bind. bind checks tvNotificationSettings
 * and then viewUnderline, and throws naming the first one absent.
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

public final class RowFavoriteSettingsNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, since bind takes it from the cast root; changes made through either
   * reference affect one view.
   */
  @NonNull
  public final ConstraintLayout layoutNotificationSettings;

  @NonNull
  public final TextView tvNotificationSettings;

  @NonNull
  public final View viewUnderline;

  private RowFavoriteSettingsNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutNotificationSettings,
      @NonNull TextView tvNotificationSettings, @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.layoutNotificationSettings = layoutNotificationSettings;
    this.tvNotificationSettings = tvNotificationSettings;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavoriteSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavoriteSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, is returned; a requested attach
    // happens on the next lines and requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_favorite_settings_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavoriteSettingsNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout stops here with ClassCastException rather than with
      // the missing-view exception.
      ConstraintLayout layoutNotificationSettings = (ConstraintLayout) rootView;

      id = R.id.tvNotificationSettings;
      TextView tvNotificationSettings = ViewBindings.findChildViewById(rootView, R.id.tvNotificationSettings);
      if (tvNotificationSettings == null) {
        break missingId;
      }

      id = R.id.viewUnderline;
      View viewUnderline = ViewBindings.findChildViewById(rootView, R.id.viewUnderline);
      if (viewUnderline == null) {
        break missingId;
      }

      return new RowFavoriteSettingsNotificationBinding((ConstraintLayout) rootView,
          layoutNotificationSettings, tvNotificationSettings, viewUnderline);
    }
    // For a missing underline, id is R.id.viewUnderline, and the message reads "Missing required
    // view with ID: " followed by its package:id/viewUnderline resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
