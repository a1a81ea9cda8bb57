/*
 * Gives typed access to the row_wine_search_filter layout. It has a CheckedTextView item, a
 * separator and a LinearLayout of options inside a NestedScrollView, under a ConstraintLayout
 * root. Both inflate methods end in bind, which checks the four children by id in order and throws
 * naming the first one missing.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class RowWineSearchFilterBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout returned by getRoot; rowWineSearchFilter is this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rowWineSearchFilter;

  @NonNull
  public final View separatorWineFilter;

  @NonNull
  public final CheckedTextView tvWineFilterItem;

  @NonNull
  public final LinearLayout wineFilterOptionsContainer;

  @NonNull
  public final NestedScrollView wineFilterOptionsScroller;

  private RowWineSearchFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rowWineSearchFilter, @NonNull View separatorWineFilter,
      @NonNull CheckedTextView tvWineFilterItem,
      @NonNull LinearLayout wineFilterOptionsContainer,
      @NonNull NestedScrollView wineFilterOptionsScroller) {
    this.rootView = rootView;
    this.rowWineSearchFilter = rowWineSearchFilter;
    this.separatorWineFilter = separatorWineFilter;
    this.tvWineFilterItem = tvWineFilterItem;
    this.wineFilterOptionsContainer = wineFilterOptionsContainer;
    this.wineFilterOptionsScroller = wineFilterOptionsScroller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWineSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWineSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root rather than parent, so bind receives the layout's
    // own root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.row_wine_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWineSearchFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the throw, leaving id set to the id just tried.
    missingId: {
      // The root cast comes first and assigns no id, so a root that is not a ConstraintLayout
      // throws ClassCastException before any lookup.
      ConstraintLayout rowWineSearchFilter = (ConstraintLayout) rootView;

      id = R.id.separator_wine_filter;
      View separatorWineFilter = ViewBindings.findChildViewById(rootView, id);
      if (separatorWineFilter == null) {
        break missingId;
      }

      id = R.id.tv_wine_filter_item;
      CheckedTextView tvWineFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (tvWineFilterItem == null) {
        break missingId;
      }

      id = R.id.wine_filter_options_container;
      LinearLayout wineFilterOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (wineFilterOptionsContainer == null) {
        break missingId;
      }

      // The scroller is looked up after its options container, so if both are missing the message
      // names wine_filter_options_container.
      id = R.id.wine_filter_options_scroller;
      NestedScrollView wineFilterOptionsScroller = ViewBindings.findChildViewById(rootView, id);
      if (wineFilterOptionsScroller == null) {
        break missingId;
      }

      return new RowWineSearchFilterBinding((ConstraintLayout) rootView, rowWineSearchFilter,
          separatorWineFilter, tvWineFilterItem, wineFilterOptionsContainer,
          wineFilterOptionsScroller);
    }
    // For example, if separator_wine_filter is absent, id is R.id.separator_wine_filter and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
