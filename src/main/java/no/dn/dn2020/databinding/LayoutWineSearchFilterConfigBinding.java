/*
 * Gives typed access to the views of one filter configuration row: a checkable text, a remove icon
 * and a separator. bind looks up the three child ids in order and returns a binding only if all
 * are present; otherwise it throws with the first missing id's resource name. inflate creates the
 * layout and then calls bind on its root.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class LayoutWineSearchFilterConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRemoveFavoriteSearch;

  @NonNull
  public final ConstraintLayout layoutFilterConfig;

  /**
   * A CheckedTextView, so the row's text also carries a checked state.
   */
  @NonNull
  public final CheckedTextView tvFilterConfig;

  @NonNull
  public final View viewConfigSeparator;

  private LayoutWineSearchFilterConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRemoveFavoriteSearch,
      @NonNull ConstraintLayout layoutFilterConfig, @NonNull CheckedTextView tvFilterConfig,
      @NonNull View viewConfigSeparator) {
    this.rootView = rootView;
    this.ivRemoveFavoriteSearch = ivRemoveFavoriteSearch;
    this.layoutFilterConfig = layoutFilterConfig;
    this.tvFilterConfig = tvFilterConfig;
    this.viewConfigSeparator = viewConfigSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWineSearchFilterConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWineSearchFilterConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind. Attaching
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_wine_search_filter_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWineSearchFilterConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id naming that view; for example, a missing tvFilterConfig
    // leaves id at R.id.tvFilterConfig for the message below.
    missingId: {
      id = R.id.ivRemoveFavoriteSearch;
      ImageView ivRemoveFavoriteSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveFavoriteSearch == null) {
        break missingId;
      }

      // layoutFilterConfig and rootView are the same object, and a root of any other class fails
      // this cast with ClassCastException.
      ConstraintLayout layoutFilterConfig = (ConstraintLayout) rootView;

      id = R.id.tvFilterConfig;
      CheckedTextView tvFilterConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterConfig == null) {
        break missingId;
      }

      id = R.id.viewConfigSeparator;
      View viewConfigSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigSeparator == null) {
        break missingId;
      }

      return new LayoutWineSearchFilterConfigBinding((ConstraintLayout) rootView,
          ivRemoveFavoriteSearch, layoutFilterConfig, tvFilterConfig, viewConfigSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
