/*
 * Binds the dialog_bottom_navigation_settings layout, a RelativeLayout root holding a scrollable
 * block of menu toggles, to typed final fields. Callers inflate through either overload or call
 * bind on an existing root; both paths end in the same ordered series of lookups. A missing id
 * aborts the series and becomes a NullPointerException carrying the resource name. When every
 * lookup succeeds, all references go to the private constructor in one call. The instance is
 * immutable afterwards, and layoutBottomNavigationSettings is the same object that getRoot
 * returns.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class DialogBottomNavigationSettingsBinding implements ViewBinding {
  /**
   * Private root. getRoot returns it, and layoutBottomNavigationSettings holds this same
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each ToggleButton field from here to btnWineMenu has a TextView field with the matching
   * suffix, for example tvD2Menu for btnD2Menu. This class only stores them; it links neither
   * their checked state nor their text.
   */
  @NonNull
  public final ToggleButton btnD2Menu;

  /**
   * Unlike the other btn fields, this one is an ImageView and not a ToggleButton, so it has no
   * checked state.
   */
  @NonNull
  public final ImageView btnDismiss;

  @NonNull
  public final ToggleButton btnEavisMenu;

  @NonNull
  public final ToggleButton btnFavoriteMenu;

  @NonNull
  public final ToggleButton btnInvestorMenu;

  @NonNull
  public final ToggleButton btnLatestNews;

  @NonNull
  public final ToggleButton btnMagazinaMenu;

  @NonNull
  public final ToggleButton btnPodcastMenu;

  @NonNull
  public final ToggleButton btnSmakMenu;

  @NonNull
  public final ToggleButton btnVideoMenu;

  @NonNull
  public final ToggleButton btnWineMenu;

  @NonNull
  public final ConstraintLayout contentMenuItems;

  @NonNull
  public final ScrollView contentView;

  /**
   * Same object as rootView, because bind casts the root into it instead of searching by id.
   */
  @NonNull
  public final RelativeLayout layoutBottomNavigationSettings;

  @NonNull
  public final ConstraintLayout layoutItemContainer;

  @NonNull
  public final TextView tvD2Menu;

  @NonNull
  public final TextView tvEavisMenu;

  @NonNull
  public final TextView tvFavoriteMenu;

  /**
   * tvHeading and tvMessage are the only TextView fields with no ToggleButton of the same suffix.
   */
  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvInvestorMenu;

  @NonNull
  public final TextView tvLatestNews;

  @NonNull
  public final TextView tvMagazinaMenu;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPodcastMenu;

  @NonNull
  public final TextView tvSmakMenu;

  @NonNull
  public final TextView tvVideoMenu;

  @NonNull
  public final TextView tvWineMenu;

  /**
   * Declared as plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View viewContainerBg;

  @NonNull
  public final View viewDownArrow;

  /**
   * Private; bind is the only caller and passes references already checked for null. The argument
   * order must match this parameter list exactly, so any reordering here has to be repeated in
   * bind's return statement.
   */
  private DialogBottomNavigationSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton btnD2Menu, @NonNull ImageView btnDismiss,
      @NonNull ToggleButton btnEavisMenu, @NonNull ToggleButton btnFavoriteMenu,
      @NonNull ToggleButton btnInvestorMenu, @NonNull ToggleButton btnLatestNews,
      @NonNull ToggleButton btnMagazinaMenu, @NonNull ToggleButton btnPodcastMenu,
      @NonNull ToggleButton btnSmakMenu, @NonNull ToggleButton btnVideoMenu,
      @NonNull ToggleButton btnWineMenu, @NonNull ConstraintLayout contentMenuItems,
      @NonNull ScrollView contentView, @NonNull RelativeLayout layoutBottomNavigationSettings,
      @NonNull ConstraintLayout layoutItemContainer, @NonNull TextView tvD2Menu,
      @NonNull TextView tvEavisMenu, @NonNull TextView tvFavoriteMenu, @NonNull TextView tvHeading,
      @NonNull TextView tvInvestorMenu, @NonNull TextView tvLatestNews,
      @NonNull TextView tvMagazinaMenu, @NonNull TextView tvMessage,
      @NonNull TextView tvPodcastMenu, @NonNull TextView tvSmakMenu, @NonNull TextView tvVideoMenu,
      @NonNull TextView tvWineMenu, @NonNull View viewContainerBg, @NonNull View viewDownArrow) {
    this.rootView = rootView;
    this.btnD2Menu = btnD2Menu;
    this.btnDismiss = btnDismiss;
    this.btnEavisMenu = btnEavisMenu;
    this.btnFavoriteMenu = btnFavoriteMenu;
    this.btnInvestorMenu = btnInvestorMenu;
    this.btnLatestNews = btnLatestNews;
    this.btnMagazinaMenu = btnMagazinaMenu;
    this.btnPodcastMenu = btnPodcastMenu;
    this.btnSmakMenu = btnSmakMenu;
    this.btnVideoMenu = btnVideoMenu;
    this.btnWineMenu = btnWineMenu;
    this.contentMenuItems = contentMenuItems;
    this.contentView = contentView;
    this.layoutBottomNavigationSettings = layoutBottomNavigationSettings;
    this.layoutItemContainer = layoutItemContainer;
    this.tvD2Menu = tvD2Menu;
    this.tvEavisMenu = tvEavisMenu;
    this.tvFavoriteMenu = tvFavoriteMenu;
    this.tvHeading = tvHeading;
    this.tvInvestorMenu = tvInvestorMenu;
    this.tvLatestNews = tvLatestNews;
    this.tvMagazinaMenu = tvMagazinaMenu;
    this.tvMessage = tvMessage;
    this.tvPodcastMenu = tvPodcastMenu;
    this.tvSmakMenu = tvSmakMenu;
    this.tvVideoMenu = tvVideoMenu;
    this.tvWineMenu = tvWineMenu;
    this.viewContainerBg = viewContainerBg;
    this.viewDownArrow = viewDownArrow;
  }

  /**
   * Returns the RelativeLayout root, which is the view a caller places in a dialog or window.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static DialogBottomNavigationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomNavigationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment, so the returned view is the layout root and
    // not the parent, and bind can search beneath it. The parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_navigation_settings, parent, false);
    // When attaching, addView appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomNavigationSettingsBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that after a break it still names the view that failed.
    int id;
    // Lookups run in the same order as the fields, and the first null ends the block. If both
    // btnDismiss and tvHeading are missing, only btnDismiss is reported.
    missingId: {
      id = R.id.btnD2Menu;
      ToggleButton btnD2Menu = ViewBindings.findChildViewById(rootView, id);
      if (btnD2Menu == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnEavisMenu;
      ToggleButton btnEavisMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnEavisMenu == null) {
        break missingId;
      }

      id = R.id.btnFavoriteMenu;
      ToggleButton btnFavoriteMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteMenu == null) {
        break missingId;
      }

      id = R.id.btnInvestorMenu;
      ToggleButton btnInvestorMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnInvestorMenu == null) {
        break missingId;
      }

      id = R.id.btnLatestNews;
      ToggleButton btnLatestNews = ViewBindings.findChildViewById(rootView, id);
      if (btnLatestNews == null) {
        break missingId;
      }

      id = R.id.btnMagazinaMenu;
      ToggleButton btnMagazinaMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMagazinaMenu == null) {
        break missingId;
      }

      id = R.id.btnPodcastMenu;
      ToggleButton btnPodcastMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnPodcastMenu == null) {
        break missingId;
      }

      id = R.id.btnSmakMenu;
      ToggleButton btnSmakMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnSmakMenu == null) {
        break missingId;
      }

      id = R.id.btnVideoMenu;
      ToggleButton btnVideoMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoMenu == null) {
        break missingId;
      }

      id = R.id.btnWineMenu;
      ToggleButton btnWineMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnWineMenu == null) {
        break missingId;
      }

      // The generic lookup result is cast implicitly to ConstraintLayout on assignment. A view of
      // another class under this id throws ClassCastException, not the missing-view error.
      id = R.id.contentMenuItems;
      ConstraintLayout contentMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (contentMenuItems == null) {
        break missingId;
      }

      id = R.id.contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root is cast here, not looked up. A root of another type fails with ClassCastException
      // at this point, after all the earlier lookups have already passed.
      RelativeLayout layoutBottomNavigationSettings = (RelativeLayout) rootView;

      id = R.id.layoutItemContainer;
      ConstraintLayout layoutItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemContainer == null) {
        break missingId;
      }

      // The TextView labels are checked only after all buttons and containers. A layout missing
      // both a button and its label therefore reports the button.
      id = R.id.tvD2Menu;
      TextView tvD2Menu = ViewBindings.findChildViewById(rootView, id);
      if (tvD2Menu == null) {
        break missingId;
      }

      id = R.id.tvEavisMenu;
      TextView tvEavisMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvEavisMenu == null) {
        break missingId;
      }

      id = R.id.tvFavoriteMenu;
      TextView tvFavoriteMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteMenu == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvInvestorMenu;
      TextView tvInvestorMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestorMenu == null) {
        break missingId;
      }

      id = R.id.tvLatestNews;
      TextView tvLatestNews = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestNews == null) {
        break missingId;
      }

      id = R.id.tvMagazinaMenu;
      TextView tvMagazinaMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMagazinaMenu == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPodcastMenu;
      TextView tvPodcastMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastMenu == null) {
        break missingId;
      }

      id = R.id.tvSmakMenu;
      TextView tvSmakMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvSmakMenu == null) {
        break missingId;
      }

      id = R.id.tvVideoMenu;
      TextView tvVideoMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMenu == null) {
        break missingId;
      }

      id = R.id.tvWineMenu;
      TextView tvWineMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvWineMenu == null) {
        break missingId;
      }

      id = R.id.viewContainerBg;
      View viewContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerBg == null) {
        break missingId;
      }

      // Last check; once it passes, every required id has resolved and construction cannot fail
      // for lack of a view.
      id = R.id.viewDownArrow;
      View viewDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewDownArrow == null) {
        break missingId;
      }

      // Many arguments share a type (ten ToggleButton and twelve TextView), so the compiler would
      // not catch two of them swapped here. The argument order must follow the constructor's
      // parameter list.
      return new DialogBottomNavigationSettingsBinding((RelativeLayout) rootView, btnD2Menu,
          btnDismiss, btnEavisMenu, btnFavoriteMenu, btnInvestorMenu, btnLatestNews,
          btnMagazinaMenu, btnPodcastMenu, btnSmakMenu, btnVideoMenu, btnWineMenu,
          contentMenuItems, contentView, layoutBottomNavigationSettings, layoutItemContainer,
          tvD2Menu, tvEavisMenu, tvFavoriteMenu, tvHeading, tvInvestorMenu, tvLatestNews,
          tvMagazinaMenu, tvMessage, tvPodcastMenu, tvSmakMenu, tvVideoMenu, tvWineMenu,
          viewContainerBg, viewDownArrow);
    }
    // getResourceName converts the id captured at the break into its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so that is the type a caller of inflate or
    // bind would have to catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
