// Stand-in for the Pangle video SDK class VideoError (members from its callers): a player error.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoError {
    private int code;
    private int extraCode;
    private String message;

    public VideoError() {
    }
    public VideoError(int p0, int p1, String p2) {
        this.code = p0;
        this.extraCode = p1;
        this.message = p2;
    }
    public int getCode() { return code; }
    public int getExtraCode() { return extraCode; }
    public String getMessage() { return message; }
}
