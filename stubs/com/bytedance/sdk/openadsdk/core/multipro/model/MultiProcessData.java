// Stand-in for the Pangle ad SDK class MultiProcessData (members from its callers): the video state
// a native ad hands to the other process.
package com.bytedance.sdk.openadsdk.core.multipro.model;

public class MultiProcessData {
    public long bufferedPosition;
    public long currentPlayPosition;
    public boolean isAutoPlay;
    public boolean isCompleted;
    public boolean isMute;
    public boolean isMuted;
    public long totalPlayDuration;
    public static interface Provider {
        MultiProcessData getMultiProcessData();
    }
}
