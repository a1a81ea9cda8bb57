/*
 * Holds typed references to the views of the error_view_favorite layout, whose root is a
 * NestedScrollView. Either inflate overload inflates that layout and hands the root to bind. bind
 * looks up each required child by ID, wraps the two included placeholder layouts through their own
 * binding class, and builds the instance. Callers that already hold an inflated view can call bind
 * directly. All references are final and set once in the private constructor, so the object
 * reflects the view tree as it was at bind time.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class ErrorViewFavoriteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as layoutFavoriteError, because bind fills both
   * from one cast of the root view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView layoutFavoriteError;

  /**
   * Typed as the included layout's binding rather than a plain View, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final PlaceholderViewHorizontalSummaryBinding placeholderView1;

  @NonNull
  public final PlaceholderViewHorizontalSummaryBinding placeholderView2;

  @NonNull
  public final TextView tvErrorNote;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvFavoriteErrorMessage;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View viewSeparator;

  private ErrorViewFavoriteBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView layoutFavoriteError,
      @NonNull PlaceholderViewHorizontalSummaryBinding placeholderView1,
      @NonNull PlaceholderViewHorizontalSummaryBinding placeholderView2,
      @NonNull TextView tvErrorNote, @NonNull TextView tvErrorTitle,
      @NonNull TextView tvFavoriteErrorMessage, @NonNull TextView tvLabel,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.layoutFavoriteError = layoutFavoriteError;
    this.placeholderView1 = placeholderView1;
    this.placeholderView2 = placeholderView2;
    this.tvErrorNote = tvErrorNote;
    this.tvErrorTitle = tvErrorTitle;
    this.tvFavoriteErrorMessage = tvFavoriteErrorMessage;
    this.tvLabel = tvLabel;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // always left to the addView below. Passing attachToParent true with a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.error_view_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewFavoriteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after any break it
    // still holds the ID of the view that was not found.
    int id;
    missingId: {
      // The root itself doubles as this field, and a root that is not a NestedScrollView throws
      // ClassCastException here, before any child lookup.
      NestedScrollView layoutFavoriteError = (NestedScrollView) rootView;

      id = R.id.placeholderView1;
      View placeholderView1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView1 == null) {
        break missingId;
      }
      // The found view is handed to the placeholder layout's own bind, which wraps it in that
      // layout's binding.
      PlaceholderViewHorizontalSummaryBinding placeholderView1Binding = PlaceholderViewHorizontalSummaryBinding.bind(placeholderView1);

      id = R.id.placeholderView2;
      View placeholderView2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView2 == null) {
        break missingId;
      }
      PlaceholderViewHorizontalSummaryBinding placeholderView2Binding = PlaceholderViewHorizontalSummaryBinding.bind(placeholderView2);

      id = R.id.tvErrorNote;
      TextView tvErrorNote = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNote == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvFavoriteErrorMessage;
      TextView tvFavoriteErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new ErrorViewFavoriteBinding((NestedScrollView) rootView, layoutFavoriteError,
          placeholderView1Binding, placeholderView2Binding, tvErrorNote, tvErrorTitle,
          tvFavoriteErrorMessage, tvLabel, viewSeparator);
    }
    // Reached only by a break, so the first absent view in lookup order is reported. For example,
    // if both tvErrorNote and tvLabel are missing, the message names tvErrorNote as a full
    // resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
