/*
 * Runs a script in a WebView without collecting its result, since no callback is given.
 */
package com.longtailvideo.jwplayer.utils;

import android.webkit.WebView;

public final class JavascriptEvaluator {
     public static void evaluate(
             WebView webView,
             String code
     ) {
         webView.evaluateJavascript(code, null);
     }
 }
