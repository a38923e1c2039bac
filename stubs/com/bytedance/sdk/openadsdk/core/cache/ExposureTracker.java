// Stand-in for the Pangle ad SDK class ExposureTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class ExposureTracker {
    public ExposureTracker() {
    }
    public static boolean isViewMarked(android.view.ViewGroup container) { return false; }
    public static void trackView(java.lang.ref.WeakReference<android.view.ViewGroup> parentRef, DynamicClickTracker tracker) {}
    public static Object trackView(java.lang.ref.WeakReference<android.view.ViewGroup> parentRef, com.bytedance.sdk.openadsdk.core.render.ViewInteractionListener listener) { return null; }
}
