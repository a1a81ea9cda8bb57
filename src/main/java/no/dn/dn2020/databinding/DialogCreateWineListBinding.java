/*
 * Binds the dialog_create_wine_list layout, a ConstraintLayout form with a list-name text field
 * and a create button, to typed final fields. inflate always delegates to bind. bind resolves each
 * required child by id in field order, and the first one absent is reported by its resource name
 * in a NullPointerException. On success, the private constructor receives every reference. The
 * root appears twice, privately behind getRoot and as layoutCreateWineListDialog, and both point
 * to the same object.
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

public final class DialogCreateWineListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance is also stored in layoutCreateWineListDialog.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCreateList;

  /**
   * The editable field. tilWineListName is the TextInputLayout; each is looked up separately by
   * its own id, and bind does not check that one is nested in the other.
   */
  @NonNull
  public final TextInputEditText etWineListName;

  @NonNull
  public final ImageView ivNavigateUp;

  @NonNull
  public final ImageView ivWineListIcon;

  /**
   * Filled by casting the root, not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutCreateWineListDialog;

  @NonNull
  public final TextInputLayout tilWineListName;

  @NonNull
  public final TextView tvListNameLabel;

  @NonNull
  public final TextView tvWineDialogHeader;

  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final View viewContainerBg;

  /**
   * Private; reached only from bind after every argument has been checked for null, and it does
   * nothing beyond storing them.
   */
  private DialogCreateWineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCreateList, @NonNull TextInputEditText etWineListName,
      @NonNull ImageView ivNavigateUp, @NonNull ImageView ivWineListIcon,
      @NonNull ConstraintLayout layoutCreateWineListDialog, @NonNull TextInputLayout tilWineListName,
      @NonNull TextView tvListNameLabel, @NonNull TextView tvWineDialogHeader,
      @NonNull ConstraintLayout viewContainer, @NonNull View viewContainerBg) {
    this.rootView = rootView;
    this.btnCreateList = btnCreateList;
    this.etWineListName = etWineListName;
    this.ivNavigateUp = ivNavigateUp;
    this.ivWineListIcon = ivWineListIcon;
    this.layoutCreateWineListDialog = layoutCreateWineListDialog;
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

  /**
   * Inflates with no parent, so the root is unattached and has no parent layout params.
   */
  @NonNull
  public static DialogCreateWineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateWineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root that bind expects. With
    // true, inflate would return the parent instead, and the cast in bind would break. Attaching
    // is done by the addView call below.
    View root = inflater.inflate(R.layout.dialog_create_wine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateWineListBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block, so after a break it holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnCreateList;
      // The lookup result is cast implicitly to AppCompatButton on assignment. A view of another
      // class under this id throws ClassCastException instead of reaching the null check.
      AppCompatButton btnCreateList = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateList == null) {
        break missingId;
      }

      id = R.id.etWineListName;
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

      // Casts the root itself; a root that is not a ConstraintLayout throws ClassCastException
      // here, before tilWineListName is looked up.
      ConstraintLayout layoutCreateWineListDialog = (ConstraintLayout) rootView;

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
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.viewContainerBg;
      View viewContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerBg == null) {
        break missingId;
      }

      return new DialogCreateWineListBinding((ConstraintLayout) rootView, btnCreateList,
          etWineListName, ivNavigateUp, ivWineListIcon, layoutCreateWineListDialog, tilWineListName,
          tvListNameLabel, tvWineDialogHeader, viewContainer, viewContainerBg);
    }
    // Only the first missing id in lookup order reaches this point; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
