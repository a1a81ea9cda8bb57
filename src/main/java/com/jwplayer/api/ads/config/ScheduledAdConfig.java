/*
 * Advertising config that carries a schedule of ad breaks alongside the shared ad client settings,
 * and exposes it through AdvertisingWithSchedule.getSchedule. It is created only through its
 * nested Builder, whose public adBreaks list becomes the schedule. Like the single-tag config, it
 * parcels itself as JSON through the shared advertising config helper. CREATOR casts the parsed
 * result to ScheduledAdConfig, so that JSON must parse to this type or a ClassCastException
 * follows.
 */
package com.jwplayer.api.ads.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.jwplayer.api.json.AdvertisingConfigJsonHelper;
import com.jwplayer.api.json.util.JsonHelper;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithSchedule;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.List;

import org.json.JSONException;

/**
 * Advertising configuration with a schedule of `AdBreak`s.
 */
public final class ScheduledAdConfig extends AbstractAdvertisingConfig implements Parcelable, AdvertisingWithSchedule {

    public static final Creator<ScheduledAdConfig> CREATOR = new Creator() {
        private static ScheduledAdConfig fromParcel(Parcel parcel) {
            AdvertisingConfigJsonHelper adConfigJson = JsonHelper.getAdvertisingConfigHelper();
            String json = parcel.readString();

            ScheduledAdConfig config = null;
            try {
                config = (ScheduledAdConfig)adConfigJson.parseJson(json);
            } catch (JSONException e) {
                // A parse failure is printed and leaves config null, which createFromParcel then
                // returns.
                e.printStackTrace();
            }
            return config;
        }

        @Override
        public ScheduledAdConfig createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public ScheduledAdConfig[] newArray(int size) {
            return new ScheduledAdConfig[size];
        }
    };

    @NonNull
    private final List<AdBreak> schedule;

    private ScheduledAdConfig(ScheduledAdConfig.Builder builder) {
        super(builder);
        // Keeps the builder's list object itself, so later changes to that same list through the
        // builder also appear in the built config.
        this.schedule = builder.adBreaks;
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

    @Override
    @NonNull
    public final List<AdBreak> getSchedule() {
        // Returns the stored list as is, so callers share it with this config and with the builder
        // that made it.
        return this.schedule;
    }

    public static final class Builder extends AbstractAdvertisingConfig.ConfigBuilder {

        @NonNull
        public List<AdBreak> adBreaks;

        public Builder() {
            // Repeats the IMA default that the base ConfigBuilder constructor already sets.
            this.adClient = AdClient.IMA;
        }

        public final ScheduledAdConfig createConfig() {
            return new ScheduledAdConfig(this);
        }

        @Override
        public final ScheduledAdConfig.Builder setSettings(@NonNull AdClientSettings settings) {
            // Overridden only so chained calls keep the ScheduledAdConfig.Builder type.
            super.setSettings(settings);
            return this;
        }

        @Override
        public final AdvertisingConfig build() {
            // Same result as createConfig, returned as the base AdvertisingConfig type.
            return this.createConfig();
        }
    }
}
