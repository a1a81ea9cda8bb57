/*
 * Binds a bookmark placeholder layout whose root is a CardView holding one image placeholder and
 * three line placeholders. inflate builds the tree from placeholder_bookmark and passes its root
 * to bind. bind casts the root first and then resolves the four children in order. The resulting
 * binding only holds final view references.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class PlaceholderBookmarkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same CardView as rootView and getRoot.
   */
  @NonNull
  public final CardView layoutBookmarkPlaceholder;

  /**
   * Typed as plain View, so any view class in the layout fits without a cast.
   */
  @NonNull
  public final View placeholderImage;

  @NonNull
  public final View placeholderLine1;

  @NonNull
  public final View placeholderLine2;

  @NonNull
  public final View placeholderLine3;

  private PlaceholderBookmarkBinding(@NonNull CardView rootView,
      @NonNull CardView layoutBookmarkPlaceholder, @NonNull View placeholderImage,
      @NonNull View placeholderLine1, @NonNull View placeholderLine2, @NonNull View placeholderLine3) {
    this.rootView = rootView;
    this.layoutBookmarkPlaceholder = layoutBookmarkPlaceholder;
    this.placeholderImage = placeholderImage;
    this.placeholderLine1 = placeholderLine1;
    this.placeholderLine2 = placeholderLine2;
    this.placeholderLine3 = placeholderLine3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.placeholder_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderBookmarkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    missingId: {
      // The cast comes before the lookups: a root that is not a CardView throws
      // ClassCastException, and no child is searched.
      CardView layoutBookmarkPlaceholder = (CardView) rootView;

      id = R.id.placeholderImage;
      View placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.placeholderLine1;
      View placeholderLine1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLine1 == null) {
        break missingId;
      }

      id = R.id.placeholderLine2;
      View placeholderLine2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLine2 == null) {
        break missingId;
      }

      id = R.id.placeholderLine3;
      View placeholderLine3 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLine3 == null) {
        break missingId;
      }

      return new PlaceholderBookmarkBinding((CardView) rootView, layoutBookmarkPlaceholder, placeholderImage, placeholderLine1, placeholderLine2, placeholderLine3);
    }
    // id is the one that failed, e.g. R.id.placeholderLine2 when the image and first line exist
    // but the second line does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
