// Stand-in for the Pangle ad SDK class NativeVideoAdListener (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.nativead.video.listener;

import com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView;

public class NativeVideoAdListener {
    public NativeVideoAdListener() {
    }
    public void onProgressUpdate(long current, long duration) {}
    public void onVideoAdComplete(NativeVideoAdView nativeVideoAdView) {}
    public void onVideoAdContinuePlay(NativeVideoAdView nativeVideoAdView) {}
    public void onVideoAdPaused(NativeVideoAdView nativeVideoAdView) {}
    public void onVideoAdStartPlay(NativeVideoAdView nativeVideoAdView) {}
    public void onVideoError(int percent, int isForceSkip) {}
    public void onVideoLoad(NativeVideoAdView nativeVideoAdView) {}
}
