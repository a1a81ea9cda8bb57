/*
 * Binds the row_investor_header layout, a CardView root holding a placeholder view and a
 * HorizontalScrollWebView, to typed fields. inflate creates the tree and passes it to bind, and
 * bind can also wrap a tree inflated elsewhere. Both children are required, and bind throws a
 * NullPointerException naming the first one it cannot find. The root card is stored twice, as
 * rootView and as layoutInvestorHeader.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;
import no.dn.dn2020.util.ui.web.HorizontalScrollWebView;

public final class RowInvestorHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView layoutInvestorHeader;

  @NonNull
  public final View placeHolderView;

  @NonNull
  public final HorizontalScrollWebView wvInvestorHeader;

  private RowInvestorHeaderBinding(@NonNull CardView rootView,
      @NonNull CardView layoutInvestorHeader, @NonNull View placeHolderView,
      @NonNull HorizontalScrollWebView wvInvestorHeader) {
    this.rootView = rootView;
    this.layoutInvestorHeader = layoutInvestorHeader;
    this.placeHolderView = placeHolderView;
    this.wvInvestorHeader = wvInvestorHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInvestorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInvestorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_investor_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInvestorHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than the missing-view exception.
      CardView layoutInvestorHeader = (CardView) rootView;

      id = R.id.place_holder_view;
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      // Reached only after place_holder_view is found. If the web view is absent, id still holds
      // R.id.wv_investor_header when the block is left, so the message names it.
      id = R.id.wv_investor_header;
      HorizontalScrollWebView wvInvestorHeader = ViewBindings.findChildViewById(rootView, id);
      if (wvInvestorHeader == null) {
        break missingId;
      }

      return new RowInvestorHeaderBinding((CardView) rootView, layoutInvestorHeader,
          placeHolderView, wvInvestorHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
