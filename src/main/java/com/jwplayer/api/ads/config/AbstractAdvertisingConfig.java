package com.jwplayer.api.ads.config;

import androidx.annotation.NonNull;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

/**
 * Extend this abstract class to add a custom advertising configuration which is supported by a given AdClient.
 */
public abstract class AbstractAdvertisingConfig extends AdvertisingConfig {

    public final AdClientSettings settings;

    public AbstractAdvertisingConfig(ConfigBuilder builder) {
        super(builder);
        // Null when setSettings was never called on the builder.
        this.settings = ConfigBuilder.getSettings(builder);
    }

    /**
     * Base builder that holds the ad client settings common to all
     * configurations. Derive from this builder class to implement another
     * configuration type.
     */
    public static abstract class ConfigBuilder extends AdvertisingConfig.Builder {

        private AdClientSettings settings;

        public ConfigBuilder() {
            // default to IMA
            this.adClient = AdClient.IMA;
        }

        /**
         * Subclass builders override this only to narrow the return type for chaining.
         */
        public ConfigBuilder setSettings(@NonNull AdClientSettings settings) {
            this.settings = settings;
            return this;
        }

        /**
         * Static accessor for the builder's private field; returns null if it is unset.
         */
        public static AdClientSettings getSettings(ConfigBuilder builder) {
            return builder.settings;
        }
    }
}
