/*
 * Holds typed references to the purchase dialog layout: its root, a dismiss icon, a card container
 * and a background view. Both inflate overloads create the layout and pass its root to bind, which
 * finds the three required children by id. bind builds an instance only when all three are
 * present, and otherwise throws with the resource name of the first one missing.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class DialogPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final CardView layoutContainer;

  /**
   * The root itself, held alongside rootView, because findChildViewById searches only descendants
   * and cannot return the root.
   */
  @NonNull
  public final ConstraintLayout layoutPurchase;

  @NonNull
  public final View viewContainerBg;

  private DialogPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull CardView layoutContainer, @NonNull ConstraintLayout layoutPurchase,
      @NonNull View viewContainerBg) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.layoutContainer = layoutContainer;
    this.layoutPurchase = layoutPurchase;
    this.viewContainerBg = viewContainerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams. Attaching is done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id holding the missing id. For example, if
    // only layout_container is absent, the message ends with id/layout_container.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.layout_container;
      CardView layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Cast rather than searched, and this throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layoutPurchase = (ConstraintLayout) rootView;

      id = R.id.view_container_bg;
      View viewContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerBg == null) {
        break missingId;
      }

      return new DialogPurchaseBinding((ConstraintLayout) rootView, ivDismiss, layoutContainer,
          layoutPurchase, viewContainerBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
