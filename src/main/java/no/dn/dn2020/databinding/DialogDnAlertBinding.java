/*
 * Binds the dialog_dn_alert layout, a ConstraintLayout root holding an included layout and a
 * background view. bind finds the include's root by id and hands it to LayoutDnAlertBinding.bind,
 * so the included widgets are reached through the nested includes binding. It then checks
 * viewContainerBg. A missing id in this class ends in a NullPointerException naming that resource.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class DialogDnAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View; callers reach the included layout's widgets through it.
   */
  @NonNull
  public final LayoutDnAlertBinding includes;

  @NonNull
  public final ConstraintLayout layoutDnAlertDialog;

  @NonNull
  public final View viewContainerBg;

  private DialogDnAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDnAlertBinding includes, @NonNull ConstraintLayout layoutDnAlertDialog,
      @NonNull View viewContainerBg) {
    this.rootView = rootView;
    this.includes = includes;
    this.layoutDnAlertDialog = layoutDnAlertDialog;
    this.viewContainerBg = viewContainerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDnAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDnAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dn_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDnAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includes;
      // Looked up as a plain View because only its presence is checked here; the typed children
      // are resolved by LayoutDnAlertBinding.bind.
      View includes = ViewBindings.findChildViewById(rootView, id);
      if (includes == null) {
        break missingId;
      }
      // Runs before viewContainerBg is looked up, so anything this nested bind throws surfaces
      // first.
      LayoutDnAlertBinding binding_includes = LayoutDnAlertBinding.bind(includes);

      // Same object as the root, cast rather than found by id; a root of another type throws
      // ClassCastException here.
      ConstraintLayout layoutDnAlertDialog = (ConstraintLayout) rootView;

      id = R.id.viewContainerBg;
      View viewContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerBg == null) {
        break missingId;
      }

      return new DialogDnAlertBinding((ConstraintLayout) rootView, binding_includes,
          layoutDnAlertDialog, viewContainerBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
