// Stand-in for the Pangle ad SDK class IntentUtils (members from its callers): starts an activity, true when it started.
package com.bytedance.sdk.component.utils;

public class IntentUtils {
    public IntentUtils() {
    }
    public static boolean startActivity(android.content.Context context, android.content.Intent intent, Object callback) {
        return ActivityStarter.startActivity(context, intent, callback instanceof ActivityStarter.Callback ? (ActivityStarter.Callback) callback : null);
    }
}
