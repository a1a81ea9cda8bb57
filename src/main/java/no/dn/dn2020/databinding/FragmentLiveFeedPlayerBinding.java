/*
 * Gives typed access to the live-feed player layout: a FrameLayout root holding a JWPlayerView. It
 * is built through inflate, which ends in bind, or through bind on an existing root. bind needs
 * only the player view and throws naming its id when that view is absent.
 */
package no.dn.dn2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jwplayer.pub.view.JWPlayerView;

import no.dn.dn2020.R;

public final class FragmentLiveFeedPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JWPlayerView jwPlayerView;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final FrameLayout layoutLiveFeedPlayer;

  private FragmentLiveFeedPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull JWPlayerView jwPlayerView, @NonNull FrameLayout layoutLiveFeedPlayer) {
    this.rootView = rootView;
    this.jwPlayerView = jwPlayerView;
    this.layoutLiveFeedPlayer = layoutLiveFeedPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveFeedPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveFeedPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below by hand, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_live_feed_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveFeedPlayerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.jw_player_view;
      JWPlayerView jwPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (jwPlayerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      FrameLayout layoutLiveFeedPlayer = (FrameLayout) rootView;

      return new FragmentLiveFeedPlayerBinding((FrameLayout) rootView, jwPlayerView,
          layoutLiveFeedPlayer);
    }
    // The only lookup is jw_player_view, so this is the sole id the message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
