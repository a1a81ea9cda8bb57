/*
 * Advertising config that carries a single ad tag string alongside the shared ad client settings.
 * It is created only through its nested Builder. Parcelling goes through the shared advertising
 * config JSON helper in both directions. CREATOR casts the parsed result to AdTagConfig, so any
 * other config type parsed from that JSON would throw ClassCastException.
 */
package com.jwplayer.api.ads.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.jwplayer.api.json.AdvertisingConfigJsonHelper;
import com.jwplayer.api.json.util.JsonHelper;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

import org.json.JSONException;

/**
 * Advertising configuration with a single ad tag.
 */
public final class AdTagConfig extends AbstractAdvertisingConfig implements Parcelable {

    public static final Creator<AdTagConfig> CREATOR = new Creator() {
        private static AdTagConfig fromParcel(Parcel parcel) {
            AdvertisingConfigJsonHelper adConfigJson = JsonHelper.getAdvertisingConfigHelper();
            String json = parcel.readString();
            AdTagConfig config = null;
            try {
                config = (AdTagConfig)adConfigJson.parseJson(json);
            } catch (JSONException e) {
                // A parse failure is printed and leaves config null, and createFromParcel then
                // returns that null.
                e.printStackTrace();
            }

            return config;
        }

        @Override
        public AdTagConfig createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public AdTagConfig[] newArray(int size) {
            return new AdTagConfig[size];
        }
    };

    @NonNull
    public final String tag;

    /**
     * Private, so instances come only from Builder; tag is taken from the builder's public field
     * as it stands at build time.
     */
    private AdTagConfig(AdTagConfig.Builder builder) {
        super(builder);
        this.tag = builder.tag;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String json = JsonHelper.getAdvertisingConfigHelper().toJson(this).toString();
        parcel.writeString(json);
    }

    public static final class Builder extends AbstractAdvertisingConfig.ConfigBuilder {

        @NonNull
        public String tag;

        public Builder() {
            // Sets IMA again, the same client the base ConfigBuilder constructor already assigns.
            this.adClient = AdClient.IMA;
        }

        public final AdTagConfig createConfig() {
            return new AdTagConfig(this);
        }

        @Override
        public final AdTagConfig.Builder setSettings(@NonNull AdClientSettings settings) {
            super.setSettings(settings);
            return this;
        }

        @Override
        public final AdvertisingConfig build() {
            // Builds the same object as createConfig, but typed as the base AdvertisingConfig.
            return this.createConfig();
        }
    }
}
