// Stand-in for the Pangle ad SDK class CachedLocation (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class CachedLocation {
    public CachedLocation() {
    }
    public CachedLocation(float p0, float p1, long p2) {
    }
    public CachedLocation(Float p0, Float p1, long p2) {
    }
    public float latitude;
    public float longitude;
    public Object time;
}
