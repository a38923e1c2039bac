// Stand-in for the ad quality SDK's event names and JSON keys (plus a shared decoder state).
package com.valnezo.adqualitysdk.sdk.events;

public final class StringDecoder {
    public static final String AD_LOADED = "adLoaded";
    public static final String AD_IMPRESSION = "adImpression";
    public static final String AD_CLICKED = "adClicked";
    public static final String AD_CLOSED = "adClosed";
    public static final String AD_REWARDED = "adRewarded";
    public static final String ACTIVITY_RESUMED = "activityResumed";
    public static final String ACTIVITY_PAUSED = "activityPaused";
    public static final String BUNDLE_ID = "bundleId";
    public static final String VERSION = "version";
    public static final String USER_AGENT = "userAgent";

    public static final String messageKey = "message";
    public static final String textKey = "text";
    public static final String urlKey = "url";
    public static final String reportFlagKey = "report";
    public static final String totalKey = "total";
    public static final String attachedKey = "attached";
    public static final String excludedKey = "excluded";
    public static final String objectKey = "object";
    public static final String timestampKey = "timestamp";
    public static final String typeKey = "type";
    public static final String typeValue = "pageFinished";
    public static final String payloadKey = "payload";
    public static final String RESTORED = "restored";

    public static final Object lock = new Object();
    public static int countr;

    private StringDecoder() {
    }
}
