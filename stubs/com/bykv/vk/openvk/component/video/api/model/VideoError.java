// Stand-in for the Pangle ad SDK class VideoError (members from its callers).
package com.bykv.vk.openvk.component.video.api.model;

public class VideoError {
    public VideoError() {
    }
    public VideoError(int p0, int p1, String p2) {
    }
    public int getCode() { return 0; }
    public int getExtraCode() { return 0; }
    public String getMessage() { return null; }
}
