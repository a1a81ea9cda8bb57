/*
 * Holds typed references to the views of the dialog_dn_app_update layout, so callers reach them
 * without looking each one up again. inflate builds the view tree and hands its root to bind. bind
 * looks up each required child by id in a fixed order. It either builds the binding or throws with
 * the name of the first id it could not find. Every field is final, and getRoot returns the same
 * ConstraintLayout that layoutDnAppUpdateDialog holds.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mmb4rn0.linear.LinearCardView;

import no.dn.dn2020.R;

public final class DialogDnAppUpdateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNoThanks;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ImageView ivAlertIcon;

  @NonNull
  public final LinearCardView layoutDnAppUpdate;

  /**
   * Same instance as rootView: bind takes it from the cast root, not from an id lookup, so no null
   * check guards it.
   */
  @NonNull
  public final ConstraintLayout layoutDnAppUpdateDialog;

  @NonNull
  public final View separatorButtons;

  @NonNull
  public final TextView tvUpdateMessage;

  @NonNull
  public final View viewContainerBg;

  /**
   * Private, so instances come only from bind, which passes it views that were all found.
   */
  private DialogDnAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNoThanks, @NonNull AppCompatButton btnUpdate,
      @NonNull ImageView ivAlertIcon, @NonNull LinearCardView layoutDnAppUpdate,
      @NonNull ConstraintLayout layoutDnAppUpdateDialog, @NonNull View separatorButtons,
      @NonNull TextView tvUpdateMessage, @NonNull View viewContainerBg) {
    this.rootView = rootView;
    this.btnNoThanks = btnNoThanks;
    this.btnUpdate = btnUpdate;
    this.ivAlertIcon = ivAlertIcon;
    this.layoutDnAppUpdate = layoutDnAppUpdate;
    this.layoutDnAppUpdateDialog = layoutDnAppUpdateDialog;
    this.separatorButtons = separatorButtons;
    this.tvUpdateMessage = tvUpdateMessage;
    this.viewContainerBg = viewContainerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDnAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDnAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params are built, and attaching is refused.
    // Attaching happens below through addView, so bind always gets this layout's own root rather
    // than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_dn_app_update, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDnAppUpdateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Every failed lookup leaves through this one labeled exit, with id set to the lookup that
    // failed. For example, if btnUpdate is absent, id is R.id.btnUpdate and the btnNoThanks
    // already found is dropped.
    missingId: {
      id = R.id.btnNoThanks;
      // findChildViewById searches the root's descendants, not the root itself. The result type is
      // inferred as AppCompatButton, so a different view class under this id throws
      // ClassCastException instead of breaking out.
      AppCompatButton btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivAlertIcon;
      ImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      id = R.id.layoutDnAppUpdate;
      LinearCardView layoutDnAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDnAppUpdate == null) {
        break missingId;
      }

      // Cast without an id check: a root that is not a ConstraintLayout throws ClassCastException
      // here, before the remaining lookups run.
      ConstraintLayout layoutDnAppUpdateDialog = (ConstraintLayout) rootView;

      id = R.id.separatorButtons;
      View separatorButtons = ViewBindings.findChildViewById(rootView, id);
      if (separatorButtons == null) {
        break missingId;
      }

      id = R.id.tvUpdateMessage;
      TextView tvUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMessage == null) {
        break missingId;
      }

      id = R.id.view_container_bg;
      View viewContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerBg == null) {
        break missingId;
      }

      return new DialogDnAppUpdateBinding((ConstraintLayout) rootView, btnNoThanks, btnUpdate,
          ivAlertIcon, layoutDnAppUpdate, layoutDnAppUpdateDialog, separatorButtons,
          tvUpdateMessage, viewContainerBg);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
