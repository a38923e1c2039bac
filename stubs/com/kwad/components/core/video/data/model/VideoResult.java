// Stand-in for the Kuaishou ad SDK class VideoResult (members from its callers).
package com.kwad.components.core.video.data.model;

public class VideoResult {
    public long adRequestId;
    public int code;
    public long creativeId;
    public java.lang.String extra;
    public long llsid;
    public java.lang.String msg;
    public java.lang.String videoUrl;
    public VideoResult() {
    }
}
