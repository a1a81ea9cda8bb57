/*
 * Binds the views of the dialog_add_wine_to_list layout to typed final fields, so callers reach
 * each widget without doing their own lookups. Both inflate overloads end in bind. bind looks up
 * every required child by id and stops at the first one that is absent, turning its id into a
 * readable name for the exception. When every view is found, bind passes all of them to the
 * private constructor. The root is stored twice, once privately for getRoot and once in
 * layoutAddWineToListDialog, so the two always reference the same ConstraintLayout.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class DialogAddWineToListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it with the same object it casts
   * into layoutAddWineToListDialog.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNavigateUp;

  @NonNull
  public final ImageView ivWineListIcon;

  /**
   * Not found by id: bind casts the root itself into this field, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutAddWineToListDialog;

  @NonNull
  public final LinearLayout layoutWineListContainer;

  @NonNull
  public final ScrollView scrollerWineList;

  @NonNull
  public final TextView tvCreateNewList;

  @NonNull
  public final TextView tvMyListLabel;

  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final View viewContainerBg;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument; the
   * constructor only stores references.
   */
  private DialogAddWineToListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNavigateUp, @NonNull ImageView ivWineListIcon,
      @NonNull ConstraintLayout layoutAddWineToListDialog,
      @NonNull LinearLayout layoutWineListContainer, @NonNull ScrollView scrollerWineList,
      @NonNull TextView tvCreateNewList, @NonNull TextView tvMyListLabel,
      @NonNull ConstraintLayout viewContainer, @NonNull View viewContainerBg,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.ivNavigateUp = ivNavigateUp;
    this.ivWineListIcon = ivWineListIcon;
    this.layoutAddWineToListDialog = layoutAddWineToListDialog;
    this.layoutWineListContainer = layoutWineListContainer;
    this.scrollerWineList = scrollerWineList;
    this.tvCreateNewList = tvCreateNewList;
    this.tvMyListLabel = tvMyListLabel;
    this.viewContainer = viewContainer;
    this.viewContainerBg = viewContainerBg;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DialogAddWineToListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWineToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing the parent still lets it build layout
    // params for that parent, and the addView below does the attaching. This way bind receives the
    // layout's own root and not the parent, which inflate would return if it were told to attach.
    View root = inflater.inflate(R.layout.dialog_add_wine_to_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWineToListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each step stores its id before searching, and the first null result jumps past the return.
    // Later views are then not checked, so only one missing id is ever reported.
    missingId: {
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
      // here instead of the missing-view error.
      ConstraintLayout layoutAddWineToListDialog = (ConstraintLayout) rootView;

      id = R.id.layoutWineListContainer;
      LinearLayout layoutWineListContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutWineListContainer == null) {
        break missingId;
      }

      id = R.id.scrollerWineList;
      ScrollView scrollerWineList = ViewBindings.findChildViewById(rootView, id);
      if (scrollerWineList == null) {
        break missingId;
      }

      id = R.id.tvCreateNewList;
      TextView tvCreateNewList = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNewList == null) {
        break missingId;
      }

      id = R.id.tvMyListLabel;
      TextView tvMyListLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyListLabel == null) {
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

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new DialogAddWineToListBinding((ConstraintLayout) rootView, ivNavigateUp, ivWineListIcon,
          layoutAddWineToListDialog, layoutWineListContainer, scrollerWineList, tvCreateNewList,
          tvMyListLabel, viewContainer, viewContainerBg, viewSeparator);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing scroller
    // is reported by name and not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
