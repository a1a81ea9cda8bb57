/*
 * Binds the row_investor_swipe_section layout, exposing a header Group, a
 * HorizontalSwipeRefreshLayout, a RecyclerView, a label, a separator and a spacer view as typed
 * fields over a ConstraintLayout root. inflate builds the tree and passes it to bind, which can
 * also wrap a tree inflated elsewhere. bind resolves six children in order and fails with a
 * NullPointerException naming the first missing one, so a binding it returns has every field set.
 * The root is stored both as rootView and as layoutSwipeSection.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class RowInvestorSwipeSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupHeader;

  @NonNull
  public final ConstraintLayout layoutSwipeSection;

  @NonNull
  public final RecyclerView recyclerFeedHorizontal;

  @NonNull
  public final View sectionSpace;

  @NonNull
  public final HorizontalSwipeRefreshLayout srlFeedHorizontal;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View viewSeparator;

  private RowInvestorSwipeSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupHeader, @NonNull ConstraintLayout layoutSwipeSection,
      @NonNull RecyclerView recyclerFeedHorizontal, @NonNull View sectionSpace,
      @NonNull HorizontalSwipeRefreshLayout srlFeedHorizontal, @NonNull TextView tvLabel,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.groupHeader = groupHeader;
    this.layoutSwipeSection = layoutSwipeSection;
    this.recyclerFeedHorizontal = recyclerFeedHorizontal;
    this.sectionSpace = sectionSpace;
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
  public static RowInvestorSwipeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInvestorSwipeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout; addView attaches it only when requested. A null
    // parent is therefore acceptable only with attachToParent false.
    View root = inflater.inflate(R.layout.row_investor_swipe_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInvestorSwipeSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Every lookup assigns id before searching, so leaving the block by break carries the id of
    // the view that was not found. For example, with group_header, recycler_feed_horizontal and
    // section_space present but srl_feed_horizontal absent, id is R.id.srl_feed_horizontal at the
    // break, and tv_label and view_separator are never searched.
    missingId: {
      id = R.id.group_header;
      Group groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      // The root is taken by cast, not lookup. The cast runs after group_header is found, so a
      // root of the wrong type throws ClassCastException only once that lookup has succeeded.
      ConstraintLayout layoutSwipeSection = (ConstraintLayout) rootView;

      id = R.id.recycler_feed_horizontal;
      RecyclerView recyclerFeedHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFeedHorizontal == null) {
        break missingId;
      }

      id = R.id.section_space;
      View sectionSpace = ViewBindings.findChildViewById(rootView, id);
      if (sectionSpace == null) {
        break missingId;
      }

      id = R.id.srl_feed_horizontal;
      HorizontalSwipeRefreshLayout srlFeedHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (srlFeedHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new RowInvestorSwipeSectionBinding((ConstraintLayout) rootView, groupHeader,
          layoutSwipeSection, recyclerFeedHorizontal, sectionSpace, srlFeedHorizontal, tvLabel,
          viewSeparator);
    }
    // getResourceName expands the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
