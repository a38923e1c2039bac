// Stand-in for the ad quality SDK's user segment; unset numbers are -1 (creation date 0).
package com.valnezo.adqualitysdk.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ISAdQualitySegment {
    private final String name;
    private final int age;
    private final String gender;
    private final int level;
    private final AtomicBoolean isPaying;
    private final double inAppPurchasesTotal;
    private final long userCreationDate;
    private final Map<String, String> customData;

    private ISAdQualitySegment(Builder builder) {
        name = builder.name;
        age = builder.age;
        gender = builder.gender;
        level = builder.level;
        isPaying = builder.isPaying;
        inAppPurchasesTotal = builder.inAppPurchasesTotal;
        userCreationDate = builder.userCreationDate;
        customData = new HashMap<>(builder.customData);
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    public AtomicBoolean getIsPaying() {
        return isPaying;
    }

    public double getInAppPurchasesTotal() {
        return inAppPurchasesTotal;
    }

    public long getUserCreationDate() {
        return userCreationDate;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public static final class Builder {
        private String name;
        private int age = -1;
        private String gender;
        private int level = -1;
        private AtomicBoolean isPaying;
        private double inAppPurchasesTotal = -1;
        private long userCreationDate;
        private final Map<String, String> customData = new HashMap<>();

        public Builder setSegmentName(String name) {
            this.name = name;
            return this;
        }

        public Builder setAge(int age) {
            this.age = age;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setInAppPurchasesTotal(double total) {
            this.inAppPurchasesTotal = total;
            return this;
        }

        public Builder setIsPaying(boolean paying) {
            this.isPaying = new AtomicBoolean(paying);
            return this;
        }

        public Builder setUserCreationDate(long date) {
            this.userCreationDate = date;
            return this;
        }

        public Builder setCustomData(String key, String value) {
            customData.put(key, value);
            return this;
        }

        public ISAdQualitySegment build() {
            return new ISAdQualitySegment(this);
        }
    }
}
