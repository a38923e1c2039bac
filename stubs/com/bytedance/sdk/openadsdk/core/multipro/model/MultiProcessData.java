// Stand-in for the Pangle ad SDK class MultiProcessData (members from its callers).
package com.bytedance.sdk.openadsdk.core.multipro.model;

public interface MultiProcessData {
    Object bufferedPosition = null;
    Object currentPlayPosition = null;
    boolean isAutoPlay = false;
    Object isCompleted = null;
    boolean isMute = false;
    Object isMuted = null;
    Object totalPlayDuration = null;
    public static interface Provider {
    }
}
