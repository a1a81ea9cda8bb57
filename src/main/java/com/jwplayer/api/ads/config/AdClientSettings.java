/*
 * Holds immutable ad client settings: click-through and resource URLs, width, creative type,
 * client name, and enabled, skippable and tracking flags. writeToParcel serialises the object to
 * one JSON string with AdClientSettingsJsonConverter. CREATOR parses that string back with the
 * same converter, so the two directions have to stay in step.
 */
package com.jwplayer.api.ads.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.jwplayer.api.json.AdClientSettingsJsonConverter;

import org.json.JSONException;

public final class AdClientSettings implements Parcelable {

    public static final Creator<AdClientSettings> CREATOR = new Creator() {
        private static AdClientSettings fromParcel(Parcel in) {
            AdClientSettingsJsonConverter adClientJson = new AdClientSettingsJsonConverter();
            String json = in.readString();

            AdClientSettings settings = null;
            try {
                // A JSONException is printed and swallowed, so createFromParcel returns null for
                // text the converter cannot parse.
                settings = adClientJson.parseJson(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return settings;
        }

        @Override
        public AdClientSettings createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public AdClientSettings[] newArray(int size) {
            return new AdClientSettings[size];
        }
    };

    public final boolean trackingEnabled;
    @Nullable
    public final String clickThroughUrl;
    public final int width;
    public final boolean enabled;
    @Nullable
    public final String creativeType;
    @Nullable
    public final String resourceUrl;
    public final boolean skippable;
    @Nullable
    public final String clientName;
    /**
     * Parameter order differs from field order: clickThroughUrl, width, resourceUrl, enabled,
     * creativeType, clientName, skippable, trackingEnabled. Callers must follow this order,
     * because neighbouring strings or booleans swapped by mistake would still compile.
     */
    public AdClientSettings(@Nullable final String clickThroughUrl, final int width,
                            @Nullable final String resourceUrl, final boolean enabled,
                            @Nullable final String creativeType,
                            @Nullable final String clientName, final boolean skippable,
                            final boolean trackingEnabled) {
        this.clickThroughUrl = clickThroughUrl;
        this.width = width;
        this.resourceUrl = resourceUrl;
        this.enabled = enabled;
        this.creativeType = creativeType;
        this.clientName = clientName;
        this.skippable = skippable;
        this.trackingEnabled = trackingEnabled;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel carries only a string and no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String json = (new AdClientSettingsJsonConverter()).toJson(this).toString();
        parcel.writeString(json);
    }

}
