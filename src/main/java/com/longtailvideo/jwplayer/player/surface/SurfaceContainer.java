/*
 * Builds the view that shows video inside the player view and passes its Surface to the playback
 * engine. prepare arms a one-count latch and posts attachSurface, which wraps a SurfaceView- or
 * TextureView-backed surface and a black overlay in an AspectRatioFrameLayout. When the surface is
 * created, the listener blocks on the latch until releaseSurfaceLatch counts it down, then hands
 * the surface to the engine. Aspect-ratio and overlay changes are also posted to the handler. The
 * lifecycle hooks are empty here and are filled in by subclasses such as the dummy-surface
 * container.
 */
package com.longtailvideo.jwplayer.player.surface;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.core.CoreComponents;
import com.longtailvideo.jwplayer.player.PlayerDisplay;
import com.longtailvideo.jwplayer.player.PlayerEngine;
import com.longtailvideo.jwplayer.player.surface.view.SurfaceViewSurface;
import com.longtailvideo.jwplayer.player.surface.view.TextureViewSurface;
import com.longtailvideo.jwplayer.player.surface.view.VideoSurface;

import java.util.concurrent.CountDownLatch;

public class SurfaceContainer implements PlayerDisplay.DisplayListener
{

	public final Handler handler;
	public AspectRatioFrameLayout aspectRatioFrame;
	public View surfaceView;
	public boolean usingDummySurface;
	public PlayerEngine engine;
	/**
	 * -1 means nothing is saved. A subclass sets it on pause and resets it on resume.
	 */
	public int savedEngineState = -1;
	public CountDownLatch surfaceLatch;
	/**
	 * Set by showSurface. While it is true, an autostarting attach keeps the new frame visible.
	 */
	public boolean videoShown = false;

	public final Context context;
	public final JWPlayerView playerView;
	public final CoreComponents playerConfig;

	private View blackOverlay;

	private SurfaceReadyListener surfaceCallback = new SurfaceReadyListener()
	{
		@Override
		public void onSurfaceCreated()
		{
			try
			{
				if (surfaceLatch != null)
				{
					// Blocks the callback's thread until releaseSurfaceLatch runs, so the engine
					// gets the surface only after that signal. Before any prepare the latch is
					// null and the surface is not passed on.
					surfaceLatch.await();
					if (engine != null)
					{
						engine.setSurface(((VideoSurface) surfaceView).getSurface());
					}
				}
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		@Override
		public void onSurfaceDestroyed()
		{
			if (engine != null)
			{
				engine.setSurface((Surface) null);
			}
		}
	};

	public SurfaceContainer(Context context, JWPlayerView playerView, Handler handler, CoreComponents playerConfig)
	{
		this.context = context;
		this.playerView = playerView;
		this.handler = handler;
		this.playerConfig = playerConfig;
	}

	public static void applyZoomAspectRatio(SurfaceContainer container, float aspectRatio)
	{
		container.setZoomAspectRatio(aspectRatio);
	}

	public static void applyFitAspectRatio(SurfaceContainer container, float aspectRatio)
	{
		container.setFitAspectRatio(aspectRatio);
	}

	public static void createSurface(SurfaceContainer container, boolean useTextureView, boolean autoStart)
	{
		container.attachSurface(useTextureView, autoStart);
	}

	private void setZoomAspectRatio(float surfaceVideoWidth)
	{
		this.aspectRatioFrame.setAspectRatio(surfaceVideoWidth);
		this.aspectRatioFrame.setResizeMode(4);
	}

	private void setFillResizeMode()
	{
		this.aspectRatioFrame.setResizeMode(3);
	}

	private void setFitAspectRatio(float surfaceVideoWidth)
	{
		this.aspectRatioFrame.setAspectRatio(surfaceVideoWidth);
		this.aspectRatioFrame.setResizeMode(0);
	}

	@Override
	public final void releaseSurfaceLatch()
	{
		// prepare must have run first; before that surfaceLatch is null.
		surfaceLatch.countDown();
	}

	@Override
	public final void setEngine(PlayerEngine engine)
	{
		this.engine = engine;
	}

	@Override
	public void onSurfaceReleaseRequested(boolean autoStart)
	{
	}

	@Override
	public void onResume()
	{

	}

	@Override
	public void onPause()
	{

	}

	@Override
	public final void showSurface()
	{
		videoShown = true;

		if (this.aspectRatioFrame != null)
		{
			this.aspectRatioFrame.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void sendSurfaceToEngine()
	{
		if (this.surfaceView != null)
		{
			Surface s = ((VideoSurface) surfaceView).getSurface();
			// A surface that its view has not finished creating is skipped; the created callback
			// passes it to the engine later.
			if (s.isValid())
			{
				engine.setSurface(s);
			}
		}
	}

	private void applyOverlayVisibility(int visibility)
	{
		if (blackOverlay != null)
		{
			blackOverlay.setVisibility(visibility);
		}
	}

	@Override
	public final void setOverlayVisibility(final int visibility)
	{
		// The overlay only exists after attachSurface, so before the first attach this has no
		// effect.
		this.handler.post(() -> applyOverlayVisibility(visibility));
	}

	@Override
	public final void prepare(final boolean autoStart)
	{
		surfaceLatch = new CountDownLatch(1);
		// No second frame is added while a surface exists or the dummy surface stands in. The
		// latch is renewed either way.
		if (this.surfaceView == null && !usingDummySurface)
		{
			final boolean useTextureView = playerConfig.config.useTextureView();
			handler.post(() -> attachSurface(useTextureView, autoStart));
		}
	}

	private void attachSurface(boolean useTextureView, boolean autoStart)
	{
		FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		layout.gravity = Gravity.CENTER;
		this.aspectRatioFrame = new AspectRatioFrameLayout(this.context);
		this.aspectRatioFrame.setLayoutParams(layout);

		if (useTextureView)
		{
			TextureViewSurface tv = new TextureViewSurface(context);
			surfaceView = tv;

		}
		else
		{
			SurfaceViewSurface sv = new SurfaceViewSurface(context);
			surfaceView = sv;
		}

		((VideoSurface) surfaceView).getView().setLayoutParams(layout);
		((VideoSurface) surfaceView).setSurfaceReadyListener(surfaceCallback);

		blackOverlay = new View(this.context);
		blackOverlay.setBackgroundColor(Color.BLACK);
		blackOverlay.setLayoutParams(layout);

		// add both the surface view and the black overlay over it
		aspectRatioFrame.addView(((VideoSurface) surfaceView).getView());
		// Added after the video view so it draws on top and hides the video until
		// setOverlayVisibility changes it.
		aspectRatioFrame.addView(blackOverlay);

		// if aspect ratio frame layout is present in the playerview
		int aspectRatioFrameIndex = -1;
		// Finds the last existing AspectRatioFrameLayout child and inserts the new frame just
		// after it. For example, with one at index 1 the new frame goes to index 2; with none it
		// goes to index 0.
		for (int i = 0; i < this.playerView.getChildCount(); i++)
		{
			View v = this.playerView.getChildAt(i);
			if (v instanceof AspectRatioFrameLayout)
			{
				aspectRatioFrameIndex = i;
			}
		}

		if (autoStart && !videoShown)
		{
			// if we're autostarting, hide surface until first frame is rendered
			this.aspectRatioFrame.setVisibility(View.GONE);
		}

		this.playerView.addView(this.aspectRatioFrame, aspectRatioFrameIndex + 1);
	}

	@Override
	public final void applyAspectRatio(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio)
	{
		final float additionalAspectRatio;

		if (height == 0)
		{
			// if height is zero we need to aspect ratio to a default
			additionalAspectRatio = 1f;
		}
		else
		{
			// For example, 1920 by 1080 gives about 1.78. Rotation and pixel ratio are not used.
			additionalAspectRatio = (float) width / (float) height;
		}

		String stretchingConfig = this.playerConfig.config.getStretching();
		// uniform and none post fit mode, and fill posts zoom mode. exactfit sets resize mode 3
		// and keeps the current ratio. Any other value posts nothing, and a null setting throws
		// from the switch.
		switch (stretchingConfig)
		{
			case "uniform":
			case "none":
				this.handler.post(new StretchRunnable(SurfaceContainer.this, additionalAspectRatio, 0));
				break;

			case "fill":
				this.handler.post(new StretchRunnable(SurfaceContainer.this, additionalAspectRatio, 1));
				break;

			case "exactfit":
				this.handler.post(() -> setFillResizeMode());
				break;
		}
	}
}
