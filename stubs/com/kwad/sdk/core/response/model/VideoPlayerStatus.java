// Stand-in for the Kuaishou ad SDK class VideoPlayerStatus (members from its callers).
package com.kwad.sdk.core.response.model;

public class VideoPlayerStatus extends com.kwad.sdk.core.response.base.ParsableModel {
    public int mVideoPlayerBehavior;
    public int mVideoPlayerType;
    public VideoPlayerStatus() {
    }
}
