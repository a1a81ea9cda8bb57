package com.longtailvideo.jwplayer.player.surface;

/**
 * Handler for communication between surface CONTAINER and the VIDEO SURFACE
 */
public interface SurfaceReadyListener
{
	/**
	 * Called when the view's surface becomes usable.
	 */
	void onSurfaceCreated();

	/**
	 * Called when the surface goes away; the engine must stop using it.
	 */
	void onSurfaceDestroyed();
}
