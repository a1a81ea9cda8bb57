/*
 * Holds the advertising configuration for the IMA DAI ad client, built through a nested Builder
 * that presets the ad client type and adds the DAI settings. Parceling goes through JSON.
 * writeToParcel serializes the config with the shared advertising JSON helper into one string.
 * CREATOR reads that string back and parses it into a new instance, so both sides depend on the
 * same helper format.
 */
package com.jwplayer.pub.api.configuration.ads.ima.dai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jwplayer.api.json.AdvertisingConfigJsonHelper;
import com.jwplayer.api.json.helpers.JsonHelper;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import org.json.JSONException;

/**
 * A child class of AdvertisingConfig. Holds the ima dai specific configuration settings.
 * Used to contain parcelable representation of AdvertisingConfig
 */
public class ImaDaiAdvertisingConfig extends AdvertisingConfig implements Parcelable {

    private final @Nullable ImaDaiSettings imaDaiSettings;

    /**
     * The parent constructor reads the shared builder fields first. imaDaiSettings stays null
     * unless the builder's setter was called.
     */
    private ImaDaiAdvertisingConfig(ImaDaiAdvertisingConfig.Builder builder) {
        super(builder);
        this.imaDaiSettings = builder.imaDaiSettings;
    }

    @Nullable
    public ImaDaiSettings getImaDaiSettings() {
        return imaDaiSettings;
    }

    /**
     * A builder for {@link ImaDaiAdvertisingConfig}
     */
    public static class Builder extends AdvertisingConfig.Builder {
        private ImaDaiSettings imaDaiSettings;

        public Builder() {
            // Presets the inherited ad client field to IMA_DAI, so callers of this builder do not
            // have to choose it.
            this.adClient = AdClient.IMA_DAI;
        }

        /**
         * <pre>
         * Default is undefined
         *
         * Add the IMA DAI ad client specific settings.
         * </pre>
         */
        public ImaDaiAdvertisingConfig.Builder imaDaiSettings(@NonNull ImaDaiSettings settings) {
            this.imaDaiSettings = settings;
            return this;
        }

        @Override
        public ImaDaiAdvertisingConfig build() {
            return new ImaDaiAdvertisingConfig(this);
        }
    }

    public static final Creator<ImaDaiAdvertisingConfig> CREATOR = new Creator<ImaDaiAdvertisingConfig>() {
        @Override
        public ImaDaiAdvertisingConfig createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public ImaDaiAdvertisingConfig[] newArray(int size) {
            return new ImaDaiAdvertisingConfig[size];
        }
    };

    private static ImaDaiAdvertisingConfig fromParcel(Parcel parcel) {
        AdvertisingConfigJsonHelper advertisingConfigJsonHelper = JsonHelper.getAdvertisingConfigJsonHelper();

        ImaDaiAdvertisingConfig config = null;
        try {
            // Reads the single JSON string written by writeToParcel. The cast expects the helper
            // to produce this subclass for that JSON.
            config = (ImaDaiAdvertisingConfig)advertisingConfigJsonHelper.parseJson(parcel.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This is null when the JSON could not be parsed, because the exception is only printed.
        return config;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int type) {
        AdvertisingConfigJsonHelper advertisingConfigJsonHelper = JsonHelper.getAdvertisingConfigJsonHelper();

        // The config goes in as one string, which is the only value fromParcel reads back.
        String json = advertisingConfigJsonHelper.toJson(this).toString();
        parcel.writeString(json);
    }
}
