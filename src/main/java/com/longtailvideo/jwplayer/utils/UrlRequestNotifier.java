/*
 * Forwards URL requests to a single listener held in a static field. Setting it on any instance
 * replaces it for all instances, and with no listener set, requests are ignored.
 */
package com.longtailvideo.jwplayer.utils;

public class UrlRequestNotifier
{

	private static UrlRequestListener listener;

	public interface UrlRequestListener
	{
		void onUrlRequest(String url);
	}

	public static void onUrlRequest(String url)
	{
		if (listener == null)
		{
			return;
		}
		listener.onUrlRequest(url);
	}

	public void setOnUrlRequestListener(final UrlRequestListener listener)
	{
		UrlRequestNotifier.listener = listener;
	}
}
