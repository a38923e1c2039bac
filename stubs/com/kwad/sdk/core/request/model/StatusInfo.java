// Stand-in for the Kuaishou ad SDK class StatusInfo (members from its callers).
package com.kwad.sdk.core.request.model;

public class StatusInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.util.List adRequestModels;
    public StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    public int primaryValue;
    public int secondaryValue;
    public StatusInfo.SplashAdInfo splashAdInfo;
    public StatusInfo() {
    }
    public static class NativeAdRequestInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public StatusInfo.NativeAdStyleControl nativeAdStyleControl;
        public NativeAdRequestInfo() {
        }
    }
    public static class NativeAdStyleControl extends com.kwad.sdk.core.response.base.ParsableModel {
        public boolean enableShake;
        public NativeAdStyleControl() {
        }
    }
    public static class SplashAdInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int dailyShowCount;
        public StatusInfo.SplashStyleControl splashStyleControl;
        public SplashAdInfo() {
        }
    }
    public static class SplashStyleControl extends com.kwad.sdk.core.response.base.ParsableModel {
        public boolean disableRotate;
        public boolean disableShake;
        public boolean disableSlide;
        public SplashStyleControl() {
        }
    }
}
