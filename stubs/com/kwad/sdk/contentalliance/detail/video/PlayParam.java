// Stand-in for the Kuaishou ad SDK class PlayParam (members from its callers).
package com.kwad.sdk.contentalliance.detail.video;

public class PlayParam {
    public PlayParam() {
    }
    public PlayParam(java.lang.Object p0, long p1) {
    }
    public static com.kwad.sdk.contentalliance.detail.video.PlayParam fromTemplate(java.lang.Object p0) { return null; }
}
