// Stand-in for the Pangle video SDK class VideoError (members from its callers): a player error.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoError {
    private int code;
    private int extraCode;
    private String message;

    public VideoError() {
    }
    public VideoError(int code, int extraCode, String message) {
        this.code = code;
        this.extraCode = extraCode;
        this.message = message;
    }
    public int getCode() { return code; }
    public int getExtraCode() { return extraCode; }
    public String getMessage() { return message; }
}
