/*
 * Holds typed references to the views of the wine paywall layout, so callers can reach them
 * without doing their own id lookups. A caller gets an instance from inflate, which builds the
 * layout and hands its root to bind, or calls bind directly on a hierarchy it already has. bind
 * checks every required id in a fixed order. It either returns a fully populated binding or
 * throws, so a returned instance never has a null field. All fields are final and set once in the
 * private constructor, and getRoot returns the layout's top-level ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class LayoutWinePaywallBinding implements ViewBinding {
  /**
   * Top-level view of the layout; the same object is also exposed as layoutWinePaywall, since bind
   * casts rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentStaticTeaser1;

  @NonNull
  public final ConstraintLayout contentStaticTeaser2;

  @NonNull
  public final ImageView ivPaywallIcon;

  @NonNull
  public final ImageView ivPaywallUpArrow;

  @NonNull
  public final ImageView ivWineBottlePlaceholder1;

  @NonNull
  public final ImageView ivWineBottlePlaceholder2;

  @NonNull
  public final ImageView ivWineFavouritePlaceholder1;

  @NonNull
  public final ImageView ivWineFavouritePlaceholder2;

  @NonNull
  public final ImageView ivWineMenuPlaceholder1;

  @NonNull
  public final ImageView ivWineMenuPlaceholder2;

  @NonNull
  public final ConstraintLayout layoutWinePaywall;

  @NonNull
  public final NestedScrollView scrollerWinePaywall;

  @NonNull
  public final CardView staticTeaser1;

  @NonNull
  public final CardView staticTeaser2;

  @NonNull
  public final ConstraintLayout teaserContainer;

  @NonNull
  public final TextView tvPaywallMessage;

  @NonNull
  public final TextView tvWinePaywallHeader;

  @NonNull
  public final LinearLayout viewPaywallItem;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and a
   * partly filled binding cannot be built.
   */
  private LayoutWinePaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentStaticTeaser1,
      @NonNull ConstraintLayout contentStaticTeaser2, @NonNull ImageView ivPaywallIcon,
      @NonNull ImageView ivPaywallUpArrow, @NonNull ImageView ivWineBottlePlaceholder1,
      @NonNull ImageView ivWineBottlePlaceholder2, @NonNull ImageView ivWineFavouritePlaceholder1,
      @NonNull ImageView ivWineFavouritePlaceholder2, @NonNull ImageView ivWineMenuPlaceholder1,
      @NonNull ImageView ivWineMenuPlaceholder2, @NonNull ConstraintLayout layoutWinePaywall,
      @NonNull NestedScrollView scrollerWinePaywall, @NonNull CardView staticTeaser1,
      @NonNull CardView staticTeaser2, @NonNull ConstraintLayout teaserContainer,
      @NonNull TextView tvPaywallMessage, @NonNull TextView tvWinePaywallHeader,
      @NonNull LinearLayout viewPaywallItem) {
    this.rootView = rootView;
    this.contentStaticTeaser1 = contentStaticTeaser1;
    this.contentStaticTeaser2 = contentStaticTeaser2;
    this.ivPaywallIcon = ivPaywallIcon;
    this.ivPaywallUpArrow = ivPaywallUpArrow;
    this.ivWineBottlePlaceholder1 = ivWineBottlePlaceholder1;
    this.ivWineBottlePlaceholder2 = ivWineBottlePlaceholder2;
    this.ivWineFavouritePlaceholder1 = ivWineFavouritePlaceholder1;
    this.ivWineFavouritePlaceholder2 = ivWineFavouritePlaceholder2;
    this.ivWineMenuPlaceholder1 = ivWineMenuPlaceholder1;
    this.ivWineMenuPlaceholder2 = ivWineMenuPlaceholder2;
    this.layoutWinePaywall = layoutWinePaywall;
    this.scrollerWinePaywall = scrollerWinePaywall;
    this.staticTeaser1 = staticTeaser1;
    this.staticTeaser2 = staticTeaser2;
    this.teaserContainer = teaserContainer;
    this.tvPaywallMessage = tvPaywallMessage;
    this.tvWinePaywallHeader = tvWinePaywallHeader;
    this.viewPaywallItem = viewPaywallItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWinePaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to produce layout
    // params from, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWinePaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated layout root rather than the parent,
    // while passing parent still gives the root layout params suited to that container. Attaching
    // is done by hand below, so bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.layout_wine_paywall, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException, so a parent is required whenever this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWinePaywallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below jumps out of this labelled block on the first null, leaving id set to the
    // resource that failed; reaching the return means all views were found. For example, if both
    // content teasers exist but ivPaywallIcon does not, id is R.id.ivPaywallIcon when the block
    // exits, and that name appears in the exception.
    missingId: {
      id = R.id.contentStaticTeaser1;
      // findChildViewById searches inside rootView rather than matching rootView itself. The
      // result is cast to the declared type on assignment, so a view with the right id but a
      // different class throws ClassCastException here instead of taking the missing-id path.
      ConstraintLayout contentStaticTeaser1 = ViewBindings.findChildViewById(rootView, id);
      if (contentStaticTeaser1 == null) {
        break missingId;
      }

      id = R.id.contentStaticTeaser2;
      ConstraintLayout contentStaticTeaser2 = ViewBindings.findChildViewById(rootView, id);
      if (contentStaticTeaser2 == null) {
        break missingId;
      }

      id = R.id.ivPaywallIcon;
      ImageView ivPaywallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaywallIcon == null) {
        break missingId;
      }

      id = R.id.ivPaywallUpArrow;
      ImageView ivPaywallUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPaywallUpArrow == null) {
        break missingId;
      }

      id = R.id.ivWineBottlePlaceholder1;
      ImageView ivWineBottlePlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWineBottlePlaceholder1 == null) {
        break missingId;
      }

      id = R.id.ivWineBottlePlaceholder2;
      ImageView ivWineBottlePlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWineBottlePlaceholder2 == null) {
        break missingId;
      }

      id = R.id.ivWineFavouritePlaceholder1;
      ImageView ivWineFavouritePlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWineFavouritePlaceholder1 == null) {
        break missingId;
      }

      id = R.id.ivWineFavouritePlaceholder2;
      ImageView ivWineFavouritePlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWineFavouritePlaceholder2 == null) {
        break missingId;
      }

      id = R.id.ivWineMenuPlaceholder1;
      ImageView ivWineMenuPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWineMenuPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.ivWineMenuPlaceholder2;
      ImageView ivWineMenuPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWineMenuPlaceholder2 == null) {
        break missingId;
      }

      // The layout root is used for this field directly rather than looked up. A root that is not
      // a ConstraintLayout throws ClassCastException at this cast, after the ten preceding lookups
      // have passed.
      ConstraintLayout layoutWinePaywall = (ConstraintLayout) rootView;

      id = R.id.scrollerWinePaywall;
      NestedScrollView scrollerWinePaywall = ViewBindings.findChildViewById(rootView, id);
      if (scrollerWinePaywall == null) {
        break missingId;
      }

      id = R.id.staticTeaser1;
      CardView staticTeaser1 = ViewBindings.findChildViewById(rootView, id);
      if (staticTeaser1 == null) {
        break missingId;
      }

      id = R.id.staticTeaser2;
      CardView staticTeaser2 = ViewBindings.findChildViewById(rootView, id);
      if (staticTeaser2 == null) {
        break missingId;
      }

      id = R.id.teaserContainer;
      ConstraintLayout teaserContainer = ViewBindings.findChildViewById(rootView, id);
      if (teaserContainer == null) {
        break missingId;
      }

      id = R.id.tvPaywallMessage;
      TextView tvPaywallMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPaywallMessage == null) {
        break missingId;
      }

      id = R.id.tvWinePaywallHeader;
      TextView tvWinePaywallHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWinePaywallHeader == null) {
        break missingId;
      }

      id = R.id.viewPaywallItem;
      LinearLayout viewPaywallItem = ViewBindings.findChildViewById(rootView, id);
      if (viewPaywallItem == null) {
        break missingId;
      }

      // Reached only when none of the seventeen lookups broke out; rootView and layoutWinePaywall
      // are passed as the same object.
      return new LayoutWinePaywallBinding((ConstraintLayout) rootView, contentStaticTeaser1,
          contentStaticTeaser2, ivPaywallIcon, ivPaywallUpArrow, ivWineBottlePlaceholder1,
          ivWineBottlePlaceholder2, ivWineFavouritePlaceholder1, ivWineFavouritePlaceholder2,
          ivWineMenuPlaceholder1, ivWineMenuPlaceholder2, layoutWinePaywall, scrollerWinePaywall,
          staticTeaser1, staticTeaser2, teaserContainer, tvPaywallMessage, tvWinePaywallHeader,
          viewPaywallItem);
    }
    // getResourceName turns the failed id into a readable name of the form package:id/entry, such
    // as package:id/ivPaywallIcon. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
