/*
 * Binds the filter-option row layout. inflate builds the view tree from
 * layout_wine_search_filter_option and hands its root to bind. bind checks that the root is a
 * LinearLayout, then finds the CheckedTextView and the separator inside it. Callers read the final
 * public fields instead of doing their own lookups.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class LayoutWineSearchFilterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot, exposed under the layout's root id.
   */
  @NonNull
  public final LinearLayout layoutFilterOption;

  @NonNull
  public final CheckedTextView tvFilterOption;

  @NonNull
  public final View viewOptionSeparator;

  private LayoutWineSearchFilterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFilterOption, @NonNull CheckedTextView tvFilterOption,
      @NonNull View viewOptionSeparator) {
    this.rootView = rootView;
    this.layoutFilterOption = layoutFilterOption;
    this.tvFilterOption = tvFilterOption;
    this.viewOptionSeparator = viewOptionSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWineSearchFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWineSearchFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params; attaching is done separately below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_wine_search_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWineSearchFilterOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      LinearLayout layoutFilterOption = (LinearLayout) rootView;

      id = R.id.tv_filterOption;
      CheckedTextView tvFilterOption = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOption == null) {
        break missingId;
      }

      id = R.id.viewOptionSeparator;
      View viewOptionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewOptionSeparator == null) {
        break missingId;
      }

      return new LayoutWineSearchFilterOptionBinding((LinearLayout) rootView, layoutFilterOption,
          tvFilterOption, viewOptionSeparator);
    }
    // id still holds the id that failed, e.g. R.id.viewOptionSeparator when the text view was
    // found but the separator was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
