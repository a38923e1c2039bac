// Stand-in for the Pangle ad SDK class Builder (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class Builder {
    public Builder() {
    }
    public void setBufferedLength(long p0) { this.vBufferedLength = p0; }
    public void setCurrentPosition(long p0) { this.vCurrentPosition = p0; }
    public Object setDownX(Object p0) { this.vDownX = p0; return null; }
    public void setEventType(int p0) { this.vEventType = p0; }
    public void setMuteFlag(int p0) { this.vMuteFlag = p0; }
    public void setPlayDuration(long p0) { this.vPlayDuration = p0; }
    public void setPlayState(int p0) { this.vPlayState = p0; }
    public void setStateCode(int p0) { this.vStateCode = p0; }
    private long vBufferedLength;
    private long vCurrentPosition;
    private Object vDownX;
    private int vEventType;
    private int vMuteFlag;
    private long vPlayDuration;
    private int vPlayState;
    private int vStateCode;
}
