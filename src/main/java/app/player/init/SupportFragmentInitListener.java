/*
 * Adapts the player-ready callback so that, when initialization finishes, the support fragment and
 * PlayerConfig captured at construction are passed with the new JWPlayer to one of two static
 * JWPlayerSupportFragment handlers chosen by the selector.
 */
package app.player.init;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.JWPlayerSupportFragment;
import com.jwplayer.pub.api.configuration.PlayerConfig;

public final class SupportFragmentInitListener implements JWPlayer.PlayerInitializationListener {
    public final JWPlayerSupportFragment fragment;
    public final PlayerConfig config;
    // Chooses which fragment callback handles the initialized player.
    public final int selector;

    public SupportFragmentInitListener(final JWPlayerSupportFragment fragment, final PlayerConfig config, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.config = config;
    }

    @Override
    public final void onPlayerInitialized(final JWPlayer player) {
        // Only selector 0 picks K; every other value, negatives included, goes to J.
        switch (this.selector) {
            case 0:
                JWPlayerSupportFragment.K(this.fragment, this.config, player);
                return;
            default:
                JWPlayerSupportFragment.J(this.fragment, this.config, player);
        }
    }
}
