/*
 * Common interface of both video view kinds, so the container can add the view, fetch its Surface
 * and receive its events without knowing which kind it holds.
 */
package com.longtailvideo.jwplayer.player.surface.view;

import android.view.Surface;
import android.view.View;

import androidx.annotation.Nullable;

import com.longtailvideo.jwplayer.player.surface.SurfaceReadyListener;

public interface VideoSurface
{
	void setSurfaceReadyListener(@Nullable SurfaceReadyListener listener);

	View getView();

	Surface getSurface();
}
