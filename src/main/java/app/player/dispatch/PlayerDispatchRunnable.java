/*
 * Packs one of six deferred static calls into a Runnable so it can be handed to anything that
 * executes Runnables. The constructor stores an integer selector and two untyped slots, and run()
 * casts those slots to the types the chosen call expects.
 */
package app.player.dispatch;

import android.webkit.WebView;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import com.jwplayer.webview.tracking.b;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.JWPlayerSupportFragment;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.core.webbridge.e;

public final class PlayerDispatchRunnable implements Runnable {
    /**
     * Typed as Object so one class can carry every call shape; the selector fixes its real type,
     * and a mismatch shows up only as a ClassCastException when run() executes.
     */
    public final Object target;
    public final Object argument;
    // Chooses which deferred call run() makes with target and argument.
    public final int selector;

    public PlayerDispatchRunnable(final int selector, final Object target, final Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only 0 to 4 have their own case; any other value, negatives included, falls to the
        // default IMA branch.
        switch (this.selector) {
            case 0:
                b.a((b) this.target, (WebView) this.argument);
                return;
            case 1:
                JWPlayerSupportFragment.I((JWPlayerSupportFragment) this.target, (JWPlayer.PlayerInitializationListener) this.argument);
                return;
            case 2:
                // Here target holds the listener and argument the player, so the slot roles differ
                // from case 1.
                JWPlayerView.c((JWPlayer.PlayerInitializationListener) this.target, (JWPlayer) this.argument);
                return;
            case 3:
                com.jwplayer.ui.a.b.b((String) this.target, (ImageView) this.argument);
                return;
            case 4:
                e.a((e) this.target, (String) this.argument);
                return;
            default:
                {
                    com.longtailvideo.jwplayer.ima.b imaTarget = (com.longtailvideo.jwplayer.ima.b) this.target;
                    // The argument order is reversed here: the Lifecycle from argument goes first
                    // and the cast target second.
                    com.longtailvideo.jwplayer.ima.b.a((Lifecycle) this.argument, imaTarget);
                    return;
                }
        }
    }
}
