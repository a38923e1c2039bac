// Stand-in for the ad quality SDK's Google Mobile Ads class registries (current and alternate).
package com.valnezo.adqualitysdk.sdk.events;

public class MobileAdsAdUnitData extends AdUnitData {
    public MobileAdsAdUnitData(String name) {
        super(name);
    }

    public static final class Alternate extends MobileAdsAdUnitData {
        public Alternate(String name) {
            super(name);
        }
    }
}
