/*
 * Gives typed access to the three children of the error_view_newsletter layout: a sign-up button,
 * an icon and a message text. The inflate overloads inflate that layout and defer to bind. bind
 * looks up each child by ID under the ConstraintLayout root and constructs the binding only when
 * all three are present.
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

public final class ErrorViewNewsletterBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, and no public field in this class aliases the
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNewsletterSignUp;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final TextView tvErrorMessage;

  private ErrorViewNewsletterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNewsletterSignUp, @NonNull ImageView ivErrorIcon,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnNewsletterSignUp = btnNewsletterSignUp;
    this.ivErrorIcon = ivErrorIcon;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root. Attaching, when asked,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.error_view_newsletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewNewsletterBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, and a break leaves it at the failing one for the error message
    // below.
    int id;
    missingId: {
      id = R.id.btnNewsletterSignUp;
      AppCompatButton btnNewsletterSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnNewsletterSignUp == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another type throws
      // ClassCastException at this point rather than earlier.
      return new ErrorViewNewsletterBinding((ConstraintLayout) rootView, btnNewsletterSignUp,
          ivErrorIcon, tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
