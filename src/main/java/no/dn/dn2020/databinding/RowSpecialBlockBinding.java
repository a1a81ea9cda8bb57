/*
 * Gives typed access to the views of the row_special_block layout. Both inflate methods end in
 * bind, which can also be called on a view already inflated from that layout. bind looks up each
 * required child by id in a fixed order. It either builds the binding or throws naming the first
 * id it could not find, so a constructed instance always holds every view.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class RowSpecialBlockBinding implements ViewBinding {
  /**
   * The top-level LinearLayout returned by getRoot; it is the same object as
   * layoutSpecialBlockContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftLogo;

  @NonNull
  public final ImageView ivRightLogo;

  @NonNull
  public final ConstraintLayout layoutLogoContainer;

  @NonNull
  public final LinearLayout layoutSpecialBlockContainer;

  @NonNull
  public final View sectionSpace;

  @NonNull
  public final LinearLayout specialBlockTeaserContainer;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View viewSeparator;

  private RowSpecialBlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftLogo,
      @NonNull ImageView ivRightLogo, @NonNull ConstraintLayout layoutLogoContainer,
      @NonNull LinearLayout layoutSpecialBlockContainer, @NonNull View sectionSpace,
      @NonNull LinearLayout specialBlockTeaserContainer, @NonNull TextView tvLabel,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.ivLeftLogo = ivLeftLogo;
    this.ivRightLogo = ivRightLogo;
    this.layoutLogoContainer = layoutLogoContainer;
    this.layoutSpecialBlockContainer = layoutSpecialBlockContainer;
    this.sectionSpace = sectionSpace;
    this.specialBlockTeaserContainer = specialBlockTeaserContainer;
    this.tvLabel = tvLabel;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpecialBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpecialBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater uses parent only for layout
    // params and returns the row root, not parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.row_special_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpecialBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the throw below while id still holds the id just tried, so the
    // message names the first missing view in lookup order.
    missingId: {
      id = R.id.iv_left_logo;
      ImageView ivLeftLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftLogo == null) {
        break missingId;
      }

      id = R.id.iv_right_logo;
      ImageView ivRightLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRightLogo == null) {
        break missingId;
      }

      id = R.id.layout_logo_container;
      ConstraintLayout layoutLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoContainer == null) {
        break missingId;
      }

      // The container is rootView itself, so it is cast instead of looked up and cannot be
      // missing; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout layoutSpecialBlockContainer = (LinearLayout) rootView;

      id = R.id.section_space;
      View sectionSpace = ViewBindings.findChildViewById(rootView, id);
      if (sectionSpace == null) {
        break missingId;
      }

      id = R.id.special_block_teaser_container;
      LinearLayout specialBlockTeaserContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialBlockTeaserContainer == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new RowSpecialBlockBinding((LinearLayout) rootView, ivLeftLogo, ivRightLogo,
          layoutLogoContainer, layoutSpecialBlockContainer, sectionSpace,
          specialBlockTeaserContainer, tvLabel, viewSeparator);
    }
    // For example, if iv_right_logo is absent, id is R.id.iv_right_logo and the message ends with
    // a name of the form package:id/iv_right_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
