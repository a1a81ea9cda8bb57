/*
 * Binds the row_investor_promo layout: a ConstraintLayout root with an AppCompatButton, an
 * ImageView and two plain views, exposed as typed final fields. inflate creates the tree and hands
 * it to bind, or bind wraps an existing tree. bind looks up the four children in a fixed order and
 * throws a NullPointerException naming the first missing one. The root is exposed both through
 * getRoot and as layoutInvestorPromo.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class RowInvestorPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnInvestorPromo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutInvestorPromo;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final View sectionSpace;

  private RowInvestorPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnInvestorPromo, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout layoutInvestorPromo, @NonNull View sectionDivider,
      @NonNull View sectionSpace) {
    this.rootView = rootView;
    this.btnInvestorPromo = btnInvestorPromo;
    this.ivIcon = ivIcon;
    this.layoutInvestorPromo = layoutInvestorPromo;
    this.sectionDivider = sectionDivider;
    this.sectionSpace = sectionSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInvestorPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInvestorPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent. The
    // explicit addView then attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_investor_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInvestorPromoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The block records each id before its lookup, and a break jumps past the block with id still
    // set. If btn_investor_promo and iv_icon exist but section_divider does not, the exception
    // names section_divider and section_space is never looked up.
    missingId: {
      id = R.id.btn_investor_promo;
      AppCompatButton btnInvestorPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnInvestorPromo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is the layout itself, so it is cast, not looked up. This cast runs only after the
      // button and the icon have been found.
      ConstraintLayout layoutInvestorPromo = (ConstraintLayout) rootView;

      id = R.id.section_divider;
      View sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = R.id.section_space;
      View sectionSpace = ViewBindings.findChildViewById(rootView, id);
      if (sectionSpace == null) {
        break missingId;
      }

      return new RowInvestorPromoBinding((ConstraintLayout) rootView, btnInvestorPromo, ivIcon,
          layoutInvestorPromo, sectionDivider, sectionSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
