/*
 * Gives typed access to the views of the row_wine_list_item layout. These are title and subtitle
 * texts, an image, an edit icon, a background view and a separator under a ConstraintLayout root.
 * Both inflate methods delegate to bind, which finds each required child by id in a fixed order.
 * It either builds the binding or throws naming the first id missing.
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

public final class RowWineListItemBinding implements ViewBinding {
  /**
   * The row root returned by getRoot; layoutWineList is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEditWineList;

  @NonNull
  public final ImageView ivWineListImage;

  @NonNull
  public final ConstraintLayout layoutWineList;

  @NonNull
  public final TextView tvWineListSubtitle;

  @NonNull
  public final TextView tvWineListTitle;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewSeparator;

  private RowWineListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEditWineList, @NonNull ImageView ivWineListImage,
      @NonNull ConstraintLayout layoutWineList, @NonNull TextView tvWineListSubtitle,
      @NonNull TextView tvWineListTitle, @NonNull View viewBackground, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.ivEditWineList = ivEditWineList;
    this.ivWineListImage = ivWineListImage;
    this.layoutWineList = layoutWineList;
    this.tvWineListSubtitle = tvWineListSubtitle;
    this.tvWineListTitle = tvWineListTitle;
    this.viewBackground = viewBackground;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root, which bind requires, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.row_wine_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWineListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks here to the throw below; id keeps the last id tried, so the error
    // names the first absent view.
    missingId: {
      id = R.id.iv_edit_wine_list;
      ImageView ivEditWineList = ViewBindings.findChildViewById(rootView, id);
      if (ivEditWineList == null) {
        break missingId;
      }

      id = R.id.iv_wine_list_image;
      ImageView ivWineListImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWineListImage == null) {
        break missingId;
      }

      // layoutWineList is rootView cast, not looked up, so it cannot be missing but throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutWineList = (ConstraintLayout) rootView;

      id = R.id.tv_wine_list_subtitle;
      TextView tvWineListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWineListSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_wine_list_title;
      TextView tvWineListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWineListTitle == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // This is the last check, so reaching the return means all six looked-up views were found.
      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new RowWineListItemBinding((ConstraintLayout) rootView, ivEditWineList,
          ivWineListImage, layoutWineList, tvWineListSubtitle, tvWineListTitle, viewBackground,
          viewSeparator);
    }
    // For example, if only tv_wine_list_title is absent, id is R.id.tv_wine_list_title and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
