// Stand-in for the Pangle ad SDK class TelephonyChecker (members from its callers).
package com.bytedance.sdk.component.utils;

public interface TelephonyChecker {
    default boolean check(android.content.Context p0, android.telephony.TelephonyManager p1) { return false; }
}
