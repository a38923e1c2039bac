// Stand-in for the Pangle ad SDK class TelephonyChecker (members from its callers).
package com.bytedance.sdk.component.utils;

public interface TelephonyChecker {
    default boolean check(android.content.Context context, android.telephony.TelephonyManager telephonyManager) { return false; }
}
