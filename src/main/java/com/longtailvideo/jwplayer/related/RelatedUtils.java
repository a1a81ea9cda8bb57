/*
 * Helpers for feed URLs and feed-shown IDs.
 */
package com.longtailvideo.jwplayer.related;

import java.util.UUID;

public final class RelatedUtils {
    static public String toHttps(String url) {
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }

    /**
     * Cuts the query and fragment, then checks whether the text from the last dot contains .xml:
     * feed.xml?x=1 gives true, and a URL without a dot gives false.
     */
    static public boolean isXmlUrl(String url) {
        url = url.split("[?#]", 2)[0];
        String extension = (url.contains(".")) ? url.substring(url.lastIndexOf(".")) : null;
        return url.contains(".") && extension.contains(".xml");
    }

    static public String generateFeedId() {
        // The first 12 hex characters of a random UUID with its dashes removed.
        return UUID.randomUUID().toString().replaceAll("-", "").substring(0, 12);
    }
}
