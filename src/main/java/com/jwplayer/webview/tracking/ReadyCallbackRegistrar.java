/*
 * Registers ReadyCallback listeners; ProviderFactory hands one to each PlaybackController.
 */
package com.jwplayer.webview.tracking;

public interface ReadyCallbackRegistrar {
	void addReadyListener(ReadyCallback readyCallback);
}
