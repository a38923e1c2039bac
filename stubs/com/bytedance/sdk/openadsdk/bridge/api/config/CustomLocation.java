// Stand-in for the Pangle ad SDK class CustomLocation (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.config;

public interface CustomLocation {
    default double getLatitude() { return 0d; }
    default double getLongitude() { return 0d; }
}
