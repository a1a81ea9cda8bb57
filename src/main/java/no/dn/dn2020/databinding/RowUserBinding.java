/*
 * Gives typed access to the row_user layout, a ConstraintLayout root with a logout button and a
 * user-name text. Both inflate methods end in bind, which finds the two children by id and throws
 * naming whichever is missing first. Otherwise bind returns a binding holding both children plus
 * the root.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class RowUserBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout returned by getRoot; layoutUserName is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final ConstraintLayout layoutUserName;

  @NonNull
  public final TextView tvUserName;

  private RowUserBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnLogout,
      @NonNull ConstraintLayout layoutUserName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.layoutUserName = layoutUserName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root rather than parent, so bind gets the
    // layout it expects.
    View root = inflater.inflate(R.layout.row_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the throw with id holding the id just tried.
    missingId: {
      id = R.id.btn_logout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // layoutUserName is the root, cast rather than looked up, so id still holds R.id.btn_logout
      // until the next lookup; a root that is not a ConstraintLayout fails here.
      ConstraintLayout layoutUserName = (ConstraintLayout) rootView;

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new RowUserBinding((ConstraintLayout) rootView, btnLogout, layoutUserName, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
