/*
 * Downloads one image over HTTP on a background thread and delivers the decoded Bitmap, or null,
 * to a listener when done. doInBackground hands its arguments to decodeBitmap. onPostExecute
 * passes the result on only if the listener, held through a weak reference, has not been
 * garbage-collected.
 */
package com.longtailvideo.jwplayer.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class BitmapLoader extends AsyncTask<String, Long, Bitmap> {
    public final WeakReference<BitmapReadyListener> callbackRef;

    public BitmapLoader(BitmapReadyListener listener) {
        this.callbackRef = new WeakReference(listener);
    }

    @Override
    public final Bitmap doInBackground(String... args) {
        return decodeBitmap(args);
    }

    private static Bitmap decodeBitmap(String... urlString) {
        HttpURLConnection urlConnection = null;
        BufferedInputStream bufferedInputStream = null;
        // Exactly one non-null URL string is needed. Zero strings, several strings or a null one
        // return null without making a request.
        if (urlString.length == 1 && urlString[0] != null) {
            URL url;
            try {
                url = new URL(urlString[0]);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            }

            Bitmap result;
            try {
                Bitmap bitmap = null;
                urlConnection = (HttpURLConnection) url.openConnection();
                // Only an HTTP 200 response is decoded. Any other status gives null, and so does a
                // body that BitmapFactory cannot decode.
                if (urlConnection.getResponseCode() == 200) {
                    bufferedInputStream = new BufferedInputStream(urlConnection.getInputStream());
                    bitmap = BitmapFactory.decodeStream(bufferedInputStream);
                }

                Bitmap bitmap1 = bitmap;
                return bitmap1;
            } catch (IOException e) {
                e.printStackTrace();
                result = null;
                return result;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }

                if (bufferedInputStream != null) {
                    try {
                        bufferedInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        } else {
            return null;
        }
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        WeakReference ref = this.callbackRef;
        if (ref.get() != null) {
            ((BitmapReadyListener) ref.get()).onBitmapReady(bitmap);
        }

    }

    public interface BitmapReadyListener {
        void onBitmapReady(Bitmap b);
    }
}
