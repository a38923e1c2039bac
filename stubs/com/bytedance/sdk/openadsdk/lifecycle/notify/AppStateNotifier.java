// Stand-in for the Pangle ad SDK class AppStateNotifier (members from its callers).
package com.bytedance.sdk.openadsdk.lifecycle.notify;

public class AppStateNotifier {
    public AppStateNotifier() {
    }
    public static void onActivityStarted() {}
    public static void onAllActivitiesStopped() {}
}
