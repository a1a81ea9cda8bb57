/*
 * Gives typed access to the row_wine_search_header layout, a sort text and a result-count text
 * under a ConstraintLayout root. Both inflate methods end in bind, which finds the two texts by id
 * and throws naming the first one missing. It then reuses the root as the content view.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class RowWineSearchHeaderBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout returned by getRoot; wineSearchHeaderContentView is the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etWineSort;

  @NonNull
  public final TextView tvWineSearchResultCount;

  @NonNull
  public final ConstraintLayout wineSearchHeaderContentView;

  private RowWineSearchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etWineSort, @NonNull TextView tvWineSearchResultCount,
      @NonNull ConstraintLayout wineSearchHeaderContentView) {
    this.rootView = rootView;
    this.etWineSort = etWineSort;
    this.tvWineSearchResultCount = tvWineSearchResultCount;
    this.wineSearchHeaderContentView = wineSearchHeaderContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWineSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWineSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the header root itself rather than parent, and attaching is left
    // to the step below.
    View root = inflater.inflate(R.layout.row_wine_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWineSearchHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the throw with id still holding that view's id.
    missingId: {
      id = R.id.et_wine_sort;
      TextView etWineSort = ViewBindings.findChildViewById(rootView, id);
      if (etWineSort == null) {
        break missingId;
      }

      id = R.id.tv_wine_search_result_count;
      TextView tvWineSearchResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWineSearchResultCount == null) {
        break missingId;
      }

      // The content view is the root, cast after both lookups, so a root that is not a
      // ConstraintLayout fails here only once both texts were found.
      ConstraintLayout wineSearchHeaderContentView = (ConstraintLayout) rootView;

      return new RowWineSearchHeaderBinding((ConstraintLayout) rootView, etWineSort,
          tvWineSearchResultCount, wineSearchHeaderContentView);
    }
    // For example, if et_wine_sort is missing, id is R.id.et_wine_sort and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
