/*
 * Stand-in for Tencent's Turing anti-fraud SDK (com.turingfd.sdk.pri_mini.TuringSDK), a private
 * native SDK. createConf collects the settings and init records them; nothing is collected or
 * sent.
 */
package com.turingfd.sdk.pri_mini;

import android.content.Context;

/**
 * Keeps the Builder's settings without using them. init asks only the privacy policy, and a null
 * policy counts as agreement: it returns 0 when it initializes and -1 otherwise.
 */
public class TuringSDK {

    private final Builder builder;
    private boolean initialized;

    private TuringSDK(Builder builder) {
        this.builder = builder;
    }

    public static Builder createConf(Context context, ITuringPrivacyPolicy privacyPolicy) {
        return new Builder(context, privacyPolicy);
    }

    /** Returns 0 on success. */
    public int init() {
        initialized = builder.privacyPolicy == null || builder.privacyPolicy.userAgreement();
        return initialized ? 0 : -1;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public static class Builder {
        final Context context;
        final ITuringPrivacyPolicy privacyPolicy;
        String host;
        String path;
        ITuringDeviceInfoProvider deviceInfoProvider;
        int channel;
        int timeout;
        boolean clickRisk;
        boolean drm;

        Builder(Context context, ITuringPrivacyPolicy privacyPolicy) {
            this.context = context;
            this.privacyPolicy = privacyPolicy;
        }

        public Builder hostUrl(String host, String path) {
            this.host = host;
            this.path = path;
            return this;
        }

        public Builder turingDeviceInfoProvider(ITuringDeviceInfoProvider provider) {
            deviceInfoProvider = provider;
            return this;
        }

        public Builder channel(int channel) {
            this.channel = channel;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder enableClickRisk() {
            clickRisk = true;
            return this;
        }

        public Builder enableDRM() {
            drm = true;
            return this;
        }

        public TuringSDK build() {
            return new TuringSDK(this);
        }
    }
}
