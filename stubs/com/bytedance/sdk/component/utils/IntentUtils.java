// Stand-in for the Pangle ad SDK class IntentUtils (members from its callers): starts an activity, true when it started.
package com.bytedance.sdk.component.utils;

public class IntentUtils {
    public IntentUtils() {
    }
    public static boolean startActivity(android.content.Context p0, android.content.Intent p1, Object p2) {
        return ActivityStarter.startActivity(p0, p1, p2 instanceof ActivityStarter.Callback ? (ActivityStarter.Callback) p2 : null);
    }
}
