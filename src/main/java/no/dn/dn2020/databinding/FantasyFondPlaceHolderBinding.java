/*
 * Wraps the fantasy_fond_place_holder layout, a LinearLayout root holding one ImageView, so
 * callers get that image through a field instead of a manual lookup.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class FantasyFondPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFantasyFond;

  private FantasyFondPlaceHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFantasyFond) {
    this.rootView = rootView;
    this.ivFantasyFond = ivFantasyFond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasyFondPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving it to the caller to decide where the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasyFondPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fantasy_fond_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasyFondPlaceHolderBinding bind(@NonNull View rootView) {
    // With a single required child, the labeled block is left by break only when ivFantasyFond is
    // absent.
    int id;
    missingId: {
      id = R.id.ivFantasyFond;
      ImageView ivFantasyFond = ViewBindings.findChildViewById(rootView, id);
      if (ivFantasyFond == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other type fails this cast with
      // ClassCastException.
      return new FantasyFondPlaceHolderBinding((LinearLayout) rootView, ivFantasyFond);
    }
    // Converts the missing ID to its resource name, so the NullPointerException message names
    // ivFantasyFond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
