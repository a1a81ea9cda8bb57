/*
 * Gives typed access to the views of the row_subscription_component layout, including the
 * subscription ToggleButton and a CircleImageView. Both inflate methods delegate to bind. bind
 * finds each required child by id in a fixed order and throws naming the first one it cannot find,
 * so a constructed binding holds every view.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;
import no.dn.dn2020.util.ui.image.CircleImageView;

public final class RowSubscriptionComponentBinding implements ViewBinding {
  /**
   * The row's top-level LinearLayout; layoutFollowItem refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton btnSubscription;

  @NonNull
  public final CircleImageView ivComponentImage;

  @NonNull
  public final ImageView ivSwapIcon;

  @NonNull
  public final LinearLayout layoutFollowItem;

  @NonNull
  public final LinearLayout layoutItemContainer;

  @NonNull
  public final TextView tvComponentName;

  private RowSubscriptionComponentBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton btnSubscription, @NonNull CircleImageView ivComponentImage,
      @NonNull ImageView ivSwapIcon, @NonNull LinearLayout layoutFollowItem,
      @NonNull LinearLayout layoutItemContainer, @NonNull TextView tvComponentName) {
    this.rootView = rootView;
    this.btnSubscription = btnSubscription;
    this.ivComponentImage = ivComponentImage;
    this.ivSwapIcon = ivSwapIcon;
    this.layoutFollowItem = layoutFollowItem;
    this.layoutItemContainer = layoutItemContainer;
    this.tvComponentName = tvComponentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubscriptionComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root stays detached until the caller
    // adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubscriptionComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params matching parent and returns the
    // row root itself, which bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.row_subscription_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubscriptionComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result jumps out of this block to the throw, leaving id set to the id just looked
    // up.
    missingId: {
      id = R.id.btn_subscription;
      ToggleButton btnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = R.id.iv_component_image;
      CircleImageView ivComponentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivComponentImage == null) {
        break missingId;
      }

      id = R.id.iv_swap_icon;
      ImageView ivSwapIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapIcon == null) {
        break missingId;
      }

      // layoutFollowItem is the root, so it is cast rather than looked up and does not change id;
      // a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutFollowItem = (LinearLayout) rootView;

      id = R.id.layout_item_container;
      LinearLayout layoutItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_component_name;
      TextView tvComponentName = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentName == null) {
        break missingId;
      }

      return new RowSubscriptionComponentBinding((LinearLayout) rootView, btnSubscription,
          ivComponentImage, ivSwapIcon, layoutFollowItem, layoutItemContainer, tvComponentName);
    }
    // For example, with btn_subscription found but iv_component_image missing, id is
    // R.id.iv_component_image and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
