/*
 * Checks a player configuration and playlist for DRM and ads, and serializes the configuration
 * into a JSON string with added locale, analytics and plugin sections. What the plugin section
 * holds depends on the hasDai and hasCast flags.
 */
package com.longtailvideo.jwplayer.utils;

import com.jwplayer.api.json.helpers.AnalyticsJsonHelper;
import com.jwplayer.api.json.helpers.IntlJsonHelper;
import com.jwplayer.api.json.PlayerConfigJsonHelper;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.analytics.AnalyticsConfig;
import com.longtailvideo.jwplayer.intl.IntlConfig;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

 public final class PlayerConfigUtils {
     /**
      * A null playlist counts as no DRM, and any item with a DRM callback makes the answer true.
      */
     public static boolean hasDrm(List<PlaylistItem> playlist) {
         if (playlist == null) {
             return false;
         }
         for (PlaylistItem playlistItem : playlist) {
             if (playlistItem.getMediaDrmCallback() != null) {
                 return true;
             }
         }
         return false;
     }

     public static boolean hasAds(
             AdvertisingConfig advertisingConfig,
             List<PlaylistItem> playlist
     ) {
         // Any advertising config counts as ads even if it schedules nothing; without one, an
         // item-level ad schedule is needed.
         if (advertisingConfig != null) {
             return true;
         }
         if (playlist != null) {
             for (PlaylistItem playlistItem : playlist) {
                 if (playlistItem.getAdSchedule() != null) {
                     return true;
                 }
             }
         }
         return false;
     }

     public static String buildConfigJson(
             PlayerConfig playerConfig,
             AnalyticsConfig analyticsConfig,
             IntlConfig intl,
             PlayerConfigJsonHelper playerConfigJsonHelper,
             boolean hasDai,
             boolean hasCast) {

         JSONObject rootJsonObject = playerConfigJsonHelper.toJson(playerConfig);
         JSONObject plugins = new JSONObject();

         try {
             // A second, separate serialization of the config goes to the ad plugins, so the root
             // never contains itself; a self-containing root would make toString recurse without
             // end.
             JSONObject pluginsJsonObject = playerConfigJsonHelper.toJson(playerConfig);
             // The internal and related entries are always present as empty objects.
             plugins.put("internal", new JSONObject());
             plugins.put("related", new JSONObject());
             if (hasDai) {
                 plugins.put("daiPluginSdk", pluginsJsonObject);
                 // Both plugin keys refer to one shared JSONObject instance.
                 plugins.put("imaPluginSdk", pluginsJsonObject);
             }
             if (hasCast) {
                 plugins.put("casting", new JSONObject());
             }
             rootJsonObject.put("intl", new IntlJsonHelper().toJson(intl));
             rootJsonObject.put("analytics", new AnalyticsJsonHelper().toJson(analyticsConfig));
             rootJsonObject.put("plugins", plugins);
         } catch (JSONException e) {
             e.printStackTrace();
         }

         return rootJsonObject.toString();
     }
 }
