/*
 * Binds the row_favorite_settings_header layout, exposing its EditText etSearchView and ImageView
 * ivSearchActionButton under a ConstraintLayout root. Callers inflate through either overload or
 * bind an existing view. bind looks up both children and builds the instance only when each is
 * present.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

/**
 * Unlike the other bindings here, the root has no public field of its own and is reached only
 * through getRoot.
 */
public final class RowFavoriteSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchView;

  @NonNull
  public final ImageView ivSearchActionButton;

  private RowFavoriteSettingsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchView, @NonNull ImageView ivSearchActionButton) {
    this.rootView = rootView;
    this.etSearchView = etSearchView;
    this.ivSearchActionButton = ivSearchActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavoriteSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavoriteSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent for layout
    // parameters while keeping the layout root as the result.
    View root = inflater.inflate(R.layout.row_favorite_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavoriteSettingsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.etSearchView;
      EditText etSearchView = ViewBindings.findChildViewById(rootView, R.id.etSearchView);
      if (etSearchView == null) {
        break missingId;
      }

      id = R.id.ivSearchActionButton;
      ImageView ivSearchActionButton = ViewBindings.findChildViewById(rootView, R.id.ivSearchActionButton);
      if (ivSearchActionButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups, so a root of another
      // type throws ClassCastException only when both children exist.
      return new RowFavoriteSettingsHeaderBinding((ConstraintLayout) rootView, etSearchView,
          ivSearchActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
