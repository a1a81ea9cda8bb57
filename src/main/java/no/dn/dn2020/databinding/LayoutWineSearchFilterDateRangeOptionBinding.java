/*
 * Maps the views of the date range filter option onto typed final fields: a checkable title, from
 * and to date fields with their labels, a ConstraintLayout Group and a separator. inflate builds
 * the layout and calls bind on its root. bind fetches each child by id in a fixed order and either
 * returns the complete binding or throws a NullPointerException naming the first id it could not
 * find. Callers can therefore use every field without null checks.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class LayoutWineSearchFilterDateRangeOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references,
   * so toggling it shows or hides those views together.
   */
  @NonNull
  public final Group groupDatePicker;

  @NonNull
  public final ConstraintLayout layoutFilterDateRangeOption;

  @NonNull
  public final CheckedTextView tvFilterDateRangeTitle;

  @NonNull
  public final TextView tvFromDateLabel;

  @NonNull
  public final TextView tvToDateLabel;

  @NonNull
  public final View viewSeparator;

  private LayoutWineSearchFilterDateRangeOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFromDate, @NonNull EditText etToDate, @NonNull Group groupDatePicker,
      @NonNull ConstraintLayout layoutFilterDateRangeOption,
      @NonNull CheckedTextView tvFilterDateRangeTitle, @NonNull TextView tvFromDateLabel,
      @NonNull TextView tvToDateLabel, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.groupDatePicker = groupDatePicker;
    this.layoutFilterDateRangeOption = layoutFilterDateRangeOption;
    this.tvFilterDateRangeTitle = tvFilterDateRangeTitle;
    this.tvFromDateLabel = tvFromDateLabel;
    this.tvToDateLabel = tvToDateLabel;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWineSearchFilterDateRangeOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWineSearchFilterDateRangeOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, then attaches by hand when asked.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_wine_search_filter_date_range_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWineSearchFilterDateRangeOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups break out on the first null, with id already set to that resource. For example, a
    // missing etToDate exits with id equal to R.id.etToDate after etFromDate was found.
    missingId: {
      id = R.id.etFromDate;
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etToDate;
      EditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.groupDatePicker;
      // The Group is looked up like any other child; if it is absent, the option fails to bind
      // even when the date fields exist.
      Group groupDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (groupDatePicker == null) {
        break missingId;
      }

      // The root is reused as this field without a lookup and must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      ConstraintLayout layoutFilterDateRangeOption = (ConstraintLayout) rootView;

      id = R.id.tvFilterDateRangeTitle;
      CheckedTextView tvFilterDateRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterDateRangeTitle == null) {
        break missingId;
      }

      id = R.id.tvFromDateLabel;
      TextView tvFromDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDateLabel == null) {
        break missingId;
      }

      id = R.id.tvToDateLabel;
      TextView tvToDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvToDateLabel == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new LayoutWineSearchFilterDateRangeOptionBinding((ConstraintLayout) rootView,
          etFromDate, etToDate, groupDatePicker, layoutFilterDateRangeOption,
          tvFilterDateRangeTitle, tvFromDateLabel, tvToDateLabel, viewSeparator);
    }
    // Turns the id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
