/*
 * Presents a SurfaceView as a VideoSurface. It registers itself as its holder's callback, so
 * creation and destruction are forwarded to the optional ready listener, and the Surface is taken
 * straight from the holder.
 */
package com.longtailvideo.jwplayer.player.surface.view;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.Nullable;

import com.longtailvideo.jwplayer.player.surface.SurfaceReadyListener;

public final class SurfaceViewSurface extends SurfaceView
		implements SurfaceHolder.Callback2, VideoSurface
{
	@Nullable
	private SurfaceReadyListener surfaceReadyListener;

	public SurfaceViewSurface(Context context)
	{
		super(context);
		this.getHolder().addCallback(this);
	}

	public final Surface getSurface()
	{
		return this.getHolder().getSurface();
	}

	public final void surfaceRedrawNeeded(SurfaceHolder holder)
	{
	}

	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	public final void surfaceCreated(SurfaceHolder holder)
	{
		// With no listener set, for example after the container cleared it on release, holder
		// events are dropped.
		if (surfaceReadyListener != null)
		{
			this.surfaceReadyListener.onSurfaceCreated();
		}
	}

	public final void surfaceDestroyed(SurfaceHolder holder)
	{
		if (surfaceReadyListener != null)
		{
			this.surfaceReadyListener.onSurfaceDestroyed();
		}
	}

	@Override
	public void setSurfaceReadyListener(@Nullable SurfaceReadyListener listener)
	{
		this.surfaceReadyListener = listener;
	}

	@Override
	public View getView()
	{
		return this;
	}
}
