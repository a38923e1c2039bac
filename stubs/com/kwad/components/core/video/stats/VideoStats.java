// Stand-in for the Kuaishou ad SDK class VideoStats (members from its callers).
package com.kwad.components.core.video.stats;

public class VideoStats {
    public VideoStats() {
    }
    public static class VideoPlayInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public VideoPlayInfo() {
        }
    }
    public static class VideoResult extends com.kwad.sdk.core.response.base.ParsableModel {
        public VideoResult() {
        }
    }
}
