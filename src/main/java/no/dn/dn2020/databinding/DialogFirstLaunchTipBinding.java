/*
 * Wraps the views of the dialog_first_launch_tip layout, rooted at a RelativeLayout. These are a
 * dismiss icon, an item container, heading and message text, a background view and viewDownArrow.
 * Both inflate overloads end in bind. bind finds each child by id in a fixed order and builds the
 * binding once all are present, or throws naming the first id it could not find.
 * layoutFirstLaunchTip and getRoot give the same RelativeLayout.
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

public final class DialogFirstLaunchTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final RelativeLayout layoutFirstLaunchTip;

  @NonNull
  public final ConstraintLayout layoutItemContainer;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final View viewContainerBg;

  /**
   * Plain View, the last one bind checks; it takes the place of viewUpArrow in the favorite
   * variant.
   */
  @NonNull
  public final View viewDownArrow;

  private DialogFirstLaunchTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull RelativeLayout layoutFirstLaunchTip,
      @NonNull ConstraintLayout layoutItemContainer, @NonNull TextView tvHeading,
      @NonNull TextView tvMessage, @NonNull View viewContainerBg, @NonNull View viewDownArrow) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.layoutFirstLaunchTip = layoutFirstLaunchTip;
    this.layoutItemContainer = layoutItemContainer;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
    this.viewContainerBg = viewContainerBg;
    this.viewDownArrow = viewDownArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstLaunchTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstLaunchTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is always this layout's RelativeLayout
    // root, which bind casts.
    View root = inflater.inflate(R.layout.dialog_first_launch_tip, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstLaunchTipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // A lookup that returns null breaks out of this block. For example, a missing tvHeading leaves
    // id as R.id.tvHeading, and the views already found are dropped.
    missingId: {
      id = R.id.ivDismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by id, so this line cannot cause a break; a wrong root
      // class throws ClassCastException instead.
      RelativeLayout layoutFirstLaunchTip = (RelativeLayout) rootView;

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

      id = R.id.viewDownArrow;
      // findChildViewById looks only below the root, so the root's own id cannot satisfy this
      // lookup.
      View viewDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewDownArrow == null) {
        break missingId;
      }

      return new DialogFirstLaunchTipBinding((RelativeLayout) rootView, ivDismiss,
          layoutFirstLaunchTip, layoutItemContainer, tvHeading, tvMessage, viewContainerBg,
          viewDownArrow);
    }
    // getResourceName expands the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
