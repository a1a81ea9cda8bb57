/*
 * Binds the row_my_smak_empty_list layout, a ConstraintLayout holding an image, a title, a message
 * and a spacer, to typed fields. The inflate overloads produce the root and pass it to bind. bind
 * reuses the root as layoutMySmakEmptyList and finds the other four views by id. A missing view
 * stops bind with an exception that names the missing id, so a returned binding never has a null
 * field.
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

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to the
 * views within them.
 */
public final class RowMySmakEmptyListBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object as layoutMySmakEmptyList.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMySmakEmptyList;

  /**
   * Not looked up by id; bind casts the root into this field.
   */
  @NonNull
  public final ConstraintLayout layoutMySmakEmptyList;

  @NonNull
  public final TextView tvMySmakEmptyListMessage;

  @NonNull
  public final TextView tvMySmakEmptyListTitle;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewTopSpacer;

  private RowMySmakEmptyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMySmakEmptyList, @NonNull ConstraintLayout layoutMySmakEmptyList,
      @NonNull TextView tvMySmakEmptyListMessage, @NonNull TextView tvMySmakEmptyListTitle,
      @NonNull View viewTopSpacer) {
    this.rootView = rootView;
    this.ivMySmakEmptyList = ivMySmakEmptyList;
    this.layoutMySmakEmptyList = layoutMySmakEmptyList;
    this.tvMySmakEmptyListMessage = tvMySmakEmptyListMessage;
    this.tvMySmakEmptyListTitle = tvMySmakEmptyListTitle;
    this.viewTopSpacer = viewTopSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMySmakEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMySmakEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below through
    // addView, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.row_my_smak_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMySmakEmptyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Checks run in the order image, message, title, spacer. The first absent view decides the id
    // reported, even if later ones are also absent.
    missingId: {
      id = R.id.ivMySmakEmptyList;
      ImageView ivMySmakEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ivMySmakEmptyList == null) {
        break missingId;
      }

      // The root is this layout, so it is cast rather than searched for. A root of another type
      // throws ClassCastException, not the missing-view error.
      ConstraintLayout layoutMySmakEmptyList = (ConstraintLayout) rootView;

      id = R.id.tvMySmakEmptyListMessage;
      TextView tvMySmakEmptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMySmakEmptyListMessage == null) {
        break missingId;
      }

      id = R.id.tvMySmakEmptyListTitle;
      TextView tvMySmakEmptyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMySmakEmptyListTitle == null) {
        break missingId;
      }

      id = R.id.viewTopSpacer;
      View viewTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSpacer == null) {
        break missingId;
      }

      return new RowMySmakEmptyListBinding((ConstraintLayout) rootView, ivMySmakEmptyList,
          layoutMySmakEmptyList, tvMySmakEmptyListMessage, tvMySmakEmptyListTitle, viewTopSpacer);
    }
    // Example: with the image and message present but the title absent, id holds
    // R.id.tvMySmakEmptyListTitle. The spacer is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
