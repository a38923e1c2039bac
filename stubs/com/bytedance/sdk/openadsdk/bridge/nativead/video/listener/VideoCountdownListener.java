// Stand-in for the Pangle ad SDK class VideoCountdownListener (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.nativead.video.listener;

public class VideoCountdownListener {
    public VideoCountdownListener() {
    }
    public void onCountdown(int lastPlayedSecond) {}
}
