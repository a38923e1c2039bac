// Stand-in for the Pangle ad SDK class CustomLocation (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.config;

public interface CustomLocation {
    default Object getLatitude() { return null; }
    default Object getLongitude() { return null; }
}
