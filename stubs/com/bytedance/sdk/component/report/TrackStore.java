// Stand-in for the Pangle SDK's TrackStore.
package com.bytedance.sdk.component.report;

public class TrackStore {
    public static void delete(com.bytedance.sdk.component.report.TrackUrl a0) {
    }

    public static java.util.List<com.bytedance.sdk.component.report.TrackUrl> flush() {
        return null;
    }

    public static void insert(com.bytedance.sdk.component.report.TrackUrl a0) {
    }

    public static void update(com.bytedance.sdk.component.report.TrackUrl a0) {
    }
}
