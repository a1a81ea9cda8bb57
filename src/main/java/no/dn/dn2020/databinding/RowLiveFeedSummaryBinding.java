/*
 * Holds typed references to the views of the row_live_feed_summary layout, whose root is a
 * FrameLayout. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind; both paths end in bind. bind looks up nine descendant views by id
 * and hands them, with the root, to the private constructor. If any lookup fails it throws instead
 * of returning a partly filled binding, so every public field of a returned instance is non-null.
 * The instance holds no other state, and its fields are final and set once.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to the
 * views within them.
 */
public final class RowLiveFeedSummaryBinding implements ViewBinding {
  /**
   * The same FrameLayout that was passed to bind; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * A ConstraintLayout Group. It is resolved by id like the drawn views and must be present for
   * bind to succeed.
   */
  @NonNull
  public final Group groupMediaControl;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPlayback;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final ProgressBar pbContentLoader;

  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView tvTitle;

  private RowLiveFeedSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull Group groupMediaControl,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivPlayback, @NonNull ImageView ivVolume,
      @NonNull ProgressBar pbContentLoader, @NonNull LinearLayout playerContainer,
      @NonNull LinearLayout textContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.groupMediaControl = groupMediaControl;
    this.ivFullScreen = ivFullScreen;
    this.ivPlayback = ivPlayback;
    this.ivVolume = ivVolume;
    this.pbContentLoader = pbContentLoader;
    this.playerContainer = playerContainer;
    this.textContainer = textContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RowLiveFeedSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are built for it.
   * Attaching is done separately with addView, so attachToParent set to true needs a non-null
   * parent.
   */
  @NonNull
  public static RowLiveFeedSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not the parent. bind
    // needs that root.
    View root = inflater.inflate(R.layout.row_live_feed_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one that is missing. The labeled
   * block lets each failed check jump straight to the error path while id still holds the id that
   * failed. The root must be a FrameLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static RowLiveFeedSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.groupMediaControl;
      Group groupMediaControl = ViewBindings.findChildViewById(rootView, id);
      if (groupMediaControl == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivPlayback;
      ImageView ivPlayback = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayback == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.pbContentLoader;
      ProgressBar pbContentLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbContentLoader == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      LinearLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new RowLiveFeedSummaryBinding((FrameLayout) rootView, contentView, groupMediaControl,
          ivFullScreen, ivPlayback, ivVolume, pbContentLoader, playerContainer, textContainer,
          tvTitle);
    }
    // For example, if every view except tvTitle is found, id holds R.id.tvTitle here. The message
    // then ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
