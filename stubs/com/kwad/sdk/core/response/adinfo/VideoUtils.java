// Stand-in for the Kuaishou ad SDK class VideoUtils (members from its callers).
package com.kwad.sdk.core.response.adinfo;

public class VideoUtils {
    public VideoUtils() {
    }
    public static java.lang.Object getManifest(java.lang.Object photoInfo) { return null; }
}
