/*
 * Holds typed references to the views of the row_load_more layout, whose root ConstraintLayout is
 * also exposed as rowLoadMore. inflate builds the layout, optionally attaches it to a parent, and
 * then hands the root to bind. bind resolves four descendants by id and builds the instance
 * through the private constructor. bind either returns a binding whose fields are all non-null or
 * throws an exception that names the first id it could not find.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to the
 * views within them.
 */
public final class RowLoadMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupLoadMore;

  @NonNull
  public final ProgressBar moreLoadingProgress;

  /**
   * The same object as rootView; both are set from the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout rowLoadMore;

  @NonNull
  public final TextView tvLoadMore;

  /**
   * Typed only as View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View viewUnderline;

  private RowLoadMoreBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLoadMore,
      @NonNull ProgressBar moreLoadingProgress, @NonNull ConstraintLayout rowLoadMore,
      @NonNull TextView tvLoadMore, @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.groupLoadMore = groupLoadMore;
    this.moreLoadingProgress = moreLoadingProgress;
    this.rowLoadMore = rowLoadMore;
    this.tvLoadMore = tvLoadMore;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root returned here is the layout's own ConstraintLayout,
    // which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.row_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoadMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.groupLoadMore;
      Group groupLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (groupLoadMore == null) {
        break missingId;
      }

      id = R.id.moreLoadingProgress;
      ProgressBar moreLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (moreLoadingProgress == null) {
        break missingId;
      }

      // The root itself is the rowLoadMore view, so it is taken by cast instead of being searched
      // for among its children. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout rowLoadMore = (ConstraintLayout) rootView;

      id = R.id.tvLoadMore;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.viewUnderline;
      View viewUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline == null) {
        break missingId;
      }

      return new RowLoadMoreBinding((ConstraintLayout) rootView, groupLoadMore, moreLoadingProgress,
          rowLoadMore, tvLoadMore, viewUnderline);
    }
    // Example: if groupLoadMore and moreLoadingProgress exist but tvLoadMore does not, id was last
    // set to R.id.tvLoadMore. viewUnderline is never looked up, and the message names tvLoadMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
