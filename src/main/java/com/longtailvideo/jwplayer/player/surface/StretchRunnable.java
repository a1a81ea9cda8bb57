/*
 * Deferred aspect-ratio change, posted to the container's handler so the frame layout is changed
 * on that handler's thread.
 */
package com.longtailvideo.jwplayer.player.surface;

public final class StretchRunnable implements Runnable
{
	public final int i;
	public final SurfaceContainer surfaceContainer;
	public final float aspectRatio;

	public StretchRunnable(SurfaceContainer surfaceContainer, float aspectRatio, int mode)
	{
		this.i = mode;
		this.surfaceContainer = surfaceContainer;
		this.aspectRatio = aspectRatio;
	}

	@Override
	public final void run()
	{
		// Mode 0 applies the fit ratio and every other value applies the zoom ratio;
		// applyAspectRatio passes 1 for the fill setting.
		switch (this.i)
		{
			case 0:
				SurfaceContainer.applyFitAspectRatio(this.surfaceContainer, this.aspectRatio);
				break;

			default:
				SurfaceContainer.applyZoomAspectRatio(this.surfaceContainer, this.aspectRatio);
		}

	}
}
