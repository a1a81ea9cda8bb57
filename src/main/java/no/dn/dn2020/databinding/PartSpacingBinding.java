/*
 * Wraps a spacing layout whose root is its only view. bind does no lookup or cast and stores that
 * view as both rootView and viewSpacing.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import no.dn.dn2020.R;

public final class PartSpacingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewSpacing;

  private PartSpacingBinding(@NonNull View rootView, @NonNull View viewSpacing) {
    this.rootView = rootView;
    this.viewSpacing = viewSpacing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartSpacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; with attachToParent true, it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.part_spacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartSpacingBinding bind(@NonNull View rootView) {
    // Nothing else touches rootView before it is stored, so this check is the only guard against
    // fields holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View type is accepted; the root is used as it is.
    View viewSpacing = rootView;

    return new PartSpacingBinding(rootView, viewSpacing);
  }
}
