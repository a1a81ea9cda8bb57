/*
 * Presents a TextureView as a VideoSurface by wrapping its SurfaceTexture in a Surface that is
 * built on first use and then cached. Texture availability and destruction are forwarded to the
 * optional ready listener. Reads and writes of the cached Surface are synchronized on the view
 * itself.
 */
package com.longtailvideo.jwplayer.player.surface.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.Nullable;

import com.longtailvideo.jwplayer.player.surface.SurfaceReadyListener;

public final class TextureViewSurface extends TextureView
		implements TextureView.SurfaceTextureListener, VideoSurface
{

	private Surface surface;

	@Nullable
	private SurfaceReadyListener surfaceReadyListener;

	public TextureViewSurface(Context context)
	{
		super(context);
		this.setSurfaceTextureListener(this);
	}

	@Override
	public synchronized Surface getSurface()
	{
		// The first call builds the Surface from the view's current texture. Later calls return
		// that same object until a texture callback replaces it.
		if (surface == null)
		{
			surface = new Surface(this.getSurfaceTexture());
		}
		return this.surface;
	}

	public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height)
	{
		synchronized (this)
		{
			if (surface != null)
			{
				surface = new Surface(surfaceTexture);
			}
		}

		if (this.surfaceReadyListener != null)
		{
			this.surfaceReadyListener.onSurfaceCreated();
		}
	}

	public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height)
	{
	}

	/**
	 * The listener learns of the loss before the Surface is released, so the engine can detach
	 * first. Returning true lets the view release the SurfaceTexture itself.
	 */
	public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture)
	{
		if (surfaceReadyListener != null)
		{
			this.surfaceReadyListener.onSurfaceDestroyed();
		}

		synchronized (this)
		{
			if (surface != null)
			{
				surface.release();
			}
		}

		return true;
	}

	public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture)
	{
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
