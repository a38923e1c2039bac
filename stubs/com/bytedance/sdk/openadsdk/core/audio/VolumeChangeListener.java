// Stand-in for the Pangle ad SDK class VolumeChangeListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.audio;

public interface VolumeChangeListener {
    default void onNetworkChange(int state) {}
    default void onVolumeChanged(int volume) {}
}
