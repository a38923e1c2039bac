// Stand-in for the Pangle ad SDK class ActivityUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class ActivityUtils {
    public ActivityUtils() {
    }
    public static void startActivity(android.content.Context context, android.content.Intent intent, Object callback) {}
}
