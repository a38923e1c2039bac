/*
 * Static entry points that forward each call to UnityBridge, with the arguments unchanged and in
 * the same order; no state is kept here.
 */
package com.valnezo.adqualitysdk.sdk.unity;

import com.valnezo.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.valnezo.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.valnezo.adqualitysdk.sdk.unity.internal.UnityBridge;

public class IronSourceAdQuality
{
    /**
     * Stores nothing itself; the listener goes straight to UnityBridge.setInitListener.
     */
    public static void setUnityISAdQualityInitListener(final UnityISAdQualityInitListener listener) {
        UnityBridge.setInitListener(listener);
    }
    
    public static void setUserConsent(final boolean consent) {
        UnityBridge.setUserConsent(consent);
    }
    
    public static void changeUserId(final String userId) {
        UnityBridge.changeUserId(userId);
    }
    
    public static void setSegment(final String segment) {
        UnityBridge.setSegment(segment);
    }
    
    /**
     * All nine settings pass through in declaration order, so any change to
     * UnityBridge.initialize's parameter order must be mirrored here. The adjacent booleans
     * debug/standalone and consent/childDirected can be swapped without any compile error.
     */
    public static void initialize(final String appId, final String secret, final boolean debug, final boolean standalone, final ISAdQualityLogLevel isAdQualityLogLevel, final String userId,
                                  final boolean consent, final ISAdQualityDeviceIdType isAdQualityDeviceIdType, final boolean childDirected) {
        UnityBridge.initialize(appId, secret, debug, standalone, isAdQualityLogLevel, userId, consent, isAdQualityDeviceIdType, childDirected);
    }
    
    /**
     * adNetwork and adunitType are plain ints whose meaning UnityBridge defines; currency and
     * price pass through untouched.
     */
    public static void sendCustomMediationRevenue(final int adNetwork, final int adunitType, final String currency, final double price) {
        UnityBridge.sendCustomMediationRevenue(adNetwork, adunitType, currency, price);
    }
}
