/*
 * Binds the row_investor_header_placeholder layout, whose only exposed view is its CardView root,
 * stored both as rootView and as layoutInvestorHeaderPlaceholder. inflate builds the tree and
 * passes it to bind. There are no child lookups, so bind cannot fail for a missing child.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import no.dn.dn2020.R;

public final class RowInvestorHeaderPlaceholderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView layoutInvestorHeaderPlaceholder;

  private RowInvestorHeaderPlaceholderBinding(@NonNull CardView rootView,
      @NonNull CardView layoutInvestorHeaderPlaceholder) {
    this.rootView = rootView;
    this.layoutInvestorHeaderPlaceholder = layoutInvestorHeaderPlaceholder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInvestorHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInvestorHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_investor_header_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInvestorHeaderPlaceholderBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what keeps a null root from
    // producing a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardView layoutInvestorHeaderPlaceholder = (CardView) rootView;

    return new RowInvestorHeaderPlaceholderBinding((CardView) rootView,
        layoutInvestorHeaderPlaceholder);
  }
}
