/*
 * Binds a summary footer layout whose ConstraintLayout root holds three ImageViews and two
 * TextViews. inflate builds the tree from part_summary_footer and hands the root to bind. bind
 * looks up ivBookmarkIcon, ivHelgIcon, ivSeparator, tv_paid and tv_tag in that order and throws on
 * the first one missing. The binding exposes each view through a final public field.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class PartSummaryFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookmarkIcon;

  @NonNull
  public final ImageView ivHelgIcon;

  @NonNull
  public final ImageView ivSeparator;

  /**
   * Same object as rootView, exposed under the layout's root id.
   */
  @NonNull
  public final ConstraintLayout layoutSummaryFooter;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvTag;

  /**
   * Private: only bind creates instances, after every lookup succeeded.
   */
  private PartSummaryFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookmarkIcon, @NonNull ImageView ivHelgIcon,
      @NonNull ImageView ivSeparator, @NonNull ConstraintLayout layoutSummaryFooter,
      @NonNull TextView tvPaid, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivBookmarkIcon = ivBookmarkIcon;
    this.ivHelgIcon = ivHelgIcon;
    this.ivSeparator = ivSeparator;
    this.layoutSummaryFooter = layoutSummaryFooter;
    this.tvPaid = tvPaid;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartSummaryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartSummaryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the addView step needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.part_summary_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartSummaryFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.ivBookmarkIcon;
      ImageView ivBookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmarkIcon == null) {
        break missingId;
      }

      id = R.id.ivHelgIcon;
      ImageView ivHelgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHelgIcon == null) {
        break missingId;
      }

      id = R.id.ivSeparator;
      ImageView ivSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator == null) {
        break missingId;
      }

      // The cast sits between the image and text lookups. A missing image view is reported even if
      // the root has the wrong type. With all images present, a wrong root type throws
      // ClassCastException.
      ConstraintLayout layoutSummaryFooter = (ConstraintLayout) rootView;

      // The resource ids use underscores (tv_paid, tv_tag) while the fields are camel case; the
      // lookups follow the ids in the layout.
      id = R.id.tv_paid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new PartSummaryFooterBinding((ConstraintLayout) rootView, ivBookmarkIcon, ivHelgIcon,
          ivSeparator, layoutSummaryFooter, tvPaid, tvTag);
    }
    // If ivHelgIcon is absent, id is R.id.ivHelgIcon here and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
