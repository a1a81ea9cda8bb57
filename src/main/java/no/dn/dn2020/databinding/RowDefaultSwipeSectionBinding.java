/*
 * Holds typed references to the views of the row_default_swipe_section layout, so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or pass an already inflated root straight to bind. bind
 * finds each required child by id in a fixed order. It either returns a fully filled instance or
 * throws for the first id it cannot find, so every field is non-null once an instance exists.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;
import no.dn.dn2020.util.ui.swiperefreshlayout.HorizontalSwipeRefreshLayout;

/**
 * Instances are immutable: the constructor is private and only bind calls it, so every reference
 * is checked before an object is built.
 */
public final class RowDefaultSwipeSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupHeader;

  @NonNull
  public final ImageView ivRemove;

  /**
   * Same object as the root view, because bind fills it by casting rootView rather than by looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout layoutSwipeSection;

  @NonNull
  public final RecyclerView recyclerFeedHorizontal;

  @NonNull
  public final HorizontalSwipeRefreshLayout srlFeedHorizontal;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View viewSeparator;

  private RowDefaultSwipeSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupHeader, @NonNull ImageView ivRemove,
      @NonNull ConstraintLayout layoutSwipeSection,
      @NonNull RecyclerView recyclerFeedHorizontal,
      @NonNull HorizontalSwipeRefreshLayout srlFeedHorizontal, @NonNull TextView tvLabel,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.groupHeader = groupHeader;
    this.ivRemove = ivRemove;
    this.layoutSwipeSection = layoutSwipeSection;
    this.recyclerFeedHorizontal = recyclerFeedHorizontal;
    this.srlFeedHorizontal = srlFeedHorizontal;
    this.tvLabel = tvLabel;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDefaultSwipeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the row is returned detached, and the inflater has no
    // parent from which to build layout parameters for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDefaultSwipeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root
    // rather than the parent; attaching is done by hand below, and a true flag with a null parent
    // fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_default_swipe_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDefaultSwipeSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.groupHeader;
      Group groupHeader = ViewBindings.findChildViewById(rootView, R.id.groupHeader);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, R.id.ivRemove);
      if (ivRemove == null) {
        break missingId;
      }

      // The cast comes after the first two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once groupHeader and ivRemove have been found.
      ConstraintLayout layoutSwipeSection = (ConstraintLayout) rootView;

      id = R.id.recyclerFeedHorizontal;
      RecyclerView recyclerFeedHorizontal = ViewBindings.findChildViewById(rootView, R.id.recyclerFeedHorizontal);
      if (recyclerFeedHorizontal == null) {
        break missingId;
      }

      id = R.id.srlFeedHorizontal;
      HorizontalSwipeRefreshLayout srlFeedHorizontal = ViewBindings.findChildViewById(rootView, R.id.srlFeedHorizontal);
      if (srlFeedHorizontal == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tvLabel);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, R.id.viewSeparator);
      if (viewSeparator == null) {
        break missingId;
      }

      return new RowDefaultSwipeSectionBinding((ConstraintLayout) rootView, groupHeader, ivRemove,
          layoutSwipeSection, recyclerFeedHorizontal, srlFeedHorizontal, tvLabel, viewSeparator);
    }
    // getResourceName gives the package:type/entry form, so a missing ivRemove yields a message
    // ending in ":id/ivRemove".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
