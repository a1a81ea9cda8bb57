/*
 * Opens a URL from the player by parsing it into an Intent and starting an activity for it,
 * logging instead of throwing when parsing or resolution fails.
 */
package com.longtailvideo.jwplayer.core.webbridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jwplayer.pub.api.events.listeners.ExternalLinkHandler;

import java.net.URISyntaxException;

public final class ExternalLinkOpener implements ExternalLinkHandler {
    private Context context;

    public ExternalLinkOpener(Context context) {
        this.context = context;
    }

    @Override
    public final void openWindow(String url) {
        try {
            Intent intent = Intent.parseUri(url, 0);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and the selector means a URI cannot name a specific activity,
            // so the system resolves the target from the action, the data and the browsable
            // category.
            intent.setComponent(null);
            intent.setSelector(null);
            this.context.startActivity(intent);
        } catch (URISyntaxException e) {
            Log.e("JWPlayerSDK", "Invalid URI: " + e.getMessage());
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            Log.e("JWPlayerSDK", "No activity found to handle URI: " + e.getMessage());
        }
    }
}
