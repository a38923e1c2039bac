// Stand-in for the Kuaishou ad SDK class SdkConfigData (members from its callers).
package com.kwad.sdk.core.response.model;

public class SdkConfigData {
    public int goodIdcThresholdMs;
    public SdkConfigData() {
    }
    public org.json.JSONObject getAppConfigData(java.lang.Object p0, com.kwad.sdk.function.Mapper mapper) { return null; }
    public void parseJson(org.json.JSONObject json) {}
    public static class CouponActiveConfig extends com.kwad.sdk.core.response.base.ParsableModel {
        public com.kwad.sdk.contentalliance.coupon.model.ActivityInfo activityInfo;
        public java.lang.String bottomTitle;
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
        public com.kwad.sdk.core.response.model.TemplateConfig couponOpenConfig;
        public int popUpShowTimeSeconds;
        public java.lang.String secondTitle;
        public java.lang.String title;
        public int videoSeconds;
        public int videoThreshold;
        public CouponActiveConfig() {
        }
    }
    public static class TemplateConfigMap extends com.kwad.sdk.core.response.base.ParsableModel {
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
        public com.kwad.sdk.core.response.model.TemplateConfig couponOpenConfig;
        public TemplateConfigMap() {
        }
    }
}
