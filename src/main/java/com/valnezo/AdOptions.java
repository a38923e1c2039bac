/*
 * Holds ad-loading settings as a read-only value object. Callers set fields on a Builder through
 * chained setters, then build() copies the builder's current values into a new AdOptions, which
 * exposes them only through getters. The same builder can be changed and built again without
 * affecting objects already built.
 */
package com.valnezo;

public class AdOptions {

    private boolean autoLoad;
    private boolean testMode;
    private boolean preload;

    private AdFormat4 adUnit;
    private int maxAttempts;
    private int limit;

    private AdOptions(boolean autoLoad,
                      boolean testMode,
                      boolean preload,
                      AdFormat4 adUnit,
                      int maxAttempts,
                      int limit) {
        this.autoLoad = autoLoad;
        this.testMode = testMode;
        this.preload = preload;
        this.adUnit = adUnit;
        this.maxAttempts = maxAttempts;
        this.limit = limit;
    }

    public AdFormat4 getAdUnit() {
        return adUnit;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public boolean isPreload() {
        return preload;
    }

    public static class Builder {
        private boolean autoLoad;
        private boolean testMode;
        private boolean preload;

        private AdFormat4 adUnit;
        private int maxAttempts;
        private int limit;

        /**
         * Defaults are auto-loading on, test mode and preload off, no ad unit, and zero for both
         * counts.
         */
        public Builder() {
            autoLoad = true;
            testMode = false;
            preload = false;
            adUnit = null;
            maxAttempts = 0;
            limit = 0;
        }

        public Builder setAutoLoad(boolean autoLoad) {
            this.autoLoad = autoLoad;
            return this;
        }

        /**
         * The preload flag and its limit are always set together, so any call here also overwrites
         * an earlier limit.
         */
        public Builder setPreload(boolean preload,
                                  int limit) {
            this.preload = preload;
            this.limit = limit;
            return this;
        }

        public Builder setUnitOptions(boolean test, AdFormat4 unitType, int maxAttempts) {
            this.testMode = test;
            // A null unit becomes AdFormat4.DEFAULT here. If this setter is never called, adUnit
            // stays null from the Builder constructor, so getAdUnit() can still return null.
            this.adUnit = unitType == null ? AdFormat4.DEFAULT : unitType;
            this.maxAttempts = maxAttempts;
            return this;
        }

        public AdOptions build() {
            return new AdOptions(autoLoad,
                    testMode,
                    preload,
                    adUnit,
                    maxAttempts,
                    limit);
        }
    }


}
