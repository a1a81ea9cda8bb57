/*
 * A resolver with state. It returns null for null, sends "//" URLs with the remembered scheme
 * (initially "https:") to CommonHelpers, and returns every other URL unchanged.
 */
package com.jwplayer.webview.tracking;

import androidx.annotation.NonNull;

import app.rest.mapping.CommonHelpers;

public final class UrlSchemeResolver {
	@NonNull
	private String scheme = "https:";

	public UrlSchemeResolver() {
	}

	public final String resolve(String url) {
		if (url == null) {
			return null;
		}
		// Protocol-relative URLs take the scheme of the last absolute http(s) URL seen.
		if (url.startsWith("//")) {
			StringBuilder sb = new StringBuilder();
			return CommonHelpers.appendTwoStrings(sb, this.scheme, url);
		}
		if (url.startsWith("http://") || url.startsWith("https://")) {
			int colonIdx = url.indexOf("://");
			this.scheme = url.substring(0, colonIdx + 1);
		}

		return url;
	}
}
