/*
 * Gives typed access to the views of the row_tag_summary_placeholder layout. It has a
 * RelativeCardView root holding a ShimmerFrameLayout, an image placeholder, a bookmark icon and
 * three line views. Both inflate methods end in bind, which checks each required child by id in a
 * fixed order and throws naming the first id missing. Otherwise bind wraps them all in a holder
 * whose fields are final.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mmbarno.relativecard.RelativeCardView;

import no.dn.dn2020.R;

public final class RowTagSummaryPlaceholderBinding implements ViewBinding {
  /**
   * The RelativeCardView root returned by getRoot; layoutPlaceholder is the same object.
   */
  @NonNull
  private final RelativeCardView rootView;

  @NonNull
  public final View imagePlaceholder;

  @NonNull
  public final ImageView ivBookmarkFillIcon;

  @NonNull
  public final RelativeCardView layoutPlaceholder;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  private RowTagSummaryPlaceholderBinding(@NonNull RelativeCardView rootView,
      @NonNull View imagePlaceholder, @NonNull ImageView ivBookmarkFillIcon,
      @NonNull RelativeCardView layoutPlaceholder, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.imagePlaceholder = imagePlaceholder;
    this.ivBookmarkFillIcon = ivBookmarkFillIcon;
    this.layoutPlaceholder = layoutPlaceholder;
    this.shimmerLayout = shimmerLayout;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public RelativeCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTagSummaryPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTagSummaryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card root instead of parent, while still
    // using parent for layout params.
    View root = inflater.inflate(R.layout.row_tag_summary_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTagSummaryPlaceholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order shown; the first null breaks to the throw with id still naming that
    // view.
    missingId: {
      id = R.id.image_placeholder;
      View imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_bookmark_fill_icon;
      ImageView ivBookmarkFillIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmarkFillIcon == null) {
        break missingId;
      }

      // layoutPlaceholder is the root itself, taken by a cast with no lookup, so rootView must be
      // a RelativeCardView or a ClassCastException is thrown.
      RelativeCardView layoutPlaceholder = (RelativeCardView) rootView;

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The three line views are checked separately, so a layout missing only view_line_2 fails
      // there after view_line_1 was found.
      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      return new RowTagSummaryPlaceholderBinding((RelativeCardView) rootView, imagePlaceholder,
          ivBookmarkFillIcon, layoutPlaceholder, shimmerLayout, viewLine1, viewLine2, viewLine3);
    }
    // For example, if shimmer_layout is absent, id is R.id.shimmer_layout and its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
