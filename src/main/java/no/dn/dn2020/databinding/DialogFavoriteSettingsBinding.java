/*
 * Exposes the views of the dialog_favorite_settings layout, whose root is a FrameLayout. These are
 * a dismiss image, a RecyclerView, a container card, two background views and an included progress
 * layout wrapped in LayoutProgressBinding. inflate produces the tree, and bind resolves each id in
 * a fixed order, building the binding only when all of them are present. Every field is final, so
 * an instance always refers to the same views.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mmbarno.relativecard.RelativeCardView;

import no.dn.dn2020.R;

public final class DialogFavoriteSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDismiss;

  /**
   * Binding of the included progress layout, not the raw View found under R.id.includes.
   */
  @NonNull
  public final LayoutProgressBinding includes;

  /**
   * The root FrameLayout again, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout layoutFavoriteSettings;

  @NonNull
  public final RecyclerView recyclerFavoriteSettings;

  @NonNull
  public final RelativeCardView viewContainer;

  @NonNull
  public final View viewContainerBg;

  @NonNull
  public final View viewContentBg;

  private DialogFavoriteSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnDismiss, @NonNull LayoutProgressBinding includes,
      @NonNull FrameLayout layoutFavoriteSettings, @NonNull RecyclerView recyclerFavoriteSettings,
      @NonNull RelativeCardView viewContainer, @NonNull View viewContainerBg,
      @NonNull View viewContentBg) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.includes = includes;
    this.layoutFavoriteSettings = layoutFavoriteSettings;
    this.recyclerFavoriteSettings = recyclerFavoriteSettings;
    this.viewContainer = viewContainer;
    this.viewContainerBg = viewContainerBg;
    this.viewContentBg = viewContentBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavoriteSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavoriteSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so root is always this layout's own
    // FrameLayout and bind can cast it.
    View root = inflater.inflate(R.layout.dialog_favorite_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavoriteSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnDismiss;
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.includes;
      // Found as a plain View because only its presence is checked; LayoutProgressBinding.bind
      // then takes it over.
      View includes = ViewBindings.findChildViewById(rootView, id);
      if (includes == null) {
        break missingId;
      }
      LayoutProgressBinding binding_includes = LayoutProgressBinding.bind(includes);

      // A root that is not a FrameLayout throws ClassCastException here, after btnDismiss and
      // includes have already been resolved.
      FrameLayout layoutFavoriteSettings = (FrameLayout) rootView;

      id = R.id.recyclerFavoriteSettings;
      RecyclerView recyclerFavoriteSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFavoriteSettings == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      RelativeCardView viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_container_bg;
      View viewContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerBg == null) {
        break missingId;
      }

      id = R.id.view_content_bg;
      // Last lookup: if only this view is absent, the error names view_content_bg, even though
      // every earlier view was found.
      View viewContentBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBg == null) {
        break missingId;
      }

      return new DialogFavoriteSettingsBinding((FrameLayout) rootView, btnDismiss,
          binding_includes, layoutFavoriteSettings, recyclerFavoriteSettings, viewContainer,
          viewContainerBg, viewContentBg);
    }
    // Only a failed lookup reaches here, with id naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
