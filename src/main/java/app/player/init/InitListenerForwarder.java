/*
 * Forwards the player-ready callback to a static handler on the owning component, passing the
 * owner, the listener held here, and the new JWPlayer. One class serves three owner types, and the
 * selector decides which owner cast and handler apply.
 */
package app.player.init;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.JWPlayerFragment;
import com.jwplayer.pub.api.JWPlayerSupportFragment;
import com.jwplayer.pub.view.JWPlayerView;

public final class InitListenerForwarder implements JWPlayer.PlayerInitializationListener {
    /**
     * Held as Object because it may be a JWPlayerFragment, JWPlayerSupportFragment or
     * JWPlayerView; it must match the selector or the cast in onPlayerInitialized throws
     * ClassCastException.
     */
    public final Object owner;
    public final JWPlayer.PlayerInitializationListener listener;
    // Chooses which kind of owner receives the initialized player.
    public final int selector;

    public InitListenerForwarder(final Object owner, final JWPlayer.PlayerInitializationListener listener, final int selector) {
        this.selector = selector;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onPlayerInitialized(final JWPlayer player) {
        // Selector 0 means fragment, 1 support fragment, and any other value falls through to the
        // view.
        switch (this.selector) {
            case 0:
                JWPlayerFragment.a((JWPlayerFragment) owner, listener, player);
                return;
            case 1:
                JWPlayerSupportFragment.L((JWPlayerSupportFragment) owner, listener, player);
                return;
            default:
                JWPlayerView.a((JWPlayerView) owner, listener, player);
        }
    }
}
