// Stand-in for the Pangle ad SDK class CachedLocation (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class CachedLocation {
    public CachedLocation() {
    }
    public CachedLocation(float latitude, float longitude, long cachedTime) {
    }
    public CachedLocation(Float latitude, Float longitude, long cachedTime) {
    }
    public float latitude;
    public float longitude;
    public Object time;
}
