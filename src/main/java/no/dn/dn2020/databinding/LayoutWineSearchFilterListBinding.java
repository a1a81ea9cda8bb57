/*
 * Binds the wine search filter list layout: a progress view, a NestedRecyclerView and a result
 * text inside a ConstraintLayout root. inflate creates the layout detached, attaches it only on
 * request, and passes the root to bind. bind returns a complete binding or throws, naming the
 * first missing id.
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
import no.dn.dn2020.util.ui.feed.NestedRecyclerView;

public final class LayoutWineSearchFilterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutWineSearchFilter;

  @NonNull
  public final View layoutWineSearchFilterProgress;

  /**
   * Typed as NestedRecyclerView, so a view of another class under this id fails the cast in bind.
   */
  @NonNull
  public final NestedRecyclerView recyclerWineSearchFilter;

  @NonNull
  public final TextView tvWineSearchResult;

  private LayoutWineSearchFilterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutWineSearchFilter,
      @NonNull View layoutWineSearchFilterProgress,
      @NonNull NestedRecyclerView recyclerWineSearchFilter, @NonNull TextView tvWineSearchResult) {
    this.rootView = rootView;
    this.layoutWineSearchFilter = layoutWineSearchFilter;
    this.layoutWineSearchFilterProgress = layoutWineSearchFilterProgress;
    this.recyclerWineSearchFilter = recyclerWineSearchFilter;
    this.tvWineSearchResult = tvWineSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWineSearchFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWineSearchFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result as the layout root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_wine_search_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWineSearchFilterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cast comes before any child lookup, so a root of the wrong class fails with
      // ClassCastException first. This happens before id is assigned, which causes no problem
      // because no break can occur until id is set.
      ConstraintLayout layoutWineSearchFilter = (ConstraintLayout) rootView;

      // Typed as a plain View, so any view class with this id is accepted.
      id = R.id.layoutWineSearchFilterProgress;
      View layoutWineSearchFilterProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutWineSearchFilterProgress == null) {
        break missingId;
      }

      id = R.id.recyclerWineSearchFilter;
      NestedRecyclerView recyclerWineSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWineSearchFilter == null) {
        break missingId;
      }

      id = R.id.tvWineSearchResult;
      TextView tvWineSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvWineSearchResult == null) {
        break missingId;
      }

      return new LayoutWineSearchFilterListBinding((ConstraintLayout) rootView,
          layoutWineSearchFilter, layoutWineSearchFilterProgress, recyclerWineSearchFilter,
          tvWineSearchResult);
    }
    // Reached only through a break, so id holds the first missing of the three ids; for example,
    // it is R.id.tvWineSearchResult if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
