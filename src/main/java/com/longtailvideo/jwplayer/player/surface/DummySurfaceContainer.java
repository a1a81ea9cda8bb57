/*
 * Keeps the engine supplied with a placeholder surface while the host is paused, and rebuilds the
 * real video surface on resume. onPause saves the engine's selection for slot 0, hands the engine
 * a lazily created dummy surface and tears down the visible surface view. onResume restores that
 * selection, posts creation of a new surface through the shared handler, and clears the
 * dummy-surface flag that prepare also checks. onSurfaceReleaseRequested tears the surface down
 * only when its flag is true.
 */
package com.longtailvideo.jwplayer.player.surface;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.video.DummySurface;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.core.CoreComponents;
import com.longtailvideo.jwplayer.player.surface.view.VideoSurface;

public final class DummySurfaceContainer extends SurfaceContainer
{
	private DummySurface dummySurface;
	public DummySurfaceContainer(Context context, JWPlayerView playerView, Handler handler,
								 CoreComponents playerConfig)
	{
		super(context, playerView, handler, playerConfig);
	}

	private void removeContainerView()
	{
		if (this.aspectRatioFrame != null)
		{
			playerView.removeView(this.aspectRatioFrame);
		}
	}

	private void releaseSurface()
	{
		// Clearing this makes the next autostarting attachSurface hide the frame again until
		// showSurface is called.
		this.videoShown = false;
		if (this.surfaceView != null)
		{
			((VideoSurface) this.surfaceView).setSurfaceReadyListener(null);
			((VideoSurface) this.surfaceView).getSurface().release();
			this.aspectRatioFrame.removeView(((VideoSurface) this.surfaceView).getView());
			this.surfaceView = null;
		}

		handler.post(() -> removeContainerView());
	}

	@Override
	public final void onSurfaceReleaseRequested(boolean autoStart)
	{
		if (autoStart)
		{
			releaseSurface();
		}
	}

	@Override
	public final void onResume()
	{
		if (usingDummySurface)
		{
			if (engine != null)
			{
				engine.setSelectedTrack(0, savedEngineState);
			}

			if (this.surfaceView == null)
			{
				final boolean useTextureView = playerConfig.config.useTextureView();
				handler.post(() -> SurfaceContainer.createSurface(this, useTextureView, false));
			}

			// Resetting both fields makes a second onResume without an onPause between them do
			// nothing. While the flag is set, prepare skips creating a surface.
			savedEngineState = -1;
			usingDummySurface = false;
		}
	}

	@Override
	public final void onPause()
	{
		if (engine != null)
		{
			usingDummySurface = true;
			savedEngineState = engine.getSelectedTrack(0);
			if (dummySurface == null)
			{
				dummySurface = DummySurface.newInstanceV17(context, false);
			}
			engine.setSurface(dummySurface);
			releaseSurface();
		}
	}
}
