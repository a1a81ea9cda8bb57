/*
 * Wraps the views of the dialog_first_launch_favorite layout, rooted at a RelativeLayout. These
 * are a dismiss icon, an item container, heading and message text, a background view and
 * viewUpArrow. bind is reached directly or through either inflate overload. It fetches each child
 * by id and builds the binding only if every one is found; otherwise it throws with the name of
 * the first missing id. Its structure matches DialogFirstLaunchTipBinding except for the arrow:
 * viewUpArrow here, viewDownArrow there.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class DialogFirstLaunchFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  /**
   * Same RelativeLayout as rootView; bind gets it by casting the root, not by id.
   */
  @NonNull
  public final RelativeLayout layoutFirstLaunchFavorite;

  @NonNull
  public final ConstraintLayout layoutItemContainer;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final View viewContainerBg;

  @NonNull
  public final View viewUpArrow;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private DialogFirstLaunchFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull RelativeLayout layoutFirstLaunchFavorite,
      @NonNull ConstraintLayout layoutItemContainer, @NonNull TextView tvHeading,
      @NonNull TextView tvMessage, @NonNull View viewContainerBg, @NonNull View viewUpArrow) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.layoutFirstLaunchFavorite = layoutFirstLaunchFavorite;
    this.layoutItemContainer = layoutItemContainer;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
    this.viewContainerBg = viewContainerBg;
    this.viewUpArrow = viewUpArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstLaunchFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstLaunchFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching through the inflater would return the
    // parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_first_launch_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstLaunchFavoriteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in the order below, and only the first missing id is reported; id is always set
    // right before its search.
    missingId: {
      id = R.id.ivDismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before
      // layoutItemContainer is looked up.
      RelativeLayout layoutFirstLaunchFavorite = (RelativeLayout) rootView;

      id = R.id.layoutItemContainer;
      ConstraintLayout layoutItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemContainer == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.view_container_bg;
      View viewContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerBg == null) {
        break missingId;
      }

      id = R.id.viewUpArrow;
      // Declared as View, so any view class under this id is accepted; only its absence fails.
      View viewUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewUpArrow == null) {
        break missingId;
      }

      return new DialogFirstLaunchFavoriteBinding((RelativeLayout) rootView, ivDismiss,
          layoutFirstLaunchFavorite, layoutItemContainer, tvHeading, tvMessage, viewContainerBg,
          viewUpArrow);
    }
    // Reached only after a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
