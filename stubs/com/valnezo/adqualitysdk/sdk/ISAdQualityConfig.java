// Stand-in for the ad quality SDK's init settings.
package com.valnezo.adqualitysdk.sdk;

import java.util.HashMap;
import java.util.Map;

public final class ISAdQualityConfig {
    private final String userId;
    private final boolean userIdSet;
    private final boolean testMode;
    private final ISAdQualityLogLevel logLevel;
    private final String initializationSource;
    private final boolean coppa;
    private final ISAdQualityDeviceIdType deviceIdType;
    private final ISAdQualityInitListener initListener;
    private final Map<String, String> metaData;

    private ISAdQualityConfig(Builder b) {
        userId = b.userId;
        userIdSet = b.userIdSet;
        testMode = b.testMode;
        logLevel = b.logLevel;
        initializationSource = b.initializationSource;
        coppa = b.coppa;
        deviceIdType = b.deviceIdType;
        initListener = b.initListener;
        metaData = b.metaData;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isUserIdSet() {
        return userIdSet;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public String getInitializationSource() {
        return initializationSource;
    }

    public boolean getCoppa() {
        return coppa;
    }

    public ISAdQualityDeviceIdType getDeviceIdType() {
        return deviceIdType;
    }

    public ISAdQualityInitListener getAdQualityInitListener() {
        return initListener;
    }

    public Map<String, String> getMetaData() {
        return metaData;
    }

    public static final class Builder {
        private String userId;
        private boolean userIdSet;
        private boolean testMode;
        private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
        private String initializationSource;
        private boolean coppa;
        private ISAdQualityDeviceIdType deviceIdType = ISAdQualityDeviceIdType.NONE;
        private ISAdQualityInitListener initListener;
        private final Map<String, String> metaData = new HashMap<>();

        public Builder setUserId(String userId) {
            this.userId = userId;
            this.userIdSet = true;
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setLogLevel(ISAdQualityLogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setInitializationSource(String source) {
            this.initializationSource = source;
            return this;
        }

        public Builder setCoppa(boolean coppa) {
            this.coppa = coppa;
            return this;
        }

        public Builder setDeviceIdType(ISAdQualityDeviceIdType type) {
            this.deviceIdType = type;
            return this;
        }

        public Builder setAdQualityInitListener(ISAdQualityInitListener listener) {
            this.initListener = listener;
            return this;
        }

        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(this);
        }
    }
}
