// Stand-in for the Pangle SDK's Lottie animation player (members from its callers).
package com.bytedance.sdk.openadsdk.ttderive.video.lottie;

public class LottieVideoPlayer implements com.bykv.vk.openvk.component.video.api.IVideoPlayer {
    public LottieVideoPlayer() {
    }
    public LottieVideoPlayer(com.bykv.vk.openvk.component.video.api.renderview.IRenderView renderView, com.bytedance.adsdk.ugeno.animation.LottieConfig lottieConfig) {}
}
