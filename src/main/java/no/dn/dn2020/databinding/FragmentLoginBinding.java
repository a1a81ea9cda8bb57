/*
 * Gives typed access to the login form: username and password fields with their input layouts,
 * login and cancel buttons, several texts, a spacer and two included layouts. The inflate methods
 * end in bind, and bind can also take an already inflated root. bind resolves thirteen children by
 * id in a fixed order and wraps the two includes in their own binding types. It passes everything
 * to the private constructor, or throws naming the first missing id. Unlike the other screens, no
 * field reuses the root: layoutLogin is a separate ConstraintLayout found by id.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import no.dn.dn2020.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextInputEditText etPasswordLogin;

  @NonNull
  public final TextInputEditText etUsername;

  /**
   * Holds the included child with id includedNhstLayout after LayoutNhstMediaGroupBinding.bind has
   * wrapped it.
   */
  @NonNull
  public final LayoutNhstMediaGroupBinding includedNhstLayout;

  /**
   * Holds the included child with id includedProgress after LayoutProgressLargeBinding.bind has
   * wrapped it.
   */
  @NonNull
  public final LayoutProgressLargeBinding includedProgress;

  /**
   * A child found by id, not the root, which bind casts to FrameLayout.
   */
  @NonNull
  public final ConstraintLayout layoutLogin;

  @NonNull
  public final ScrollView scrollerLogin;

  @NonNull
  public final TextInputLayout tilPasswordLogin;

  @NonNull
  public final TextInputLayout tilUsername;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitleWithImage;

  /**
   * Typed as a plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View viewSpacer;

  /**
   * Parameters are positional and several share a type (two buttons, two edit texts, two input
   * layouts, three text views), so a swapped argument in bind still compiles but binds the wrong
   * view.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnLogin, @NonNull TextInputEditText etPasswordLogin,
      @NonNull TextInputEditText etUsername, @NonNull LayoutNhstMediaGroupBinding includedNhstLayout,
      @NonNull LayoutProgressLargeBinding includedProgress,
      @NonNull ConstraintLayout layoutLogin, @NonNull ScrollView scrollerLogin,
      @NonNull TextInputLayout tilPasswordLogin, @NonNull TextInputLayout tilUsername,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvMessage,
      @NonNull TextView tvTitleWithImage, @NonNull View viewSpacer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLogin = btnLogin;
    this.etPasswordLogin = etPasswordLogin;
    this.etUsername = etUsername;
    this.includedNhstLayout = includedNhstLayout;
    this.includedProgress = includedProgress;
    this.layoutLogin = layoutLogin;
    this.scrollerLogin = scrollerLogin;
    this.tilPasswordLogin = tilPasswordLogin;
    this.tilUsername = tilUsername;
    this.tvForgotPassword = tvForgotPassword;
    this.tvMessage = tvMessage;
    this.tvTitleWithImage = tvTitleWithImage;
    this.viewSpacer = viewSpacer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent triggers addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each lookup sets id first, so whichever lookup returns null first decides which id is
      // reported.
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etPasswordLogin;
      TextInputEditText etPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLogin == null) {
        break missingId;
      }

      id = R.id.etUsername;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.includedNhstLayout;
      // Found as a plain View because the binding wraps it next rather than using it directly.
      View includedNhstLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedNhstLayout == null) {
        break missingId;
      }
      // Wrapped right after its null check, so a missing include stops bind before any holder for
      // it is built.
      LayoutNhstMediaGroupBinding binding_includedNhstLayout = LayoutNhstMediaGroupBinding.bind(includedNhstLayout);

      id = R.id.includedProgress;
      View includedProgress = ViewBindings.findChildViewById(rootView, id);
      if (includedProgress == null) {
        break missingId;
      }
      LayoutProgressLargeBinding binding_includedProgress = LayoutProgressLargeBinding.bind(includedProgress);

      id = R.id.layoutLogin;
      // Unlike the root, this is found by id; a view of another type here throws
      // ClassCastException at the assignment.
      ConstraintLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.scrollerLogin;
      ScrollView scrollerLogin = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLogin == null) {
        break missingId;
      }

      id = R.id.tilPasswordLogin;
      TextInputLayout tilPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tilUsername;
      TextInputLayout tilUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitleWithImage;
      TextView tvTitleWithImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWithImage == null) {
        break missingId;
      }

      id = R.id.viewSpacer;
      // Last lookup; once it passes, all thirteen children exist and only the root cast below can
      // still fail.
      View viewSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacer == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a FrameLayout throws ClassCastException even
      // after every lookup has succeeded.
      return new FragmentLoginBinding((FrameLayout) rootView, btnCancel, btnLogin, etPasswordLogin,
          etUsername, binding_includedNhstLayout, binding_includedProgress, layoutLogin,
          scrollerLogin, tilPasswordLogin, tilUsername, tvForgotPassword, tvMessage,
          tvTitleWithImage, viewSpacer);
    }
    // For example, if the buttons and edit texts are found but includedNhstLayout is not, id holds
    // R.id.includedNhstLayout and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
