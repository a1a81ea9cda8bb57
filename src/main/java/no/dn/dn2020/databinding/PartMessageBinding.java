/*
 * Binds a message layout whose FrameLayout root contains one TextView with id tv_message. inflate
 * builds the tree from part_message, and bind casts the root, finds the text view and stores both.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.dn.dn2020.R;

public final class PartMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, exposed under the layout's root id.
   */
  @NonNull
  public final FrameLayout partMessage;

  @NonNull
  public final TextView tvMessage;

  private PartMessageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout partMessage,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.partMessage = partMessage;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; attaching is a separate step and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.part_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartMessageBinding bind(@NonNull View rootView) {
    // Looks up the required child view; reports it by name when missing.
    int id;
    missingId: {
      // Casting first means a root that is not a FrameLayout throws ClassCastException before the
      // lookup.
      FrameLayout partMessage = (FrameLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new PartMessageBinding((FrameLayout) rootView, partMessage, tvMessage);
    }
    // Only one id is ever tried, so the message can only name tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
