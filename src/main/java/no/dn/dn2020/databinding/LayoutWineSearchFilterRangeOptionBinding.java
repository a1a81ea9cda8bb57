/*
 * Binds a range filter layout with a ConstraintLayout root. The root holds two EditText fields, a
 * RangeSlider, from/to labels, min/mid/max value texts with matching marker views, and a text view
 * whose id names a point information dialog. inflate builds the tree from
 * layout_wine_search_filter_range_option and passes the root to bind. bind resolves all twelve
 * children by id in a fixed order and stops at the first one that is absent. The finished binding
 * holds only final references, so callers read each widget straight from its field.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

import no.dn.dn2020.R;

public final class LayoutWineSearchFilterRangeOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etTo;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRangeOption;

  @NonNull
  public final RangeSlider rsWineFilter;

  @NonNull
  public final TextView tvFromLabel;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMidValue;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvShowPointInformationDialog;

  @NonNull
  public final TextView tvToLabel;

  @NonNull
  public final View viewMarkerMax;

  @NonNull
  public final View viewMarkerMid;

  @NonNull
  public final View viewMarkerMin;

  /**
   * Private: instances come only from bind, after every lookup has returned a non-null view.
   */
  private LayoutWineSearchFilterRangeOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFrom, @NonNull EditText etTo, @NonNull ConstraintLayout layoutRangeOption,
      @NonNull RangeSlider rsWineFilter, @NonNull TextView tvFromLabel,
      @NonNull TextView tvMaxValue, @NonNull TextView tvMidValue, @NonNull TextView tvMinValue,
      @NonNull TextView tvShowPointInformationDialog, @NonNull TextView tvToLabel,
      @NonNull View viewMarkerMax, @NonNull View viewMarkerMid, @NonNull View viewMarkerMin) {
    this.rootView = rootView;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.layoutRangeOption = layoutRangeOption;
    this.rsWineFilter = rsWineFilter;
    this.tvFromLabel = tvFromLabel;
    this.tvMaxValue = tvMaxValue;
    this.tvMidValue = tvMidValue;
    this.tvMinValue = tvMinValue;
    this.tvShowPointInformationDialog = tvShowPointInformationDialog;
    this.tvToLabel = tvToLabel;
    this.viewMarkerMax = viewMarkerMax;
    this.viewMarkerMid = viewMarkerMid;
    this.viewMarkerMin = viewMarkerMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWineSearchFilterRangeOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no ViewGroup to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWineSearchFilterRangeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the next step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_wine_search_filter_range_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWineSearchFilterRangeOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    missingId: {
      // Both edit fields are looked up before the root is cast, so a layout lacking etFrom reports
      // that id first.
      id = R.id.etFrom;
      EditText etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.etTo;
      EditText etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

      // The cast comes after the first two lookups; if both edit fields exist but the root is not
      // a ConstraintLayout, this throws ClassCastException instead of the missing-id error.
      ConstraintLayout layoutRangeOption = (ConstraintLayout) rootView;

      id = R.id.rsWineFilter;
      RangeSlider rsWineFilter = ViewBindings.findChildViewById(rootView, id);
      if (rsWineFilter == null) {
        break missingId;
      }

      id = R.id.tvFromLabel;
      TextView tvFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLabel == null) {
        break missingId;
      }

      id = R.id.tvMaxValue;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tvMidValue;
      TextView tvMidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMidValue == null) {
        break missingId;
      }

      id = R.id.tvMinValue;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      // The resource id uses an underscore while the field is camel case; renaming the id in the
      // layout means changing this reference.
      id = R.id.tv_showPointInformationDialog;
      TextView tvShowPointInformationDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPointInformationDialog == null) {
        break missingId;
      }

      id = R.id.tvToLabel;
      TextView tvToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvToLabel == null) {
        break missingId;
      }

      id = R.id.viewMarkerMax;
      View viewMarkerMax = ViewBindings.findChildViewById(rootView, id);
      if (viewMarkerMax == null) {
        break missingId;
      }

      id = R.id.viewMarkerMid;
      View viewMarkerMid = ViewBindings.findChildViewById(rootView, id);
      if (viewMarkerMid == null) {
        break missingId;
      }

      id = R.id.viewMarkerMin;
      View viewMarkerMin = ViewBindings.findChildViewById(rootView, id);
      if (viewMarkerMin == null) {
        break missingId;
      }

      // rootView is cast again and also passed as layoutRangeOption, so both fields point to the
      // same ConstraintLayout.
      return new LayoutWineSearchFilterRangeOptionBinding((ConstraintLayout) rootView, etFrom, etTo,
          layoutRangeOption, rsWineFilter, tvFromLabel, tvMaxValue, tvMidValue, tvMinValue,
          tvShowPointInformationDialog, tvToLabel, viewMarkerMax, viewMarkerMid, viewMarkerMin);
    }
    // id holds the last id tried, e.g. R.id.viewMarkerMid if every view through viewMarkerMax was
    // found. getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
