/*
 * Binds the row_my_smak_horizontal_carousel layout, a LinearLayout containing a RecyclerView, a
 * label and a separator, to typed fields. Inflation through either inflate overload ends in bind,
 * which casts the root and looks up the three children by id. Any absent child makes bind throw
 * instead of return, so a binding that bind returns always has all fields set.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to the
 * views within them.
 */
public final class RowMySmakHorizontalCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind passes the one cast root into both.
   */
  @NonNull
  public final LinearLayout layoutMySmakHorizontalCarousel;

  @NonNull
  public final RecyclerView recyclerMySmakCarousel;

  @NonNull
  public final TextView tvMySmakCaroselLabel;

  @NonNull
  public final View viewSeparator;

  private RowMySmakHorizontalCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMySmakHorizontalCarousel,
      @NonNull RecyclerView recyclerMySmakCarousel, @NonNull TextView tvMySmakCaroselLabel,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.layoutMySmakHorizontalCarousel = layoutMySmakHorizontalCarousel;
    this.recyclerMySmakCarousel = recyclerMySmakCarousel;
    this.tvMySmakCaroselLabel = tvMySmakCaroselLabel;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMySmakHorizontalCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMySmakHorizontalCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's LinearLayout root, which bind
    // casts.
    View root = inflater.inflate(R.layout.row_my_smak_horizontal_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMySmakHorizontalCarouselBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is this layout's own container, so it is taken by cast. A root that is not a
      // LinearLayout throws ClassCastException before any lookup runs.
      LinearLayout layoutMySmakHorizontalCarousel = (LinearLayout) rootView;

      id = R.id.recyclerMySmakCarousel;
      RecyclerView recyclerMySmakCarousel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMySmakCarousel == null) {
        break missingId;
      }

      id = R.id.tvMySmakCaroselLabel;
      TextView tvMySmakCaroselLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMySmakCaroselLabel == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The constructor receives the cast root twice, once as the private root and once as the
      // public field, so getRoot and layoutMySmakHorizontalCarousel return the same object.
      return new RowMySmakHorizontalCarouselBinding(layoutMySmakHorizontalCarousel,
          layoutMySmakHorizontalCarousel, recyclerMySmakCarousel, tvMySmakCaroselLabel,
          viewSeparator);
    }
    // Example: if recyclerMySmakCarousel is found but tvMySmakCaroselLabel is not, id holds
    // R.id.tvMySmakCaroselLabel. The separator lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
