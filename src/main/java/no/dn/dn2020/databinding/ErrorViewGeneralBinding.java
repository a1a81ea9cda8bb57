/*
 * Binds the error_view_general layout, a ConstraintLayout root with a retry button, an image and
 * two text views, to typed fields. inflate inflates the layout, optionally adds it to a parent,
 * then calls bind. bind resolves each child by ID and fails with a NullPointerException naming the
 * first one not found. Other bindings in this package reach this class through bind when they
 * include the layout as includesError.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class ErrorViewGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  /**
   * Same object as rootView, since bind fills both from the root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout errorViewGeneral;

  @NonNull
  public final ImageView ivGeneralError;

  @NonNull
  public final TextView tvGeneralErrorMessage;

  @NonNull
  public final TextView tvGeneralErrorTitle;

  private ErrorViewGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRetry, @NonNull ConstraintLayout errorViewGeneral,
      @NonNull ImageView ivGeneralError, @NonNull TextView tvGeneralErrorMessage,
      @NonNull TextView tvGeneralErrorTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.errorViewGeneral = errorViewGeneral;
    this.ivGeneralError = ivGeneralError;
    this.tvGeneralErrorMessage = tvGeneralErrorMessage;
    this.tvGeneralErrorTitle = tvGeneralErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs. The optional addView afterwards does the attaching and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.error_view_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewGeneralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnRetry is checked before the root cast. A missing button therefore ends in the
      // missing-view exception even when the root has the wrong type, and a wrong root type is
      // only detected once the button is found.
      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      ConstraintLayout errorViewGeneral = (ConstraintLayout) rootView;

      id = R.id.ivGeneralError;
      ImageView ivGeneralError = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneralError == null) {
        break missingId;
      }

      id = R.id.tvGeneralErrorMessage;
      TextView tvGeneralErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvGeneralErrorTitle;
      TextView tvGeneralErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralErrorTitle == null) {
        break missingId;
      }

      return new ErrorViewGeneralBinding((ConstraintLayout) rootView, btnRetry, errorViewGeneral,
          ivGeneralError, tvGeneralErrorMessage, tvGeneralErrorTitle);
    }
    // Turns the last assigned ID into its resource name for the message. For example, with
    // btnRetry present but ivGeneralError absent, id holds R.id.ivGeneralError here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
