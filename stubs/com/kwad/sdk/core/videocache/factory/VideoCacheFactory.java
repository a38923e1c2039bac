// Stand-in for the Kuaishou ad SDK class VideoCacheFactory (members from its callers).
package com.kwad.sdk.core.videocache.factory;

public class VideoCacheFactory {
    public VideoCacheFactory() {
    }
    public static com.kwad.sdk.core.videocache.PackageNameProbe create(android.content.Context context, int p1, int p2) {
        return new com.kwad.sdk.core.videocache.PackageNameProbe(new java.io.File(context.getCacheDir(), "ksad_video_" + p1 + "_" + p2));
    }
    public static com.kwad.sdk.core.videocache.PackageNameProbe createDefault(android.content.Context context) {
        return new com.kwad.sdk.core.videocache.PackageNameProbe(new java.io.File(context.getCacheDir(), "ksad_video"));
    }
}
