/*
 * Callback interface with one method, onReady, that takes no arguments.
 */
package com.jwplayer.webview.tracking;

public interface ReadyCallback {
	void onReady();
}
