/*
 * Binds the wine search bar layout to typed view fields, including a nested binding for the
 * included list of selected filters. inflate builds the layout and passes its root to bind. bind
 * resolves each required id in turn, wraps the included view in its own binding type, and throws a
 * NullPointerException naming the first id it cannot find. A returned instance therefore has every
 * field non-null and fixed for its lifetime.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class LayoutWineSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etWineSearchView;

  /**
   * This is a binding object over the included layout rather than a view, so its own views are
   * reached through this field's members.
   */
  @NonNull
  public final LayoutSelectedWineSearchFilterListBinding includedSelectedFilters;

  @NonNull
  public final ImageView ivWineSearchActionButton;

  @NonNull
  public final ConstraintLayout layoutWineSearchBar;

  /**
   * Declared as a plain View, so bind accepts any view class under this id; the same holds for the
   * spacer and underline fields.
   */
  @NonNull
  public final View layoutWineSearchBarOverlay;

  @NonNull
  public final TextView tvScanWineBarcode;

  @NonNull
  public final TextView tvWineSearchFilter;

  @NonNull
  public final View viewBottomSpacer;

  @NonNull
  public final View viewWineSearchUnderline;

  private LayoutWineSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etWineSearchView,
      @NonNull LayoutSelectedWineSearchFilterListBinding includedSelectedFilters,
      @NonNull ImageView ivWineSearchActionButton, @NonNull ConstraintLayout layoutWineSearchBar,
      @NonNull View layoutWineSearchBarOverlay, @NonNull TextView tvScanWineBarcode,
      @NonNull TextView tvWineSearchFilter, @NonNull View viewBottomSpacer,
      @NonNull View viewWineSearchUnderline) {
    this.rootView = rootView;
    this.etWineSearchView = etWineSearchView;
    this.includedSelectedFilters = includedSelectedFilters;
    this.ivWineSearchActionButton = ivWineSearchActionButton;
    this.layoutWineSearchBar = layoutWineSearchBar;
    this.layoutWineSearchBarOverlay = layoutWineSearchBarOverlay;
    this.tvScanWineBarcode = tvScanWineBarcode;
    this.tvWineSearchFilter = tvWineSearchFilter;
    this.viewBottomSpacer = viewBottomSpacer;
    this.viewWineSearchUnderline = viewWineSearchUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWineSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWineSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the inflater's return value as the layout root,
    // which bind needs, while the parent still supplies layout params. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_wine_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWineSearchBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out here with id holding the failed resource. For example, if the
    // edit text is present but the included view is not, id is R.id.includedSelectedFilters and
    // that name goes into the exception.
    missingId: {
      id = R.id.etWineSearchView;
      EditText etWineSearchView = ViewBindings.findChildViewById(rootView, id);
      if (etWineSearchView == null) {
        break missingId;
      }

      id = R.id.includedSelectedFilters;
      // Fetched as a plain View and then handed to the nested binding's bind below, which treats
      // this view as its root.
      View includedSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (includedSelectedFilters == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // throws propagates out of this bind before the remaining lookups run.
      LayoutSelectedWineSearchFilterListBinding binding_includedSelectedFilters = LayoutSelectedWineSearchFilterListBinding.bind(includedSelectedFilters);

      id = R.id.ivWineSearchActionButton;
      ImageView ivWineSearchActionButton = ViewBindings.findChildViewById(rootView, id);
      if (ivWineSearchActionButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, and is the same object stored as rootView. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutWineSearchBar = (ConstraintLayout) rootView;

      id = R.id.layoutWineSearchBarOverlay;
      View layoutWineSearchBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutWineSearchBarOverlay == null) {
        break missingId;
      }

      id = R.id.tvScanWineBarcode;
      TextView tvScanWineBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanWineBarcode == null) {
        break missingId;
      }

      id = R.id.tvWineSearchFilter;
      TextView tvWineSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvWineSearchFilter == null) {
        break missingId;
      }

      id = R.id.viewBottomSpacer;
      View viewBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSpacer == null) {
        break missingId;
      }

      id = R.id.viewWineSearchUnderline;
      View viewWineSearchUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewWineSearchUnderline == null) {
        break missingId;
      }

      return new LayoutWineSearchBarBinding((ConstraintLayout) rootView, etWineSearchView,
          binding_includedSelectedFilters, ivWineSearchActionButton, layoutWineSearchBar,
          layoutWineSearchBarOverlay, tvScanWineBarcode, tvWineSearchFilter, viewBottomSpacer,
          viewWineSearchUnderline);
    }
    // Only the first missing id in lookup order is reported, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
