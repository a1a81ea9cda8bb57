/*
 * Binds the row_feature_swipe_section layout: a LinearLayout root holding a header
 * ConstraintLayout, two Groups, an ImageView, two TextViews, a HorizontalSwipeRefreshLayout, a
 * RecyclerView and two plain View children. Callers inflate through either overload, which
 * attaches the row if asked and then calls bind, or pass an inflated root to bind directly. bind
 * looks up ten children in a fixed order and stops at the first one absent, throwing with its id.
 * Otherwise it builds an instance whose every field is non-null.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * The private constructor means instances come only from bind, after every lookup has succeeded.
 */
public final class RowFeatureSwipeSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * groupIcon and groupLabel are ConstraintLayout Groups; changing a Group's visibility changes
   * that of every view it references in the layout.
   */
  @NonNull
  public final Group groupIcon;

  @NonNull
  public final Group groupLabel;

  @NonNull
  public final ImageView ivSectionIcon;

  /**
   * A child found by id, unlike layoutSwipeSection, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout layoutSwipeSection;

  @NonNull
  public final RecyclerView recyclerFeedHorizontal;

  @NonNull
  public final View sectionSpace;

  @NonNull
  public final HorizontalSwipeRefreshLayout srlFeedHorizontal;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvShowSectionPage;

  @NonNull
  public final View viewSeparator;

  private RowFeatureSwipeSectionBinding(@NonNull LinearLayout rootView, @NonNull Group groupIcon,
      @NonNull Group groupLabel, @NonNull ImageView ivSectionIcon,
      @NonNull ConstraintLayout layoutHeader, @NonNull LinearLayout layoutSwipeSection,
      @NonNull RecyclerView recyclerFeedHorizontal, @NonNull View sectionSpace,
      @NonNull HorizontalSwipeRefreshLayout srlFeedHorizontal, @NonNull TextView tvLabel,
      @NonNull TextView tvShowSectionPage, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.groupIcon = groupIcon;
    this.groupLabel = groupLabel;
    this.ivSectionIcon = ivSectionIcon;
    this.layoutHeader = layoutHeader;
    this.layoutSwipeSection = layoutSwipeSection;
    this.recyclerFeedHorizontal = recyclerFeedHorizontal;
    this.sectionSpace = sectionSpace;
    this.srlFeedHorizontal = srlFeedHorizontal;
    this.tvLabel = tvLabel;
    this.tvShowSectionPage = tvShowSectionPage;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFeatureSwipeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is returned detached and without layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFeatureSwipeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout root; the attachToParent flag is
    // applied by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_feature_swipe_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFeatureSwipeSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.groupIcon;
      Group groupIcon = ViewBindings.findChildViewById(rootView, R.id.groupIcon);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.groupLabel;
      Group groupLabel = ViewBindings.findChildViewById(rootView, R.id.groupLabel);
      if (groupLabel == null) {
        break missingId;
      }

      id = R.id.ivSectionIcon;
      ImageView ivSectionIcon = ViewBindings.findChildViewById(rootView, R.id.ivSectionIcon);
      if (ivSectionIcon == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, R.id.layoutHeader);
      if (layoutHeader == null) {
        break missingId;
      }

      // The cast sits between the layoutHeader and recyclerFeedHorizontal lookups, so a root that
      // is not a LinearLayout throws ClassCastException only after the first four children have
      // been found.
      LinearLayout layoutSwipeSection = (LinearLayout) rootView;

      id = R.id.recyclerFeedHorizontal;
      RecyclerView recyclerFeedHorizontal = ViewBindings.findChildViewById(rootView, R.id.recyclerFeedHorizontal);
      if (recyclerFeedHorizontal == null) {
        break missingId;
      }

      id = R.id.sectionSpace;
      View sectionSpace = ViewBindings.findChildViewById(rootView, R.id.sectionSpace);
      if (sectionSpace == null) {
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

      id = R.id.tvShowSectionPage;
      TextView tvShowSectionPage = ViewBindings.findChildViewById(rootView, R.id.tvShowSectionPage);
      if (tvShowSectionPage == null) {
        break missingId;
      }

      // Last of the ten lookups; reaching the return means all were non-null. For example, if only
      // tvShowSectionPage is absent, id holds R.id.tvShowSectionPage, viewSeparator is never
      // searched, and the message ends with its id/tvShowSectionPage name.
      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, R.id.viewSeparator);
      if (viewSeparator == null) {
        break missingId;
      }

      return new RowFeatureSwipeSectionBinding((LinearLayout) rootView, groupIcon, groupLabel,
          ivSectionIcon, layoutHeader, layoutSwipeSection, recyclerFeedHorizontal, sectionSpace,
          srlFeedHorizontal, tvLabel, tvShowSectionPage, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
