// Stand-in for the Pangle ad SDK class NativeVideoAdListener (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.nativead.video.listener;

import com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView;

public class NativeVideoAdListener {
    public NativeVideoAdListener() {
    }
    public void onProgressUpdate(long p0, long p1) {}
    public void onVideoAdComplete(NativeVideoAdView p0) {}
    public void onVideoAdContinuePlay(NativeVideoAdView p0) {}
    public void onVideoAdPaused(NativeVideoAdView p0) {}
    public void onVideoAdStartPlay(NativeVideoAdView p0) {}
    public void onVideoError(int p0, int p1) {}
    public void onVideoLoad(NativeVideoAdView p0) {}
}
