// Stand-in for the Pangle ad SDK class PlayEventParams (members from its callers).
package com.bytedance.sdk.openadsdk.ln.event;

public class PlayEventParams {
    public PlayEventParams() {
    }
    public static class Builder {
        public Builder() {
        }
        public void setAutoReport(boolean autoReport) { this.vAutoReport = autoReport; }
        public void setBreakType(int breakType) { this.vBreakType = breakType; }
        public void setCurrentPosition(long currentPosition) { this.vPosition = currentPosition; }
        public void setEndType(int endType) { this.vEndType = endType; }
        public void setExtraCode(int extraCode) { this.vErrorExtra = extraCode; }
        public void setFirstPlay(boolean firstPlay) { this.vStarted = firstPlay; }
        public void setPauseDuration(long pauseDuration) { this.vPauseDuration = pauseDuration; }
        public void setTotalDuration(long totalDuration) { this.vVideoDuration = totalDuration; }
        private boolean vAutoReport;
        private int vBreakType;
        private int vEndType;
        private long vPauseDuration;
        public void setDuration(long duration) { this.vDuration = duration; }
        public void setErrorCode(int errorCode) { this.vErrorCode = errorCode; }
        public void setErrorExtra(int errorExtra) { this.vErrorExtra = errorExtra; }
        public void setPlayDuration(long playDuration) { this.vPlayDuration = playDuration; }
        public void setPosition(long position) { this.vPosition = position; }
        public void setStarted(boolean started) { this.vStarted = started; }
        public void setVideoDuration(long videoDuration) { this.vVideoDuration = videoDuration; }
        private long vDuration;
        private int vErrorCode;
        private int vErrorExtra;
        private long vPlayDuration;
        private long vPosition;
        private boolean vStarted;
        private long vVideoDuration;
        public void setBufferedLength(long bufferedLength) { this.vBufferedLength = bufferedLength; }
        public void setEventType(int eventType) { this.vEventType = eventType; }
        public void setMuteFlag(int muteFlag) { this.vMuteFlag = muteFlag; }
        public void setPlayState(int playState) { this.vPlayState = playState; }
        public void setStateCode(int stateCode) { this.vStateCode = stateCode; }
        private long vBufferedLength;
        private int vEventType;
        private int vMuteFlag;
        private int vPlayState;
        private int vStateCode;
    }
}
