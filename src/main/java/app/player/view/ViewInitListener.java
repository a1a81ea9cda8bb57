/*
 * Stateless player-ready callback that hands the initialized JWPlayer straight to a static
 * JWPlayerView handler.
 */
package app.player.view;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.JWPlayerView;

public final class ViewInitListener implements JWPlayer.PlayerInitializationListener {
    @Override
    public final void onPlayerInitialized(final JWPlayer jwPlayer) {
        JWPlayerView.d(jwPlayer);
    }
}
