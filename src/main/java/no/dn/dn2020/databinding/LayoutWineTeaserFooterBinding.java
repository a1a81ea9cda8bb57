/*
 * Binds a teaser footer layout with a ConstraintLayout root. The root holds a CheckedTextView, an
 * EditText, a RatingBar, a NestedScrollView and a divider view. inflate builds the tree from
 * layout_wine_teaser_footer and passes its root to bind. bind resolves the five children in
 * declaration order and stops at the first one missing. The binding keeps final view references
 * only; it sets no listeners and holds no other state.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class LayoutWineTeaserFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView checkedExpandCollapseComment;

  @NonNull
  public final EditText etWineComment;

  /**
   * Same object as rootView, exposed under the layout's root id.
   */
  @NonNull
  public final ConstraintLayout layoutWineTeaserFooter;

  @NonNull
  public final RatingBar rbWine;

  @NonNull
  public final NestedScrollView scrollerComment;

  @NonNull
  public final View viewFooterDivider;

  /**
   * Private; reached only through bind after every lookup has succeeded.
   */
  private LayoutWineTeaserFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView checkedExpandCollapseComment, @NonNull EditText etWineComment,
      @NonNull ConstraintLayout layoutWineTeaserFooter, @NonNull RatingBar rbWine,
      @NonNull NestedScrollView scrollerComment, @NonNull View viewFooterDivider) {
    this.rootView = rootView;
    this.checkedExpandCollapseComment = checkedExpandCollapseComment;
    this.etWineComment = etWineComment;
    this.layoutWineTeaserFooter = layoutWineTeaserFooter;
    this.rbWine = rbWine;
    this.scrollerComment = scrollerComment;
    this.viewFooterDivider = viewFooterDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWineTeaserFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: nothing is attached, and the inflater has no ViewGroup for layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWineTeaserFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the explicit addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_wine_teaser_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWineTeaserFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.checkedExpandCollapseComment;
      CheckedTextView checkedExpandCollapseComment = ViewBindings.findChildViewById(rootView, id);
      if (checkedExpandCollapseComment == null) {
        break missingId;
      }

      id = R.id.etWineComment;
      EditText etWineComment = ViewBindings.findChildViewById(rootView, id);
      if (etWineComment == null) {
        break missingId;
      }

      // The cast follows the first two lookups. A missing checkedExpandCollapseComment or
      // etWineComment is therefore reported before a wrong root type surfaces as
      // ClassCastException.
      ConstraintLayout layoutWineTeaserFooter = (ConstraintLayout) rootView;

      id = R.id.rbWine;
      RatingBar rbWine = ViewBindings.findChildViewById(rootView, id);
      if (rbWine == null) {
        break missingId;
      }

      id = R.id.scrollerComment;
      NestedScrollView scrollerComment = ViewBindings.findChildViewById(rootView, id);
      if (scrollerComment == null) {
        break missingId;
      }

      id = R.id.viewFooterDivider;
      View viewFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewFooterDivider == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutWineTeaserFooter, so both
      // fields share one instance.
      return new LayoutWineTeaserFooterBinding((ConstraintLayout) rootView,
          checkedExpandCollapseComment, etWineComment, layoutWineTeaserFooter, rbWine,
          scrollerComment, viewFooterDivider);
    }
    // If rbWine is absent, id is R.id.rbWine here, the later lookups never run, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
