// Stand-in for the GDT SDK's full-screen ad data (the ad and the page it lands on).
package com.qq.e.comm.plugin.adinfo;

public interface AdDataSource {

    AdInfo3 getAd();

    String getLandingUrl();

    boolean isValid();

    default boolean needsExtraData() {
        return false;
    }

    default boolean isEnabled() {
        return false;
    }

    default AdInfo3 getAdInfo() {
        return getAd();
    }

    /** The page shown is the one the ad lands on; no direct flag, action type or download state is kept here. */
    default String getPageUrl() {
        return getLandingUrl();
    }

    String getUrl();

    default boolean isDirect() {
        return false;
    }

    String getDeepLink();

    default int getActionType() {
        return 0;
    }

    default boolean isDownloaded() {
        return false;
    }

    boolean hasVideo();
}
