/*
 * Immutable upload settings produced by a builder: setters on UploadConfigBuilder store values and
 * return the builder for chaining, and build copies them into a new UploadConfig whose fields
 * never change afterwards.
 */
package com.torderix.sdk.cashier.report.net.core;

import android.content.Context;

/**
 * 日志上传的应用信息，由 UploadConfigBuilder 构建
 */
public class UploadConfig {

    private final String appKey;
    private final String appVersion;
    private final String sdkVersion;
    private final boolean debug;
    private final String packageName;

    private UploadConfig(UploadConfigBuilder builder) {
        this.appKey = builder.appKey;
        this.appVersion = builder.appVersion;
        this.sdkVersion = builder.sdkVersion;
        this.debug = builder.debug;
        this.packageName = builder.packageName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getPackageName() {
        return packageName;
    }

    public static class UploadConfigBuilder {
        /**
         * String fields default to empty strings and debug to false, so an unset field reaches the
         * request headers as an empty value.
         */
        private String appKey = "";
        private String appVersion = "";
        private String sdkVersion = "";
        private boolean debug;
        private String packageName = "";

        public UploadConfigBuilder(Context context) {
        }

        public UploadConfigBuilder setAppKey(String appKey) {
            // Passing null here replaces the empty default with null.
            this.appKey = appKey;
            return this;
        }

        public UploadConfigBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public UploadConfigBuilder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public UploadConfigBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public UploadConfigBuilder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        /**
         * Each call makes a new, independent config from the builder's current values, so the
         * builder can be changed and built again.
         */
        public UploadConfig build() {
            return new UploadConfig(this);
        }
    }
}
