/*
 * Wraps a dropdown item layout whose root is its only view, a CheckedTextView. bind does no child
 * lookup and stores that one view twice, as rootView and text1.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import no.dn.dn2020.R;

public final class LayoutWineSearchSortDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private LayoutWineSearchSortDropdownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWineSearchSortDropdownItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWineSearchSortDropdownItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step; with attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.layout_wine_search_sort_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWineSearchSortDropdownItemBinding bind(@NonNull View rootView) {
    // Casting null does not fail in Java, so without this check a null root would give a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new LayoutWineSearchSortDropdownItemBinding((CheckedTextView) rootView, text1);
  }
}
