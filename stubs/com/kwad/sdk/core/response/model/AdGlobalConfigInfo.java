// Stand-in for the Kuaishou ad SDK class AdGlobalConfigInfo (members from its callers).
package com.kwad.sdk.core.response.model;

public class AdGlobalConfigInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public com.kwad.sdk.core.response.model.AdVideoPreCacheConfig adVideoPreCacheConfig;
    public int neoPageType;
    public AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo;
    public AdGlobalConfigInfo() {
    }
    public static class NeoScanAggregationSceneInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public boolean guidSwipezShowMore;
        public boolean mute;
        public boolean neoCountDownNeedSwipeTrigger;
        public int neoCountDownTime;
        public boolean noActionStopCountDown;
        public int noActionTime;
        public NeoScanAggregationSceneInfo() {
        }
    }
}
