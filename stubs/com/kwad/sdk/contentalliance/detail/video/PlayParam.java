// Stand-in for the Kuaishou ad SDK class PlayParam (members from its callers).
package com.kwad.sdk.contentalliance.detail.video;

public class PlayParam {
    public PlayParam() {
    }
    public PlayParam(java.lang.Object adTemplate, long playTimeMs) {
    }
    public static com.kwad.sdk.contentalliance.detail.video.PlayParam fromTemplate(java.lang.Object adTemplate) { return null; }
}
