/*
 * Binds the row_newsletter layout, whose root is a RelativeCardView holding a read-status image
 * and three text views, to typed fields. Both inflate overloads pass the inflated root to bind.
 * bind looks up the four children by id and reuses the root as summaryContentView. bind returns
 * only when every child is found; otherwise it throws, naming the first missing id.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mmbarno.relativecard.RelativeCardView;

import no.dn.dn2020.R;

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to the
 * views within them.
 */
public final class RowNewsletterBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object as summaryContentView.
   */
  @NonNull
  private final RelativeCardView rootView;

  @NonNull
  public final ImageView ivNewsLetterReadStatus;

  /**
   * Set by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeCardView summaryContentView;

  @NonNull
  public final TextView tvNewsletterName;

  @NonNull
  public final TextView tvNewsletterTime;

  @NonNull
  public final TextView tvNewsletterTitle;

  private RowNewsletterBinding(@NonNull RelativeCardView rootView,
      @NonNull ImageView ivNewsLetterReadStatus, @NonNull RelativeCardView summaryContentView,
      @NonNull TextView tvNewsletterName, @NonNull TextView tvNewsletterTime,
      @NonNull TextView tvNewsletterTitle) {
    this.rootView = rootView;
    this.ivNewsLetterReadStatus = ivNewsLetterReadStatus;
    this.summaryContentView = summaryContentView;
    this.tvNewsletterName = tvNewsletterName;
    this.tvNewsletterTime = tvNewsletterTime;
    this.tvNewsletterTitle = tvNewsletterTitle;
  }

  @Override
  @NonNull
  public RelativeCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the RelativeCardView root and not the parent.
    View root = inflater.inflate(R.layout.row_newsletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewsletterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivNewsLetterReadStatus;
      ImageView ivNewsLetterReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsLetterReadStatus == null) {
        break missingId;
      }

      // The cast runs only after the image lookup has succeeded. A missing image is therefore
      // reported before a root of the wrong type would throw ClassCastException.
      RelativeCardView summaryContentView = (RelativeCardView) rootView;

      id = R.id.tvNewsletterName;
      TextView tvNewsletterName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletterName == null) {
        break missingId;
      }

      id = R.id.tvNewsletterTime;
      TextView tvNewsletterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletterTime == null) {
        break missingId;
      }

      id = R.id.tvNewsletterTitle;
      TextView tvNewsletterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletterTitle == null) {
        break missingId;
      }

      return new RowNewsletterBinding((RelativeCardView) rootView, ivNewsLetterReadStatus,
          summaryContentView, tvNewsletterName, tvNewsletterTime, tvNewsletterTitle);
    }
    // Example: with the image and name present but tvNewsletterTime absent, id holds
    // R.id.tvNewsletterTime. The title is never checked, and the message names tvNewsletterTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
