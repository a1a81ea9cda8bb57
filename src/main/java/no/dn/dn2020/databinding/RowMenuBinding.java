/*
 * Binds the row_menu layout, a LinearLayout root holding a sub-menu container and a text view, to
 * typed fields. Both inflate overloads end in bind. bind reuses the root as rowMenu, looks up the
 * two children by id, and throws with the first missing id's name rather than return an incomplete
 * binding.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to the
 * views within them.
 */
public final class RowMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout rowMenu;

  @NonNull
  public final LinearLayout subMenuContainer;

  @NonNull
  public final TextView tvMenu;

  private RowMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowMenu,
      @NonNull LinearLayout subMenuContainer, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.rowMenu = rowMenu;
    this.subMenuContainer = subMenuContainer;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root. Attaching, when asked for,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any id is recorded because it cannot miss. Only the two lookups
      // below can break out, and each sets id first.
      LinearLayout rowMenu = (LinearLayout) rootView;

      id = R.id.subMenuContainer;
      LinearLayout subMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (subMenuContainer == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      return new RowMenuBinding((LinearLayout) rootView, rowMenu, subMenuContainer, tvMenu);
    }
    // Reached only through a break. id then names subMenuContainer or tvMenu, whichever was
    // checked first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
