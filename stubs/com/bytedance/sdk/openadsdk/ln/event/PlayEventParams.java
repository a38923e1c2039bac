// Stand-in for the Pangle ad SDK class PlayEventParams (members from its callers).
package com.bytedance.sdk.openadsdk.ln.event;

public class PlayEventParams {
    public PlayEventParams() {
    }
    public static class Builder {
        public Builder() {
        }
        public void setAutoReport(boolean p0) { this.vAutoReport = p0; }
        public void setBreakType(int p0) { this.vBreakType = p0; }
        public void setCurrentPosition(long p0) { this.vPosition = p0; }
        public void setEndType(int p0) { this.vEndType = p0; }
        public void setExtraCode(int p0) { this.vErrorExtra = p0; }
        public void setFirstPlay(boolean p0) { this.vStarted = p0; }
        public void setPauseDuration(long p0) { this.vPauseDuration = p0; }
        public void setTotalDuration(long p0) { this.vVideoDuration = p0; }
        private boolean vAutoReport;
        private int vBreakType;
        private int vEndType;
        private long vPauseDuration;
        public void setDuration(long p0) { this.vDuration = p0; }
        public void setErrorCode(int p0) { this.vErrorCode = p0; }
        public void setErrorExtra(int p0) { this.vErrorExtra = p0; }
        public void setPlayDuration(long p0) { this.vPlayDuration = p0; }
        public void setPosition(long p0) { this.vPosition = p0; }
        public void setStarted(boolean p0) { this.vStarted = p0; }
        public void setVideoDuration(long p0) { this.vVideoDuration = p0; }
        private long vDuration;
        private int vErrorCode;
        private int vErrorExtra;
        private long vPlayDuration;
        private long vPosition;
        private boolean vStarted;
        private long vVideoDuration;
        public void setBufferedLength(long p0) { this.vBufferedLength = p0; }
        public void setEventType(int p0) { this.vEventType = p0; }
        public void setMuteFlag(int p0) { this.vMuteFlag = p0; }
        public void setPlayState(int p0) { this.vPlayState = p0; }
        public void setStateCode(int p0) { this.vStateCode = p0; }
        private long vBufferedLength;
        private int vEventType;
        private int vMuteFlag;
        private int vPlayState;
        private int vStateCode;
    }
}
