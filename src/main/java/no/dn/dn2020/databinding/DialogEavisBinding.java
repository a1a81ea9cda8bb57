/*
 * Binds the dialog_eavis layout: inflate builds the tree and passes its root to bind. bind checks
 * for the included layout, the loader card and the background view by id, in that order. The
 * included layout's root is handed to LayoutDnAlertBinding.bind, so includes exposes that layout
 * through a nested binding rather than a raw View. A missing view stops bind with a
 * NullPointerException naming its id.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mmb4rn0.linear.LinearCardView;

import no.dn.dn2020.R;

public final class DialogEavisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the layout found under R.id.includes; its children are reached through
   * that object's own fields.
   */
  @NonNull
  public final LayoutDnAlertBinding includes;

  @NonNull
  public final ConstraintLayout layoutEavis;

  @NonNull
  public final LinearCardView layoutLoader;

  @NonNull
  public final View viewContainerBg;

  private DialogEavisBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDnAlertBinding includes, @NonNull ConstraintLayout layoutEavis,
      @NonNull LinearCardView layoutLoader, @NonNull View viewContainerBg) {
    this.rootView = rootView;
    this.includes = includes;
    this.layoutEavis = layoutEavis;
    this.layoutLoader = layoutLoader;
    this.viewContainerBg = viewContainerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEavisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEavisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done by addView, so bind always
    // receives this layout's root and can cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_eavis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEavisBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.includes;
      View includes = ViewBindings.findChildViewById(rootView, id);
      if (includes == null) {
        break missingId;
      }
      // Only the include's presence is checked here. Whatever the nested bind needs is settled
      // inside that call, which runs before layoutLoader is looked up.
      LayoutDnAlertBinding binding_includes = LayoutDnAlertBinding.bind(includes);

      // layoutEavis and rootView end up as the same ConstraintLayout, and this line leaves id
      // unchanged.
      ConstraintLayout layoutEavis = (ConstraintLayout) rootView;

      id = R.id.layoutLoader;
      LinearCardView layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }

      id = R.id.view_container_bg;
      View viewContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerBg == null) {
        break missingId;
      }

      return new DialogEavisBinding((ConstraintLayout) rootView, binding_includes, layoutEavis,
          layoutLoader, viewContainerBg);
    }
    // Reached only through a break, so id still holds the lookup that failed, for example
    // R.id.layoutLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
