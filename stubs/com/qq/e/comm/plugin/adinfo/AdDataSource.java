// Stand-in for the GDT SDK's full-screen ad data (the ad and the page it lands on).
package com.qq.e.comm.plugin.adinfo;

public interface AdDataSource {

    AdInfo3 getAd();

    String getLandingUrl();

    boolean isValid();

    default boolean needsExtraData() {
        return false;
    }
}
