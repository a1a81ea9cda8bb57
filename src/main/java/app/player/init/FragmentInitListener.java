/*
 * Adapts the player-ready callback so that, when initialization finishes, the fragment and
 * PlayerConfig captured at construction are passed with the new JWPlayer to one of two static
 * JWPlayerFragment handlers chosen by the selector.
 */
package app.player.init;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.JWPlayerFragment;
import com.jwplayer.pub.api.configuration.PlayerConfig;

public final class FragmentInitListener implements JWPlayer.PlayerInitializationListener {
    public final JWPlayerFragment fragment;
    public final PlayerConfig config;
    // Chooses which fragment callback handles the initialized player.
    public final int selector;

    public FragmentInitListener(final JWPlayerFragment fragment, final PlayerConfig config, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.config = config;
    }

    @Override
    public final void onPlayerInitialized(final JWPlayer player) {
        // Only selector 0 picks the first handler; every other value, negatives included, goes to
        // the second.
        switch (this.selector) {
            case 0:
                JWPlayerFragment.b(this.fragment, this.config, player);
                return;
            default:
                JWPlayerFragment.c(this.fragment, this.config, player);
        }
    }
}
