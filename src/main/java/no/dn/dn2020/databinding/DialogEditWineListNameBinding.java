/*
 * Gives typed access to the views of the dialog_edit_wine_list_name layout. These are two buttons,
 * a text field with its TextInputLayout, two images, two labels, an inner container and a
 * background view. Both inflate overloads build the tree and delegate to bind. bind resolves each
 * id in declaration order and stops at the first one missing, throwing with that id's resource
 * name. getRoot and layoutEditWineListDialog return the same root ConstraintLayout, while
 * viewContainer is a separate ConstraintLayout found inside it.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import no.dn.dn2020.R;

public final class DialogEditWineListNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  /**
   * The editable field itself. tilWineListName, its TextInputLayout, is looked up under its own
   * id, and bind fails if either id is absent.
   */
  @NonNull
  public final TextInputEditText etWineListName;

  @NonNull
  public final ImageView ivNavigateUp;

  @NonNull
  public final ImageView ivWineListIcon;

  @NonNull
  public final ConstraintLayout layoutEditWineListDialog;

  @NonNull
  public final TextInputLayout tilWineListName;

  @NonNull
  public final TextView tvListNameLabel;

  @NonNull
  public final TextView tvWineDialogHeader;

  /**
   * A ConstraintLayout found by id below the root, distinct from layoutEditWineListDialog, which
   * is the root itself.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final View viewContainerBg;

  /**
   * Receives every view already resolved; only bind calls it, after all lookups have succeeded.
   */
  private DialogEditWineListNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull TextInputEditText etWineListName, @NonNull ImageView ivNavigateUp,
      @NonNull ImageView ivWineListIcon, @NonNull ConstraintLayout layoutEditWineListDialog,
      @NonNull TextInputLayout tilWineListName, @NonNull TextView tvListNameLabel,
      @NonNull TextView tvWineDialogHeader, @NonNull ConstraintLayout viewContainer,
      @NonNull View viewContainerBg) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.etWineListName = etWineListName;
    this.ivNavigateUp = ivNavigateUp;
    this.ivWineListIcon = ivWineListIcon;
    this.layoutEditWineListDialog = layoutEditWineListDialog;
    this.tilWineListName = tilWineListName;
    this.tvListNameLabel = tvListNameLabel;
    this.tvWineDialogHeader = tvWineDialogHeader;
    this.viewContainer = viewContainer;
    this.viewContainerBg = viewContainerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditWineListNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: nothing is attached, and the root gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditWineListNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns this layout's root even when a parent is
    // given, and bind can cast it.
    View root = inflater.inflate(R.layout.dialog_edit_wine_list_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditWineListNameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup stores its id before searching, so the break always leaves the failing id. The
    // order below decides which view is reported when several are missing: with both btnPositive
    // and tvListNameLabel absent, btnPositive is named.
    missingId: {
      id = R.id.btnNegative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.etWineListName;
      // The type is inferred from the variable, so a plain EditText under this id throws
      // ClassCastException here instead of breaking out.
      TextInputEditText etWineListName = ViewBindings.findChildViewById(rootView, id);
      if (etWineListName == null) {
        break missingId;
      }

      id = R.id.ivNavigateUp;
      ImageView ivNavigateUp = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigateUp == null) {
        break missingId;
      }

      id = R.id.ivWineListIcon;
      ImageView ivWineListIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWineListIcon == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so id is unchanged; if tilWineListName is missing next,
      // the error still names tilWineListName.
      ConstraintLayout layoutEditWineListDialog = (ConstraintLayout) rootView;

      id = R.id.tilWineListName;
      TextInputLayout tilWineListName = ViewBindings.findChildViewById(rootView, id);
      if (tilWineListName == null) {
        break missingId;
      }

      id = R.id.tvListNameLabel;
      TextView tvListNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvListNameLabel == null) {
        break missingId;
      }

      id = R.id.tvWineDialogHeader;
      TextView tvWineDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWineDialogHeader == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      // Like the other lookups, this searches only below the root, so an id set on the root itself
      // would not be found.
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_container_bg;
      View viewContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerBg == null) {
        break missingId;
      }

      return new DialogEditWineListNameBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, etWineListName, ivNavigateUp, ivWineListIcon, layoutEditWineListDialog,
          tilWineListName, tvListNameLabel, tvWineDialogHeader, viewContainer, viewContainerBg);
    }
    // Reached only by a break. id holds the failed view's id; for example, R.id.viewContainer is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
