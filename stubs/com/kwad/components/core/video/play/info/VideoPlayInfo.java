// Stand-in for the Kuaishou ad SDK class VideoPlayInfo (members from its callers).
package com.kwad.components.core.video.play.info;

public class VideoPlayInfo {
    public long creativeId;
    public long llsid;
    public long sessionId;
    public java.lang.String sessionKey;
    public long startPlayTime;
    public long stopPlayTime;
    public long videoDuration;
    public int videoType;
    public java.lang.String videoUrl;
    public VideoPlayInfo() {
    }
}
