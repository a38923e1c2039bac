// Stand-in for the Kuaishou ad SDK class VideoCacheFactory (members from its callers).
package com.kwad.sdk.core.videocache.factory;

public class VideoCacheFactory {
    public VideoCacheFactory() {
    }
    public static boolean create(android.content.Context p0, int p1, int p2) { return false; }
    public static void createDefault(android.content.Context p0) {}
}
