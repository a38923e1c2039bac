// Stand-in for the Pangle ad SDK class ExposureTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class ExposureTracker {
    public ExposureTracker() {
    }
    public static boolean isViewMarked(android.view.ViewGroup p0) { return false; }
    public static void trackView(java.lang.ref.WeakReference<android.view.ViewGroup> p0, DynamicClickTracker p1) {}
    public static Object trackView(java.lang.ref.WeakReference<android.view.ViewGroup> p0, com.bytedance.sdk.openadsdk.core.render.ViewInteractionListener p1) { return null; }
}
